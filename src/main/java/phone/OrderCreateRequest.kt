/*
 * Holds a cart ID, trace ID, fare class code, passenger list and optional PNR elements for an
 * order-create request. Equality and hashing use all five fields.
 */
package phone

class OrderCreateRequest {
    /**
     * The four lateinit fields must be assigned before equals, hashCode or toString runs, because
     * reading an unassigned lateinit property throws.
     */
    private lateinit var cartId: String
    private lateinit var traceId: String
    private lateinit var fareClassCode: String
    private lateinit var paxList: List<Any>
    private var pnrElements: List<TspPnrElement>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is OrderCreateRequest) return false

        if (cartId != other.cartId) return false
        if (traceId != other.traceId) return false
        if (fareClassCode != other.fareClassCode) return false
        if (paxList != other.paxList) return false
        if (pnrElements != other.pnrElements) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cartId.hashCode()
        result = 31 * result + traceId.hashCode()
        result = 31 * result + fareClassCode.hashCode()
        result = 31 * result + paxList.hashCode()
        // A null pnrElements adds 0 to the hash, while an empty list adds 1 under the List hash
        // rule, and the two never compare equal.
        result = 31 * result + (pnrElements?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspOrderCreateRequestModel(cartId=$cartId, traceId=$traceId, fareClassCode=$fareClassCode, paxList=$paxList, pnrElements=$pnrElements)"
    }
}
