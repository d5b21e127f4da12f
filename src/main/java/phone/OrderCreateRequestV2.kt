/*
 * Carries the Gson body of an order-create request: selected flights, cart and trace IDs, sign-in
 * method, and optional passengers, PNR elements and login info. Equality checks each field in turn
 * and returns false at the first mismatch. Hashing folds the same seven fields with a factor of
 * 31.
 */
package phone

import com.google.gson.annotations.SerializedName
import tsp.offer.request.TspSelectedFlight

class OrderCreateRequestV2(
    @SerializedName("selectedFlights") private val selectedFlights: List<TspSelectedFlight>,
    @SerializedName("cartId") private val cartId: String,
    @SerializedName("traceId") private val traceId: String,
    @SerializedName("signinMethod") private val signinMethod: String,
    @SerializedName("paxList") private val paxList: List<TspOrderCreateRequestPaxV2>?,
    @SerializedName("pnrElements") private val pnrElements: List<TspPnrElement>?,
    @SerializedName("loginInfo") private val loginInfo: LoginInfo?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrderCreateRequestV2) return false

        if (selectedFlights != other.selectedFlights) return false
        if (cartId != other.cartId) return false
        if (traceId != other.traceId) return false
        if (signinMethod != other.signinMethod) return false
        if (paxList != other.paxList) return false
        if (pnrElements != other.pnrElements) return false
        // Comparing loginInfo relies on LoginInfo.equals, which compares only its member.
        if (loginInfo != other.loginInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectedFlights.hashCode()
        result = 31 * result + cartId.hashCode()
        result = 31 * result + traceId.hashCode()
        result = 31 * result + signinMethod.hashCode()
        // Each null optional field adds 0, so when paxList, pnrElements and loginInfo are all
        // null, the hash is the hash of the first four fields multiplied by 31 cubed, which is
        // 29791.
        result = 31 * result + (paxList?.hashCode() ?: 0)
        result = 31 * result + (pnrElements?.hashCode() ?: 0)
        result = 31 * result + (loginInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspOrderCreateRequestModelV2(selectedFlights=$selectedFlights, cartId=$cartId, traceId=$traceId, signinMethod=$signinMethod, paxList=$paxList, pnrElements=$pnrElements, loginInfo=$loginInfo)"
    }
}
