/*
 * Mirrors the cabin record for checked baggage, adding member and waiver BaggageItem values and a
 * list of SharedWaiverBaggage entries. Every field is non-null with a default, so nested items and
 * the list can be read without null checks when keys are absent.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

open class CheckInBaggage(@SerializedName("standardBaggage") var standardBaggage: BaggageItem = BaggageItem(),
                     @SerializedName("memberBaggage") var memberBaggage: BaggageItem = BaggageItem(),
                     @SerializedName("total") var total: BaggageItem = BaggageItem(),
                     @SerializedName("limit") var limit: BaggageItem = BaggageItem(),
                     @SerializedName("waiverBaggage") var waiverBaggage: BaggageItem = BaggageItem(),
                     @SerializedName("sharedWaiverBaggages") var sharedWaiverBaggages: ArrayList<SharedWaiverBaggage> = arrayListOf(),
                     @SerializedName("displayTotalBaggage") var displayTotalBaggage: String = "",
                     @SerializedName("displayTotalBaggageLimit") var displayTotalBaggageLimit: String = "",
                     @SerializedName("displayDetails") var displayDetails: DisplayDetails = DisplayDetails()
                     ) : Serializable {
    companion object {
        /**
         * Pins the Java serialization version; a new value rejects previously serialized
         * instances.
         */
        private const val serialVersionUID = -4358976321188731441L
    }
}
