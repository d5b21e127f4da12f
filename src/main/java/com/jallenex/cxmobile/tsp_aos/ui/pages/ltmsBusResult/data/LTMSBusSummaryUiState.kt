/*
 * Holds the selected bus options and their price text, and picks the option for a travel
 * direction; a single option serves both directions.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection

data class BusSummaryUiState(
    val selectedOptions: List<BusSummaryBound> = emptyList(),
    val currency: String = "",
    val amount: String = "",
    val selectedBound: BusDirection = BusDirection.OUTBOUND
) {
    val isSelectionEmpty: Boolean
        get() = selectedOptions.isEmpty()

    // Size of the first option's list, falling back to the last option's
    val segmentCount: Int
        get() = selectedOptions.run {
            // The last option is used only when the first yields no size; an empty selection gives
            // 0.
            firstOrNull()?.passengers?.size ?: lastOrNull()?.passengers?.size ?: 0
        }

    fun getOptionForBound(selectedBound: BusDirection): BusSummaryBound? {
        // With zero or one option, that option, or null, is returned for either direction, so a
        // one-way selection also answers INBOUND.
        if (selectedOptions.size < 2) {
            return selectedOptions.firstOrNull()
        }
        return when (selectedBound) {
            BusDirection.OUTBOUND -> selectedOptions.getOrNull(0)
            BusDirection.INBOUND -> selectedOptions.getOrNull(1)
        }
    }
}
