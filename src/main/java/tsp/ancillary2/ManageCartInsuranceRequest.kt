/*
 * Gson-mapped request body that pairs a cart id with an action string for managing cart insurance.
 */
package tsp.ancillary2

import com.google.gson.annotations.SerializedName

data class ManageCartInsuranceRequest(
    @SerializedName("cartId")
    val cartId: String,
    @SerializedName("action")
    val action: String
) {
    override fun toString(): String =
        "TspAncillaryManageCartInsuranceRequest(cartId=$cartId, action=$action)"
}
