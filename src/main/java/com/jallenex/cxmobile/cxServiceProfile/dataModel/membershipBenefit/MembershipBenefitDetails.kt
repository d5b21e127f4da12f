/*
 * Holds the full benefit details from JSON: key, milestone and exclusive benefit lists plus travel
 * and everyday groups.
 */
package com.jallenex.cxmobile.cxServiceProfile.dataModel.membershipBenefit

import com.google.gson.annotations.SerializedName

data class MembershipBenefitDetails(
    @SerializedName("keyBenefits") val keyBenefits: List<KeyBenefit> = emptyList(),
    @SerializedName("milestonesBenefits") val milestonesBenefits: List<MilestoneBenefit> = emptyList(),
    @SerializedName("exclusiveBenefits") val exclusiveBenefits: List<ExclusiveBenefit> = emptyList(),
    @SerializedName("travelBenefits") val travelBenefits: TravelBenefits? = null,
    @SerializedName("everydayBenefits") val everydayBenefits: EverydayBenefits? = null
)
