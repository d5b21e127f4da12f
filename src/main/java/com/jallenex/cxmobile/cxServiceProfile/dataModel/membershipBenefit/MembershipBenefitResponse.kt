/*
 * Wraps the membershipBenefit array, which is left as an empty list rather than null when the key
 * is absent.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class MembershipBenefitResponse(
    @SerializedName("membershipBenefit") val membershipBenefit: List<MembershipBenefitItem> = emptyList(),
)
