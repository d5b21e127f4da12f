/*
 * Carries a traveler's first name, last name and title as nullable Gson-mapped strings; missing
 * keys become null rather than failing.
 */
package app.refund.cancel

import com.google.gson.annotations.SerializedName

data class RefundCancelTravelerName(
        @SerializedName("firstName") var firstName: String?,
        @SerializedName("lastName") var lastName: String?,
        @SerializedName("title") var title: String?) {
    override fun toString(): String =
            "TspRefundCancelTravelerName(firstName=$firstName, lastName=$lastName, title=$title" +
                    ")"
}
