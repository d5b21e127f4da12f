package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both numbers default to zero, so zero cannot be told apart from a missing value.
 */
data class OnloadPosition(
    @SerializedName("position") var position: Int = 0,
    @SerializedName("availability") var availability: Int = 0
) : Serializable {
    companion object {
        //when signature has been change, please change the serialVersionUID
        private const val serialVersionUID = 7234561890123456795L
    }
}
