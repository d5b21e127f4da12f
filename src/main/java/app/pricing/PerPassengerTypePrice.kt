/*
 * Pairs a passenger type code with its base and total price read from JSON, and gives equals,
 * hashCode and toString over those three fields.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class PerPassengerTypePrice {
    @SerializedName("passengerTypeCode")
    lateinit var passengerTypeCode: String
        private set

    @SerializedName("basePrice")
    lateinit var basePrice: BasicPrice
        private set

    @SerializedName("totalPrice")
    lateinit var totalPrice: BasicPrice
        private set

    /**
     * Two instances are equal only when code, base and total price all match; all three are
     * lateinit, so comparing or hashing an instance that lacks any of them throws.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PerPassengerTypePrice) return false
        if (passengerTypeCode != other.passengerTypeCode) return false
        if (basePrice != other.basePrice) return false
        if (totalPrice != other.totalPrice) return false

        return true
    }

    override fun hashCode(): Int {
        var result = passengerTypeCode.hashCode()
        result = 31 * result + basePrice.hashCode()
        result = 31 * result + totalPrice.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspPerPassengerTypePrice(passengerTypeCode=$passengerTypeCode, basePrice=$basePrice, totalPrice=$totalPrice)"
    }
}
