package com.jallenex.mobile.olss.mmb.belneLor

import android.app.Activity
import app.belnelor.BelneLorCancelViewModel
import cn.ixtafen.cxmobile.Launcher
import com.google.gson.Gson
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.olss.bookingService.dataProvider.MmbBookingDataProvider
import com.jallenex.mobile.olss.mmb.belneLor.compose.views.openOlciCancelCheckIn
import com.jallenex.mobile.olss.olci.cancelCheckIn.OlciCancelCheckInActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Manage booking: the upgrade-cancel page's "cancel check-in" link opens the check-in cancellation screen for the segment's journey. */
@RunWith(Launcher.Runner::class)
class OpenCancelCheckInTest {

    @Test
    fun checkedInJourneyOpensCancelCheckInWithItsJourneyId() {
        val app = RuntimeEnvironment.getApplication()
        // A retrieved booking as the booking service returns it, stored the way the app stores one.
        val booking = Gson().fromJson("""{"bookingReference":"ABC123",
            "segments":[{"segmentId":"S1","journeyId":"J1","transportInfo":{"cabinClass":"J","flightDate":"2026-12-20"},
              "odPair":{"origin":{"code":"HKG"},"destination":{"code":"LHR"}}}],
            "cprJourneys":[{"journeyId":"J1","passengerSegments":[{"segmentId":"S1","passengerId":"P1","checkedIn":true}]}]}""",
            MmbBookingModel::class.java)
        MmbBookingDataProvider(app).storeFullBooking(booking)

        val viewModel = BelneLorCancelViewModel()
        viewModel.loadSegment(app, "ABC123", "S1")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        openOlciCancelCheckIn(viewModel, activity)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(OlciCancelCheckInActivity::class.java.name, next?.component?.className)
        assertEquals("J1", next.getStringExtra("journeyId"))
    }
}
