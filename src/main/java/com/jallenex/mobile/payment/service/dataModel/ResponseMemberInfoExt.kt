/*
 * Gson model for the currency and top100Status JSON keys; either may be null.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class ResponseMemberInfoExt(
    @SerializedName("currency") var currency: String?,
    @SerializedName("top100Status") var top100Status: String?
)
