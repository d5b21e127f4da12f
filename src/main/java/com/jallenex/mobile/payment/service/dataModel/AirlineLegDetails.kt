/*
 * Describes one flight leg as Gson-mapped string fields whose JSON keys match the property names.
 * It is Serializable so it can travel inside AirlineData.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string, so an instance built with no arguments carries empty
 * values rather than nulls.
 */
data class AirlineLegDetails(
    @SerializedName("departAirport")
    var departAirport: String = "",
    @SerializedName("flightNumber")
    var flightNumber: String = "",
    @SerializedName("carrierCode")
    var carrierCode : String = "",
    @SerializedName("classOfTravel")
    var classOfTravel: String = "",
    @SerializedName("stopOverCode")
    var stopOverCode: String = "",
    @SerializedName("destinationCode")
    var destinationCode: String = "",
    @SerializedName("dateOfTravel")
    var dateOfTravel: String = "",
) : Serializable {

    companion object {
        private const val serialVersionUID: Long = -8689295412808406599
    }

}
