/*
 * Gson-mapped request that identifies an order by pnr, lastName and tspId, plus an action string.
 */
package tsp.ancillary2

import com.google.gson.annotations.SerializedName

data class ManageOrderInsuranceRequest(
    @SerializedName("pnr")
    val pnr: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("tspId")
    val tspId: String,
    @SerializedName("action")
    val action: String
) {
    /**
     * Prints all four fields, lastName included, under a label that differs from the class name.
     */
    override fun toString(): String =
        "TspAncillaryManageOrderInsuranceRequest(pnr=$pnr, lastName=$lastName, tspId=$tspId, action=$action)"
}
