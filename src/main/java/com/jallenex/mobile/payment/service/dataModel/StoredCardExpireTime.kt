/*
 * Holds a stored card's expiry as date, month and year strings read by Gson, each empty by
 * default.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class StoredCardExpireTime(

    @SerializedName("date")
    var date: String = "",

    @SerializedName("month")
    var month: String = "",

    @SerializedName("year")
    var year: String = ""
)
