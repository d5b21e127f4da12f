/*
 * Produces new baggage card lists for one passenger on a panel, either marking an option as
 * loading or applying an add, update or delete result. updateBaggageCards picks the panel and the
 * card, then delegates to setCardsLoading or applyBaggageAction, which both return copied card
 * states.
 */
package app.baggage

import baggage.BaggageCardState
import baggage.SelectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState

class BaggageCardUpdater {

    /**
     * Update baggage cards for a specific bound and selected passenger. Returns a list of updated cards.
     */
    fun updateBaggageCards(
        state: DrareRiaState,
        boundId: String,
        passengerIndex: Int,
        baggageCount: Int,
        selectOrUnSelect: Boolean,
        action: String
    ): List<BaggageCardState>? {
        // An empty boundId means the currently selected panel; otherwise the panel is looked up by
        // id, and a missing panel gives null.
        val panel = if (boundId.isEmpty()) state.selectedPanel else state.findPanel(boundId)
        if (panel == null) return null

        // Only the card at passengerIndex changes; an index outside the list leaves every card as
        // it was.
        return panel.baggageCards.mapIndexed { index, card ->
            if (index == passengerIndex) {
                when {
                    action.isEmpty() -> setCardsLoading(card, baggageCount) // mark the option as loading when no action is given
                    else -> applyBaggageAction(card, baggageCount, action)
                }
            }
            else card
        }
    }

    /**
     * Apply add/update/delete to card options and return updated card state.
     */
    fun applyBaggageAction(
        cardState: BaggageCardState,
        baggageCount: Int,
        action: String
    ): BaggageCardState {
        var selectedBaggageCount = cardState.selectedBaggageCount

        // With options of 0, 1 and 2 pieces and baggageCount 1: "add" or "update" selects 1 and
        // sets the count to 1; "delete" leaves all unselected and the count at 0; any other action
        // keeps option 1's state and the count but still unselects 0 and 2.
        val newOptions = cardState.baggageOptions.map { option ->
            when (option.pieces) {
                baggageCount -> {
                    when (action) {
                        "update", "add" -> {
                            option.copy(state = SelectionState.SELECTED).also {
                                selectedBaggageCount = option.pieces
                            }
                        }
                        "delete" -> {
                            option.copy(state = SelectionState.UNSELECTED).also {
                                selectedBaggageCount = 0
                            }
                        }
                        else -> option
                    }
                }
                else -> option.copy(state = SelectionState.UNSELECTED)
            }
        }

        return cardState.copy(selectedBaggageCount = selectedBaggageCount, baggageOptions = newOptions)
    }

    /**
     * Set target baggage option card state to loading
     */
    fun setCardsLoading(
        cardState: BaggageCardState,
        baggageCount: Int
    ): BaggageCardState {
        val newOptions = cardState.baggageOptions.map { option ->
            when (option.pieces) {
                // Only the matching option changes; the other options keep their states and
                // selectedBaggageCount stays as it was.
                baggageCount -> option.copy(state = SelectionState.LOADING)
                else -> option
            }
        }
        return cardState.copy( baggageOptions = newOptions)
    }
}
