/*
 * Holds the fare rule text for one origin and destination pair. Every rule value, the fare
 * included, is kept as a nullable display string. Travel periods are stored as a list, and
 * getTravelPeriodContent turns that list into one block of lines for display.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import app.api3.SimpleErrorResponse
import java.io.Serializable

class BFFPromotionOfferFareDetailItemModel : SimpleErrorResponse(), Serializable {
    var origin : String? = null
    var destination : String? = null
    var currency : String? = null

    var fare : String? = null
    var salesPeriod : String? = null
    var minMaxStay : String?  = null
    var cancellationFee : String?  = null
    var otherInfo : String? = null
    var flightRestriction : String? = null
    var travelPeriods : List<String>? = null
    var changeFee : String? = null
    var noOfPassenger : String? = null
    var childFee : String? = null
    var infantFee : String? = null
    var stopOver : String? = null
    var prebookSeat : String? = null
    var noShowCharge : String? = null
    var upgradeWithMiles : String? = null
    var mileageAccrual : String? = null


    /**
     * Joins the periods with newlines, so ["A", "B"] gives "A\nB". A null list and an empty list
     * both give "".
     */
    fun getTravelPeriodContent(): String {
        return travelPeriods?.joinToString("\n") ?: ""
    }

    override fun toString(): String {
        return "BFFPromotionOfferFareDetailItemModel{" +
                "origin='" + origin + '\'' +
                ", destination='" + destination + '\'' +
                ", currency='" + currency + '\'' +
                '}'
    }

    companion object {
        private const val serialVersionUID = -428001853719328244L
    }
}
