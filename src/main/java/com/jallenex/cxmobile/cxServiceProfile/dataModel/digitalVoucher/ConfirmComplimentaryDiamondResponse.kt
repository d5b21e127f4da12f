/*
 * Result of confirming a Diamond complimentary, where a Kotlin-built instance has success false
 * and errors null by default.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ConfirmComplimentaryDiamondResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("errors")
    val errors: List<VoucherError>? = null
)
