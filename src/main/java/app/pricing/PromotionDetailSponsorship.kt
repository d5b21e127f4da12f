/*
 * Holds a sponsorship's consume type and a minimum-spend flag read from JSON by Gson. Both fields
 * take part in equality and hashing.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class PromotionDetailSponsorship {
    /**
     * This field has no getter, so only toString shows it outside the class, yet two sponsorships
     * that differ only here are unequal.
     */
    @SerializedName("consumeType")
    private var consumeType: String? = null

    @SerializedName("isBelowMinSpend")
    var isBelowMinSpend: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDetailSponsorship) return false

        if (consumeType != other.consumeType) return false
        if (isBelowMinSpend != other.isBelowMinSpend) return false

        return true
    }

    override fun hashCode(): Int {
        var result = consumeType?.hashCode() ?: 0
        result = 31 * result + (isBelowMinSpend?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspPromotionDetailSponsorship(consumeType=$consumeType, isBelowMinSpend=$isBelowMinSpend)"
    }


}
