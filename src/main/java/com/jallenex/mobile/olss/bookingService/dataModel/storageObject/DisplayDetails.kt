/*
 * Carries four baggage display strings: standard, member, purchased and waiver.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, and each string
 * starts empty rather than null.
 */
open class DisplayDetails (
    @SerializedName("displayStandardBaggage")
    var displayStandardBaggage: String = "",

    @SerializedName("displayMemberBaggage")
    var displayMemberBaggage: String = "",

    @SerializedName("displayPurchasedBaggage")
    var displayPurchasedBaggage: String = "",

    @SerializedName("displayWaiverBaggage")
    var displayWaiverBaggage: String = ""
) : Serializable {
    companion object {
        /**
         * Changing this value stops previously serialized instances from deserializing.
         */
        private const val serialVersionUID = 1758807029771158393L
    }
}
