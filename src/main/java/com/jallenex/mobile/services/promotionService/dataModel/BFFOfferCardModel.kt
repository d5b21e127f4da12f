/*
 * Holds an offer card's list of origin cities and its list of offers, both nullable, with two
 * checks that tell whether either list has entries.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFOfferCardModel : SimpleErrorResponse() {
    var originList: List<BFFOfferCardOriginListItemModel>? = null
    var offers: List<BFFOfferCardOfferItemModel>? = null
    /**
     * A null list and an empty list both count as no offers, so callers need not null-check offers
     * first. hasOriginList applies the same rule to originList.
     */
    fun hasOffers(): Boolean {
        return !(offers == null || offers!!.isEmpty())
    }

    fun hasOriginList(): Boolean {
        return !(originList == null || originList!!.isEmpty())
    }

    override fun toString(): String {
        return "BFFOfferCardModel{" +
                "originList=" + originList +
                ", offers=" + offers +
                '}'
    }

    companion object {
        private const val serialVersionUID = 2002191452311311766L
    }
}
