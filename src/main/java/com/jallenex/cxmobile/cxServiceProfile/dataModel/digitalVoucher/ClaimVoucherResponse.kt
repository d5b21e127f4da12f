/*
 * Claim result decoded by Gson; the annotation maps the JSON key's capital QR spelling onto
 * loungePassQrCodeList.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.digitalVoucher

import com.google.gson.annotations.SerializedName

data class ClaimVoucherResponse(
        @SerializedName("loungePassQRCodeList")
        val loungePassQrCodeList: List<LoungePassQrCode>
)
