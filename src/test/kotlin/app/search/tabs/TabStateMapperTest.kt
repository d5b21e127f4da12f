package app.search.tabs

import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import app.search.SearchPanelSelectionBoxState
import app.searchpanel.helper.SearchPanelLayer
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2.DispatchIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.TripTypeState.RoundTripState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.odSelection.ODSelectionState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.passengerReminder.PassengerReminderState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import org.junit.Assert.assertEquals
import org.junit.Test
import travel.dates.ODInfo
import travel.dates.SelectTravelDateState
import java.time.LocalDate

/** The search panel's trip-type tabs and its "Search flights" button. */
class TabStateMapperTest {

    private val lhr = SearchPanelOriginDestination("LHR", "London", "LHR", "GB", "LON", "LHR", "", null)
    private fun dates(day: Int?) = SelectTravelDateState(TripType.RETURN, origin = ODInfo("HKG", "HKG", day?.let { LocalDate.of(2030, 3, it) }, ODInfo.ORIGIN))
    private fun tab(destination: SearchPanelOriginDestination?) = RoundTripState(
        SearchPanelSelectionBoxState(origin = lhr.copy(airportCode = "HKG", countryCode = "HK"), destination = destination, tripType = TripType.ONE_WAY),
        dates(2), dates(5), ODSelectionState.INIT, SelectCabinAndPassengerState.INIT, PassengerReminderState()
    )

    @Test
    fun switchingTripTypeKeepsConfirmedAndDraftDatesApartAndRechecksTheCountries() {
        val (newTab, effects) = TabStateMapper.updateSearchEffects(SearchPanelIntent.TripTypeSelected(TripType.ONE_WAY), tab(lhr))
        assertEquals(LocalDate.of(2030, 3, 2) to TripType.ONE_WAY, newTab.travelDatesState.origin.date to newTab.travelDatesState.tripType)
        assertEquals(LocalDate.of(2030, 3, 5) to TripType.ONE_WAY, newTab.tempTravelDatesState.origin.date to newTab.tempTravelDatesState.tripType)
        val countries = effects.map { (it as DispatchIntent).intent }.filterIsInstance<SearchPanelIntent.SearchFormChange.TripTypeAndCountries>().single()
        assertEquals("HK" to "GB", countries.originCountryCode to countries.destinationCountryCode)
    }

    @Test
    fun searchWithoutADestinationFlagsItWhileAFullSearchRestartsTheBooking() {
        val invalid = TabStateMapper.tripChangeEffects(SearchPanelIntent.ClickSearchFlight(SearchPanelLayer.BOOKING), tab(null))!!.second
        val errors = (invalid.single() as DispatchIntent).intent as SearchPanelIntent.ValidationErrorTypes
        assertEquals(1 to -1, errors.odErrorType to errors.dateErrorType)
        val valid = TabStateMapper.tripChangeEffects(SearchPanelIntent.ClickSearchFlight(SearchPanelLayer.SEARCH_RESULT), tab(lhr))!!.second
        val restart = (valid.last() as DispatchIntent).intent as SearchPanelIntent.ForwardIntent
        assertEquals(SearchPanelIntent.RestartBookingFlow, restart.intent)
        assertEquals(SearchPanelIntent.CacheRecentSearch, (valid.first() as DispatchIntent).intent)
    }
}
