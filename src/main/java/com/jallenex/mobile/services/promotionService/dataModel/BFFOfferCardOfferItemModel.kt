/*
 * Describes one promotional offer as a mutable bean: its origin and destination, price and cabin,
 * stay and booking terms, promotion identifiers, and a nested table of per-route fares. Origin and
 * destination reuse the offer card's city models, and the departure windows reuse the period
 * model. highlightsMobile is the only property with custom accessors; every other property is a
 * plain field that defaults to null or 0.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFOfferCardOfferItemModel : SimpleErrorResponse() {
    var offerTypeDescription: String? = null
    var origin: BFFOfferCardOriginListItemModel? = null
    var destination: BFFOfferCardDestinationModel? = null
    var imagePath: String? = null
    var cabinClass: String? = null
    var currency: String? = null
    /**
     * Whole-number fare, unlike the Float fare on each BFFOfferCardOfferFaresItemModel; it is 0
     * when unset.
     */
    var fare = 0
    var departurePeriods: List<BFFOfferCardDeparturePeriodsItemModel>? = null
    var offerType: String? = null
    var offerTitleMobile: String? = null
    // Reads as "" while unset; setting null is rejected.
    var highlightsMobile: String? = null
        get() = field ?: ""
        set(value) {
            // The !! throws a NullPointerException before the assignment runs, so a null write
            // leaves the earlier value in place.
            field = value!!
        }
    var stayDuration: String? = null
    var bookBy: String? = null
    var tripType: String? = null
    var offerTermsAndConditions: String? = null
    var ticketMinStayNumber = 0
    var ticketMaxStayNumber = 0
    var fareOfferType: String? = null
    var promotionCode: String? = null
    var mobilePromotionType: String? = null
    /**
     * Reaching one fare takes three steps: a list index, then a map key, then an index into that
     * key's fare list.
     */
    var offerFares: List<Map<String, List<BFFOfferCardOfferFaresItemModel>>>? = null
    /**
     * highlightsMobile prints through its getter, so when unset it shows as '' while the other
     * unset strings show as 'null'.
     */
    override fun toString(): String {
        return "BFFOfferCardOfferItemModel{" +
                "origin=" + origin +
                ", destination=" + destination +
                ", imagePath='" + imagePath + '\'' +
                ", cabinClass='" + cabinClass + '\'' +
                ", currency='" + currency + '\'' +
                ", fare=" + fare +
                ", departurePeriods=" + departurePeriods +
                ", offerType='" + offerType + '\'' +
                ", offerTitleMobile='" + offerTitleMobile + '\'' +
                ", stayDuration='" + stayDuration + '\'' +
                ", bookBy='" + bookBy + '\'' +
                ", tripType='" + tripType + '\'' +
                ", highlightsMobile='" + highlightsMobile + '\'' +
                ", offerTermsAndConditions='" + offerTermsAndConditions + '\'' +
                ", ticketMinStayNumber='" + ticketMinStayNumber + '\'' +
                ", ticketMaxStayNumber='" + ticketMaxStayNumber + '\'' +
                ", fareOfferType='" + fareOfferType + '\'' +
                ", promotionCode='" + promotionCode + '\'' +
                ", offerTypeDescription='" + offerTypeDescription + '\'' +
                ", offerFares=" + offerFares +
                ", mobilePromotionType='" + mobilePromotionType + '\'' +
                '}'
    }

    companion object {
        private const val serialVersionUID = -5082224306222065298L
    }
}
