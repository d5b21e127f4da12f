/*
 * A header with a list of FrequentlyQuestionAnswer entries; Kotlin emits a no-arg constructor, so
 * both defaults apply when keys are missing.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StandbyAndUpgradePosition(
    @SerializedName("header")
    var header: String = "",
    @SerializedName("answers")
    var answers: ArrayList<FrequentlyQuestionAnswer> = ArrayList()
) : Serializable {
    companion object {
        private const val serialVersionUID = 7234561890123456799L
    }
}
