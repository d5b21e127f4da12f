/*
 * Runs a phone-based OTP check for a promotion through three screen states: send code,
 * verification and change number. Each is a StateFlow, and each is changed only through its update
 * helper. sendOtp, resendOtp and submitChangeNumber all go through requestOtp, which asks the
 * repository for a code. On success, beginOtpFlow stores the transaction id and code prefix,
 * copies the source phone into the verification state and starts the countdown. verifyOtpCode
 * needs that stored session, so a code must be requested first; without one it shows the full-page
 * error. The host is told about blocked input, messages, navigation and the final result.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.promotionOtp

import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.mutableStateOf
import core.error.APIServiceFailedModel
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.layer.data.PhoneOtpRepository
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.countdown.CountdownManager
import com.jallenex.cxmobile.tsp_aos.utils.errorMessageOrDefault
import com.jallenex.cxmobile.tsp_aos.utils.hasErrorMessage
import com.jallenex.cxmobile.tsp_aos.utils.isPromotionOtpMaxRequest
import com.jallenex.cxmobile.tsp_aos.utils.isPromotionOtpMaxValidation
import com.jallenex.cxmobile.tsp_aos.utils.isPromotionOtpVerifyCodeError
import com.jallenex.cxmobile.tsp_aos.utils.tealium.OtpTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.localized
import promotion.otp.OtpVerifyCodeResponse
import promotion.otp2.PromotionOtpChangeNumberState
import promotion.otp2.PromotionOtpSendCodeState
import promotion.otp2.PromotionOtpVerificationState
import phone.TspPhoneV2
import tripsummary.TripSummaryBuilder
import validation.PhoneField

/**
 * Coroutine work runs in the supplied scope. Application is used only to resolve error messages
 * and is not otherwise stored or shared.
 */
class PromotionOtpViewModel(
    private val application: Application,
    private val scope: CoroutineScope,
    private val host: PromotionOtpHandler,
    private val repository: PhoneOtpRepository,
) {
    private val _sendCodeState = MutableStateFlow(PromotionOtpSendCodeState.INIT)
    val sendCodeState = _sendCodeState.asStateFlow()

    private val _verificationState = MutableStateFlow(PromotionOtpVerificationState.INIT)
    val verificationState = _verificationState.asStateFlow()

    private val _changeNumberState = MutableStateFlow(PromotionOtpChangeNumberState.INIT)
    val changeNumberState = _changeNumberState.asStateFlow()

    /**
     * Set only by a successful change-number request. It stays held until commitPendingPhoneUpdate
     * hands it to the host, or clearOtpSession drops it.
     */
    private var pendingPhoneUpdate: PromotionOtpVerificationResult? = null

    /**
     * Compose state rather than a flow, switched on by showFullPageError. Nothing in this class
     * switches it back off.
     */
    val isShowFullPageError = mutableStateOf(false)

    /**
     * Only ever incremented, so each refreshRegion call produces a new value that collectors can
     * react to.
     */
    private val _regionRefreshKey = MutableStateFlow(0)
    val regionRefreshKey = _regionRefreshKey.asStateFlow()

    /**
     * Transaction id and code prefix from the last successful send. Both must be non-blank for
     * verifyOtpCode to call the repository.
     */
    private var otpTransactionId: String? = null
    private var otpCodePrefix: String? = null
    /**
     * Absolute deadline on the elapsedRealtime clock, so the remaining time stays correct even if
     * ticks are late or missed. Null means no countdown is running.
     */
    private var otpCountdownEndAtElapsedRealtimeMs: Long? = null

    /**
     * Falls back to the default when the configured value is missing, not a number, or not
     * positive.
     */
    private val otpCountdownTotalSeconds =
        getIntConfig("tsp.mobile.promotion.otp.max.countDown", DEFAULT_OTP_COUNTDOWN_SECONDS)
    /**
     * The ticker only triggers a refresh. Both callbacks ignore the tick value and recompute the
     * remaining time from the stored deadline.
     */
    private val otpCountdownTicker =
        CountdownManager().apply {
            addListener(
                object : CountdownManager.Companion.CountdownListener {
                    override fun onTick(time: Int) {
                        updateCountdown()
                    }

                    override fun onFinish() {
                        updateCountdown()
                    }
                }
            )
        }

    fun updateSendCodeState(transform: (PromotionOtpSendCodeState) -> PromotionOtpSendCodeState) {
        _sendCodeState.update(transform)
    }

    private fun updateVerificationState(
        transform: (PromotionOtpVerificationState) -> PromotionOtpVerificationState
    ) {
        _verificationState.update(transform)
    }

    private fun updateChangeNumberState(
        transform: (PromotionOtpChangeNumberState) -> PromotionOtpChangeNumberState
    ) {
        _changeNumberState.update(transform)
    }

    /**
     * Sends the entered code with the phone currently held in the verification state, not the
     * phone the code was requested for, so applyPhoneChange between send and verify changes what
     * is sent.
     */
    fun verifyOtpCode(otpCode: String) {
        scope.launch {
            // Drops a second submit while a verify call is still in flight.
            if (verificationState.value.isLoading) return@launch
            // Does not resubmit a code that already produced an error. Once the user edits the
            // code, updateVerificationCode clears the error and allows a new attempt.
            if (verificationState.value.errorMessage.isNotEmpty() && verificationState.value.otpCode == otpCode) return@launch

            val transactionId = otpTransactionId
            val codePrefix = otpCodePrefix
            // Reached when no send has succeeded yet, or when clearOtpSession or showFullPageError
            // has since wiped the session.
            if (transactionId.isNullOrBlank() || codePrefix.isNullOrBlank()) {
                showFullPageError()
                return@launch
            }

            // Clears any earlier error before the call. Input is unblocked again in both the
            // success and the failure handler.
            updateVerificationState { it.copy(isLoading = true, errorMessage = "") }
            host.setInputBlocked(true)
            repository.verifyOtp(
                    transactionId,
                    otpCode,
                    verificationState.value.phone.countryDialingCode,
                    verificationState.value.phone.phoneNumber,
                    codePrefix,
                )
                .ifSuccess { body -> handleVerifyResponse(body) }
                .onFailure { error -> handleSendFailure(error) }
        }
    }

    /**
     * A null response or a null isVerified flag is treated as unusable and goes to the full-page
     * error. Only an explicit false shows the inline wrong-code message.
     */
    private suspend fun handleVerifyResponse(response: OtpVerifyCodeResponse?) {
        host.setInputBlocked(false)
        when (response?.isVerified) {
            true -> confirmPendingPhoneUpdate()
            false ->
                showVerificationError("tsp.mobile.errorCodeList.message.TSP_PAX_OTP_4301".localized())
            null -> showFullPageError()
        }
    }

    /**
     * Used for verify failures only, despite its name. Send failures are handled inline in
     * requestOtp.
     */
    private suspend fun handleSendFailure(failed: APIServiceFailedModel) {
        host.setInputBlocked(false)
        // When the validation limit is reached, the whole session ends rather than allowing
        // another attempt.
        if (failed.isPromotionOtpMaxValidation()) {
            showFullPageError()
            return
        }
        // Errors that are neither the request limit nor a wrong code only stop loading and show
        // the message. The typed code is kept, and host.reset is not called.
        if (!failed.isPromotionOtpMaxRequest() && !failed.isPromotionOtpVerifyCodeError()) {
            updateVerificationState {
                it.copy(isLoading = false, errorMessage = failed.errorMessageOrDefault(application))
            }
            return
        }
        // For limit or wrong-code errors, the server text is used when it exists; otherwise the
        // generic wrong-code text is used. showVerificationError then also clears the typed code.
        val errorMessage = failed.errorMessageOrDefault(application)
        val message =
            if (failed.hasErrorMessage()) {
                errorMessage
            } else {
                "tsp.mobile.errorCodeList.message.TSP_PAX_OTP_4301".localized()
            }
        showVerificationError(message)
    }

    fun sendOtp() {
        scope.launch { requestOtp(PromotionOtpAction.SEND_CODE) }
    }

    fun resendOtp() {
        scope.launch { requestOtp(PromotionOtpAction.RESEND) }
    }

    /**
     * Any running countdown is paused while the request is in flight. The loading flag is set on
     * whichever state the source maps to in setSourceLoading.
     */
    private suspend fun requestOtp(source: PromotionOtpAction) {
        stopTicker()
        setSourceLoading(source, isLoading = true, errorMessage = "")
        host.setInputBlocked(true)

        // The phone number to send to is taken from the state that belongs to the source. For
        // example, a resend uses the verification state's phone.
        val sourceState = getOtpSourceState(source)
        repository
            .sendOtp(sourceState.phone.countryDialingCode, sourceState.phone.phoneNumber)
            .onFailure { error ->
                host.setInputBlocked(false)
                setSourceLoading(source, isLoading = false, errorMessage = error.errorMessageOrDefault(application))
                // On failure, the previous countdown resumes only if a deadline still exists. The
                // deadline itself is not reset, so the time spent waiting for the request counts
                // against it.
                if (otpCountdownEndAtElapsedRealtimeMs != null) {
                    startTicker()
                    updateCountdown()
                }
            }
            .ifSuccess { body ->
                host.setInputBlocked(false)
                setSourceLoading(source, isLoading = false)
                val transactionId = body?.transactionId
                val codePrefix = body?.codePrefix
                // A success body without both fields cannot be verified later, so it is handled
                // like a session failure.
                if (!transactionId.isNullOrBlank() && !codePrefix.isNullOrBlank()) {
                    beginOtpFlow(source, transactionId, codePrefix)
                } else {
                    showFullPageError()
                }
            }
    }

    /**
     * Stores the session first, because verifyOtpCode reads these fields. It then resets the
     * verification state to the phone the code was sent to.
     */
    private suspend fun beginOtpFlow(source: PromotionOtpAction, transactionId: String, codePrefix: String) {
        otpTransactionId = transactionId
        otpCodePrefix = codePrefix

        val sourceState = getOtpSourceState(source)
        updateVerificationState {
            it.copy(
                phone = sourceState.phone,
                phoneHasBeenEdited = sourceState.phoneHasBeenEdited,
                otpCode = "",
                regionLabelText = sourceState.regionLabelText,
                currentCountdownTime = 0,
                totalCountdownTime = otpCountdownTotalSeconds,
                isLoading = false,
                errorMessage = "",
            )
        }
        // Sets the deadline, shows the starting value at once and then starts the ticker. Calling
        // updateCountdown before the first tick avoids showing 0 seconds.
        startCountdown(otpCountdownTotalSeconds)
        updateCountdown()
        startTicker()
        host.reset()

        // Only a change-number request writes the new phone back to the send-code state and keeps
        // it as pendingPhoneUpdate. A plain resend has no extra steps.
        when (source) {
            PromotionOtpAction.SEND_CODE -> {
                val promotionCode =
                    ApiCaller.getBookingContext().searchCriteria?.promotionCode
                OtpTracker.trackOtpVerify(promotionCode)
                host.hideMessage()
            }
            PromotionOtpAction.RESEND -> Unit
            PromotionOtpAction.CHANGE_NUMBER -> {
                updateSendCodeState {
                    it.copy(
                        phone = sourceState.phone,
                        phoneHasBeenEdited = sourceState.phoneHasBeenEdited,
                        regionLabelText = sourceState.regionLabelText,
                    )
                }
                // Held until commitPendingPhoneUpdate. It is also cleared by clearOtpSession,
                // which confirmPendingPhoneUpdate calls before building its own result.
                pendingPhoneUpdate =
                    PromotionOtpVerificationResult(
                        phone = sourceState.phone,
                        regionLabelText = sourceState.regionLabelText,
                        phoneHasBeenEdited = sourceState.phoneHasBeenEdited,
                    )
                host.navigateBack()
                val promotionCode =
                    ApiCaller.getBookingContext().searchCriteria?.promotionCode
                OtpTracker.trackOtpSendCode(promotionCode)
                host.emitMessage(
                    "tsp.mobile.promotion.otp.bottomSheet.updateContactToastTip".localized().replace(
                        "{{mobile}}",
                        TripSummaryBuilder.formatPhoneNumber(
                            changeNumberState.value.phone.phoneNumber,
                            changeNumberState.value.phone.countryDialingCode,
                            changeNumberState.value.phoneHasBeenEdited,
                        ),
                    ),
                    true,
                )
            }
        }
    }

    /**
     * Hands the held phone change to the host once and then clears it, so calling this a second
     * time sends nothing. The flow's loading and countdown state is reset either way.
     */
    fun commitPendingPhoneUpdate() {
        scope.launch {
            pendingPhoneUpdate?.let {
                host.updateResult(it)
                pendingPhoneUpdate = null
            }
        }
        cancelOtpFlow()
    }

    /**
     * Clears the session before building the result, so the code cannot be verified a second time.
     * The result is built from the verification state's phone fields.
     */
    private suspend fun confirmPendingPhoneUpdate() {
        clearOtpSession()
        val result =
            PromotionOtpVerificationResult(
                phone = verificationState.value.phone,
                regionLabelText = verificationState.value.regionLabelText,
                phoneHasBeenEdited = verificationState.value.phoneHasBeenEdited,
            )
        updateVerificationState { it.copy(otpCode = "", isLoading = false, errorMessage = "") }
        host.reset()
        host.showResult(result)
    }

    /**
     * Starts the change-number form empty except for the region, which is prefilled from the
     * current verification region. The dialing code carries over through the phone copy.
     */
    fun resetChangeNumber() {
        scope.launch {
            updateChangeNumberState {
                it.copy(
                    phone = verificationState.value.phone.copy(phoneNumber = ""),
                    inputRegionCode =
                        it.inputRegionCode.copy(text = verificationState.value.regionLabelText, inputState = 0),
                    inputPhone = it.inputPhone.copy(text = "", inputState = 0),
                    isLoading = false,
                    errorMessage = "",
                )
            }
            host.showLoading()
        }
    }

    /**
     * Marks both fields at once, unlike validateChangeNumber. It sets inputState to 2 on a failing
     * field and to 0 on a passing one.
     */
    private fun isChangeNumberInvalid(): Boolean {
        val hasRegion = changeNumberState.value.inputRegionCode.text.isNotBlank()
        val isPhoneValid = PhoneField(changeNumberState.value.inputPhone.text).isValid()
        updateChangeNumberState {
            it.copy(
                inputRegionCode = it.inputRegionCode.copy(inputState = if (hasRegion) 0 else 2),
                inputPhone = it.inputPhone.copy(inputState = if (isPhoneValid) 0 else 2),
            )
        }
        return !hasRegion || !isPhoneValid
    }

    fun submitChangeNumber() {
        scope.launch {
            // Sends no request when a field is invalid. The field markings set by the check remain
            // in place.
            if (isChangeNumberInvalid()) return@launch
            requestOtp(PromotionOtpAction.CHANGE_NUMBER)
        }
    }

    /**
     * Applies a phone chosen outside the OTP exchange and resets loading and countdown fields. It
     * does not touch the stored session.
     */
    fun saveChangeNumber(phone: TspPhoneV2, regionLabelText: String, phoneHasBeenEdited: Boolean) {
        scope.launch {
            applyPhoneChange(phone, regionLabelText, phoneHasBeenEdited)
            resetLoadingStates()
            val promotionCode = ApiCaller.getBookingContext().searchCriteria?.promotionCode
            OtpTracker.trackOtpSendCode(promotionCode)
            host.clearMessage()
        }
    }

    /**
     * Setting totalCountdownTime to 0 lets updateCountdown later fall back to the configured
     * total.
     */
    private fun resetLoadingStates() {
        updateSendCodeState { it.copy(isLoading = false, errorMessage = "") }
        updateVerificationState {
            it.copy(
                otpCode = "",
                currentCountdownTime = 0,
                totalCountdownTime = 0,
                isLoading = false,
                errorMessage = "",
            )
        }
    }

    /**
     * Ends the session. Only the ticker is stopped here; the verification state still shows the
     * last countdown numbers until something resets it.
     */
    fun clearOtpSession() {
        otpTransactionId = null
        otpCodePrefix = null
        otpCountdownEndAtElapsedRealtimeMs = null
        pendingPhoneUpdate = null
        stopTicker()
    }

    /**
     * Keeps the transaction id and deadline, so refreshCountdown and startTicker can resume the
     * same session later.
     */
    fun cancelOtpFlow() {
        stopTicker()
        resetLoadingStates()
        updateChangeNumberState { it.copy(isLoading = false, errorMessage = "") }
    }

    fun refreshRegion() {
        _regionRefreshKey.update { it + 1 }
        scope.launch { host.dismiss() }
    }

    /**
     * Writes to both the send and verification states, so a later send or resend goes to this
     * phone.
     */
    fun applyPhoneChange(phone: TspPhoneV2, regionLabelText: String, phoneHasBeenEdited: Boolean) {
        updateSendCodeState {
            it.copy(phone = phone, phoneHasBeenEdited = phoneHasBeenEdited, regionLabelText = regionLabelText)
        }
        updateVerificationState {
            it.copy(phone = phone, phoneHasBeenEdited = phoneHasBeenEdited, regionLabelText = regionLabelText)
        }
    }

    /**
     * Example: with 62 seconds, the deadline is set to now plus 62000 ms.
     */
    fun startCountdown(totalSeconds: Int) {
        otpCountdownEndAtElapsedRealtimeMs = SystemClock.elapsedRealtime() + totalSeconds * 1000L
    }

    private fun updateCountdown() {
        val endAtElapsedRealtimeMs = otpCountdownEndAtElapsedRealtimeMs ?: return
        // Example: with 1500 ms left, (1500 + 999) / 1000 gives 2; with 1 ms left it gives 1. Only
        // 0 ms gives 0, which stops the ticker.
        val remainingMs =
            (endAtElapsedRealtimeMs - SystemClock.elapsedRealtime()).coerceAtLeast(0L)
        // Round up so a partially elapsed second still shows as remaining.
        val remainingSeconds = if (remainingMs == 0L) 0 else ((remainingMs + 999L) / 1000L).toInt()
        if (remainingSeconds == 0) {
            stopTicker()
        }
        // Keeps an existing total and uses the configured total only when the state's total is 0.
        updateVerificationState {
            it.copy(
                currentCountdownTime = remainingSeconds,
                totalCountdownTime =
                    if (it.totalCountdownTime > 0) it.totalCountdownTime else otpCountdownTotalSeconds,
            )
        }
    }

    fun cancelCountdown() = stopTicker()

    fun refreshCountdown() = updateCountdown()

    /**
     * Stops before starting, so repeated calls do not stack tickers. The run length does not
     * decide when the countdown ends; the deadline does.
     */
    fun startTicker() {
        otpCountdownTicker.stop()
        otpCountdownTicker.start(otpCountdownTotalSeconds.toLong(), 1)
    }

    fun stopTicker() {
        otpCountdownTicker.stop()
    }

    /**
     * Clears the typed code so the user types it again. isLoading is turned off here because the
     * failure handler only unblocks input.
     */
    suspend fun showVerificationError(errorMessage: String) {
        updateVerificationState { it.copy(otpCode = "", isLoading = false, errorMessage = errorMessage) }
        host.reset()
    }

    /**
     * Wipes the session and every state's loading and error fields before raising the full-page
     * flag.
     */
    private suspend fun showFullPageError() {
        clearOtpSession()
        host.hideLoading()
        host.reset()
        resetLoadingStates()
        updateChangeNumberState { it.copy(isLoading = false, errorMessage = "") }
        isShowFullPageError.value = true
    }

    /**
     * Maps each action to the state that owns its phone. For example, RESEND reads the
     * verification state.
     */
    fun getOtpSourceState(source: PromotionOtpAction): OtpSourceState = when (source) {
        PromotionOtpAction.SEND_CODE ->
            OtpSourceState(
                phone = _sendCodeState.value.phone,
                regionLabelText = _sendCodeState.value.regionLabelText,
                phoneHasBeenEdited = _sendCodeState.value.phoneHasBeenEdited,
            )
        PromotionOtpAction.RESEND ->
            OtpSourceState(
                phone = _verificationState.value.phone,
                regionLabelText = _verificationState.value.regionLabelText,
                phoneHasBeenEdited = _verificationState.value.phoneHasBeenEdited,
            )
        // The region label is taken from the form's current input text, not from a separately
        // stored label.
        PromotionOtpAction.CHANGE_NUMBER ->
            OtpSourceState(
                phone = _changeNumberState.value.phone,
                regionLabelText = _changeNumberState.value.inputRegionCode.text,
                phoneHasBeenEdited = _changeNumberState.value.phoneHasBeenEdited,
            )
    }

    /**
     * A null argument keeps the current value. For example, the success path passes only isLoading
     * = false, so the empty error set at the start of the request stays.
     */
    fun setSourceLoading(
        source: PromotionOtpAction,
        isLoading: Boolean? = null,
        errorMessage: String? = null,
    ) {
        when (source) {
            PromotionOtpAction.SEND_CODE ->
                updateSendCodeState {
                    it.copy(isLoading = isLoading ?: it.isLoading, errorMessage = errorMessage ?: it.errorMessage)
                }
            PromotionOtpAction.RESEND ->
                updateVerificationState {
                    it.copy(isLoading = isLoading ?: it.isLoading, errorMessage = errorMessage ?: it.errorMessage)
                }
            PromotionOtpAction.CHANGE_NUMBER ->
                updateChangeNumberState {
                    it.copy(isLoading = isLoading ?: it.isLoading, errorMessage = errorMessage ?: it.errorMessage)
                }
        }
    }

    /**
     * Example with a length of 6: "12" clears the error. An empty code or the full "123456" keeps
     * it, so the error from the last attempt stays visible.
     */
    fun updateVerificationCode(otpCode: String) {
        updateVerificationState {
            // A stale error is cleared while the code is still being typed.
            it.copy(
                otpCode = otpCode,
                errorMessage =
                    if (otpCode.length > 0 && otpCode.length < OTP_CODE_LENGTH) "" else it.errorMessage,
            )
        }
    }

    fun updateChangeNumberInput(code: String, displayText: String) {
        updateChangeNumberState {
            it.copy(
                phone = it.phone.copy(countryDialingCode = code),
                inputRegionCode = it.inputRegionCode.copy(text = displayText, inputState = 0),
            )
        }
    }

    /**
     * Type 1 checks the region text and type 2 checks the phone text. Any other value leaves the
     * state unchanged.
     */
    fun validateChangeNumber(type: Int) {
        updateChangeNumberState {
            when (type) {
                1 ->
                    it.copy(
                        inputRegionCode =
                            it.inputRegionCode.copy(inputState = if (it.inputRegionCode.text.isBlank()) 2 else 0)
                    )
                2 ->
                    it.copy(
                        inputPhone =
                            it.inputPhone.copy(inputState = if (PhoneField(it.inputPhone.text).isValid()) 0 else 2)
                    )
                else -> it
            }
        }
    }

    /**
     * Resets only the inputState of the field chosen by type, and leaves its text unchanged.
     */
    fun clearChangeNumberField(type: Int) {
        updateChangeNumberState {
            when (type) {
                1 -> it.copy(inputRegionCode = it.inputRegionCode.copy(inputState = 0))
                2 -> it.copy(inputPhone = it.inputPhone.copy(inputState = 0))
                else -> it
            }
        }
    }

    /**
     * Only type 2, the phone field, is handled. phoneHasBeenEdited follows whether the text is
     * non-blank, so clearing the field sets it back to false.
     */
    fun updateChangeNumberPhone(type: Int, text: String) {
        if (type != 2) return
        updateChangeNumberState {
            it.copy(
                phone = it.phone.copy(phoneNumber = text),
                inputPhone = it.inputPhone.copy(text = text),
                phoneHasBeenEdited = text.isNotBlank(),
            )
        }
    }

    /**
     * Reads the value through the localized lookup. For example, "abc", "0" or "-5" all return the
     * fallback.
     */
    internal fun getIntConfig(key: String, fallback: Int): Int {
        val value = key.localized().toIntOrNull()
        return if (value != null && value > 0) value else fallback
    }

    private companion object {
        const val DEFAULT_OTP_COUNTDOWN_SECONDS = 62
        const val OTP_CODE_LENGTH = 6
    }

    /**
     * The phone, region label and edited flag taken from one of the three states. It is used as
     * the input for a send request.
     */
    data class OtpSourceState(
        val phone: TspPhoneV2,
        val regionLabelText: String,
        val phoneHasBeenEdited: Boolean,
    )
}
