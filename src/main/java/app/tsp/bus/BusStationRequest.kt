/*
 * Bundles orderId, tspId and lastName as vals set once in the constructor. The private fields are
 * read only by this class's equals, hashCode and toString, which cover all three.
 */
package app.tsp.bus

class BusStationRequest {
    private val orderId: String
    private val tspId: String
    private val lastName: String

    constructor(orderId: String, tspId: String, lastName: String) {
        this.orderId = orderId
        this.tspId = tspId
        this.lastName = lastName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is BusStationRequest) return false

        if (orderId != other.orderId) return false
        if (tspId != other.tspId) return false
        // lastName is compared exactly, so any difference in letter case or spacing makes two
        // requests unequal.
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31  * result + tspId.hashCode()
        result = 31 * result + lastName.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspLTMSBusStationRequestModel(orderId=$orderId, tspId=$tspId, lastName=$lastName)"
    }
}
