/*
 * One answer entry made of an image URL, a title and a subtitle. Each is read by Gson from the
 * JSON key of the same name and is empty by default.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FrequentlyQuestionAnswer(
    @SerializedName("imageUrl") var imageUrl: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("subTitle") var subTitle: String = ""
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 7234561890123456800L
    }
}
