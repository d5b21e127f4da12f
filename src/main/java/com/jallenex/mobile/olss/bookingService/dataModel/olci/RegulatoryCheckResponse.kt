/*
 * Gson maps the JSON key cprJourney onto the single field of this Serializable regulatory check
 * reply.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RegulatoryCheckResponse(
    @SerializedName("cprJourney")
    val cprJourney: CprJourney
) : Serializable {
    companion object {
        private const val serialVersionUID = 1974256935222745189L
    }
}
