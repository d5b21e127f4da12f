/*
 * Carries a date string, an isBlack flag and a nullable stdBracketDate for Gson mapping; being
 * open, subclasses inherit these fields and Serializable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DateDisplay(
    @SerializedName("date")
    var date: String = "",

    @SerializedName("isBlack")
    var isBlack: Boolean = false,

    @SerializedName("stdBracketDate")
    var stdBracketDate: String? = ""
) : Serializable {
    companion object {
        private const val serialVersionUID = -891163124638764201L
    }
}
