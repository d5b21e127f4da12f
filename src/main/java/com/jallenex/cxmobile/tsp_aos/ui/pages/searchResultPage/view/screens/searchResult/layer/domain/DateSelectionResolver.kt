/*
 * Chooses which of the two search dates take new values, based on which bundle was selected.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

object DateSelectionResolver {
    @JvmStatic
    fun resolveDates(
        selectedBundleIndex: Int,
        currentFirstDepartureDate: String,
        currentSecondDepartureDate: String?,
        newFirstDepartureDate: String,
        newSecondDepartureDate: String?,
    ): Pair<String, String?> {
        // Index 0 yields (new first, current second); any other index yields (current first, new
        // second).
        return if (selectedBundleIndex == 0) {
            Pair(newFirstDepartureDate, currentSecondDepartureDate)
        } else {
            Pair(currentFirstDepartureDate, newSecondDepartureDate)
        }
    }

}
