/*
 * Holds one parsed membership tier entry, which Gson maps field by field through each annotated
 * JSON key.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON leaves an empty string, false or
 * null.
 */
data class MembershipBenefitItem(
    @SerializedName("tier") val tier: String = "",
    @SerializedName("membershipName") val membershipName: String = "",
    @SerializedName("currentStatus") val currentStatus: Boolean = false,
    @SerializedName("membershipStatus") val membershipStatus: String = "",
    @SerializedName("oneworldBenefits") val oneworldBenefits: OneworldBenefits? = null,
    @SerializedName("benefits") val benefits: MembershipBenefitDetails? = null,
)
