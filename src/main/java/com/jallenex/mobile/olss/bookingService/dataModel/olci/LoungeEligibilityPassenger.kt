/*
 * Holds one passenger for lounge eligibility: an id and name parts plus a list of
 * LoungeEligibilitySegment entries. Defaults keep absent keys empty, not null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class LoungeEligibilityPassenger(
        @SerializedName("uniqueCustomerId")
        var uniqueCustomerId: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("familyName")
        var familyName: String = "",
        @SerializedName("givenName")
        var givenName: String = "",
        @SerializedName("segments")
        var segments: ArrayList<LoungeEligibilitySegment> = arrayListOf()
) : Serializable {
    companion object {
        /**
         * Pins the Java serialization version.
         */
        private const val serialVersionUID = -7083746431456817044L
    }
}
