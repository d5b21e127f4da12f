/*
 * Request body naming the lounge pass whose sharing is cancelled, with the locale sent under the
 * "locale" key.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class LoungePassCancelSharingRequestDataModel(
    @SerializedName("loungePassId")
    var loungePassId: String,

    @SerializedName("locale")
    var locale: String
)
