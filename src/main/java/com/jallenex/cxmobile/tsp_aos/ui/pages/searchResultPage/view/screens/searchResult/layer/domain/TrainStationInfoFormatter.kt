/*
 * Formats a list of train station names into a localized sentence, choosing a singular or plural
 * template by count.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import localization.LocalizedStrings

class TrainStationInfoFormatter {
    fun formatStationList(stationList: List<String>): String {
        val stationString = stationList.joinToString(", ")
        return when {
            // Empty yields an empty string; otherwise the comma-joined names, e.g. "A, B", replace
            // {{stationList}} in the chosen template.
            stationList.isEmpty() -> ""
            stationList.size > 1 -> {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.trainStationInfo.plural")
                    .replace("{{stationList}}", stationString)
            }
            else -> {
                LocalizedStrings.getLocalizedString("tsp.mobile.searchResultPage.trainStationInfo.singular")
                    .replace("{{stationList}}", stationString)
            }
        }
    }
}
