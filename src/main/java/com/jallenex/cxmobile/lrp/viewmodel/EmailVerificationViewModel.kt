/*
 * ViewModel for an email one-time-code screen in a sign-up flow. initialize must run first: it
 * creates the countdown timer and takes the email and reference from an OtpField or FlowData.
 * resendOtp requests a new code, stores its reference and code prefix, restarts the countdown and
 * clears the input. verifyOtp sends the typed code with those stored values; on a pass it copies
 * them into FlowData and fires a success event. Each failed verification lowers a remaining-tries
 * count shown in error messages, and OTP-exceed error codes raise a block-page event instead.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import app.pages.TealiumUtils
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.event.ConsumableEvent
import app.flow3.FlowData
import app.form.OtpField
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPResponse
import com.jallenex.cxmobile.lrp.common.CountdownTimer
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.cxmobile.lrp.repository.OtpRepository
import com.jallenex.cxmobile.lrp.utils.ErrorCodes
import com.jallenex.cxmobile.lrp.utils.extension.catchApiErrors
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.LocalizedStrings
import api.config2.RequestFactory

/**
 * Keeps the email, reference ID and code prefix between calls, so a verify request reuses the
 * values from the latest successful resend.
 */
class EmailVerificationViewModel(context: Application) : StatusMessageViewModel(context) {

    private val mContext = context
    private val otpRepository: OtpRepository = OtpRepository

    /**
     * Set once: initialize keeps an existing value and only falls back to OtpField or FlowData
     * while this is null.
     */
    private var email: String? = null
    /**
     * Replaced on every initialize call; a passed verification writes the OTP reference, token and
     * code prefix into it.
     */
    var flowData: FlowData? = null
        private set
    private var referenceId: String? = null
    /**
     * Assigned only by a successful resend response, never by initialize.
     */
    private var codePrefix: String? = null
    /**
     * Passed as the mock flag to both repository calls; nothing here sets it, so it stays false.
     */
    private var isMockData = false

    val showFragmentTitle = MutableLiveData(true)
    @get:JvmName("getTitle")
    val fragmentTitle = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val resendText = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val isTyping = MutableLiveData<Boolean>()
    val onError = MutableLiveData<Boolean>()
    /**
     * Set after each successful resend so the screen can empty the code input.
     */
    val clearOtpField = MutableLiveData<ConsumableEvent<Boolean>>()
    val emailOtpSuccessEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    /**
     * Set only by isBlockedError.
     */
    val showBlockPageEvent = MutableLiveData<ConsumableEvent<BlockPageType>>()

    /**
     * Both values are localization keys, not display text.
     */
    enum class BlockPageType(val headerKey: String, val descriptionKey: String) {
        EMAIL_OTP_EXCEED(
            headerKey = "newSignUp.exceedEmailOtp.block.header",
            descriptionKey = "newSignUp.exceedEmailOtp.block.description"
        )
    }

    /** Page name used for analytics error tracking */
    private val pageName = String.format("%s/MEMBER/SIGNUP/%s", TealiumUtils.getInstance().appId, "EMAIL_VERIFY")

    /** OTP resend & feedback */
    private var otpRequestCount = fetchOtpTries()

    /** Countdown timeline */
    private val timerSeconds: Long =
        if (TextUtils.isEmpty(LocalizedStrings.getLocalizedString("newSignUp.verification.ResendCodeTimer"))) DEFAULT_OTP_TIMER
        else LocalizedStrings.getLocalizedString("newSignUp.verification.ResendCodeTimer").toLongOrNull() ?: DEFAULT_OTP_TIMER
    /**
     * Assigned in initialize; startCountdown or a successful resend before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lrpCountdownTimer: CountdownTimer
    /**
     * Remaining seconds pushed by the timer's onTick; until the first tick it has no value, so
     * both derived LiveData emit nothing.
     */
    private val tickSeconds = MutableLiveData<Long>()
    /**
     * The resend button is enabled only when the countdown reaches exactly 0.
     */
    val isResendButtonEnabled: LiveData<Boolean> = tickSeconds.map { valueSeconds -> valueSeconds == 0L }
    /**
     * With 125 seconds left, "{{timer}}" in the localized countdown text becomes "02:05".
     */
    val resendTimerText: LiveData<String> = tickSeconds.map { fetchResendCountdownText().replace(TIMER_HOLDER, formatTime(it)) }

    /**
     * Splits seconds into minutes and seconds with two-digit padding: 125 gives 2 and 5, so
     * "02:05". Minutes are not capped, so 6000 gives "100:00".
     */
    fun formatTime(seconds: Long): String {
        val minutes = seconds / SEC_IN_MIN
        val remainingSeconds = seconds % SEC_IN_MIN
        return "${minutes.toString().padStart(PADDING_LENGTH, CHAR_ZERO)}$COLON${remainingSeconds.toString().padStart(PADDING_LENGTH, CHAR_ZERO)}"
    }

    /**
     * Lowers the count by one with a floor of 0: starting from 7, seven failures leave 0, and
     * further failures keep it at 0. The new count fills the "{{n}}" placeholder in error
     * messages.
     */
    fun decrementOtpTries(): Int {
        otpRequestCount = (otpRequestCount - INC_OTP_TRIES).coerceAtLeast(0)
        return otpRequestCount
    }

    /**
     * Restores the configured number of tries after a passed verification.
     */
    private fun resetOtpCounter() {
        otpRequestCount = fetchOtpTries()
    }

    /**
     * Besides returning true for an OTP-exceed code, it also posts the block-page event. A null
     * code returns false.
     */
    fun isBlockedError(errorCode: String?): Boolean {
        return if (errorCode != null && ErrorCodes.OTP_EXCEED_ERROR_CODES.contains(errorCode)) {
            showBlockPageEvent.value = ConsumableEvent(BlockPageType.EMAIL_OTP_EXCEED)
            true
        } else {
            false
        }
    }

    fun initialize(
        data: OtpField?,
        flowData: FlowData?
    ) {
        lrpCountdownTimer = CountdownTimer.getInstance()
        this.flowData = flowData
        // The order of precedence is the existing value, then the OtpField, then FlowData.
        this.email = this.email ?: data?.email ?: flowData?.email
        this.referenceId = this.referenceId ?: data?.referenceId ?: flowData?.emailOTPReference
        fragmentTitle.value = getHeaderText()
        // If no email is known, the placeholder is replaced with an empty string.
        subtitle.value = fetchDetailsText().replace(EMAIL_HOLDER, this.email ?: "")
        resendText.value = fetchResendLinkText()
        // The timer receives this ViewModel's scope to run its countdown.
        lrpCountdownTimer.setCoroutineScope(viewModelScope)
    }

    /**
     * True if either value is blank. Because the code prefix comes only from a successful resend,
     * this stays true until one succeeds.
     */
    fun isReferenceMissing(): Boolean = referenceId.isNullOrBlank() || codePrefix.isNullOrBlank()

    /**
     * Verifies the OTP by this process:
     * 1. Skip verification if the user is no longer typing
     * 2. make an API call to verify the OTP value and catch any errors if present
     * 3. collect the API response
     *      if loading show loading indicator
     *      if success show error messages if OTP failed, store values in the flow data and notify success if OTP passed
     * 4. handle loading indicator visibility
     */
    fun verifyOtp(otp: String) {

        // Only an explicit false stops here, so a null isTyping still verifies. The success path
        // sets it to false, so a later call goes through only after something sets it back to
        // true.
        if (isTyping.value == false) return

        // Any null field is sent as an empty string.
        val verifyOtpRequest = RequestFactory.createVerifyEmailOtpRequest(
            referenceId = referenceId ?: "",
            emailAddress = email ?: "",
            codePrefix = codePrefix ?: "",
            token = otp
        )

        // The flow does no work until launchIn starts it in viewModelScope.
        otpRepository.verifyEmailOtp(mContext, verifyOtpRequest, "", isMockData)
            .onEach { response ->
                when (response) {
                    is Result2.Success -> {
                        isTyping.value = false
                        isLoading.value = false
                        // Only the exact state "Passed" counts as valid. Any other state is
                        // treated as a wrong code.
                        if (response.data.verifyState == VALID_OTP) {
                            onError.value = false
                            // The retry budget is reset here only; a resend leaves it unchanged.
                            resetOtpCounter()
                            flowData?.apply {
                                emailOTPReference = this@EmailVerificationViewModel.referenceId
                                emailOTPToken = otp
                                emailCodePrefix = this@EmailVerificationViewModel.codePrefix
                            }
                            emailOtpSuccessEvent.value = ConsumableEvent(true)
                        } else {
                            // For a wrong code with 7 tries left, decrementing to 6 turns "{{n}}"
                            // into "6" in the generic error text.
                            onError.value = true
                            MessageDisplay.showStatusMessage(
                                this,
                                LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage").replace(
                                    COUNT_TRY_LBL,
                                    kotlin.math.abs(decrementOtpTries()).toString()
                                ),
                                StatusMessageType.ERROR
                            )
                        }
                    }

                    is Result2.Loading2 -> {
                        // Starting a new request clears any earlier status message.
                        dismissStatusMessage()
                        isLoading.value = true
                    }

                    else -> {}
                }
            }
            .catchApiErrors(
                loadingIndicator = {
                    isLoading.value = false
                    isTyping.value = false
                },
                errorHandler = { error ->
                    reportError(error?.code, error?.message)
                    val errorCode = error?.code
                    if (!isBlockedError(errorCode)) {
                        // Non-block API errors also consume a try, so a failed call lowers the
                        // count just like a wrong code.
                        onError.value = true
                        val errorMessage = error?.message
                        // Uses the server's message when present, otherwise the localized generic
                        // error.
                        val messageToDisplay =
                            if (!errorMessage.isNullOrEmpty()) errorMessage else LocalizedStrings.getLocalizedString(
                                "common.serverSideErrors.genericErrorMessage"
                            )
                        MessageDisplay.showStatusMessage(
                            this,
                            messageToDisplay.replace(
                                COUNT_TRY_LBL,
                                kotlin.math.abs(decrementOtpTries()).toString()
                            ),
                            StatusMessageType.ERROR
                        )
                    }
                }
            )
            .launchIn(viewModelScope)
    }

    /**
     * Resends the OTP using getEmailOTP API by this process:
     * 1. make an API call using email address
     * 2. catch any errors in the API call
     * 3. collect the API response
     *      if loading show loading indicator
     *      if success store the response of the API call, reference ID and code prefix
     *      if failure show an error message
     * 4. handle loading indicator visibility
     */
    fun resendOtp() {
        // A local copy lets the null check smart-cast the value for the request.
        val email = this.email
        // With a blank or missing email, no request is made and nothing is shown.
        if (!email.isNullOrBlank()) {
            val getOtpRequest = RequestFactory.createEmailOtpRequest(email)
                otpRepository.getEmailOtp(mContext, getOtpRequest, "", isMockData)
                    .onEach { response ->
                        handleResendResponse(response)
                    }
                    .catchApiErrors(
                        loadingIndicator = {
                            isLoading.value = false
                        },
                        errorHandler = { error ->
                            reportError(error?.code, error?.message)
                            if(!isBlockedError(error?.code)){
                                // Unlike verification errors, resend errors do not decrement the
                                // try count.
                                val errorMessage = error?.message
                                val messageToDisplay =
                                    if (!errorMessage.isNullOrEmpty()) errorMessage else LocalizedStrings.getLocalizedString(
                                        "common.serverSideErrors.genericErrorMessage"
                                    )
                                MessageDisplay.showStatusMessage(this, messageToDisplay, StatusMessageType.ERROR)
                            }
                        }
                    )
                    .launchIn(viewModelScope)
        }
    }

    /**
     * Sends the error to Tealium only when both the code and the message are non-blank.
     */
    fun reportError(errorCode: String?, errorMessage: String?) {
        if (!errorCode.isNullOrBlank() && !errorMessage.isNullOrBlank()) {
            TealiumUtils.getInstance().trackErrorClick(
                errorCode,
                errorMessage,
                "MEMBER",
                pageName
            )
        }
    }

    /**
     * Loading shows the indicator. Success stores the new reference and code prefix, restarts the
     * countdown and clears the input. Other results are ignored here; resendOtp's error handler
     * deals with failures.
     */
    fun handleResendResponse(response: Result2<GetOTPResponse>) {
        when (response) {
            is Result2.Loading2 -> {
                isLoading.value = true
            }
            is Result2.Success -> {
                referenceId = response.data.referenceId
                codePrefix = response.data.codePrefix
                // Only the reference is copied to FlowData here; the code prefix and token are
                // copied only after a passed verification.
                flowData?.emailOTPReference = referenceId
                isLoading.value = false
                startCountdown()
                clearOtpField.value = ConsumableEvent(true)
            }
            else -> {}
        }
    }

    /**
     * Restarts from timerSeconds, which is the localized value or DEFAULT_OTP_TIMER when that
     * value is empty or not a number.
     */
    fun startCountdown() {
        lrpCountdownTimer.startCountdown(
            remainingSeconds = timerSeconds,
            onTick = { tickSeconds.value = it }
        )
    }

    companion object {

        private const val NO_DATA = ""
        /**
         * Placeholder replaced with the formatted remaining time.
         */
        private const val TIMER_HOLDER = "{{timer}}"
        /**
         * Placeholder replaced with the user's email in the subtitle.
         */
        private const val EMAIL_HOLDER = "{{emailaddress}}"
        private const val VALID_OTP = "Passed"
        private const val SEC_IN_MIN = 60
        private const val PADDING_LENGTH = 2
        private const val CHAR_ZERO = '0'
        private const val COLON = ":"
        /**
         * The amount removed from the try count per failure.
         */
        private const val INC_OTP_TRIES = 1

        private fun fetchResendCountdownText(): String =
            LocalizedStrings.getLocalizedString("newSignUp.emailVerification.resendCountdown")

        /**
         * Falls back to 7 tries when the localized value is missing or not an integer.
         */
        private fun fetchOtpTries(): Int =
            LocalizedStrings.getLocalizedString("general.lrpSignUp.otpValidationTries").toIntOrNull() ?: 7

        private fun fetchResendLinkText(): String =
            LocalizedStrings.getLocalizedString("newSignUp.emailVerification.textLinkResend")

        private fun fetchDetailsText(): String =
            LocalizedStrings.getLocalizedString("newSignUp.emailVerification.details")

        fun getHeaderText(): String =
            LocalizedStrings.getLocalizedString("newSignUp.emailVerification.header")

        /**
         * Placeholder replaced with the remaining try count in error messages.
         */
        private const val COUNT_TRY_LBL = "{{n}}"

        /**
         * 250 seconds, shown by formatTime as "04:10".
         */
        const val DEFAULT_OTP_TIMER = 250L

        private const val LONG_ZERO = 0L
    }
}
