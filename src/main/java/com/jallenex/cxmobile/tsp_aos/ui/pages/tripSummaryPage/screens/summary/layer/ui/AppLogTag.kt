package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.layer.ui

/**
 * Sealed, so every implementation must sit in this package and module; the other files here
 * declare the rest, and an exhaustive when over this type must handle all of them.
 */
sealed interface AppLogTag {
    data object OnOtpBottomSheetClosed : AppLogTag
    data object OnOtpSendCodeClick : AppLogTag
    data object OnOtpResendCodeClick : AppLogTag
    data object OnOtpTryDifferentPhoneNumberClick : AppLogTag
    data class OnOtpCodeChange(val otpCode: String) : AppLogTag
    data class OnOtpCompleted(val otpCode: String) : AppLogTag
    data object OnOtpChangeNumberRegionDropDownClick : AppLogTag
    data class OnOtpChangeNumberRegionSelected(val code: String, val labelText: String) : AppLogTag
    data class OnOtpChangeNumberInputChanged(val type: Int, val text: String) : AppLogTag
    data class OnOtpChangeNumberCheckInputValidation(val type: Int) : AppLogTag
    data object OnOtpChangeNumberContinueClick : AppLogTag
    data class OnOtpChangeNumberClearErrorMessage(val type: Int) : AppLogTag

    data object OnAppResumed : AppLogTag
    data object BackAction : AppLogTag
    data object OnLeaveConfirmed : AppLogTag
    data object OnShareItineraryClicked : AppLogTag
    data object OnRemovalRemoveClicked : AppLogTag
    data object OnBOHCheckBoxClicked : AppLogTag
    data object OnPromotionStartNewSearchClick : AppLogTag
    data object OnPromotionBannerClick : AppLogTag
    data class OnPromotionDetailsTabSelected(val index: Int) : AppLogTag
    data class UpdateLoadingState(val isLoading: Boolean) : AppLogTag
    data object OnHeartClicked : AppLogTag
    data object OnEdit : AppLogTag
    /**
     * Plain class, not data class: two wrappers around the same tag compare unequal, and toString
     * does not show the wrapped tag.
     */
    class WrappedIntent(val intent: AppLogTag) : AppLogTag
    /**
     * Plain class, so equality is by identity, not by the contents of the station list.
     */
    class StationListLoaded(val stationList: List<String>) : AppLogTag
}
