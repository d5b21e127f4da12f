/*
 * Lists the profile sections checked for completeness.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile

import com.google.gson.annotations.SerializedName

/**
 * Each value equals its SerializedName, so either can supply the wire string.
 */
enum class MemberProfileCompletenessType(val value: String) {
    @SerializedName("mobile") MOBILE("mobile"),
    @SerializedName("email") EMAIL("email"),
    @SerializedName("solleBex") SOLLEBEX("solleBex"),
    @SerializedName("passkey") PASSKEY("passkey")
}
