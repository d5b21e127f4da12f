/*
 * Carries the Gson-mapped result of an ancillary action for one station and bound, with its
 * success flag and action name.
 */
package app.ancillary3

import com.google.gson.annotations.SerializedName

import app.pricing.TspErrorMessage

import tsp.model.TspRetrieveOrderResponseModel

/**
 * The nullable fields let the JSON omit the retriable hint, the updated order and the error
 * message.
 */
data class TspAncillaryEvlarexResponse(
    @SerializedName("stationId")
    var stationId: String,

    @SerializedName("boundId")
    var boundId: String,

    @SerializedName("action")
    var action: String,

    @SerializedName("isSuccess")
    var isSuccess: Boolean,

    @SerializedName("retriable")
    var retriable: Boolean?,

    @SerializedName("updatedOrderDetail")
    var updatedOrderDetail: TspRetrieveOrderResponseModel?,

    @SerializedName("errorMessage")
    var errorMessage: TspErrorMessage?
)
