/*
 * A Serializable pair of start and end strings that Gson maps from the JSON keys of the same
 * names.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both bounds default to null, so either one may be absent.
 */
data class CardBin(
    @SerializedName("start")
    var start: String? = null,
    @SerializedName("end")
    var end: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 4920183746592018374L
    }
}
