/*
 * Carries pnr, lastName, tspId, traceId and origin for an ancillary preview request, with each
 * Gson key matching its property name.
 */
package tsp.ancillary.request

import com.google.gson.annotations.SerializedName

data class TspAncillaryPreviewRequestModel(
    @SerializedName("pnr") val pnr: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("tspId") val tspId: String,
    @SerializedName("traceId") val traceId: String,
    @SerializedName("origin") val origin: String
)
