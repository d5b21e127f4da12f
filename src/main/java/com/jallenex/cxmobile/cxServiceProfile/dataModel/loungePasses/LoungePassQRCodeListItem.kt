/*
 * Pairs one lounge pass id with its QR text; Gson leaves either field null when its key is absent.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class LoungePassQRCodeListItem(
    @SerializedName("loungePassId")
    var loungePassId: String?,

    @SerializedName("qrText")
    var qrText: String?
)
