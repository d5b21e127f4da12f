/*
 * Pairs an amount, kept as a String value, with a code string, each Gson-mapped under its property
 * name.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class NdcOrderChangeAmount(
    @SerializedName(value = "value")
    var value: String,
    @SerializedName(value = "code")
    var code: String,
)
