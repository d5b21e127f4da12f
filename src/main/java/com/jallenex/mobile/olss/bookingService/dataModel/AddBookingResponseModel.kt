/*
 * Gson reply to adding a booking. rloc and addType default to empty strings, but displayContent
 * has no default and must always be supplied.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBookingResponseModel(
    @SerializedName("rloc") var rloc: String = "",
    @SerializedName("addType") var addType: String = "",
    @SerializedName("displayContent") var displayContent: DisplayContent
) : Serializable {
    companion object {
        private const val serialVersionUID = 1453183406501615855L
    }
}
