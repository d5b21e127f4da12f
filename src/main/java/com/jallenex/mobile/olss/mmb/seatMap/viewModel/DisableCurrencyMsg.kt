/*
 * Immutable, Serializable pair of a visibility flag and message text, read by Gson from the JSON
 * keys isShown and message.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DisableCurrencyMsg(
        @SerializedName("isShown")
        val isShown: Boolean,
        @SerializedName("message")
        val message: String

): Serializable {
    companion object {
        /** a constant used for matching version **/
        private const val serialVersionUID: Long = 2623370575004335804L
    }
}
