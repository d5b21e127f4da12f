/*
 * Holds an origin city and its country as four nullable strings. It is used both for the entries
 * of an offer card's origin list and for an offer's origin.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFOfferCardOriginListItemModel : SimpleErrorResponse() {
    var cityCode: String? = null
    var cityName: String? = null
    var countryCode: String? = null
    var countryName: String? = null

    /**
     * The country fields are left out of the printed form.
     */
    override fun toString(): String {
        return "BFFOfferCardOriginListItemModel{" +
                "cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                '}'
    }

    companion object {
        private const val serialVersionUID = -2002583735926320675L
    }
}
