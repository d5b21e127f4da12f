package app.search.tabs

import app.calendar.CalendarState
import com.jallenex.cxmobile.tsp_aos.models.SearchFlightErrorModel
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.BottomSheetSettings
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.ConfirmSelectDates
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2.DispatchIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerAction2.SendEvent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent.ShowDialog
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchLayerEvent.ShowInContentErrorMessage
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.ForwardIntent
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.RestartBookingFlow
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.ui.SearchPanelIntent.SearchFlightError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.time.YearMonth

/** The search panel's answers to a failed or offline search, and to a calendar range that did not change. */
class SearchPanelReducerTest {

    private fun describe(effects: List<SearchLayerAction2>) = effects.map {
        when (it) {
            is DispatchIntent -> (it.intent as? BottomSheetSettings)?.let { s -> "sheet ${s.isOnBottomSheet}" } ?: it.intent.toString()
            is SendEvent -> (it.event as? ShowInContentErrorMessage)?.let { e -> "message '${e.message}'" } ?: it.event::class.simpleName
        }
    }

    @Test
    fun offlineSearchShowsTheConnectivityMessageInsteadOfRestartingTheBooking() {
        assertEquals(listOf("message ''"), describe(connectivityState(ForwardIntent(RestartBookingFlow), false).effects))
        assertEquals(listOf(RestartBookingFlow.toString()), describe(connectivityState(ForwardIntent(RestartBookingFlow), true).effects))
    }

    @Test
    fun noFlightsClosesTheSheetKeepsTheDatesAndOffersANewSearchWhileOtherErrorsShowInline() {
        assertEquals(listOf("sheet false", ConfirmSelectDates.toString(), ShowDialog::class.simpleName),
            describe(resultsState(SearchFlightError(SearchFlightErrorModel(isNoAvailableFlight = true, message = "x"))).effects))
        assertEquals(listOf("message 'Fares changed'"), describe(resultsState(SearchFlightError(SearchFlightErrorModel(message = "Fares changed"))).effects))
        assertEquals(emptyList<String>(), describe(resultsState(SearchFlightError(SearchFlightErrorModel())).effects))
    }

    @Test
    fun calendarIsReplacedOnlyWhenItsMonthRangeChanges() {
        val current = CalendarState(YearMonth.of(2030, 3), YearMonth.of(2031, 2))
        assertNull(stateChange(current, CalendarState(YearMonth.of(2030, 3), YearMonth.of(2031, 2))).calendarState)
        val wider = CalendarState(YearMonth.of(2030, 3), YearMonth.of(2031, 3))
        assertSame(wider, stateChange(current, wider).calendarState)
        assertSame(wider, stateChange(null, wider).calendarState)
    }
}
