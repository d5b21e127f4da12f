/*
 * Models an acceptance response that Gson maps from JSON by the annotated key names. It is also
 * Java-serializable, so a stored or passed instance can be read back only while serialVersionUID
 * matches.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that starts
 * with an empty token, both flags false and no journey.
 */
data class OlssAcceptanceResponseModel(
        @SerializedName("bookingToken") var bookingToken: String = "",
        @SerializedName("assignseatSuccess") var assignseatSuccess: Boolean = false,
        @SerializedName("hasAcceptedSectorOfRequest") var hasAcceptedSectorOfRequest: Boolean = false,
        @SerializedName("cprJourney") var cprJourney: AcceptanceCprJourney? = null
) : Serializable {
    companion object {
        //when signature has been change, please change the serialVersionUID
        private const val serialVersionUID = -6874583285393247998L
    }
}
