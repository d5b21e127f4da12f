package app.search.tabs

import app.fare.model.TripType
import app.search.SearchPanelSelectionBoxState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2.DispatchIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState.RoundTripState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import travel.dates.ODInfo
import travel.dates.SelectTravelDateState
import java.time.LocalDate

/** The search panel's date sheet: "Done" commits the picked dates, and prices are only fetched for a chosen route. */
class SearchTabUpdatesTest {

    private val mar = { day: Int -> LocalDate.of(2030, 3, day) }
    private fun dates(from: String, out: Int?, back: Int?) = SelectTravelDateState(TripType.RETURN,
        origin = ODInfo(from, from, out?.let(mar), ODInfo.ORIGIN), destination = ODInfo("LHR", "LON", back?.let(mar), ODInfo.DESTINATION))
    private fun tab(draftFrom: String = "HKG") = RoundTripState(SearchPanelSelectionBoxState(), dates("HKG", 2, 9), dates(draftFrom, 4, 11),
        ODSelectionState.INIT, SelectCabinAndPassengerState.INIT, PassengerReminderState())

    @Test
    fun doneCommitsTheDraftDatesAndAsksForThePriceOnlyWhenWanted() {
        val (committed, actions) = tab().withPriceRequest(shouldRequestDisplayPrice = true)
        assertEquals(mar(4) to mar(11), committed.travelDatesState.origin.date to committed.travelDatesState.destination.date)
        val selected = (actions.first() as DispatchIntent).intent as SearchPanelIntent.TravelDatesSelected
        assertEquals(mar(4) to mar(11), selected.departingDate to selected.returningDate)
        assertEquals(2, actions.size)
        assertEquals(1, tab().withPriceRequest(shouldRequestDisplayPrice = false).second.size)
    }

    @Test
    fun pricesAreClearedForLoadingOnlyOnceTheRouteHasAirports() {
        val loading = tab().withPricesCleared().first.tempTravelDatesState
        assertEquals(SelectTravelDateState.LOADING, loading.priceSearchState)
        val noRoute = tab(draftFrom = "")
        assertSame(noRoute, noRoute.withPricesCleared().first)
    }
}
