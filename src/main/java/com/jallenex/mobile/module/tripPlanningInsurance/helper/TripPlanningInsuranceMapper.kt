/*
 * Builds a TripPlanningInsuranceReadyState from an optional insurance detail response and booking,
 * and answers two small questions for the insurance screen. buildViewModel copies text with
 * empty-string fallbacks and sends every image path through BackgroundKt.buildBannerUrl. Each plan
 * card it builds keeps its link in clickableLink, which resolveCoverType later reads to tell
 * annual from single cover. isHongKongOrigin looks only at a booking's first segment.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.helper

import android.net.Uri
import app.booking3.AppUtils
import com.jallenex.mobile.module.home.compose.HomeScreenCardDataModel
import com.jallenex.mobile.module.home.compose.HomeSection
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.TripPlanningInsuranceReadyState
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.services.promotionService.dataModel.BenefitModel
import com.jallenex.mobile.services.promotionService.dataModel.CoBrandCardModel
import com.jallenex.mobile.services.promotionService.dataModel.TripPlanningInsuranceDetailResponse

object TripPlanningInsuranceMapper {

    // A plan link tagged with utm_medium=AMT is an annual cover; anything else is a single trip cover.
    fun resolveCoverType(
        card: HomeScreenCardDataModel
    ): InsuranceViewModel.InsuranceUiEvent.TagPlanCardClick.PlanType =
        if (Uri.parse(card.clickableLink).getQueryParameter("utm_medium") == TripTypeCode.AMT.value)
            /**
             * For example, a link ending in ?utm_medium=AMT gives AnnualTravelCover, while a link
             * with no utm_medium makes getQueryParameter return null and falls through to
             * SingleTravelCover.
             */
            InsuranceViewModel.InsuranceUiEvent.TagPlanCardClick.PlanType.AnnualTravelCover
        else
            InsuranceViewModel.InsuranceUiEvent.TagPlanCardClick.PlanType.SingleTravelCover

    /**
     * True only when the booking exists, has a non-empty compoundKey and segments, and its first
     * segment's odPair origin code is exactly "HKG".
     */
    fun isHongKongOrigin(booking: MmbBookingModel?): Boolean {
        if (booking == null) return false
        // A booking without a compoundKey counts as false whatever its segments hold.
        if (booking.compoundKey.isNullOrEmpty()) return false
        if (booking.segments.isNullOrEmpty()) return false
        // The elvis handles a null first element, which isNullOrEmpty above does not rule out.
        val firstSegment = booking.segments?.firstOrNull() ?: return false
        return firstSegment.odPair?.origin?.code == "HKG"
    }

    /**
     * A null detail still yields a state: strings become empty, lists become emptyList, and
     * cobrandCardModel becomes null.
     */
    fun buildViewModel(
        detail: TripPlanningInsuranceDetailResponse?,
        booking: MmbBookingModel?,
        locale: String,
        entryPointUrl: String?
    ): TripPlanningInsuranceReadyState {

        // For the bottom URL, a non-null entryPointUrl wins over the response's stickyCTAUrl, and
        // buildInsuranceUrl gets a null base only when both are null.
        return TripPlanningInsuranceReadyState(
            headerImageUrl = BackgroundKt.buildBannerUrl(
                imagePath = detail?.headerImagePath ?: "",
                imageQuality = AppUtils.ImageRatio.TWO_TO_ONE,
                imageFormat = AppUtils.ImageFormat2.PNG_FORMAT
            ),
            title = detail?.title ?: "",
            description = detail?.description ?: "",
            ctaTitle = detail?.ctaText ?: "",
            bottomCtaUrl = BackgroundKt.buildInsuranceUrl(
                baseUrl = entryPointUrl ?: detail?.stickyCTAUrl,
                prefillInfo = detail?.prefillInfo,
                booking = booking,
                languageCode = locale
            ),

            benefitTitle = detail?.keyBenefitSection?.sectionTitle ?: "",
            benefits = detail?.keyBenefitSection?.items?.map {
                BenefitModel(
                    iconRenditionURL = BackgroundKt.buildBannerUrl(
                        imagePath = it.ncpImage,
                        imageQuality = AppUtils.ImageRatio.ONE_TO_ONE_LARGE,
                        imageFormat = AppUtils.ImageFormat2.PNG_FORMAT
                    ),
                    title = it.title,
                    description = it.description
                )
            } ?: emptyList(),

            disclaimerText = detail?.insurancePlansDisclaimer ?: "",
            cobrandCardModel = detail?.run {
                // Built for any non-null detail, even when the promotion banner fields are empty.
                CoBrandCardModel(
                    title = promotionBannerTitle,
                    subTitle = promotionBannerDescription,
                    iconUrl = BackgroundKt.buildBannerUrl(
                        imagePath = promotionBannerNcpImage,
                        imageQuality = AppUtils.ImageRatio.ONE_TO_ONE_LARGE,
                        imageFormat = AppUtils.ImageFormat2.PNG_FORMAT
                    )
                )
            },

            cardSectionTitle = detail?.insurancePlanSection?.sectionTitle ?: "",
            cardsViewModels = detail?.insurancePlanSection?.items?.map {
                // Plan cards leave subTitle and spCode blank, and their url becomes the
                // clickableLink that resolveCoverType parses.
                HomeScreenCardDataModel(
                    title = it.title,
                    subTitle = "",
                    imageUrl = BackgroundKt.buildBannerUrl(
                        imagePath = it.ncpImage,
                        imageQuality = AppUtils.ImageRatio.ONE_TO_ONE_LARGE,
                        imageFormat = AppUtils.ImageFormat2.PNG_FORMAT
                    ),
                    moreBtnText = it.redirectionText,
                    clickableLink = it.url,
                    price = it.price,
                    type = HomeSection.TripPlanningInsurance,
                    spCode = ""
                )
            } ?: emptyList()
        )
    }
}
