/*
 * Lists the validation results for a bus route row, where NONE is the only value that is not an
 * error. msg maps each error to a localized message and NONE to null.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data

import localization.LocalizedStrings

enum class BusValidationError {
    STATION_VALIDATION_ERROR,
    DATE_VALIDATION_ERROR,
    SWAP_STATION_ERROR,
    SWAP_DATE_ERROR,
    NONE;

    val isError: Boolean get() = this != NONE

    /**
     * Only NONE yields null, so callers can check isError before showing the text.
     */
    fun msg(): String? = when (this) {
        STATION_VALIDATION_ERROR -> LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.panel.stationValidationError")
        DATE_VALIDATION_ERROR -> LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.panel.dateValidationError")
        SWAP_STATION_ERROR -> LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.panel.oneWay.stationError")
        SWAP_DATE_ERROR -> LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.panel.oneWay.dateError")
        NONE -> null
    }
}
