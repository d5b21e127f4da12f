/*
 * Carries a display flag and a content code, both Gson-mapped from matching JSON keys and both
 * non-nullable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SecondarySolleBexDisplay(
    @SerializedName("displayST")
    val displayST: Boolean,
    @SerializedName("displaySTContentCode")
    val displaySTContentCode: String
) : Serializable{
    companion object {
        private const val serialVersionUID = 6706241950722149415L
    }
}
