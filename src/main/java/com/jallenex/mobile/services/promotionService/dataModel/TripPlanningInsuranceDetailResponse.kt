/*
 * Holds the trip planning insurance detail content as text fields plus three optional nested
 * sections; every string defaults to empty and every section to null, so a missing part reads as
 * blank.
 */
package com.jallenex.mobile.services.promotionService.dataModel

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Gson reads this type through the paired deserializer, which passes every constructor argument
 * itself.
 */
@JsonAdapter(TripPlanningInsuranceDetailResponseDeserializer::class)
data class TripPlanningInsuranceDetailResponse(
    @SerializedName("headerImagePath") val headerImagePath: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("description") val description: String = "",
    @SerializedName("ctaText") val ctaText: String = "",
    @SerializedName("stickyCTAUrl") val stickyCTAUrl: String = "",
    @SerializedName("insurancePlansDisclaimer") val insurancePlansDisclaimer: String = "",
    @SerializedName("promotionBannerTitle") val promotionBannerTitle: String = "",
    @SerializedName("promotionBannerDescription") val promotionBannerDescription: String = "",
    @SerializedName("promotionBannerNcpImage") val promotionBannerNcpImage: String = "",
    @SerializedName("keyBenefitSection") val keyBenefitSection: KeyBenefitSection? = null,
    @SerializedName("insurancePlanSection") val insurancePlanSection: InsurancePlanSection? = null,
    @SerializedName("prefillInfo") val prefillInfo: PrefillInfo? = null
)
