/*
 * Holds the search panel's selections, server error texts and inline error codes as one immutable
 * value in which every field has a default.
 */
package app.search

import app.fare.model.TripType

data class SearchPanelSelectionBoxState(
    val origin: SearchPanelOriginDestination? = null,
    val destination: SearchPanelOriginDestination? = null,
    val departDate: String = "",
    val returnDate: String = "",
    val cabinPaxText: String = "",
    val promotionCode: String = "",
    val tripType: TripType = TripType.RETURN,
    val currency: String = "",
    val displayPrice: String = "",
    val locationServerErrorMessage: String = "",
    val dateServerErrorMessage: String = "",
    val passengerServerErrorMessage: String = "",
    val promotionCodeServerErrorMessage: String = "",
    val odInlineError: Int = -1,
    val dateInlineError: Int = -1,
) {
    companion object {
        /**
         * Blank state: -1 in both inline error fields matches none of the codes the error checks
         * test, so it reads as no error.
         */
        val init = SearchPanelSelectionBoxState()
    }
}
