/*
 * Groups fare items as a list of maps, each keyed by string to a list of fares; null until
 * assigned.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFPromotionOfferItemModel : SimpleErrorResponse()
{
    var promotionOfferFares: List<Map<String, List<BFFPromotionOfferFaresItemModel>>>? = null

    override fun toString(): String
    {
        // Prints the nested structure through each item's own toString.
        return "BFFPromotionOfferItemModel{" +
                "promotionOfferFares='" + promotionOfferFares + '\''.toString() +
                '}'.toString()
    }

    companion object
    {
        private const val serialVersionUID = -5062170356158714999L
    }
}
