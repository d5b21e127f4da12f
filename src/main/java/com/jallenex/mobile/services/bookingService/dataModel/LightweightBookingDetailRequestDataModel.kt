/*
 * Request body for a lightweight booking-detail lookup; Gson writes each nullable field under its
 * SerializedName key, so eTicketNumber is sent as eticketNumber.
 */
package com.jallenex.mobile.services.bookingService.dataModel

import com.google.gson.annotations.SerializedName

data class LightweightBookingDetailRequestDataModel(
    @SerializedName("pnr") val pnr: String? = null,
    @SerializedName("eticketNumber") val eTicketNumber: String? = null,
    @SerializedName("familyName") val familyName: String? = null,
    @SerializedName("givenName") val givenName: String? = null,
    @SerializedName("clearCache") val clearCache: String? = null
)
