/*
 * Describes a booking-hold option read from JSON by Gson, with every field read-only outside the
 * class. equals and hashCode cover every field, so a null never matches a value.
 */
package app.pricing

import com.google.gson.annotations.SerializedName

class BookingOnHold {
    @SerializedName("bohDisplayExpiryDateTime")
    var bohDisplayExpiryDateTime: String? = null
        private set

    /**
     * Unlike the nullable fields, this flag defaults to false, so a payload without the key reads
     * as not selected.
     */
    @SerializedName("isSelected")
    var isSelected: Boolean = false
        private set

    @SerializedName("isSelectable")
    var isSelectable: Boolean? = null
        private set

    @SerializedName("holdingHours")
    var holdingHours: Int? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingOnHold) return false

        if (bohDisplayExpiryDateTime != other.bohDisplayExpiryDateTime) return false
        if (isSelected != other.isSelected) return false
        if (isSelectable != other.isSelectable) return false
        if (holdingHours != other.holdingHours) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bohDisplayExpiryDateTime?.hashCode() ?: 0
        // With every other field null and this flag false, which hashes to 1237, the result runs
        // 1237, 38347, then 1188757.
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + (isSelectable?.hashCode() ?: 0)
        result = 31 * result + (holdingHours?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TspBookingOnHold(bohDisplayExpiryDateTime=$bohDisplayExpiryDateTime, isSelected=$isSelected, isSelectable=$isSelectable, holdingHours=$holdingHours)"
    }


}
