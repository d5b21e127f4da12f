package app.pricing

import com.google.gson.annotations.SerializedName

/**
 * Gson-populated airport endpoint. Any of the three fields may be null after parsing.
 */
class AirportInfo {
    @SerializedName("code")
    var code: String? = null
        private set

    @SerializedName("terminal")
    var terminal: String? = null
        private set

    @SerializedName("scheduledDateTime")
    var scheduledDateTime: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AirportInfo) return false

        if (code != other.code) return false
        if (terminal != other.terminal) return false
        if (scheduledDateTime != other.scheduledDateTime) return false

        return true
    }

    /**
     * Uses !! on code and scheduledDateTime, so hashing an instance with either field missing
     * throws NullPointerException. Putting one in a HashSet then fails, while equals still works.
     */
    override fun hashCode(): Int {
        var result = code!!.hashCode()
        result = 31 * result + (terminal?.hashCode() ?: 0)
        result = 31 * result + scheduledDateTime!!.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspAirportInfo(code=$code, terminal=$terminal, scheduledDateTime=$scheduledDateTime)"
    }
}
