/*
 * Pairs orderId with a list of BusScheduleBounds, both set once in the constructor. The private
 * fields are read only by this class's equals, hashCode and toString.
 */
package app.tsp.bus

class BusScheduleRequest {
    private val orderId: String
    private val bounds: List<BusScheduleBounds>

    constructor(orderId: String, bounds: List<BusScheduleBounds>) {
        this.orderId = orderId
        this.bounds = bounds
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BusScheduleRequest) return false

        if (orderId != other.orderId) return false
        // List equality runs BusScheduleBounds.equals pairwise in order, so reordered bounds make
        // two requests unequal.
        if (bounds != other.bounds) return false

        return true
    }

    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + bounds.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspLTMSBusScheduleRequestModel(orderId=$orderId, bounds=$bounds)"
    }
}
