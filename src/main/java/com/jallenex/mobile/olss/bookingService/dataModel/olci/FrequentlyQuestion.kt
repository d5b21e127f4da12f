/*
 * One question with its text and an ordered list of answer entries. Gson fills both from JSON, and
 * each starts empty when its key is missing.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FrequentlyQuestion(
    @SerializedName("question") var question: String = "",
    @SerializedName("answers") var answers: ArrayList<FrequentlyQuestionAnswer> = arrayListOf()
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 7234561890123456799L
    }
}
