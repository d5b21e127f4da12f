package app.seatmap.model

import com.google.gson.annotations.SerializedName
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Response to a seat add/remove for one traveler on one flight: whether it succeeded, whether it
 * may be retried, the order as updated (absent when nothing changed) and the error to show.
 */
data class TspAncillarySeatSelectionResponse(
    @SerializedName("action") val action: String,
    @SerializedName("flightId") val flightId: String,
    @SerializedName("travelerId") val travelerId: String,
    @SerializedName("isSuccess") val isSuccess: Boolean,
    @SerializedName("retriable") val retriable: Boolean,
    @SerializedName("updatedOrderDetail") val updatedOrderDetail: TspRetrieveOrderResponseModel?,
    @SerializedName("errorMessage") val errorMessage: SeatErrorMessage?
)
