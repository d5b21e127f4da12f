package com.jallenex.cxmobile.tsp_aos.utils.tealium

import android.app.Application
import app.fare.model.FareClass
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

/** The booking pages' tracked itinerary: the loading page reads the search HKG - LHR. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TealiumTrackerTest {

    @After
    fun reset() = ApiCaller.resetBookingContext()

    @Test
    fun eachEndIsReportedUnderItsOwnKeys() {
        val date = LocalDate.now().plusDays(7)
        ApiCaller.bookingContext.setBookingDraft(
            SearchFlightData(TripType.ONE_WAY, FareClass.ECONOMY, "HKG", "HKG", "Hong Kong", "HKG", "HK",
                "LHR", "LHR", "London", "LON", "GB", date, null, 1, 0, 0, 0, null,
                listOf(SearchSegmentData(0, "HKG", "HKG", "Hong Kong", "HKG", "HK", "LHR", "LHR", "London", "LON", "GB", date)))
        )
        val loading = TealiumTracker.buildPageData("APP/TSP/BOOKING/LOADING_PAGE")
        assertEquals("HK", loading["itinerary.origin.country"])
        assertEquals("GB", loading["itinerary.destination.country"])
        assertEquals("HKG", loading["itinerary.origin.airport"])
        assertEquals("HKG", loading["itinerary.origin.city"])
        assertEquals("HKG_LON", loading["itinerary.route"])
        // Before a flight is chosen, the other pages take the ends from the search too.
        assertEquals("GB", TealiumTracker.buildPageData()["itinerary.destination.country"])
    }
}
