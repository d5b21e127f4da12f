/*
 * Holds the contact details for a digital voucher, each nullable but defaulting to an empty
 * string, so an unset field reads as blank rather than null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class DigitalVoucherContactInfo(
    @SerializedName("email")
    var email: String? = "",

    @SerializedName("displayName")
    var displayName: String? = "",

    @SerializedName("phone")
    var phone: String? = ""
) : Serializable {

    companion object {
        private const val serialVersionUID = 7330876671771348401L
    }
}
