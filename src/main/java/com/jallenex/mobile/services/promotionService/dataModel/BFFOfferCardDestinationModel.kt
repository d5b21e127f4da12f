/*
 * Holds an offer's destination city as a code and a display name, both nullable strings that stay
 * null until set.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse

class BFFOfferCardDestinationModel : SimpleErrorResponse() {
    var cityCode: String? = null
    var cityName: String? = null
    /**
     * An unset field prints as 'null' inside the quotes.
     */
    override fun toString(): String {
        return "BFFOfferCardDestinationModel{" +
                "cityCode='" + cityCode + '\'' +
                ", cityName='" + cityName + '\'' +
                '}'
    }

    companion object {
        private const val serialVersionUID = -630078693928191210L
    }
}
