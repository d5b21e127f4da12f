/*
 * Declares the one-off effects a UI layer carries out: dropdowns, a loading dialog, toasts,
 * pointer blocking and OTP bottom-sheet control. Because the interface is sealed, a when over
 * OtpSideEffect can be exhaustive.
 */
package app.otp

sealed interface OtpSideEffect {
    data object ShowProfileDropDown : OtpSideEffect
    data object ShowReginCodeDropDown : OtpSideEffect

    data object ShowLoadingDialog : OtpSideEffect
    data object DismissLoadingDialog : OtpSideEffect
    data object SavedInformation : OtpSideEffect
    /**
     * One Boolean-carrying type both turns the state on and turns it off.
     */
    data class SetNonePointerEvents(val isNonePointerEvents: Boolean) : OtpSideEffect
    data class ShowToast(val message: String, val isSuccess: Boolean) : OtpSideEffect

    // OTP bottom sheet related side effects
    data object CloseAllOtpBottomSheets : OtpSideEffect
    data object ShowOtpSendCodeBottomSheet : OtpSideEffect
    data object ShowOtpVerificationBottomSheet : OtpSideEffect
    data object ShowOtpChangeNumberBottomSheet : OtpSideEffect
    data object CloseOtpChangeNumberBottomSheet : OtpSideEffect
    /**
     * Code clearing is a separate effect from opening or closing any sheet.
     */
    data object ClearOtpCode : OtpSideEffect
    data object ShowOtpChangeNumberRegionDropDown : OtpSideEffect
}
