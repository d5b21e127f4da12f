/*
 * Result of an emergency-contact update: a success value plus any errors, with the error list
 * empty by default.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class UpdateEmergencyContactResponse(
    @SerializedName("errors")
    val errors: List<TravelDocumentError> = emptyList(),

    @SerializedName("success")
    val success: String
)
