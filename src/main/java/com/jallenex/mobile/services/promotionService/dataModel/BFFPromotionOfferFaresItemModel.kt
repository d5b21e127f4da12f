/*
 * Holds one promotional fare: its route, cabin, trip type, passenger and stay limits, price and
 * display labels, extending SimpleErrorResponse. Every property is mutable and starts as null,
 * zero or false.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFPromotionOfferFaresItemModel : SimpleErrorResponse()
{
    var fareId: String? = null

    var origin: String? = null
    var destination: String? = null
    var cabinClass: String? = null
    var tripType: String? = null
    /**
     * Each min/max limit defaults to 0, so a limit that was never set looks the same as a real
     * limit of zero.
     */
    var allowedMinAdult: Int = 0
    var allowedMaxAdult: Int = 0
    var allowedMinChild: Int = 0
    var allowedMaxChild: Int = 0
    var allowedMinInfant: Int = 0
    var allowedMaxInfant: Int = 0
    var subClass: String? = null
    var ticketMaxStayNumber: Int = 0
    var ticketMinStayNumber: Int = 0
    var promotionCode: String? = null

    var minPax: Int = 0
    var maxPax: Int = 0

    var fixedPax: Int = 0
    /**
     * The price is a whole Int, with its currency in a separate string, so no fractional amount
     * can be stored.
     */
    var fare: Int = 0
    var currency: String? = null

    var originLabel: String? = null
    var originLabelFull: String? = null
    var destinationLabel: String? = null
    var destinationLabelFull: String? = null
    var corpId: String? = null

    var isDisableOriginPort: Boolean = false
    var disablePortMsgKey: String? = null

    /**
     * Stays null rather than empty when unset, so callers must null-check it.
     */
    var departurePeriods: List<BFFOfferCardDeparturePeriodsItemModel>? = null

    override fun toString(): String
    {
        // Reports only route, cabin and passenger limits, so two fares on one route with different
        // prices or ids print identically.
        return "BFFOfferCardOfferFaresItemModel{" +
                "origin='" + origin + '\''.toString() +
                ", destination='" + destination + '\''.toString() +
                ", cabinClass='" + cabinClass + '\''.toString() +
                ", allowedMinAdult='" + allowedMinAdult + '\''.toString() +
                ", allowedMaxAdult=" + allowedMaxAdult +
                ", allowedMinChild='" + allowedMinChild + '\''.toString() +
                ", allowedMaxChild=" + allowedMaxChild +
                ", allowedMinInfant='" + allowedMinInfant + '\''.toString() +
                ", allowedMaxInfant=" + allowedMaxInfant +
                ", minPax='" + minPax + '\''.toString() +
                ", maxPax=" + maxPax +
                ", fixedPax=" + fixedPax +
                '}'.toString()
    }

    companion object
    {
        // A private const in the companion compiles to a static field of this class, where Java
        // serialization looks for the version id.
        private const val serialVersionUID = -68867918566439977L
    }
}
