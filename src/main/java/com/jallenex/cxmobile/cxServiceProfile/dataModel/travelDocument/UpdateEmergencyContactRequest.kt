/*
 * Request body, serialized by Gson, that sets a member's emergency contact name and phone.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * The caller supplies the application name, correlation id and member id. The contact fields
 * default to empty strings when omitted.
 */
data class UpdateEmergencyContactRequest(
    @SerializedName("applicationName")
    val applicationName: String,

    @SerializedName("correlationId")
    val correlationId: String,

    @SerializedName("memberIdOrUsername")
    val memberIdOrUsername: String,

    @SerializedName("name")
    val name: String = "",

    @SerializedName("countryCode")
    val countryCode: String = "",

    @SerializedName("phoneNumber")
    val phoneNumber: String = ""
)
