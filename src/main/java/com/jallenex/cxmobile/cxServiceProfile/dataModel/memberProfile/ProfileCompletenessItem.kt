/*
 * Pairs one profile section with its completeness state in the reply.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile

import com.google.gson.annotations.SerializedName

/**
 * The status field reads the JSON key "states", not "status".
 */
data class ProfileCompletenessItem(
    @SerializedName("type")
    val type: MemberProfileCompletenessType = MemberProfileCompletenessType.MOBILE,
    @SerializedName("states")
    val status: MemberProfileCompletenessStatus = MemberProfileCompletenessStatus.MISSING
)
