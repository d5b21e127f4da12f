/*
 * Wraps the single airportCode string sent as a lounge information request body, serialized under
 * the key airportCode.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LoungeInfoRequestBody(
    @SerializedName("airportCode")
    var airportCode: String = ""
):Serializable {

    private companion object {
        private const val serialVersionUID: Long = -5196110041273691165
    }
}
