/*
 * Gson-mapped, Java-serializable price made of an amount and a currency, both held as strings.
 */
package com.jallenex.mobile.olss.mmbAncillaryService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * leaving absent keys as empty strings.
 */
data class ChangePrice(@SerializedName("amount") var amount: String = "",
                       @SerializedName("currency") var currency: String = "") : Serializable {
    companion object {
        private const val serialVersionUID = -6376337017124145631L
    }
}
