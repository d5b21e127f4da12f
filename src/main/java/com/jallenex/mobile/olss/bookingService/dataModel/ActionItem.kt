/*
 * Serializable Gson model of one action item, holding icon, title, content and timeMessage strings
 * that are all non-null and required by the constructor.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActionItem(
    @SerializedName("icon") var icon: String,
    @SerializedName("title") var title: String,
    @SerializedName("content") var content: String,
    @SerializedName("timeMessage") var timeMessage: String
): Serializable {
    companion object {
        private const val serialVersionUID = 3921256199891668440L
    }
}
