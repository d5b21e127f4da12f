/*
 * Rebuilds the selected panel's baggage cards so that each card's options reflect that card's
 * selectedBaggageCount.
 */
package app.baggage

import baggage.BaggageCardState
import baggage.SelectionState
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState

/**
 * Marks the option matching each card's selected baggage count as selected in the selected panel.
 */
class BaggageCardSelector {

    fun selectCardsForPassenger(state: DrareRiaState): List<BaggageCardState>? {
        // No selected panel gives null, not an empty list.
        val panel = state.selectedPanel ?: return null

        val newCards = panel.baggageCards.map { card ->
            val options = card.baggageOptions
            val newOptions = options.map { option ->
                when (option.pieces) {
                    // With selectedBaggageCount 2 and options of 0, 1 and 2 pieces, only the
                    // 2-piece option is selected; if none matches, all end up unselected.
                    card.selectedBaggageCount -> option.copy(state = SelectionState.SELECTED)
                    else -> option.copy(state = SelectionState.UNSELECTED)
                }
            }
            card.copy(baggageOptions = newOptions)
        }

        return newCards
    }
}
