/*
 * Result of a known-traveler-number update: a success value plus any errors, with the error list
 * empty by default.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class UpdateKnownTravelerNumberResponse(
    @SerializedName("errors")
    val errors: List<TravelDocumentError> = emptyList(),

    @SerializedName("success")
    val success: String
)
