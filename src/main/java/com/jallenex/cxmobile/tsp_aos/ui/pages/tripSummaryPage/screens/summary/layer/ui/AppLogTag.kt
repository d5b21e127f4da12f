/*
 * Declares the closed set of actions the summary layer can receive. Data objects stand for events
 * with no arguments, and data classes stand for events that carry values. Because the interface is
 * sealed, a `when` over it can be exhaustive, so each new subtype forces those branches to handle
 * it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/**
 * Any subtype declared outside this body must be in this same package and module, which is why the
 * single-action files sit beside this one.
 */
sealed interface SummaryLayerAction {
    data object OnOtpBottomSheetClosed : SummaryLayerAction
    data object OnOtpSendCodeClick : SummaryLayerAction
    data object OnOtpResendCodeClick : SummaryLayerAction
    data object OnOtpTryDifferentPhoneNumberClick : SummaryLayerAction
    data class OnOtpCodeChange(val otpCode: String) : SummaryLayerAction
    data class OnOtpCompleted(val otpCode: String) : SummaryLayerAction
    data object OnOtpChangeNumberRegionDropDownClick : SummaryLayerAction
    data class OnOtpChangeNumberRegionSelected(val code: String, val labelText: String) : SummaryLayerAction
    data class OnOtpChangeNumberInputChanged(val type: Int, val text: String) : SummaryLayerAction
    data class OnOtpChangeNumberCheckInputValidation(val type: Int) : SummaryLayerAction
    data object OnOtpChangeNumberContinueClick : SummaryLayerAction
    data class OnOtpChangeNumberClearErrorMessage(val type: Int) : SummaryLayerAction

    data object OnAppResumed : SummaryLayerAction
    data object BackAction : SummaryLayerAction
    data object OnLeaveConfirmed : SummaryLayerAction
    data object OnShareItineraryClicked : SummaryLayerAction
    data object OnRemovalRemoveClicked : SummaryLayerAction
    data object OnBOHCheckBoxClicked : SummaryLayerAction
    data object OnPromotionStartNewSearchClick : SummaryLayerAction
    data object OnPromotionBannerClick : SummaryLayerAction
    data class OnPromotionDetailsTabSelected(val index: Int) : SummaryLayerAction
    data class UpdateLoadingState(val isLoading: Boolean) : SummaryLayerAction
    data object OnHeartClicked : SummaryLayerAction
    data object OnEdit : SummaryLayerAction
    /**
     * This is a plain class rather than a data class, so two wrappers around the same action
     * compare unequal and get no generated copy or component functions.
     */
    class WrappedIntent(val intent: SummaryLayerAction) : SummaryLayerAction
    /**
     * This is also a plain class, so equality is by reference and not by list contents.
     */
    class StationListLoaded(val stationList: List<String>) : SummaryLayerAction
}
