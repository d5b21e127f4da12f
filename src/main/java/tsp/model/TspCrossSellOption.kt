/*
 * Maps one JSON cross-sell option: its type, sequence number and content path.
 */
package tsp.model

import com.google.gson.annotations.SerializedName

data class TspCrossSellOption(
    @SerializedName("type")
    val type: String,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("contentPath")
    val contentPath: String
)
