/*
 * Gson model of one miles band: nullable from and to bounds plus a rate.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class ResponseMilesBand(
    @SerializedName("from") var from: Int?,
    @SerializedName("to") var to: Int?,
    @SerializedName("rate") var rate: Double?
)
