/*
 * Reply to a redress number update: a success value kept as a string, plus a list of
 * TravelDocumentError entries.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class UpdateRedressNumberResponse(
        @SerializedName("errors") val errors: List<TravelDocumentError> = emptyList(),
        @SerializedName("success") val success: String)
