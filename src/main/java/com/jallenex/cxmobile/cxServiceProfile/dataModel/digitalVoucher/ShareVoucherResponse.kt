/*
 * Reply to a share request. Because success is nullable, a body without it reads as null rather
 * than false.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ShareVoucherResponse (
    @SerializedName("success")
    val success:Boolean?,
    @SerializedName("errors")
    val errors: List<VoucherError>? = null
)
