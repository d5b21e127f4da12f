/*
 * Maps integer error codes from search panel and passenger selection checks to localization keys,
 * then resolves those keys to display text through getLocalizedString. Callers keep one of the
 * companion constants, with NONE meaning no error, and call localizedMessage to get the text.
 * localizedMessage relies on messageKey for the lookup.
 */
package app.fare.model

import localization.getLocalizedString

class SearchPanelErrors {
    companion object {

        /* error keys */
        const val NONE = -1
        const val OD_ORIGIN_EMPTY = 0
        const val OD_DESTINATION_EMPTY = 1
        const val OD_ORIGIN_AND_DESTINATION_EMPTY = 2
        const val OD_DESTINATION_CANNOT_SWITCHED = 3
        const val DATE_BOTH_DATE_EMPTY = 4
        const val DATE_DEPARTING_DATE_EMPTY = 5
        const val DATE_RETURNING_DATE_EMPTY = 6
        /**
         * Codes 7 and 8 cover passenger selection for refunds, so their keys sit under
         * reviewCancel instead of searchPanel.
         */
        const val ATC_REFUND_ONLY_CHILD = 7
        const val ATC_REFUND_NO_SELECTED = 8


        /* multi-city error keys */
        const val OD_ORIGIN_AND_DESTINATION_EMPTY_MULTI_CITY = 9
        const val OD_DESTINATION_EMPTY_MULTI_CITY = 10
        const val DATE_DEPARTING_DATE_EMPTY_MULTI_CITY = 11

        /**
         * An unknown code, NONE included, gives an empty key, and the function then returns an
         * empty string without calling getLocalizedString. For example, 7 resolves the noAdult
         * key, while -1 gives "".
         */
        fun localizedMessage(type: Int): String {
            return messageKey(type).takeIf { it.isNotEmpty() }?.let {
                return  getLocalizedString(it)
            } ?: ""
        }

        /**
         * Each code from 0 to 11 maps to one fixed key, and any other value falls through to the
         * empty string.
         */
        fun messageKey(type: Int): String {
            return when (type) {
                OD_ORIGIN_EMPTY -> "tsp.mobile.searchPanel.originErrorMsg"
                OD_DESTINATION_EMPTY -> "tsp.mobile.searchPanel.destErrorMsg"
                OD_ORIGIN_AND_DESTINATION_EMPTY -> "tsp.mobile.searchPanel.bothODErrorMsg"
                OD_DESTINATION_CANNOT_SWITCHED -> "tsp.mobile.searchPanel.destinationCannotSwitched"
                DATE_BOTH_DATE_EMPTY -> "tsp.mobile.searchPanel.bothDateEmptyErrorMsg"
                DATE_DEPARTING_DATE_EMPTY -> "tsp.mobile.searchPanel.departingDateErrorMsg"
                DATE_RETURNING_DATE_EMPTY -> "tsp.mobile.searchPanel.returningDateErrorMsg"
                ATC_REFUND_ONLY_CHILD -> "tsp.mobile.reviewCancel.selectPassenger.error.noAdult"
                ATC_REFUND_NO_SELECTED -> "tsp.mobile.reviewCancel.selectPassenger.error.noSelect"
                OD_ORIGIN_AND_DESTINATION_EMPTY_MULTI_CITY -> "tsp.mobile.searchPanel.complexItinerary.empty.od.inline.error"
                OD_DESTINATION_EMPTY_MULTI_CITY -> "tsp.mobile.searchPanel.complexItinerary.empty.destination.inline.error"
                DATE_DEPARTING_DATE_EMPTY_MULTI_CITY -> "tsp.mobile.searchPanel.complexItinerary.empty.date.inline.error"
                else -> ""
            }
        }

    }
}
