package com.jallenex.cxmobile.tsp_aos.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.fare.model.BookingScreen
import app.fare.model.FareClass
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.search.event.ScreenAction
import app.searchresult.state.SearchResultResultsState
import booking.segments.AppBookingSegmentProvider
import cn.ixtafen.cxmobile.Launcher
import com.jallenex.cxmobile.tsp_aos.models.RouteModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.BookingActivity
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.NormalBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultViewModel
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.time.Duration
import java.time.LocalDate

/**
 * A one-way search HKG - LHR as the booking panel starts it (BookingActivity with the search as its route model, the draft
 * in the booking context): the loading screen asks the local stand-in for the calendar and the flights, and the results list them.
 */
@RunWith(Launcher.Runner::class)
// The JDK's own ciphers, as in the launcher (the app's storage uses 16-byte GCM IVs, which Robolectric's Conscrypt refuses).
@ConscryptMode(ConscryptMode.Mode.OFF)
class FlightSearchTest {
    @After
    fun stopBackend() = Launcher.stopLocalBackend()

    @Test
    fun searchListsTheFlightsOfTheRoute() {
        val app = RuntimeEnvironment.getApplication()
        Launcher.startOnLocalBackend(app)
        val date = LocalDate.now().plusDays(7)
        val search = SearchFlightData(TripType.ONE_WAY, FareClass.ECONOMY, "HKG", "HKG", "Hong Kong", "HKG", "HK",
            "LHR", "LHR", "London", "LON", "GB", date, null, 1, 0, 0, 0, null,
            listOf(SearchSegmentData(0, "HKG", "HKG", "Hong Kong", "HKG", "HK", "LHR", "LHR", "London", "LON", "GB", date)))
        ApiCaller.bookingContext.setBookingDraft(search)
        val intent = Intent(app, BookingActivity::class.java)
            .putExtra("ROUTE_MODEL", RouteModel(BookingScreen.MainBooking, MainBookingData(NormalBookingData(search))))
        val activity = Robolectric.buildActivity(BookingActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + WAIT_MILLIS
        var texts = emptyList<String>()
        while (!texts.contains("XX 251") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            texts = texts(activity.window.decorView)
        }
        assertTrue("results show $texts", texts.containsAll(listOf("XX 251", "HKG", "LHR")))
    }

    /** Closing a sheet of the results (or applying its sort and filter) closes it and keeps the page. */
    @Test
    fun closingASheetKeepsTheResults() {
        searchListsTheFlightsOfTheRoute()
        val viewModel = SearchResultViewModel(RuntimeEnvironment.getApplication(), AppBookingSegmentProvider(),
            TravelDirection.DEPARTING, 0, 1, 2, null, null)
        shadowOf(Looper.getMainLooper()).idle()
        val shown = viewModel.uiState.value.content.results
        assertNotEquals(SearchResultResultsState.INIT, shown)
        viewModel.handleIntent(ScreenAction.HideBottomSheet)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(shown, viewModel.uiState.value.content.results)
    }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> nodeTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodeTexts(n: SemanticsNode): List<String> =
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap { nodeTexts(it) }

    companion object {
        const val WAIT_MILLIS = 30_000L
    }
}
