/*
 * Carries six string fields, pnr through action, which Gson writes under JSON names equal to the
 * property names.
 */
package evlarex

import com.google.gson.annotations.SerializedName

data class EvlarexRequest(
    @SerializedName("pnr") val pnr: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("tspId") val tspId: String,
    @SerializedName("scheduleId") val scheduleId: String,
    @SerializedName("boundId") val boundId: String,
    @SerializedName("action") val action: String
) {
    /**
     * Prints every field, lastName included, under a custom label instead of the class name.
     */
    override fun toString(): String =
        "TspAncillaryEvlarexRequest(pnr=$pnr, lastName=$lastName, tspId=$tspId, scheduleId=$scheduleId, boundId=$boundId, action=$action)"
}
