/*
 * Request body for Gson serialization, with each private field written under the JSON key in its
 * annotation.
 */
package app.tsp.ancillary

import com.google.gson.annotations.SerializedName

data class TspAncillaryBohRequest(
    @SerializedName("pnr") private val pnr: String,
    @SerializedName("lastName") private val lastName: String,
    @SerializedName("tspId") private val tspId: String,
    @SerializedName("action") private val action: String
)
