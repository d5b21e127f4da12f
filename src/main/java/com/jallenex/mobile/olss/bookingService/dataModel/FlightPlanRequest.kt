/*
 * Gathers flight, booking, cabin, tier and flag fields into one Serializable value that Gson reads
 * or writes under the listed JSON names.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string or false, so unset fields still appear with those values
 * when serialized.
 */
data class FlightPlanRequest(
    @SerializedName("operateCompany") var operateCompany: String = "",
    @SerializedName("originPort") var originPort: String = "",
    @SerializedName("destPort") var destPort: String = "",
    @SerializedName("operateFlightNumber") var operateFlightNumber: String = "",
    @SerializedName("date") var date: String = "",
    @SerializedName("bookingType") var bookingType: String = "",
    @SerializedName("standby") var standby: Boolean = false,
    @SerializedName("cabinClass") var cabinClass: String = "",
    @SerializedName("memberTier") var memberTier: String = "",
    @SerializedName("flightOrder") var flightOrder: String = "",
    @SerializedName("source") var source: String = "",
    @SerializedName("adv") var adv: Boolean = false,
    @SerializedName("loungeEligibility") var loungeEligibility: Boolean = false
) : Serializable
{
companion object {
    /**
     * Java serialization compares this on read, so changing it stops earlier stored objects from
     * loading.
     */
    private const val serialVersionUID = -8528243937257060109L
}
}
