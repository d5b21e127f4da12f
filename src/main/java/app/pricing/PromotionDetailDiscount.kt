/*
 * Holds three optional discount flags read from JSON by Gson. Each flag is read-only outside the
 * class, and all three are compared and hashed together.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class PromotionDetailDiscount {
    @SerializedName("isStrikethrough")
    var isStrikethrough: Boolean? = null
        private set

    @SerializedName("isPercentage")
    var isPercentage: Boolean? = null
        private set

    @SerializedName("isPublicFare")
    var isPublicFare: Boolean? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionDetailDiscount) return false

        // The flags are nullable, so null, false and true are three distinct states here, and a
        // missing key never equals an explicit false.
        if (isStrikethrough != other.isStrikethrough) return false
        if (isPercentage != other.isPercentage) return false
        if (isPublicFare != other.isPublicFare) return false

        return true
    }

    override fun hashCode(): Int {
        // In the hash, null adds 0 while false adds 1237 and true adds 1231, so a missing flag and
        // false also hash apart.
        var result = isStrikethrough?.hashCode() ?: 0
        result = 31 * result + (isPercentage?.hashCode() ?: 0)
        result = 31 * result + (isPublicFare?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspPromotionDetailDiscount(isStrikethrough=$isStrikethrough, isPercentage=$isPercentage, isPublicFare=$isPublicFare)"
    }


}
