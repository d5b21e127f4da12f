/*
 * Pairs the applied selection with the offered options; appliedCount is the applied total of
 * selected departure and arrival buckets.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

data class LtmsBusResultFilterUiState(
    val applied: LtmsBusFilterState = LtmsBusFilterState(),
    val options: LTMSBusFilterDisplayOptions = LTMSBusFilterDisplayOptions()
) {
    val appliedCount: Int
        get() = applied.selectedCount
}
