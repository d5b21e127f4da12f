/*
 * Immutable snapshot of the baggage page: tabs, one panel per bound, the price text and currency,
 * and Int codes for the price and button states. The Int codes come from the companion constants,
 * and the selected panel is derived from the tab index.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.drareRiaPage.view

import baggage.BaggagePanelState

data class DrareRiaState(
    val errorMessage: String,
    val tabsState: BaggageTabs,
    val panelStates: List<BaggagePanelState>,
    val priceText: String,
    val priceCurrency: String,
    val priceState: Int,
    val buttonState: Int
) {

    val selectedPanel: BaggagePanelState?
        get() = when {
            // Checks that the index is in range, e.g. with 2 panels and selectedIndex 2 this
            // yields null rather than throwing.
            panelStates.isNotEmpty() && panelStates.size > tabsState.selectedIndex && tabsState.selectedIndex >= 0 -> {
                panelStates.getOrNull(tabsState.selectedIndex)
            }

            else -> null
        }

    fun findPanel(boundId: String): BaggagePanelState? {
        if (panelStates.isEmpty()) return null
        // If several panels share a boundId, the first in list order is returned.
        return panelStates.find { it.boundId == boundId }
    }

    companion object {
        /**
         * The initial state has no panels, so selectedPanel is null until panels are supplied.
         */
        val init = DrareRiaState("", BaggageTabs(emptyList(), 0), emptyList(), "", "", PRICE_SHOW, BUTTON_DONE)
        /**
         * Button codes 0–2 and price codes 3–4 do not overlap.
         */
        const val BUTTON_DONE = 0
        const val BUTTON_NEXT = 1
        const val BUTTON_UPDATE = 2
        const val PRICE_SHOW = 3
        const val PRICE_LOADING = 4
    }
}
