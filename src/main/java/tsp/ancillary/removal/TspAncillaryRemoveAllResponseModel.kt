/*
 * Holds the Gson-mapped result of removing ancillaries from an order: an overall success flag,
 * retry hint and optional error, plus per-item outcomes and the updated order.
 */
package tsp.ancillary.removal

import app.pricing.TspErrorMessage
import com.google.gson.annotations.SerializedName
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Gson fills fields by reflection and ignores Kotlin nullability, so even isSuccess and
 * removedSelections can be null if their keys are missing.
 */
data class TspAncillaryRemoveAllResponseModel(
    @SerializedName("updatedOrderDetail")
    val updatedOrderDetail: TspRetrieveOrderResponseModel?,
    @SerializedName("retriable")
    val retriable: Boolean?,
    @SerializedName("isSuccess")
    val isSuccess: Boolean,
    @SerializedName("removedSelections")
    val removedSelections: List<TspRemovedSelection>,
    @SerializedName("errorMessage")
    val errorMessage: TspErrorMessage?,
)
