/*
 * Gson-mapped reply holding a success flag and, when sent, a nullable list of VoucherError
 * entries.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ConfirmComplimentaryResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("errors")
    val errors: List<VoucherError>? = null
)
