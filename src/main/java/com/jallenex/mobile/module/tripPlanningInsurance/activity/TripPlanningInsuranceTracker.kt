/*
 * Sends the insurance promotion's click tags to Tealium; the public methods forward to private
 * ones that pick the tag names. Plan-card clicks use a fixed page, while quote-now clicks derive
 * both page and event from the user's membership tier.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.activity

import android.content.Context
import com.jallenex.mobile.module.boardingGuide.MembershipTierStyle
import com.jallenex.mobile.module.lrp.util.LrpLoginUtil
import com.jallenex.mobile.module.tripPlanningInsurance.viewModel.InsuranceViewModel.InsuranceUiEvent
import com.jallenex.mobile.utils.TealiumTracker

object TripPlanningInsuranceTracker {
    fun trackCoverEvent(planType: InsuranceUiEvent.TagPlanCardClick.PlanType) {
        trackCoverButton(planType)
    }

    fun trackPromotionClick(context: Context) {
        trackQuoteNowClick(context)
    }

    private fun trackCoverButton(eventType: InsuranceUiEvent.TagPlanCardClick.PlanType) {
        // Each plan type maps to one button id, always reported against the base promotion page
        // with no tier suffix.
        val buttonId = when (eventType) {
            InsuranceUiEvent.TagPlanCardClick.PlanType.SingleTravelCover -> "APPLY_SINGLE_COVER_BTN"
            InsuranceUiEvent.TagPlanCardClick.PlanType.AnnualTravelCover -> "APPLY_ANNUAL_COVER_BTN"
        }
        TealiumTracker.trackNativeAction(buttonId, "APP/GENERAL/INSURANCE_PROMOTION")
    }

    private fun trackQuoteNowClick(context: Context) {
        // Follows the same tier rule as the activity's page tag. SILVER selects the SL page and
        // event, and any other tier, including an unknown code, selects the other pair.
        val tier = MembershipTierStyle.findByCode(LrpLoginUtil.getTierCode(context))
            ?: MembershipTierStyle.DEFAULT
        val page = if (tier == MembershipTierStyle.SILVER) {
            "APP/GENERAL/INSURANCE_PROMOTION_SL"
        } else {
            "APP/GENERAL/INSURANCE_PROMOTION_GL"
        }
        val event = if (tier == MembershipTierStyle.SILVER) {
            "INSURANCE_PROMOTION::SL_QUOTE_NOW_BTN"
        } else {
            "INSURANCE_PROMOTION::GR_QUOTE_NOW_BTN"
        }

        TealiumTracker.trackNativeAction(event, page)
    }
}
