/*
 * Request body listing the numeric lounge pass ids whose QR codes are requested.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class LoungePassQRCodeRequestDataModel(
    @SerializedName("loungePassIds")
    val loungePassIds: List<Long>
)
