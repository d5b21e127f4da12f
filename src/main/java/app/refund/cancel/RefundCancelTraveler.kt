/*
 * Describes one traveler in a refund-cancel payload, with each property bound by Gson to the JSON
 * key in its annotation. Identity fields are declared non-null, while label, contact, membership
 * and accompanying traveler id may be absent.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

data class RefundCancelTraveler(
        @SerializedName("travelerId") val travelerId: String,
        @SerializedName("ticketNumber") val ticketNumber: String,
        @SerializedName("name") val name: RefundCancelTravelerName,
        @SerializedName("passengerTypeCode") val passengerTypeCode: String,
        @SerializedName("passengerTypeLabel") val passengerTypeLabel: String?,
        @SerializedName("isContactPerson") val isContactPerson: Boolean?,
        @SerializedName("contactDetails") val contactDetails: RefundCancelContactDetails?,
        @SerializedName("travelerMembership") val travelerMembership: RefundCancelTravelerMembership?,
        @SerializedName("accompanyingTravelerId") val accompanyingTravelerId: String?
) {
    /**
     * Lists every constructor property in declaration order under the prefix shown, so keep this
     * string in step when a property is added.
     */
    override fun toString(): String =
            "TspRefundCancelTraveler(travelerId=$travelerId, ticketNumber=$ticketNumber, name=$name" +
                    ", passengerTypeCode=$passengerTypeCode, passengerTypeLabel=$passengerTypeLabel" +
                    ", isContactPerson=$isContactPerson, contactDetails=$contactDetails" +
                    ", travelerMembership=$travelerMembership, accompanyingTravelerId=$accompanyingTravelerId" +
                    ")"
}
