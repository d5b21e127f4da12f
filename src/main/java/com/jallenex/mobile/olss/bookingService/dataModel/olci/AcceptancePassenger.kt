/*
 * Holds one passenger's check-in acceptance state, with each property filled from the JSON key
 * named in its @SerializedName, plus any errors returned alongside. Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor, so keys missing from
 * the JSON keep these defaults.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.OlssError
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The errors list defaults to null rather than empty, so callers must null-check it.
 */
data class AcceptancePassenger(
        @field:SerializedName("passengerId")
        var passengerId: String = "",
        @field:SerializedName("cprUniqueCustomerId")
        var cprUniqueCustomerId: String = "",
        @field:SerializedName("checkedIn")
        var checkedIn: Boolean = false,
        @field:SerializedName("boardingPassSent")
        var boardingPassSent: Boolean = false,
        @field:SerializedName("checkInStandBy")
        var checkInStandBy: Boolean = false,
        @field:SerializedName("inhibitCancelCheckIn")
        var inhibitCancelCheckIn: Boolean = false,
        @field:SerializedName("inhibitChangeSeat")
        var inhibitChangeSeat: Boolean = false,
        @field:SerializedName("singleTokenEligibility")
        var singleTokenEligibility: Boolean = false,
        @field:SerializedName("singleTokenAvailability")
        var singleTokenAvailability: Boolean = false,
        @field:SerializedName("errors")
        var errors: List<OlssError>? = null
) : Serializable{
    companion object {
        /**
         * A fixed serialVersionUID keeps earlier serialized forms readable; changing it makes them
         * fail with InvalidClassException.
         */
        private const val serialVersionUID = 2309893657982678273L
    }
}
