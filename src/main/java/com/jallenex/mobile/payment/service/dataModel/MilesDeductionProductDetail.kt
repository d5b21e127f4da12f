/*
 * Holds one flight's route, trip type, flight number and date as Gson-mapped strings keyed by
 * their property names, with the carrier nested as a MilesDeductionCarrier object.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName

data class MilesDeductionProductDetail(
    @SerializedName(value = "origin")
    var origin: String,
    @SerializedName(value = "destination")
    var destination: String,
    @SerializedName(value = "tripType")
    var tripType: String,
    @SerializedName(value = "flightNum")
    var flightNum: String,
    @SerializedName(value = "flightDate")
    var flightDate: String,
    @SerializedName(value = "carrier")
    var carrier: MilesDeductionCarrier,
)
