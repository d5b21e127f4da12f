/*
 * Holds one refund line item: a key, a label, a private code, a numeric rawValue and a formatted
 * value with a display code. Gson fills all of these, and equality compares every field, with the
 * double compared through compareTo so that it agrees with its hashCode.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

class RefundCancelRefundItem {
    @SerializedName("key")
    var key: String? = null
        private set

    @SerializedName("label")
    var label: String? = null
        private set

    /**
     * No public getter; it can be seen only through equality, hashing and toString.
     */
    @SerializedName("code")
    private var code: String? = null

    /**
     * Stored separately from the formatted value below; nothing here keeps the two in step.
     */
    @SerializedName("rawValue")
    var rawValue: Double = 0.0
        private set

    @SerializedName("value")
    var value: String? = null
        private set

    @SerializedName("displayCode")
    var displayCode: String? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RefundCancelRefundItem) return false
        if (key != other.key) return false
        if (label != other.label) return false
        if (code != other.code) return false
        // compareTo gives a total order: NaN matches NaN, while 0.0 and -0.0 differ. This agrees
        // with Double.hashCode, which hashes those two zeros differently.
        if (rawValue.compareTo(other.rawValue) != 0) return false
        if (value != other.value) return false
        if (displayCode != other.displayCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (code?.hashCode() ?: 0)
        // Double.hashCode mixes the bits of the value, so 1.0 and 1.0000001 give different hashes.
        result = 31 * result + rawValue.hashCode()
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (displayCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspRefundCancelRefundItem(key=$key, label=$label, code=$code, rawValue=$rawValue, value=$value, displayCode=$displayCode)"
    }
}
