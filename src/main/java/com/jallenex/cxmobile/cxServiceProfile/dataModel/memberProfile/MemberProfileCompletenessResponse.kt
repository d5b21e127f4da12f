/*
 * Holds the reply reporting a member's profile completeness, parsed through Gson: counts plus one
 * type-and-status entry per section.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile

import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.Errors
import com.google.gson.annotations.SerializedName

/**
 * Keys absent from the JSON keep these defaults: success, four sections, none completed.
 */
data class MemberProfileCompletenessResponse(
    @SerializedName("errors")
    val errors: List<Errors?> = listOf(),
    @SerializedName("success")
    val success: Boolean = true,
    @SerializedName("numberOfProfile")
    val numberOfProfile: Int = 4,
    @SerializedName("numberOfCompletedProfile")
    val numberOfCompletedProfile: Int = 0,
    @SerializedName("profileCompleteness")
    val profileCompleteness: List<ProfileCompletenessItem> = listOf()
)
