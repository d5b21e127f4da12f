/*
 * Holds the marketing and operating carrier codes and flight numbers of one flight, mapped from
 * JSON by Gson; every field defaults to an empty string.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class Identification(

    @SerializedName("marketingCarrier")
    var marketingCarrier: String = "",

    @SerializedName("marketingFlightNumber")
    var marketingFlightNumber: String = "",

    @SerializedName("operatingCarrier")
    var operatingCarrier: String = "",

    @SerializedName("operatingFlightNumber")
    var operatingFlightNumber: String = ""
) : Serializable {

    companion object {
        /**
         * The fixed serial version keeps Java deserialization of stored instances matching across
         * compatible changes.
         */
        private const val serialVersionUID = 5850150903789490433L
    }
}
