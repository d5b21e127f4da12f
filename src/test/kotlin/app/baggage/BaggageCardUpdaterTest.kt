package app.baggage

import app.booking.passenger.PassengerType
import baggage.BaggageCardState
import baggage.BaggageOptionState
import baggage.BaggagePanelState
import baggage.SelectionState
import baggage.SelectionState.LOADING
import baggage.SelectionState.SELECTED
import baggage.SelectionState.UNSELECTED
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.FlightInfoPanelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.BaggageTabs
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The extra-baggage page: a passenger's bag count on a flight follows what the service added, changed or removed. */
class BaggageCardUpdaterTest {

    private fun card(id: String, selected: Int, vararg states: SelectionState) = BaggageCardState(
        id, id, PassengerType.ADULT, null, 1, selected, "23kg", "50lb",
        states.mapIndexed { i, s -> BaggageOptionState(i + 1, "HKD ${100 * (i + 1)}", s) }, false
    )

    private fun state(selectedTab: Int = 0) = DrareRiaState(
        "", BaggageTabs(emptyList(), selectedTab),
        listOf("OUT", "BACK").map { bound ->
            BaggagePanelState(bound, null, listOf(card("P1", 0, UNSELECTED, UNSELECTED), card("P2", 1, SELECTED, UNSELECTED)), FlightInfoPanelState())
        }, "", "", DrareRiaState.PRICE_SHOW, DrareRiaState.BUTTON_DONE
    )

    private fun options(card: BaggageCardState) = card.selectedBaggageCount to card.baggageOptions.map { it.state }

    @Test
    fun addingTwoBagsSelectsThatOptionForThatPassengerOnly() {
        val cards = BaggageCardUpdater().updateBaggageCards(state(), "BACK", 1, 2, true, "add")!!
        assertEquals(0 to listOf(UNSELECTED, UNSELECTED), options(cards[0]))
        assertEquals(2 to listOf(UNSELECTED, SELECTED), options(cards[1]))
    }

    @Test
    fun removingClearsTheCountAPendingChangeShowsLoadingAndAnUnknownFlightGivesNothing() {
        val updater = BaggageCardUpdater()
        assertEquals(0 to listOf(UNSELECTED, UNSELECTED), options(updater.updateBaggageCards(state(), "OUT", 1, 1, false, "delete")!![1]))
        assertEquals(1 to listOf(SELECTED, LOADING), options(updater.updateBaggageCards(state(), "OUT", 1, 2, true, "")!![1]))
        assertNull(updater.updateBaggageCards(state(), "XYZ", 0, 1, true, "add"))
        assertNull(updater.updateBaggageCards(state(selectedTab = 5), "", 0, 1, true, "add"))
    }

    @Test
    fun reopenedPanelMarksEachPassengersBookedCount() {
        val cards = BaggageCardSelector().selectCardsForPassenger(state(selectedTab = 1))!!
        assertEquals(listOf(listOf(UNSELECTED, UNSELECTED), listOf(SELECTED, UNSELECTED)), cards.map { c -> c.baggageOptions.map { it.state } })
    }
}
