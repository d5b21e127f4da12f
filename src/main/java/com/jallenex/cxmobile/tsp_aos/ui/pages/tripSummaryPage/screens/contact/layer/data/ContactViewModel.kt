package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.layer.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.otp.ContactAction
import app.otp.OtpEvent
import app.otp.OtpSideEffect
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpHandler
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpVerificationResult
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp.PromotionOtpViewModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import contact.ContactErrorCollector
import contact.ContactInfoBuilder
import contact.ContactStateLoader
import contact.ContactStateMapper
import contact.CountryCodeParser
import contact.FieldValidator
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The contact page of the trip summary: picks the contact passenger, edits region code, phone and
 * email through the app.otp.ContactAction reducer, and saves them to the trip booking. While the
 * state's needOtpVerify is set, the phone is verified by OTP first (PromotionOtpViewModel, as on
 * the summary page, which runs the promotion OTP check at checkout).
 */
class ContactViewModel(application: Application) : AndroidViewModel(application), PromotionOtpHandler {

    private val loaded = ContactStateLoader().buildContactState()
    private val _state = MutableStateFlow(loaded.first)
    val state: StateFlow<ContactInformationState> = _state.asStateFlow()

    private val sideEffectChannel = Channel<OtpSideEffect>(Channel.BUFFERED)
    val sideEffect = sideEffectChannel.receiveAsFlow()

    val otp = PromotionOtpViewModel(application, viewModelScope, this, PhoneOtpRepository(application))

    init {
        dispatch(ContactAction.UpdateCTAButtonText(ApiCaller.bookingContext.orderCreate.miniPNRCreated))
        // A profile picked without user action is validated at once, as a prefilled form.
        if (loaded.second) onEvent(OtpEvent.CheckPrefilledValidation)
    }

    private fun dispatch(action: ContactAction) {
        _state.update { action.reduce(it) }
    }

    private fun sendEffect(effect: OtpSideEffect) {
        viewModelScope.launch { sideEffectChannel.send(effect) }
    }

    fun onEvent(event: OtpEvent) {
        when (event) {
            is OtpEvent.InputInformation -> dispatch(ContactAction.UpdateInputText(event.type, event.text))
            is OtpEvent.SelectedRegionCode -> dispatch(ContactAction.UpdateRegionCode(event.code, event.labelText))
            is OtpEvent.SelectedPerson -> dispatch(ContactAction.SelectRegionIndex(event.index))
            OtpEvent.ValidateForm -> markErrors(ContactErrorCollector().collectErrors(state.value))
            OtpEvent.UpdateCTAButtonState ->
                dispatch(ContactAction.UpdateCTAButtonText(ApiCaller.bookingContext.orderCreate.miniPNRCreated))
            is OtpEvent.CheckInputValidation -> checkInput(event.type)
            OtpEvent.CheckPrefilledValidation ->
                markErrors(ContactErrorCollector().collectErrors(state.value, isInitValidate = true))
            is OtpEvent.ClearErrorMessage -> dispatch(ContactAction.UpdateInputState(event.type, 0))
            OtpEvent.OnAppResumed -> otp.refreshCountdown()
            OtpEvent.OnContinueClick -> onContinue()
            OtpEvent.Save -> save()
            is OtpEvent.OnFieldFocused -> dispatch(ContactAction.OnFieldFocused(event.type))
            is OtpEvent.OnFieldUnfocused -> dispatch(ContactAction.OnFieldUnfocused(event.type))
            is OtpEvent.OpenDropDownArea -> when (event.type) {
                ContactAction.INPUT_TYPE_PROFILE -> sendEffect(OtpSideEffect.ShowProfileDropDown)
                ContactAction.INPUT_TYPE_COUNTRY_CODE -> sendEffect(OtpSideEffect.ShowReginCodeDropDown)
                else -> Unit
            }
            is OtpEvent.PrefillRegionCodeByLocale -> prefillRegionCode(event.appLocale)
            OtpEvent.OnOtpSendCodeClick -> otp.sendOtp()
            OtpEvent.OnOtpResendCodeClick -> otp.resendOtp()
            OtpEvent.OnOtpChangeNumberContinueClick -> otp.submitChangeNumber()
            OtpEvent.OnOtpChangeNumberRegionDropDownClick -> otp.refreshRegion()
            OtpEvent.OnOtpBottomSheetClosed -> otp.commitPendingPhoneUpdate()
            is OtpEvent.OnOtpCodeChange -> otp.updateVerificationCode(event.otpCode)
            is OtpEvent.OnOtpCompleted -> otp.verifyOtpCode(event.otpCode)
            OtpEvent.OnOtpTryDifferentPhoneNumberClick -> otp.resetChangeNumber()
            is OtpEvent.OnOtpChangeNumberRegionSelected -> otp.updateChangeNumberInput(event.code, event.labelText)
            is OtpEvent.OnOtpChangeNumberInputChanged -> otp.updateChangeNumberPhone(event.type, event.text)
            is OtpEvent.OnOtpChangeNumberClearErrorMessage -> otp.clearChangeNumberField(event.type)
            is OtpEvent.OnOtpChangeNumberCheckInputValidation -> otp.validateChangeNumber(event.type)
        }
    }

    /** State 2 marks a field invalid, 0 neutral (as the OTP change-number form does). */
    private fun markErrors(errors: List<Int>) {
        errors.forEach { dispatch(ContactAction.UpdateInputState(it, 2)) }
    }

    private fun checkInput(type: Int) {
        val current = state.value
        val isValid = when (type) {
            ContactAction.INPUT_TYPE_PROFILE -> current.selectedPassengerIndex != null
            ContactAction.INPUT_TYPE_COUNTRY_CODE -> current.inputRegionCode.text.isNotEmpty()
            else -> FieldValidator().validateField(type, current)
        }
        dispatch(ContactAction.UpdateInputState(type, if (isValid) 0 else 2))
    }

    private fun prefillRegionCode(appLocale: String) {
        if (state.value.phone.countryDialingCode.isNotEmpty()) return
        val (label, code) = CountryCodeParser().parseCountryCode(appLocale) ?: return
        dispatch(ContactAction.UpdateRegionCodeSilently(code, label))
    }

    /** A phone not yet verified by OTP opens the send-code sheet instead of saving. */
    private fun onContinue() {
        val current = state.value
        val errors = ContactErrorCollector().collectErrors(current)
        if (errors.isNotEmpty()) {
            markErrors(errors)
            return
        }
        if (current.needOtpVerify) {
            val phone = ContactStateMapper().toDetailsModel(current, current.phoneHasBeenEdited)
            otp.applyPhoneChange(phone, current.inputRegionCode.text, current.phoneHasBeenEdited)
            sendEffect(OtpSideEffect.ShowOtpSendCodeBottomSheet)
            return
        }
        save()
    }

    private fun save() {
        val errors = ContactStateMapper().validateAndCollectErrors(state.value)
        if (errors.isNotEmpty()) {
            markErrors(errors)
            return
        }
        sendEffect(OtpSideEffect.SavedInformation)
    }

    private fun syncPhone(result: PromotionOtpVerificationResult) {
        dispatch(
            ContactAction.SyncVerifiedOtpPhone(
                result.phone, result.regionLabelText, result.phone.phoneNumber, result.phoneHasBeenEdited
            )
        )
    }

    // ---- PromotionOtpHandler: the same sheet routing as the summary page's PromotionOtpListener

    override suspend fun showResult(result: PromotionOtpVerificationResult) {
        syncPhone(result)
        dispatch(ContactAction.UpdateOtpVerificationResult(false))
        sideEffectChannel.send(OtpSideEffect.CloseAllOtpBottomSheets)
        save()
    }

    override suspend fun showMessage(message: String, isSuccess: Boolean) {
        sideEffectChannel.send(OtpSideEffect.ShowToast(message, isSuccess))
    }

    override suspend fun hideMessage() {
        sideEffectChannel.send(OtpSideEffect.ShowOtpVerificationBottomSheet)
    }

    override suspend fun clearMessage() {
        sideEffectChannel.send(OtpSideEffect.ShowOtpSendCodeBottomSheet)
    }

    override suspend fun showLoading() {
        sideEffectChannel.send(OtpSideEffect.ShowOtpChangeNumberBottomSheet)
    }

    override suspend fun hideLoading() {
        sideEffectChannel.send(OtpSideEffect.CloseAllOtpBottomSheets)
    }

    override suspend fun navigateBack() {
        sideEffectChannel.send(OtpSideEffect.CloseOtpChangeNumberBottomSheet)
    }

    override suspend fun setInputBlocked(isBlocked: Boolean) {
        sideEffectChannel.send(OtpSideEffect.SetNonePointerEvents(isBlocked))
    }

    override suspend fun reset() {
        sideEffectChannel.send(OtpSideEffect.ClearOtpCode)
    }

    override suspend fun updateResult(result: PromotionOtpVerificationResult) {
        syncPhone(result)
    }

    override suspend fun dismiss() {
        sideEffectChannel.send(OtpSideEffect.ShowOtpChangeNumberRegionDropDown)
    }

    override fun onCleared() {
        otp.clearOtpSession()
        super.onCleared()
    }
}
