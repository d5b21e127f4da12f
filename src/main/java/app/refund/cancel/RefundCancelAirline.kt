/*
 * Holds an airline code and flight number read from JSON by Gson; both setters are private, so
 * outside code can only read them, and equality and hashing use both strings.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelAirline {
    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("flightNumber")
    var flightNumber: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelAirline) return false
        if (code != other.code) return false
        if (flightNumber != other.flightNumber) return false
        return true
    }

    override fun hashCode(): Int {
        // The nullable-receiver hashCode extension returns 0 for null, so an instance with both
        // fields null hashes to 31*0+0 = 0.
        var result = code.hashCode()
        result = 31 * result + (flightNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelAirline(code=$code, flightNumber=$flightNumber)"
    }
}
