/*
 * Holds one airport entry read from JSON by Gson, which fills the three nullable strings under the
 * annotated keys. The private setters keep the fields read-only to Kotlin callers. Equality and
 * hashing compare all three values.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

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
     * A missing field contributes 0 to the hash, so any instance can be hashed,
     * consistent with equals.
     */
    override fun hashCode(): Int {
        // Example: code "A" with the other two fields null gives 65, then 31*65=2015, then
        // 31*2015=62465.
        var result = code?.hashCode() ?: 0
        result = 31 * result + (terminal?.hashCode() ?: 0)
        result = 31 * result + (scheduledDateTime?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspAirportInfo(code=$code, terminal=$terminal, scheduledDateTime=$scheduledDateTime)"
    }
}
