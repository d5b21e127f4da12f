/*
 * Gson-mapped seat price holding amount and currency as strings; a fixed serialVersionUID keeps
 * Java serialization stable.
 */
package com.jallenex.mobile.olss.mmb.seatMap.viewModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SeatPrice(
        @SerializedName("amount")
        val amount: String,
        @SerializedName("currency")
        val currency: String
) : Serializable {
    companion object {
        private const val serialVersionUID = -6365080398025583362L
    }
}
