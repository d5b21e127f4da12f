/*
 * Holds a cart id and an action, which Gson writes under the same JSON names.
 */
package cart

import com.google.gson.annotations.SerializedName

data class BrilaNexRequest(
    @SerializedName("cartId") val cartId: String,
    @SerializedName("action") val action: String
) {
    /**
     * Replaces the data-class default text with a different label.
     */
    override fun toString(): String =
        "TspManageCartAncillarySelectionRequest(cartId=$cartId, action=$action)"
}
