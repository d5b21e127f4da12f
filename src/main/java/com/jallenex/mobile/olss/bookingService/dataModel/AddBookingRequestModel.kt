/*
 * Request body for adding a booking. All four fields are nullable, so any of rloc, eticket,
 * familyName or givenName may be left null.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddBookingRequestModel (
    @SerializedName("rloc") var rloc: String?,
    @SerializedName("eticket") var eticket: String?,
    @SerializedName("familyName") var familyName: String?,
    @SerializedName("givenName") var givenName: String?
) : Serializable {
    companion object {
        private const val serialVersionUID = 6601782150428356507L
    }
}
