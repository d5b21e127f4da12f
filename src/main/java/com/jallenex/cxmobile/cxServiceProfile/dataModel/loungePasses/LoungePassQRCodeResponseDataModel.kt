/*
 * Response that wraps the list of lounge pass id and QR text pairs found under
 * "loungePassQRCodeList".
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class LoungePassQRCodeResponseDataModel(

    @SerializedName("loungePassQRCodeList")
    var loungePassQRCodeList: List<LoungePassQRCodeListItem>
)
