/*
 * Pairs an optional loyalty code with an optional loyalty number. Equality compares both, and each
 * null field adds 0 to the hash, so two instances with both fields null are equal and both hash to
 * 0.
 */
package phone

class Loyalty (
    val loyaltyCode: String?,
    val loyaltyNumber: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is Loyalty) return false

        if (loyaltyCode != other.loyaltyCode) return false
        if (loyaltyNumber != other.loyaltyNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = loyaltyCode?.hashCode() ?: 0
        result = 31 * result + (loyaltyNumber?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspLoyalty(loyaltyCode=$loyaltyCode, loyaltyNumber=$loyaltyNumber)"
    }
}
