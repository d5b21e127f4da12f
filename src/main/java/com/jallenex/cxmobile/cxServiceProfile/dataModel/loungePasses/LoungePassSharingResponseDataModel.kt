/*
 * Gson reads the response's "success" boolean into this single-field holder.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.loungePasses

import com.google.gson.annotations.SerializedName

data class LoungePassSharingResponseDataModel(@SerializedName("success") var success: Boolean)
