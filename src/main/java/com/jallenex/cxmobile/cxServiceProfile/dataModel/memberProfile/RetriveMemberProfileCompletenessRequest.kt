/*
 * Request body naming the application, the member and the profile sections to check.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * No field has a default, so callers must pass all three.
 */
data class RetriveMemberProfileCompletenessRequest(
    @SerializedName("applicationName")
    val applicationName: String,
    @SerializedName("memberIdOrUsername")
    val memberIdOrUsername: String,
    @SerializedName("profileTypes")
    val profileTypes: ArrayList<MemberProfileCompletenessType>
)
