package app.retrieve

import com.google.gson.annotations.SerializedName

data class TspRetrieveOrderRequestModel(
    @SerializedName("pnr") val pnr: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("tspId") val tspId: String,
    @SerializedName("includeCrossSellUpsellOptions") var includeCrossSellUpsellOptions: Boolean? = null
)

/** The retrieve-order request body under the name the API clients and error pages use. */
typealias RetrieveOrderRequest = TspRetrieveOrderRequestModel
