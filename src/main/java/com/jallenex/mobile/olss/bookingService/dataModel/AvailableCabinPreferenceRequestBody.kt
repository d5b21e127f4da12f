/*
 * Request body naming the passenger, journey and rloc for a cabin preference lookup; every field
 * is nullable, and Gson omits null fields by default.
 */
package com.jallenex.mobile.olss.bookingService.dataModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvailableCabinPreferenceRequestBody(
    @SerializedName("passengerId")
    var passengerId: String?,
    @SerializedName("journeyId")
    var journeyId: String?,
    @SerializedName("rloc")
    var rloc: String?
): Serializable
{
    companion object {
        private const val serialVersionUID = -1553892467310316093L
    }
}
