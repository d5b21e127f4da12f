/*
 * Bundles boundId, date and stationId as vals set once in the constructor. The fields are private
 * and are read only by this class's equals, hashCode and toString, which cover all three.
 */
package app.tsp.bus

class BusScheduleBounds {
    private val boundId: String
    private val date: String
    private val stationId: String

    /**
     * All three are non-null strings compared by exact text, so dates written in different text
     * formats never match.
     */
    constructor(boundId: String, date: String, stationId: String) {
        this.boundId = boundId
        this.date = date
        this.stationId = stationId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is BusScheduleBounds) return false

        if (boundId != other.boundId) return false
        if (date != other.date) return false
        if (stationId != other.stationId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = boundId.hashCode()
        result = 31  * result + date.hashCode()
        result = 31 * result + stationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspLTMSBusScheduleBoundsType(boundId=$boundId, date=$date, stationId=$stationId)"
    }
}
