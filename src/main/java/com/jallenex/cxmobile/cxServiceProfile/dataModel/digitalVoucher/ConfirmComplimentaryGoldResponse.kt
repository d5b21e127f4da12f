/*
 * Result of confirming a Gold complimentary, shaped like the Diamond response, with success false
 * and errors null by default.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ConfirmComplimentaryGoldResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("errors")
    val errors: List<VoucherError>? = null
)
