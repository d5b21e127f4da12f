/*
 * Baggage page actions turn an old DrareRiaState into a new one through reduce, and each override
 * edits a few fields with copy. Actions that do not override reduce return the state unchanged.
 * The nested count actions work on DrareRiaTooltipsState through reduceCountState instead.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.layer.ui

import baggage.BaggageCardState
import baggage.BaggagePanelState
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaState
import com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view.DrareRiaTooltipsState
import localization.LocalizedStrings

sealed interface BaggageAction {
    class SetStateAction(val state: Int) : BaggageAction {
        override fun reduce(oldState: DrareRiaState): DrareRiaState {
            // The integer goes straight into priceState with no check against the PRICE_
            // constants.
            return oldState.copy(priceState = this.state)
        }
    }

    class SetIndexAction(val index: Int) : BaggageAction {
        override fun reduce(oldState: DrareRiaState): DrareRiaState {
            val newState = oldState.buttonState
            // BUTTON_UPDATE survives any tab switch. Otherwise index 0 gives BUTTON_NEXT and any
            // other index gives BUTTON_DONE, so NEXT with index 2 becomes DONE.
            val buttonState = if (newState != DrareRiaState.BUTTON_UPDATE) {
                if (this.index == 0) DrareRiaState.BUTTON_NEXT else DrareRiaState.BUTTON_DONE
            } else newState
            // Switching tabs also overwrites any error message with an empty string.
            val newPanelState = ""
            return oldState.copy(
                errorMessage = newPanelState,
                tabsState = oldState.tabsState.copy(selectedIndex = this.index),
                buttonState = buttonState
            )
        }
    }

    class SetPriceAction(val currency: String, val price: String) : BaggageAction {
        override fun reduce(oldState: DrareRiaState): DrareRiaState {
            // Setting a price also forces priceState to PRICE_SHOW, so no separate SetStateAction
            // is needed.
            return oldState.copy(
                priceText = this.price,
                priceCurrency = this.currency,
                priceState = DrareRiaState.PRICE_SHOW
            )
        }
    }

    class ShowBaggageListAction(val list: List<BaggageCardState>) : BaggageAction {
        override fun reduce(oldState: DrareRiaState): DrareRiaState {
            // Only the panel of the selected tab receives the new cards
            val oldPanels = oldState.panelStates
            // Panels at other indices are kept. If selectedPanel is null, the selected slot also
            // keeps its old panel through the elvis fallback.
            val newPanels = oldPanels.mapIndexed { index: Int, oldPanel: BaggagePanelState ->
                val newPanel: BaggagePanelState?
                newPanel = if (index == oldState.tabsState.selectedIndex) {
                    val oldSelected = oldState.selectedPanel
                    // The copy starts from selectedPanel, not oldPanel, so its other fields come
                    // from selectedPanel.
                    oldSelected?.copy(
                        baggageCards = this.list
                    )
                } else null
                newPanel ?: oldPanel
            }


            return oldState.copy(panelStates = newPanels)
        }
    }

    class ShowMessageAction(val message: String) : BaggageAction {
        override fun reduce(oldState: DrareRiaState): DrareRiaState {
            return oldState.copy(
                errorMessage = this.message
            )
        }
    }

    /**
     * This is the default for every BaggageCountAction too, so their reduce leaves the page state
     * untouched.
     */
    fun reduce(oldState: DrareRiaState): DrareRiaState {
        return oldState
    }

    sealed interface BaggageCountAction : BaggageAction {
        class ShowBaggageCountAction(val count: String) : BaggageCountAction {
            override fun reduceCountState(oldState: DrareRiaTooltipsState): DrareRiaTooltipsState {
                // Formats the count into the localized allowance string and sets it as the tooltip
                // text.
                return oldState.withText(
                    LocalizedStrings.getFormattedString(
                        "tsp.mobile.baggageAllowanceContent",
                        this.count
                    )
                )
            }
        }

        fun reduceCountState(oldState: DrareRiaTooltipsState): DrareRiaTooltipsState {
            return oldState
        }
    }
}
