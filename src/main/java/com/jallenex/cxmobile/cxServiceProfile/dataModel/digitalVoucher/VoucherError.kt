/*
 * Carries the code and message of a voucher error; neither may be null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class VoucherError(
    @SerializedName("code")
    val code: String,
    @SerializedName("message")
    val message: String
)
