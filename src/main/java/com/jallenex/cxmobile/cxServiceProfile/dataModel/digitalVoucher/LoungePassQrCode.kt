/*
 * Gson model of a lounge-pass QR reply: a required entitlementId with a nullable QrText payload or
 * a nullable VoucherError list.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class LoungePassQrCode(
    @SerializedName("entitlementId")
    val entitlementId: String,

    @SerializedName("qrText")
    val qrText: QrText? = null,

    @SerializedName("errors")
    val errors: List<VoucherError>? = null
)
