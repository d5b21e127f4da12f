/*
 * Mutable holder for one booking's tracking attributes, filled by setting fields one at a time;
 * every field except days_advance is nullable and starts null. type and aa_transaction_id are
 * private and reached through explicit get and set methods, and toString prints only part of the
 * data.
 */
package com.jallenex.mobile.dataModel.tealiumTrack

class BookingTrackingData {
    var booking_id: String? = null
    var pnr: String? = null
    var pnr_super: String? = null
    var route: String? = null
    var days_advance = 0
    var booked_at: String? = null
    var confirmed_at: String? = null
    var carted_at: String? = null
    var booked_from: String? = null
    var status: String? = null
    /**
     * Kept private because a public property would generate getType and setType itself and clash
     * with the explicit methods below.
     */
    private var type: String? = null

    var pax: Pax? = null
    fun getAa_transaction_id(): String? {
        return aa_transaction_id
    }

    fun setAa_transaction_id(aa_transaction_id: String?) {
        this.aa_transaction_id = aa_transaction_id
    }

    private var aa_transaction_id: String? = null
    var hash_pnr: String? = null
    var subtotal: String? = null
    var currency: String? = null
    fun getType(): String? {
        return type
    }

    fun setType(type: String?) {
        this.type = type
    }

    /**
     * Leaves out aa_transaction_id, hash_pnr, subtotal and currency, so those values never appear
     * in this string.
     */
    override fun toString(): String {
        return ("BookingTrackingData{" +
                "booking_id='" + booking_id + '\'' +
                ", pnr='" + pnr + '\'' +
                ", pnr_super='" + pnr_super + '\'' +
                ", route='" + route + '\'' +
                ", pax=" + pax +
                ", days_advance=" + days_advance +
                ", booked_at='" + booked_at + '\'' +
                ", confirmed_at='" + confirmed_at + '\'' +
                ", carted_at='" + carted_at + '\'' +
                ", booked_from='" + booked_from + '\'' +
                ", status='" + status + '\'' +
                ", type='" + type + '\'' +
                '}')
    }
}
