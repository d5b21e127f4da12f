/*
 * Holds one departure window of an offer as a start and an end date, both nullable strings that
 * stay null until set and are kept as given without parsing.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFOfferCardDeparturePeriodsItemModel : SimpleErrorResponse() {
    var departurePeriodStartDate: String? = null
    var departurePeriodEndDate: String? = null
    /**
     * Each date is wrapped in quotes, so an unset date prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "BFFOfferCardDeparturePeriodsItemModel{" +
                "departurePeriodStartDate='" + departurePeriodStartDate + '\'' +
                ", departurePeriodEndDate='" + departurePeriodEndDate + '\'' +
                '}'
    }

    companion object {
        private const val serialVersionUID = 3926205005465960276L
    }
}
