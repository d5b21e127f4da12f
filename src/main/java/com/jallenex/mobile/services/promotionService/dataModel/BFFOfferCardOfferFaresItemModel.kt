/*
 * Holds one priced fare for an origin and destination pair. Along with the route it carries the
 * cabin, the currency, a float fare amount and the departure windows. Two flags mark a special
 * fare and a disabled origin port.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFOfferCardOfferFaresItemModel : SimpleErrorResponse() {
    var originLabel: String? = null
    var origin: String? = null
    var destinationLabel: String? = null
    var destination: String? = null
    var cabinClass: String? = null
    var currency: String? = null
    /**
     * Float amount, unlike the Int fare on BFFOfferCardOfferItemModel; it reads 0 when unset.
     */
    var fare = 0f
    var departurePeriods: List<BFFOfferCardDeparturePeriodsItemModel>? = null
    var originLabelFull: String? = null
    var destinationLabelFull: String? = null
    var isSpecialFareIndicator = false
    var disablePortMsgKey: String? = null
    var isDisableOriginPort = false
    /**
     * Prints only six fields. The labels, departure periods, disable message key and disable flag
     * are left out.
     */
    override fun toString(): String {
        return "BFFOfferCardOfferFaresItemModel{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", cabinClass='" + cabinClass + '\'' +
                ", currency='" + currency + '\'' +
                ", fare=" + fare +
                ", specialFareIndicator=" + isSpecialFareIndicator +
                '}'
    }

    companion object {
        private const val serialVersionUID = 3919465466668595626L
    }
}
