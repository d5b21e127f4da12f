/*
 * Request body, serialized by Gson, that updates a member's known traveler number.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.travelDocument

import com.google.gson.annotations.SerializedName

/**
 * The three identifying fields are required, while knownTravelerNumber and locale default to null.
 */
data class UpdateKnownTravelerNumberRequest(
    @SerializedName("applicationName")
    val applicationName: String,

    @SerializedName("correlationId")
    val correlationId: String,

    @SerializedName("memberIdOrUsername")
    val memberIdOrUsername: String,

    @SerializedName("knownTravelerNumber")
    val knownTravelerNumber: String? = null,

    @SerializedName("locale")
    val locale: String? = null
)
