/*
 * Holds one upgrade option that Gson reads from the JSON keys type, eligible and url; any key left
 * out of the JSON keeps the default given here.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpgradeOptionEligibility(
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("eligible")
        var eligible: Boolean = false,
        @SerializedName("url")
        var url: String? = null

) : Serializable {
    companion object {
        /**
         * A fixed stream version, so stored instances keep deserializing while this value stays
         * unchanged.
         */
        private const val serialVersionUID = 4471096253018429512L
    }
}
