/*
 * Carries the member ID or username, application name and correlation ID for a travel document
 * request. All three are required strings that cannot be null.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

data class RetrieveTravelDocumentRequest(
    @SerializedName("memberIdOrUsername")
    val memberIdOrUsername: String,

    @SerializedName("applicationName")
    val applicationName: String,

    @SerializedName("correlationId")
    val correlationId: String
)
