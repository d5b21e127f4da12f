/*
 * Holds the booking, contact, membership and payment-choice fields sent with an ancillary order
 * change. Callers create it with the no-argument constructor and then assign fields. Each String
 * field starts empty, so a field left unset is serialized as an empty string instead of being left
 * out.
 */
package com.jallenex.mobile.payment.service.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AncillaryOrderChangeRequestBody : Serializable {
    @SerializedName("rloc")
    var rloc = ""
    @SerializedName("email")
    var email = ""
    @SerializedName("bookingToken")
    var bookingToken = ""
    @SerializedName("title")
    var title = ""
    @SerializedName("familyName")
    var familyName = ""
    @SerializedName("givenName")
    var givenName = ""
    @SerializedName("memberTier")
    var memberTier = ""
    @SerializedName("memberId")
    var memberId = ""
    /**
     * The attempt count is kept as a String, not a number.
     */
    @SerializedName("attemptCount")
    var attemptCount = ""
    @SerializedName("cppPaymentOption")
    var cppPaymentOption = ""
    @SerializedName("cppPaymentOptionDescription")
    var cppPaymentOptionDescription = ""
    @SerializedName("cppPaymentMethod")
    var cppPaymentMethod = ""

    /**
     * Unlike the String fields, this starts as true, so a body carries the flag set unless a
     * caller clears it.
     */
    @SerializedName("isOLSS")
    var isOLSS : Boolean = true

    companion object{
        private const val serialVersionUID: Long = -4082055451404958015L
    }

}
