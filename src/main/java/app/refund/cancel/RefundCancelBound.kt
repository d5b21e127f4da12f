/*
 * Describes one bound of a journey, with an id, departure and arrival airport data and a list of
 * segments. Equality and hashing go down into RefundCancelAirportInfo and into each segment in
 * order, so two bounds match only when all nested values match.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelBound {
    @SerializedName("airBoundId")
    var airBoundId: String? = null
        private set

    @SerializedName("departure")
    var departure: RefundCancelAirportInfo? = null
        private set

    @SerializedName("arrival")
    var arrival: RefundCancelAirportInfo? = null
        private set

    /**
     * Segment element equality is that of TspRefundCancelSegment, and the order of the list
     * counts.
     */
    @SerializedName("segments")
    var segments: List<TspRefundCancelSegment>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelBound) return false
        if (airBoundId != other.airBoundId) return false
        // Nested comparison delegates to RefundCancelAirportInfo.equals, which includes
        // dateTime.
        if (departure != other.departure) return false
        if (arrival != other.arrival) return false
        // A null list and an empty list are unequal here, and they also hash differently: 0 for
        // null against the empty list's hash of 1.
        if (segments != other.segments) return false
        return true
    }

    override fun hashCode(): Int {
        // Starts from 0 when airBoundId is null and then folds in each field with the factor 31,
        // matching the fields checked in equals.
        var result = airBoundId?.hashCode() ?: 0
        result = 31 * result + (departure?.hashCode() ?: 0)
        result = 31 * result + (arrival?.hashCode() ?: 0)
        result = 31 * result + (segments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelBound(airBoundId=$airBoundId, departure=$departure, arrival=$arrival, segments=$segments)"
    }
}
