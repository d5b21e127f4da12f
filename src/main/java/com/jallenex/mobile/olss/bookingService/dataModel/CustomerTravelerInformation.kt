/*
 * Wraps a mutable list of CustomerTravelDocument entries read under one JSON key, starting as an
 * empty list rather than null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerTravelerInformation(

    @SerializedName("customerTravelDocument")
    var customerTravelDocument: List<CustomerTravelDocument> = emptyList()

) : Serializable {

    companion object {
        private const val serialVersionUID = 1117583237759854858L
    }
}
