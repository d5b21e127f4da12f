/*
 * Declares the closed set of events for a form with region-code, person and phone-number OTP
 * steps. Each event is a data class carrying its payload, or a data object when it carries none.
 * Since the interface is sealed, a when over OtpEvent can cover every case without an else branch.
 */
package app.otp

sealed interface OtpEvent {
    /**
     * The Int type field recurs in the field-level events below, and text is the raw input for it.
     */
    data class InputInformation(val type: Int, val text: String) : OtpEvent
    data class SelectedRegionCode(val code: String, val labelText: String) : OtpEvent
    data class SelectedPerson(val index: Int) : OtpEvent
    data object ValidateForm : OtpEvent
    data object UpdateCTAButtonState : OtpEvent
    data class CheckInputValidation(val type: Int) : OtpEvent
    data object CheckPrefilledValidation : OtpEvent
    data class ClearErrorMessage(val type: Int) : OtpEvent
    data object OnAppResumed : OtpEvent
    data object OnContinueClick : OtpEvent
    data class OnFieldFocused(val type: Int) : OtpEvent
    data class OnFieldUnfocused(val type: Int) : OtpEvent
    data class OpenDropDownArea(val type: Int) : OtpEvent
    data class PrefillRegionCodeByLocale(val appLocale: String) : OtpEvent
    data object Save : OtpEvent

    /**
     * The OTP events cover sending, resending and entering a code, plus a change-number sub-flow.
     */
    data object OnOtpSendCodeClick : OtpEvent
    data object OnOtpResendCodeClick : OtpEvent
    data object OnOtpChangeNumberContinueClick : OtpEvent
    data object OnOtpChangeNumberRegionDropDownClick : OtpEvent
    data object OnOtpBottomSheetClosed : OtpEvent
    data class OnOtpCodeChange(val otpCode: String) : OtpEvent
    data class OnOtpCompleted(val otpCode: String) : OtpEvent
    data object OnOtpTryDifferentPhoneNumberClick : OtpEvent
    data class OnOtpChangeNumberRegionSelected(val code: String, val labelText: String) : OtpEvent

    /**
     * These mirror InputInformation, ClearErrorMessage and CheckInputValidation with the same
     * payloads but are separate types, so a handler can route them apart from the main form.
     */
    data class OnOtpChangeNumberInputChanged(val type: Int, val text: String) : OtpEvent
    data class OnOtpChangeNumberClearErrorMessage(val type: Int) : OtpEvent
    data class OnOtpChangeNumberCheckInputValidation(val type: Int) : OtpEvent
}
