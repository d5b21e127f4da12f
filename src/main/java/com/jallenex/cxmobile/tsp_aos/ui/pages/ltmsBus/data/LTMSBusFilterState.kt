/*
 * Filter sheet state: the regions and companies on offer, the current picks, and whether each
 * section is collapsed.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

data class LtmsBusFilterState(
    val isShow: Boolean = false,
    val availableRegions: List<String> = emptyList(),
    val availableCompanies: List<String> = emptyList(),
    val selectedRegions: Set<String> = emptySet(),
    val selectedCompanies: Set<String> = emptySet(),
    val departureCollapsed: Boolean = false,
    val arrivalCollapsed: Boolean = false
) {
    /**
     * Adds both kinds of picks, so 2 regions and 1 company give 3.
     */
    val selectedCount: Int get() = selectedRegions.size + selectedCompanies.size
}
