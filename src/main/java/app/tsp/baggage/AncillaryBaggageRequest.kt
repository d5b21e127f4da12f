/*
 * Holds the seven fields of an ancillary baggage request, which Gson reads and writes by
 * reflection under each @SerializedName key.
 */
package app.tsp.baggage

import com.google.gson.annotations.SerializedName

data class AncillaryBaggageRequest(
    @SerializedName("pnr")
    private val pnr: String,
    @SerializedName("lastName")
    private val lastName: String,
    @SerializedName("tspId")
    private val tspId: String,
    @SerializedName("amount")
    private val amount: Int,
    @SerializedName("action")
    private val action: String,
    @SerializedName("travelerId")
    private val travelerId: String,
    @SerializedName("boundId")
    private val boundId: String
) {

    /**
     * Replaces the generated toString with a TspAncillaryBaggageRequestModel label, while equals
     * and hashCode stay generated over all seven fields.
     */
    override fun toString(): String {
        return "TspAncillaryBaggageRequestModel(pnr=$pnr, " +
                "lastName=$lastName, tspId=$tspId, amount=$amount, " +
                "action=$action, travelerId=$travelerId, boundId=$boundId)"
    }
}
