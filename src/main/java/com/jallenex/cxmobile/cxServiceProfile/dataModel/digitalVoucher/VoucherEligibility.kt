/*
 * Holds one voucher's usage terms as decoded from JSON.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so a missing key gives empty text, false or null; only whoCanUse,
 * expiryDate and usedDate can be null.
 */
data class VoucherEligibility(
    @SerializedName("whoCanUse")
    val whoCanUse: String? = null,
    @SerializedName("voucherExpiry")
    val voucherExpiry: String = "",
    @SerializedName("whereToUse")
    val whereToUse: String = "",
    @SerializedName("individual")
    val individual: Boolean = false,
    @SerializedName("expiryDate")
    val expiryDate: String? = null,
    @SerializedName("usedDate")
    val usedDate: String? = null,
)
