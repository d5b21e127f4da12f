/*
 * Holds display text read by Gson, where the JSON keys title, message and buttonTittle fill rloc,
 * addType and displayContent respectively.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DisplayContent(
    @SerializedName("title")
    var rloc: String = "",
    @SerializedName("message")
    var addType: String = "",
    @SerializedName("buttonTittle")
    var displayContent: String = ""
): Serializable {
    companion object {
        private const val serialVersionUID = 856075755156957588
    }
}
