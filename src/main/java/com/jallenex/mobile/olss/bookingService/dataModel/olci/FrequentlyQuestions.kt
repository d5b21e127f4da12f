/*
 * Root of the question tree: a header plus questions, each with its own answer list, all read
 * together by Gson.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FrequentlyQuestions(
    @SerializedName("header") var header: String = "",
    @SerializedName("questions") var questions: ArrayList<FrequentlyQuestion> = arrayListOf()
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 7234561890123456798L
    }
}
