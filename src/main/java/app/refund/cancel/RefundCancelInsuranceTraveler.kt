/*
 * Gives the number of insured travelers of one passenger type, with a type code and a private
 * label. All three fields decide equality and hashing, so entries that differ only in label are
 * unequal.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class TspRefundCancelInsuranceTraveler {
    @SerializedName("passengerTypeCode")
    var passengerTypeCode: String? = null
        private set

    /**
     * No public getter; Gson fills it by reflection, and it shows up only in equality, hashing and
     * toString.
     */
    @SerializedName("passengerTypeLabel")
    private var passengerTypeLabel: String? = null

    /**
     * Defaults to 0 when the key is missing, because the initializer runs in the no-arg
     * constructor before Gson writes the fields.
     */
    @SerializedName("count")
    var count: Int = 0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TspRefundCancelInsuranceTraveler) return false
        if (passengerTypeCode != other.passengerTypeCode) return false
        if (passengerTypeLabel != other.passengerTypeLabel) return false
        if (count != other.count) return false
        return true
    }

    override fun hashCode(): Int {
        var result = passengerTypeCode?.hashCode() ?: 0
        result = 31 * result + (passengerTypeLabel?.hashCode() ?: 0)
        result = 31 * result + count.hashCode()
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelInsuranceTraveler(passengerTypeCode=$passengerTypeCode, passengerTypeLabel=$passengerTypeLabel, count=$count)"
    }
}
