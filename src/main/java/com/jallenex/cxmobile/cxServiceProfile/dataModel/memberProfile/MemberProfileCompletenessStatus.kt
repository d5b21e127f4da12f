/*
 * Lists the completeness states a profile section can report.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.memberProfile

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON text by SerializedName, and value holds the same string.
 */
enum class MemberProfileCompletenessStatus(val value: String){
    @SerializedName("Missing") MISSING("Missing"),
    @SerializedName("Invalid")INVALID("Invalid"),
    @SerializedName("Unverified")UNVERIFIED("Unverified"),
    @SerializedName("Not_sign_in_id") NOTSIGNINID("Not_sign_in_id"),
    @SerializedName("Completed")COMPLETED("Completed")
}
