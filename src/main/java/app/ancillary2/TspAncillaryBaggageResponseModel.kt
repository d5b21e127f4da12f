/*
 * Holds the Gson-mapped result of one baggage action for a traveler and bound, with a success flag
 * and, when present, a refreshed order and an error message.
 */
package app.ancillary2

import app.pricing.TspErrorMessage
import tsp.model.TspRetrieveOrderResponseModel
import com.google.gson.annotations.SerializedName

/**
 * The fields retriable, updatedOrderDetail and errorMessage are nullable and default to null when
 * built in code.
 */
data class AncillaryBaggageResponse(
    @SerializedName("amount") var amount: Int,
    @SerializedName("travelerId") var travelerId: String,
    @SerializedName("boundId") var boundId: String,
    @SerializedName("action") var action: String,
    @SerializedName("isSuccess") var isSuccess: Boolean,
    @SerializedName("retriable") var retriable: Boolean? = null,
    @SerializedName("updatedOrderDetail") var updatedOrderDetail: TspRetrieveOrderResponseModel? = null,
    @SerializedName("errorMessage") var errorMessage: TspErrorMessage? = null
)
