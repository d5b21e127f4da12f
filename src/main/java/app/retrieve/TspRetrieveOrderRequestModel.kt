package app.retrieve

import com.google.gson.annotations.SerializedName

data class TspRetrieveOrderRequestModel(
    @SerializedName("pnr") val pnr: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("tspId") val tspId: String,
    @SerializedName("includeCrossSellUpsellOptions") var includeCrossSellUpsellOptions: Boolean? = null
)
