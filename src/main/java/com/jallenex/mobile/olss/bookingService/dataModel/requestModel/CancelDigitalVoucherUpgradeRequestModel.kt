/*
 * Data class serialized by Gson under the listed keys and also Java Serializable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.requestModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

@Suppress("PropertyName")
data class CancelDigitalVoucherUpgradeRequestModel(

        @SerializedName("rloc")
        var rloc: String? = null,

        @SerializedName("memberId")
        var memberId: String? = null,

        @SerializedName("redemptionGroup")
        var redemptionGroup: Boolean = false,

        @SerializedName("entitlements")
        var entitlements: List<Entitlement>? = null

) : Serializable {
    companion object {
        /**
         * As a private const in the companion, this compiles to a static field of the outer class,
         * where Java serialization reads the version id.
         */
        private const val serialVersionUID = -9018769667652656862L
    }
}
