package com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main

import android.app.Application
import android.content.Intent
import app.fare.model.BookingScreen
import com.jallenex.cxmobile.tsp_aos.models.RouteModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The booking screen's routes: a new intent delivered to the running screen moves it to that intent's route. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingActivityTest {

    private fun routeTo(screen: BookingScreen) = Intent(RuntimeEnvironment.getApplication(), BookingActivity::class.java)
        .putExtra("ROUTE_MODEL", RouteModel<String>(screen, null))

    @Test
    fun aNewIntentMovesToItsOwnRoute() {
        val controller = Robolectric.buildActivity(BookingActivity::class.java, routeTo(BookingScreen.ContactInfo))
        controller.newIntent(routeTo(BookingScreen.Overview))
        assertEquals(BookingScreen.Overview.path, controller.get().getCurDestination())
    }
}
