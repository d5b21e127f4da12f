/*
 * Carries a price as display text, a code and a numeric amount. All three are non-null, set once
 * in the constructor and mapped to JSON keys for Gson, and all of them take part in equality and
 * hashing.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class BasicPrice {
    @SerializedName("value")
    val value: String

    @SerializedName("code")
    val code: String

    @SerializedName("rawValue")
    val rawValue: Double

    constructor(value: String, code: String, rawValue: Double) {
        this.value = value;
        this.code = code;
        this.rawValue = rawValue;
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasicPrice) return false

        if (value != other.value) return false
        if (code != other.code) return false
        // compareTo orders doubles totally, so two NaN amounts count as equal and 0.0 differs from
        // -0.0, which agrees with rawValue.hashCode() below.
        if (rawValue.compareTo(other.rawValue) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + rawValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspBasicPrice(value=$value, code=$code, rawValue=$rawValue)"
    }


}
