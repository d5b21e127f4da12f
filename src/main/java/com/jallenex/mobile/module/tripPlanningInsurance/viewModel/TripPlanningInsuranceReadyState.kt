/*
 * Holds the content for one rendering of the trip planning insurance screen as an immutable value;
 * each field defaults to an empty string, an empty list or null, so a no-argument instance carries
 * no content.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.viewModel

import com.jallenex.mobile.module.home.compose.HomeScreenCardDataModel
import com.jallenex.mobile.services.promotionService.dataModel.BenefitModel
import com.jallenex.mobile.services.promotionService.dataModel.CoBrandCardModel

data class TripPlanningInsuranceReadyState(
    val headerImageUrl: String = "",
    val title: String = "",
    val description: String = "",
    val ctaTitle: String = "",
    val bottomCtaUrl: String = "",
    val benefits: List<BenefitModel> = listOf(),
    val benefitTitle: String = "",
    val disclaimerText: String = "",
    val cobrandCardModel: CoBrandCardModel? = null,
    val cardSectionTitle: String = "",
    val cardsViewModels: List<HomeScreenCardDataModel> = listOf(),
)
