/*
 * Request body for cancelling a voucher share; Gson writes each property under its annotated JSON
 * key.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class CancelShareVoucherRequest(
    @SerializedName("entitlementId") val entitlementId: String,
    @SerializedName("origin") val origin: String,
    @SerializedName("locale") val locale: String
)
