/*
 * Holds the UI state of the booking confirmation layer: booking number and email, on-hold fee,
 * miles and deadline text, nested fare rules, fare condition and TorreMex states, optional upsell,
 * cross-sell and promotion sections, and flags for loading, fare condition retrieval and the
 * combine error dialog. Every field has a default, so ConfirmationState() with no arguments is a
 * valid starting value, and as a data class it can be changed field by field with copy().
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import torremex.TorreMexState

data class ConfirmationState(
    val bookingNo: String = "",
    val email: String = "",
    val isLoading: Boolean = false,

    val fareRulesState: FareRulesContentState = FareRulesContentState.INIT,

    val fareConditionState: TellaTroContentState = TellaTroContentState.init,

    val torreMexState: TorreMexState = TorreMexState.init,

    val type: ConfirmationType = ConfirmationType.BOOKING_CONFIRMED,

    val bohFee: String = "",
    val totalFee: String = "",
    val asiaMilesAmount: String? = null,
    val bohDeadlineDate: String = "",

    val upsellBannerSectionState: UpsellSectionState? = null,
    val crossSellBannerSectionState: CrossSellSectionState? = null,

    val bohPayBtnState: ConfirmationLayerMode = ConfirmationLayerMode.NORMAL,

    val isFareConditionLoading: Boolean = false,
    val isRetrieveFareConditionFailed: Boolean = false,

    val showCombineBohErrorDialog: Boolean = false,
    val combineBohErrorCode: String = "",
    val promotionState: PromotionState? = null,
)
