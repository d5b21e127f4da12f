/*
 * Carries whether a digital voucher upgrade is allowed, plus the upgrade page URL and booking
 * token, from same-named JSON keys.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DigitalVoucherUpgradeEligibility (
    @SerializedName("eligible")
    var eligible: Boolean = false,
    @SerializedName("voucherUpgradePageUrl")
    var voucherUpgradePageUrl: String = "",
    @SerializedName("bookingToken")
    var bookingToken: String = ""

): Serializable {
    companion object {
        /**
         * Changing this value makes previously serialized copies fail to deserialize.
         */
        private const val serialVersionUID = 8057389422393714654L
    }
}
