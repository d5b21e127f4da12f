/*
 * Gson-decoded result of cancelling a share; success is nullable, so an absent key reads as null
 * rather than false.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class CancelShareVoucherResponse(
    @SerializedName("success") val success: Boolean?,
    @SerializedName("errors") val errors: List<VoucherError>? = null
)
