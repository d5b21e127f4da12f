/*
 * Gson-mapped reply to deleting a shared lounge pass, carrying only a success flag.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class DeleteSharedLionRockLoungePassResponseDataModel(

    @SerializedName("success")
    var success: Boolean
)
