/*
 * Carries a guardian contact update as the JSON request body, with keys fixed by the
 * SerializedName annotations.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian

import com.google.gson.annotations.SerializedName

/**
 * Only guardianSurName and appCode are non-null; the other fields may be null, and a Gson instance
 * with default settings leaves null fields out of the JSON.
 */
data class UpdateGuardianContactRequest(
        @SerializedName("guardianSurName")val guardianSurName : String,
        @SerializedName("guardianFirstName")val guardianFirstName : String?,
        @SerializedName("guardianEmailAddress")val guardianEmailAddress : String?,
        @SerializedName("guardianMemberNumber")val guardianMemberNumber : String?,
        @SerializedName("guardianMobileCountryCode")val guardianMobileCountryCode : String?,
        @SerializedName("guardianMobileNumber")val guardianMobileNumber : String?,
        @SerializedName("mobileToken")val mobileToken : String?,
        @SerializedName("oldGuardianMobileCountryCode")val oldGuardianMobileCountryCode : String?,
        @SerializedName("oldGuardianMobileNumber")val oldGuardianMobileNumber : String?,
        @SerializedName("appCode")val appCode : String
)
