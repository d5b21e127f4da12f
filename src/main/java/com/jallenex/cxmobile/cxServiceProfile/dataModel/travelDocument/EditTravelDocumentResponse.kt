/*
 * Holds the reply to an edit: a status code string and a list of travel document errors.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class EditTravelDocumentResponse(
    @SerializedName("errors")
    val errors: List<TravelDocumentError> = emptyList(),
    @SerializedName("statusCode")
    val statusCode: String
)
