/*
 * Describes a voucher that Gson reads from JSON, each property bound to the key in its annotation.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The class is open so it can be subclassed. An absent key leaves an empty string, but an explicit
 * JSON null still gives null.
 */
open class Voucher(
        @SerializedName("description")
        var description: String? = "",

        @SerializedName("entitlementId")
        var entitlementId: String? = "",

        @SerializedName("expiryDate")
        var expiryDate: String? = "",

        @SerializedName("memberId")
        var memberId: String? = "",

        @SerializedName("status")
        var status: String? = "",

        @SerializedName("tier")
        var tier: String? = "",

        @SerializedName("type")
        var type: String? = "") : Serializable {

    companion object {
        /**
         * Changing this breaks Java deserialization of instances already written.
         */
        private const val serialVersionUID = 8095324100361283372L
    }
}
