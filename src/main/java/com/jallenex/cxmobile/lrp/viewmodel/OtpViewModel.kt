/*
 * Runs the one-time-code screen for sign-up, password reset, sign-in with password and account
 * deletion. It stores the contact details and callbacks passed to initialize, requests codes by
 * SMS, email or voice call, verifies entered codes, and reports results to the UI through LiveData
 * and one-shot ConsumableEvent values. Requests go through OtpRepository flows collected in
 * viewModelScope, or through callback APIs whose listeners update the same LiveData. A shared
 * CountdownTimer feeds _tickSeconds, from which the resend state, countdown text and phone-call
 * option are derived. initialize must run first, because it assigns the lateinit timer.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import com.jallenex.cxmobile.lrp.common.showStatusMessage
import app.pages.TealiumUtils
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import api.account.AccountDeletionApi
import api.account.EnrolmentApi
import api.account.OtpRequests
import api.account.PinResetRequests
import com.jallenex.cxmobile.cxservicelrp.dataModel.Enrolment.reponse.EnrolmentResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.common.LrpError
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetMemberOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.request.GetOTPWithNativeLoginRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetMemberOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.GetOTPWithNativeLoginResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.resetPin.response.VerifyResetPinLrpResponseBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.request.VerifyMobileOTPRequest
import com.jallenex.cxmobile.cxservicelrp.dataModel.verifyOTP.response.VerifyOTPResponse
import com.jallenex.cxmobile.lrp.common.CountdownTimer
import com.jallenex.cxmobile.lrp.common.Result2 as Result
import com.jallenex.cxmobile.lrp.common.fullBlockPage.OtpVerifyType
import com.jallenex.cxmobile.lrp.repository.OtpRepository
import com.jallenex.cxmobile.lrp.utils.ErrorCodes
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.cxmobile.lrp.utils.PhoneValidator
import com.jallenex.cxmobile.lrp.utils.ServiceErrorMessages
import com.jallenex.cxmobile.lrp.utils.SignOutLogger
import com.jallenex.cxmobile.lrp.utils.extension.catchApiErrors
import com.jallenex.cxmobile.router.Router
import com.jallenex.cxmobile.router.SignOutCallback
import com.jallenex.mobile.core.helper.dataHelper.ApiServiceFailure
import com.jallenex.mobile.core.utils.AppLocaleUtils
import com.jallenex.mobile.uicomponent.lrp.statusmessage.StatusMessageType
import unnamed.CommunicationPref
import unnamed.CustomerEmailAddressBaseRecords
import unnamed.CustomerEnrollmentDetail
import unnamed.CustomerMobilePhoneAmEnrolRecords
import unnamed.EnrolmentRequestBody
import unnamed.VerifyResetPinLrpRequestBody
import app.auth.flow.ErrorCode2
import app.event.ConsumableEvent
import app.flow3.FlowData
import app.flow.FlowManager
import app.fraud.FraudCheckInitializer
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.LocalizedStrings
import app.api3.NetworkCallback
import app.form.OtpField
import app.form.OtpOrigin
import app.form.OtpType
import app.form.RequestIdProvider
import api.config2.DeviceIdProvider
import api.config2.RequestFactory
import retrofit2.Response
import kotlin.math.abs

/**
 * Error banners come from the inherited showStatusMessage and dismissStatusMessage. The
 * Application is also kept as mContext for device IDs and for the API calls below.
 */
class OtpViewModel(context: Application) : StatusMessageViewModel(context) {

    /**
     * Refers to the repository object itself. Its get and verify calls return flows that do
     * nothing until launchIn(viewModelScope) starts them, so the loading and error handling is
     * attached before each launch.
     */
    private val otpRepository = OtpRepository

    /**
     * Pairs each blocking reason with localization keys for the block page header and description,
     * and with the OtpVerifyType page to open. TELESIGN and OTP_EXCEED are raised only by
     * handleSignUpBlock. SUSPICIOUS has empty keys and is raised only by handleServiceFailure.
     */
    enum class OtpBlockType(val headerKey: String, val descriptionKey: String, val page: OtpVerifyType) {
        OTP_EXCEED("newSignUp.exceedMobileOtp.block.header", "newSignUp.exceedMobileOtp.block.description", OtpVerifyType.SMS_OTP_EXCEEDED),
        TELESIGN("newSignUp.telesignIntelligence.block.header", "newSignUp.telesignIntelligence.block.description", OtpVerifyType.TELESIGN),
        SUSPICIOUS("", "", OtpVerifyType.ACCERTIFY)
    }

    /**
     * Assigned only in initialize, so startCountdown, stopCountdown, resetCountdown and
     * restartTimer throw UninitializedPropertyAccessException if called earlier. initialize
     * resumes from this timer's getTimer() value when that value is non-zero.
     */
    private lateinit var lrpCountdownTimer: CountdownTimer
    private var flowData: FlowData? = null
    /**
     * Identifier of the last issued code, sent with the entered code by verifyOtp and
     * verifyResetPin. setReferenceIdFromData fills it only while it is still null. Each successful
     * SMS, email or voice send overwrites it.
     */
    private var referenceId: String? = null
    private var requestPinResetCallback: ((Boolean) -> Unit)? = null
    private var onResendOtpClick: (() -> Unit)? = null
    private var onAlternateTextClick: (() -> Unit)? = null
    private var isChangeMobileNumber: Boolean = false
    private val mContext: Application = context
    /**
     * Only ever assigned here, so every repository call in this class passes false as its mock
     * flag.
     */
    private var isMockData = false
    /**
     * phoneNumber, countryCode and email are written only by resolveChannel. Until initialize
     * runs, the request builders read them as empty strings through orEmpty().
     */
    private var phoneNumber: String? = null
    private var countryCode: String? = null
    private var email: String? = null
    /**
     * Overwritten in initialize from flowData.otpType. It decides whether sendOtp takes the email
     * or the mobile path, and which branch formatChannel masks.
     */
    private var otpType: String = OtpType.OTP_TYPE_SMS.typeStr
    private var origin: OtpOrigin? = null
    /**
     * Stays empty unless updatePhoneCallOption finds a voice or gvoice option. In the
     * account-deletion branch of requestOtp it is the delivery type of the call request, so an
     * empty value is sent when no option was found.
     */
    private var phoneCallOtpType: String = NO_DATA
    /**
     * Raw contact text from resolveChannel: the email address for email codes, otherwise "+country
     * number". sendOtp uses it as the email address, and initialize uses it for the subtitle.
     */
    private var passedChannel: String = NO_DATA
    /** Set when the user leaves the OTP page by cancelling (back to the previous page or to sign-up). */
    var isOtpCancelled: Boolean = false
        private set

    //OTP timer constants
    private val timerSeconds = if (TextUtils.isEmpty(LocalizedStrings.getLocalizedString("newSignUp.verification.ResendCodeTimer"))) DEFAULT_OTP_TIMER else LocalizedStrings.getLocalizedString("newSignUp.verification.ResendCodeTimer").toLong()
    private var otpRequestCount = DEFAULT_OTP_TRIES
    /**
     * Only decrementOtpTries sets this flag. resetOtpRequestCount leaves it unchanged, so if a
     * reset happens before any failure, the first failure still seeds MAX_OTP_TRIES itself.
     */
    private var otpTriesSeeded = false

    private val _showFragmentTitle = MutableLiveData(true)
    private val _fragmentTitle = MutableLiveData<String>()
    private val _subTitle = MutableLiveData<String>()
    private val _resendText = MutableLiveData<String>()
    private val _alternativeText = MutableLiveData<String>()
    private val _otpSuccessEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val _otpCallSuccessEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val _tickSeconds = MutableLiveData<Long>()
    /**
     * True only when the latest tick is exactly 0, which happens when the countdown ends or
     * stopCountdown forces it. The map emits nothing until _tickSeconds gets its first value.
     */
    private val _isResendButtonEnabled: LiveData<Boolean> = _tickSeconds.map(::isTimerZero)
    private val _isAlternateTextDisplayed = MutableLiveData<Boolean>()
    /**
     * Recomputed on every tick. For example, a tick of 125 puts "02:05" in place of {{timer}} in
     * the countdown string.
     */
    private val _resendTimerText: LiveData<String> = _tickSeconds.map { formatResendText(it) }
    private val _isLoading = MutableLiveData<Boolean>()
    private val _timer = MutableLiveData<Long>()
    private val _isTyping = MutableLiveData<Boolean>()
    private val _isMaskedEnabled = MutableLiveData<Boolean>()
    /**
     * Fired after a successful resend, so that the UI empties the digits entered against the
     * previous code.
     */
    private val _clearOtpField = MutableLiveData<ConsumableEvent<Boolean>>()
    private val _isMaskingMobilePhoneNo = MutableLiveData(true)
    private val _isAlternatePhoneCallDisplay = MutableLiveData(false)
    private val _canAlternatePhoneCall = MutableLiveData(false)
    private val _firstOtpSent = MutableLiveData(false)
    private val _onError = MutableLiveData<Boolean>()
    private val _showBlockPageEvent = MutableLiveData<ConsumableEvent<OtpBlockType>>()

    /**
     * A naming convention of "FG" (case-insensitive) puts the family name first; anything else,
     * including null, puts the given name first. With given "Ann" and family "Lee", "FG" gives
     * "Lee Ann" and null gives "Ann Lee". Missing names become empty, so with no flowData the
     * result is a single space.
     */
    fun getDisplayName(namingConvention: String?): String {
        val fg = namingConvention.equals("FG", true)
        val first = if (fg) flowData?.familyName else flowData?.givenName
        val second = if (fg) flowData?.givenName else flowData?.familyName
        return "${first.orEmpty()} ${second.orEmpty()}"
    }

    fun setRequestPinResetCallback(callback: ((Boolean) -> Unit)?) {
        requestPinResetCallback = callback
    }

    /**
     * Maps each consent flag to "Y" only when it is true; false and null give "N". One offers flag
     * covers the four offer categories per channel. The list always has 11 entries: six EMAIL
     * entries, including EVENTS, and five SMS entries with no EVENTS entry.
     */
    fun buildMarketingPreferences(): List<CommunicationPref> {
        fun bool(value: Boolean?): String = if (value == true) "Y" else "N"

        val emailValue = bool(flowData?.contactViaEmailOffers)
        val smsValue = bool(flowData?.contactViaSMSOffers)
        val emailSurvey = bool(flowData?.contactViaEmailSurvey)
        val emailEvents = bool(flowData?.contactViaEmailEvents)
        val smsSurvey = bool(flowData?.contactViaSMSSurvey)

        val emailPrefs = listOf(
            CommunicationPref("EMAIL", "CX OFFERS-FLIGHTS", emailValue),
            CommunicationPref("EMAIL", "CX OFFERS-ASIAMILES", emailValue),
            CommunicationPref("EMAIL", "CX OFFERS-MEMBERS", emailValue),
            CommunicationPref("EMAIL", "CX OFFERS-SHOP", emailValue),
            CommunicationPref("EMAIL", "CXSURVEY", emailSurvey),
            CommunicationPref("EMAIL", "EVENTS", emailEvents)
        )

        val smsPrefs = listOf(
            CommunicationPref("SMS", "CX OFFERS-FLIGHTS", smsValue),
            CommunicationPref("SMS", "CX OFFERS-ASIAMILES", smsValue),
            CommunicationPref("SMS", "CX OFFERS-MEMBERS", smsValue),
            CommunicationPref("SMS", "CX OFFERS-SHOP", smsValue),
            CommunicationPref("SMS", "CXSURVEY", smsSurvey)
        )

        return emailPrefs + smsPrefs
    }

    /**
     * Null reference, country or phone fields go out as empty strings. On Loading, any banner is
     * dismissed and the spinner shown. Only a "VALID" verifyState continues to enrolment. Any
     * other state just stops loading, without an error message. Thrown API errors go through
     * onVerifyError, and catchApiErrors clears loading and typing when the flow completes.
     */
    fun verifyOtp(otp: String) {
        val deviceId = DeviceIdProvider.getDeviceId(mContext)
        val refId = referenceId.orEmpty()
        val countryCodeOtp = countryCode.orEmpty()
        val number = phoneNumber.orEmpty()

        val otpRequest = RequestFactory.createVerifyMobileOtpRequest(
            refId,
            countryCodeOtp,
            number,
            otp,
            "CX",
            deviceId
        )
        otpRepository.verifyMobileOtp(
            mContext,
            otpRequest,
            NO_DATA,
            isMockData
        ).onEach {
            when (it) {
                is Result.Loading -> {
                    dismissStatusMessage()
                    isLoading.value = true
                }
                is Result.Success -> {
                    typing.value = false
                    _onError.value = false
                    val data = it.data
                    if (data.verifyState == VALID_OTP) {
                        resetOtpRequestCount()
                        // updateFlowData must run before completeSignUp, because the enrolment
                        // request reads correlationId from flowData, and that value only arrives
                        // in this verify response.
                        updateFlowData(otpRequest, data)
                        completeSignUp()
                    } else {
                        isLoading.value = false
                    }
                }
                else -> Unit
            }
        }.catchApiErrors(
            onLoadingComplete = { clearLoading() },
            onFailure = { onVerifyError(it) }
        ).launchIn(viewModelScope)
    }

    /**
     * Exposes the mutable LiveData itself. It becomes true after requestSignInOtp finishes,
     * whether the request succeeded or failed.
     */
    val firstOtpSent = _firstOtpSent

    /**
     * Continues from _timer, or from the full timerSeconds if _timer is unset. The call-option
     * visibility is refreshed from that start value before the first tick, and each tick then goes
     * through onTimerTick.
     */
    fun startCountdown() {
        updateAlternateCallVisibility(_timer.value ?: timerSeconds)
        lrpCountdownTimer.startCountdown(remainingSeconds = _timer.value ?: timerSeconds, onTick = { onTimerTick(it) })
    }

    fun getFlowData(): FlowData? {
        return flowData
    }

    /**
     * Forcing the tick to 0 turns isResendButtonEnabled true even though the countdown did not run
     * out. The phone-call option is hidden only if time was still left. This path does not call
     * updateAlternateCallVisibility, so a stop mid-countdown leaves the option hidden.
     */
    fun stopCountdown() {
        val remainingSeconds = _tickSeconds.value ?: _timer.value ?: timerSeconds
        val wasCounting = remainingSeconds > LONG_ZERO
        lrpCountdownTimer.stopCountdown()
        _tickSeconds.value = LONG_ZERO
        if (wasCounting) {
            _isAlternatePhoneCallDisplay.value = false
        }
    }

    val fragmentTitle = _fragmentTitle

    /**
     * Copies the verified request's reference and token, plus the server correlationId, into the
     * shared flowData. completeSignUp later reads these. If flowData is null, nothing is stored.
     */
    fun updateFlowData(verifyOTPRequest: VerifyMobileOTPRequest, verifyOTPResponse: VerifyOTPResponse) {
        flowData?.referenceId = verifyOTPRequest.referenceId
        flowData?.token = verifyOTPRequest.token
        flowData?.correlationId = verifyOTPResponse.correlationId
    }

    val onError = _onError

    val otpCallNowText = OTP_CALL_NOW_TEXT

    val otpCallSuccessEvent = _otpCallSuccessEvent

    val otpCallCancelText = OTP_CALL_CANCEL_TEXT

    val otpCallConfirmText = OTP_CALL_CONFIRM_TEXT

    val otpCallMessage = OTP_CALL_MESSAGE

    val otpSuccessEvent = _otpSuccessEvent

    fun getPhoneCallOtpType(): String {
        return phoneCallOtpType
    }

    fun getPhoneNumber(): String? {
        return phoneNumber
    }

    val resendText = _resendText

    val resendTimerText = _resendTimerText

    val showBlockPageEvent = _showBlockPageEvent

    val showFragmentTitle = _showFragmentTitle

    val subtitle = _subTitle

    val alternativeText = _alternativeText

    val clearOtpField = _clearOtpField

    /**
     * Checks only the first error code in the failure. A match with the suspicious sign-up code
     * raises the SUSPICIOUS block page. Any other code does nothing here, and the caller still
     * shows its error banner.
     */
    fun handleServiceFailure(serviceFailedModel: ApiServiceFailure) {
        val errorCode = serviceFailedModel.coreRetrofitErrorModel?.errors?.firstOrNull()?.code
        if (errorCode == ErrorCode2.SIGN_UP_SUSPICIOUS.backendValue) {
            _showBlockPageEvent.value = ConsumableEvent(OtpBlockType.SUSPICIOUS)
        }
    }

    /**
     * The order matters here. The timer is obtained first, otpType is set before resolveChannel
     * and formatChannel read it, and the phone-call flags are reset before updatePhoneCallOption,
     * because that method only ever turns them on. The reference and subtitle are set last, once
     * origin and the contact fields are known.
     */
    fun initialize(data: OtpField?, flowData: FlowData?) {
        lrpCountdownTimer = CountdownTimer.getInstance()
        this.flowData = flowData
        origin = data?.origin
        otpType = flowData?.otpType ?: OtpType.OTP_TYPE_SMS.typeStr

        val defaultTitle = if (origin == OtpOrigin.ACCOUNT_DELETION) ACCOUNT_DELETION_TITLE else DEFAULT_TITLE
        val title = data?.title ?: defaultTitle
        _fragmentTitle.value = title

        // resolveChannel also stores email or country code and phone number as a side effect.
        // Those fields feed every later send and verify request, so this call must come before
        // them.
        passedChannel = resolveChannel(data)
        _isMaskedEnabled.value = data?.isMaskedEnabled
        val defaultResend = if (origin == OtpOrigin.ACCOUNT_DELETION) ACCOUNT_DELETION_RESEND_TEXT else RESEND_TEXT
        _resendText.value = data?.resendText ?: defaultResend
        _isAlternateTextDisplayed.value = data?.isAlternateVisible

        // 1. Initialize flags to default states
        _canAlternatePhoneCall.value = false
        _isAlternatePhoneCallDisplay.value = false
        // Cleared so that a reused view model does not keep the call type from a previous flow
        // when no voice option is found.
        phoneCallOtpType = ""

        // 2. Evaluate the options
        updatePhoneCallOption(flowData)

        // 3. Set visibility immediately
        updateAlternateCallVisibility(_tickSeconds.value ?: timerSeconds)

        // For SIGN_IN_WITH_PW, the timer is not given this view model's scope. That origin also
        // skips the explicit timer start below.
        if (origin != OtpOrigin.SIGN_IN_WITH_PW) {
            lrpCountdownTimer.setCoroutineScope(viewModelScope)
        }

        // A non-zero leftover value from the timer resumes the countdown from where it stopped,
        // instead of from the full wait.
        if (lrpCountdownTimer.getTimer() != LONG_ZERO) {
            _timer.value = lrpCountdownTimer.getTimer()
            startCountdown()
        }

        val alternative = data?.alternativeText ?: ALTERNATE_TEXT
        _alternativeText.value = alternative

        // When the caller asks for a timer update, this start runs after any resume above and
        // replaces it. It uses data.timerSeconds, or the localized default if that is null.
        if (data?.isShouldUpdateTimer == true && origin != OtpOrigin.SIGN_IN_WITH_PW) {
            val timeFromData = data.timerSeconds ?: timerSeconds
            _timer.value = timeFromData
            startCountdown()
        }

        onResendOtpClick = data?.onResendClick
        onAlternateTextClick = data?.onAlternateClick
        setReferenceIdFromData(data)
        // Sign-up and forgot-password subtitles show the contact exactly as entered. Other origins
        // show it masked through formatChannel, which gives empty text when the value fails
        // validation.
        val resolvedChannel = if (origin == OtpOrigin.SIGN_UP || origin == OtpOrigin.FORGOT_PASSWORD) passedChannel else formatChannel(passedChannel)
        setSubtitle(data?.isOneTime ?: false, resolvedChannel)
    }

    val typing = _isTyping

    val alternatePhoneCallDisplay = _isAlternatePhoneCallDisplay

    val alternateTextDisplayed = _isAlternateTextDisplayed

    /**
     * Prepends "+" before matching, so "852" is compared against "+852". The result is false when
     * there is no country metadata, no matching country, or no voice flag on the match.
     */
    fun isVoiceCountryCode(countryCode: String?): Boolean {
        val countryCodeFormatted = "+".plus(countryCode.orEmpty())
        val voiceCountryList = flowData?.metaDataCountryCodeModel?.countries ?: return false
        val countryDto = voiceCountryList.firstOrNull { it.countryDetails.countryIDDCode == countryCodeFormatted } ?: return false
        return countryDto.countryDetails?.isVoiceOTPAvailable ?: false
    }

    fun isChangeMobileNumber(): Boolean {
        return isChangeMobileNumber
    }

    val isLoading = _isLoading

    val maskingMobilePhoneNo = _isMaskingMobilePhoneNo

    val isResendButtonEnabled = _isResendButtonEnabled

    /**
     * Empty input gives empty text. For SMS, a valid phone number is returned masked and an
     * invalid one gives empty text. For email, an invalid address gives empty text. Any other
     * otpType, such as voice, also gives empty text.
     */
    fun formatChannel(data: String?): String {
        if (data.isNullOrEmpty()) {
            return NO_DATA
        }
        return when (otpType) {
            OtpType.OTP_TYPE_SMS.typeStr -> {
                if (PhoneValidator.isValidPhone(data)) {
                    PersonalDataFormatter.maskPhone(data)
                } else NO_DATA
            }
            OtpType.OTP_TYPE_EMAIL.typeStr -> {
                if (!PhoneValidator.isValidEmail(data)) {
                    return NO_DATA
                }
                PersonalDataFormatter.maskEmail(email)
            }
            else -> NO_DATA
        }
    }

    /**
     * This can only return true during sign-up, and only when a timer update was requested. The
     * argument's flag takes precedence over the one in flowData. It then reports whether no
     * reference is held, or only a blank one.
     */
    fun isReferenceMissing(otpData: OtpField? = null): Boolean {
        if (FlowManager.currentFlow != FlowManager.Flow.SIGN_UP) {
            return false
        }

        val shouldUpdateTimer = otpData?.isShouldUpdateTimer ?: flowData?.shouldUpdateTimer ?: false
        if (!shouldUpdateTimer) {
            return false
        }

        return referenceId.isNullOrBlank()
    }

    fun invokeAlternateTextClick() {
        onAlternateTextClick?.invoke()
    }

    /**
     * The channel goes into both source fields as "CXAPP" for the "APP" app channel and as "AMAPP"
     * otherwise. Missing email, country letter or reason are sent empty. Loading is cleared in
     * both callbacks, and onSuccess may receive a null body.
     */
    fun submitAccountDeletion(
        otp: String,
        onFail: ((ApiServiceFailure) -> Unit)?,
        onSuccess: ((AccountDeletionResponseBody?) -> Unit)?
    ) {
        _isLoading.value = true
        val isApp = LrpInfoManager.appChannel == "APP"
        val requestBody = AccountDeletionRequestBody(
            if (isApp) "CXAPP" else "AMAPP",
            if (isApp) "CXAPP" else "AMAPP",
            otp,
            flowData?.email.orEmpty(),
            flowData?.countryCodeLetter.orEmpty(),
            "MPO",
            flowData?.accountDeletionReason.orEmpty()
        )

        AccountDeletionApi.submitAccountDeletion(
            mContext, requestBody, "v1", "",
            object : NetworkCallback.ResultListener<AccountDeletionResponseBody> {

                override fun hideLoading() {
                }

                override fun onSuccess(response: Response<AccountDeletionResponseBody>) {
                    _isLoading.value = false
                    onSuccess?.invoke(response.body())
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    _isLoading.value = false
                    onFail?.invoke(serviceFailedModel)
                }
            }, false
        )
    }

    /**
     * Submission is skipped only when typing is explicitly false, for example after clearLoading
     * or showOtpError. A never-set null value still lets it through. Only sign-up and
     * forgot-password origins submit; other origins ignore the code here.
     */
    fun submitOtp(otp: String) {
        val isTyping = _isTyping.value
        if (isTyping == false) {
            return
        }
        when (origin) {
            OtpOrigin.SIGN_UP -> verifyOtp(otp)
            OtpOrigin.FORGOT_PASSWORD -> verifyResetPin(otp)
            else -> Unit
        }
    }

    /**
     * Records a sign-out before sign-in and signs out any current session before enrolling. The
     * enrolment request is built entirely from flowData, and country of residence defaults to "HK"
     * when none was chosen.
     */
    fun completeSignUp() {
        _isLoading.value = true
        TealiumUtils.instance.trackButtonClick("COMPLETE_SIGNUP_BUTTON", label = flowData?.consentType.orEmpty())
        val countryCodeParam = flowData?.countryCodeInCharacter ?: "HK"

        val name = getDisplayName("FG")
        val emailOtpPrefix = flowData?.emailCodePrefix
        val emailOtpToken = flowData?.emailOTPToken.orEmpty()

        SignOutLogger.log(
            mContext,
            false,
            SignOutLogger.SignOutTriggerCause.SIGNOUT_BEFORE_SIGNIN
        )
        Router.get(SignOutCallback::class.java).signOut(getApplication())
        // Examples of the derived fields: a dateOfBirth of "01/02/1990" is sent as "01021990".
        // Gender is "M" only for title "Mr" (case-insensitive) and "F" otherwise. An email prefix
        // "AB" with token "1234" gives onetimeCode "AB-1234", and with no prefix just "1234". With
        // the comms-preferences feature off, a single EMAIL PROMO entry is sent. Otherwise the
        // 11-entry list from buildMarketingPreferences is sent.
        EnrolmentApi.submitEnrolment(
            getApplication(),
            EnrolmentRequestBody(
                emailTemplateAppCode = "CX",
                correlationId = flowData?.correlationId.orEmpty(),
                customerEnrollmentDetail = CustomerEnrollmentDetail(
                    title = flowData?.title.orEmpty(),
                    familyName = flowData?.familyName.orEmpty(),
                    givenName = flowData?.givenName.orEmpty(),
                    namingConvention = "FG",
                    displayName = name,
                    dateOfBirth = flowData?.dateOfBirth?.replace("/", "").orEmpty(),
                    gender = if (flowData?.title.equals("Mr", true)) "M" else "F",
                    language = AppLocaleUtils.getLanguage(getApplication()).uppercase(),
                    letterRequestId = RequestIdProvider.requestId(),
                    loginPassword = flowData?.password.orEmpty(),
                    countryOfResidence = countryCodeParam,
                    isEnrolledDueToKoreaConsentScenario = if (flowData?.isKrConsentShowAndAllAccepted == true || flowData?.isCnConsentShowAndAllAccepted == true) "Y" else ""
                ),
                customerMobilePhoneAmEnrolRecords = CustomerMobilePhoneAmEnrolRecords(
                    mobilePhoneCountryCode = flowData?.countryCode.orEmpty(),
                    mobilePhoneNumber = flowData?.phoneNumber.orEmpty(),
                    mobilePhoneLoginIndicator = if (flowData?.isAdult == true) "Y" else "",
                    mobilePhoneOTPReference = flowData?.mobilePhoneOTPReference.orEmpty(),
                    mobilePhoneOTPToken = flowData?.mobilePhoneOTPToken.orEmpty()
                ),
                customerEmailAddressBaseRecords = CustomerEmailAddressBaseRecords(
                    emailAddress = flowData?.email.orEmpty(),
                    primaryEmail = "Y",
                    onetimeCodeRequestId = flowData?.emailOTPReference.orEmpty(),
                    onetimeCode = if (emailOtpPrefix.isNullOrEmpty()) emailOtpToken else "$emailOtpPrefix-$emailOtpToken"
                ),
                communicationPrefs = if (!FlowManager.isCommsPrefEnabled())(
                    listOf(
                        CommunicationPref(
                            type = "EMAIL",
                            info = "PROMO",
                            status = if (flowData?.contactViaEmail == true) "Y" else "N"
                        )
                    )
                ) else buildMarketingPreferences(),
                emailLocale = AppLocaleUtils.getLocale(getApplication()),
                deviceTransactionId = FraudCheckInitializer.getTransactionId(),
                referralCode = flowData?.referralCode,
                emailActionCode = "EnrolmentAbove18LRP",
                applicationName = "CXMOB",
                journey = if (FlowManager.isCreatePasskeyEnabled())"Cathay_App_SignUpPasskeyReg" else "Cathay_App_AutoSignIn"
            ),
            "v1",
            "",
            object : NetworkCallback.ResultListener<EnrolmentResponseBody> {

                // Stores the new member number, state and token in flowData before firing the
                // success event, so the next screen can read them.
                override fun onSuccess(response: Response<EnrolmentResponseBody>) {
                    flowData?.userName = response.body()?.memberNumber
                    flowData?.state = response.body()?.state.orEmpty()
                    flowData?.token = response.body()?.token.orEmpty()
                    _isLoading.value = false
                    _otpSuccessEvent.value = ConsumableEvent(true)
                }

                override fun hideLoading() {
                    _isLoading.value = true
                }

                // A suspicious-code failure raises the block page, but the banner and failure
                // tracking below still run for every error.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    _isLoading.value = false
                    handleServiceFailure(serviceFailedModel)
                    val errorMessage = ServiceErrorMessages.getDisplayErrorMessage(
                        serviceFailedModel
                    )

                    this@OtpViewModel.showStatusMessage(errorMessage, StatusMessageType.ERROR)
                    TealiumUtils.instance.trackSignUpStatus("SIGNUP", "FAILURE")
                    TealiumUtils.instance.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                }
            }
        )
    }

    /**
     * Stops loading and typing, and flags the error state. A null message shows nothing and does
     * not use up a try. Any non-null message uses one try, whether or not it contains {{n}}.
     */
    fun showOtpError(message: String?) {
        _isLoading.value = false
        _isTyping.value = false
        _onError.value = true

        message?.let {
            showStatusMessage(
                it.replace(COUNT_TRY_LBL, abs(decrementOtpTries()).toString()),
                StatusMessageType.ERROR
            )
        }
    }

    /**
     * Despite its name, this sends the code again. Password reset asks the callback with false.
     * Account deletion re-requests the member code. Sign-in with password re-requests the SMS
     * code. Every other case goes through sendOtp. Flow checks come before the origin check.
     */
    fun onBackAction() {
        if (FlowManager.currentFlow == FlowManager.Flow.RESET_PASSWORD) {
            requestPinResetCallback?.invoke(false)
            return
        }
        if (FlowManager.currentFlow == FlowManager.Flow.ACCOUNT_DELETION) {
            deleteAccount()
            return
        }
        if (origin == OtpOrigin.SIGN_IN_WITH_PW) {
            requestSignInOtp()
            return
        }
        sendOtp()
    }

    /**
     * Nothing is shown when the error or its message is null. An empty message is replaced by the
     * localized generic server error.
     */
    fun showLrpError(otpError: LrpError?) {
        _isLoading.value = false
        otpError?.message?.let { message ->
            showStatusMessage(
                if (message.isEmpty())
                    LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage")
                else
                    message,
                StatusMessageType.ERROR
            )
        }
    }

    /**
     * Requests a voice-call code. Password reset passes true to the callback. Account deletion
     * asks for a member code using phoneCallOtpType. Sign-in with password asks for a native-login
     * code of the voice type. Every other flow asks for a mobile code on the "Voice" channel, tied
     * to this device's ID.
     */
    fun requestOtp() {
        if (FlowManager.currentFlow == FlowManager.Flow.RESET_PASSWORD) {
            requestPinResetCallback?.invoke(true)
        } else if (FlowManager.currentFlow == FlowManager.Flow.ACCOUNT_DELETION) {
            val channel = if (LrpInfoManager.appChannel == "APP") "CXAPP" else "AMAPP"
            OtpRequests.getMemberOtp(
                getApplication(),
                GetMemberOTPRequest(phoneCallOtpType, channel, "MemberTerminationLRP", "CXMOB", flowData?.membershipNumber.orEmpty()),
                "v1",
                listener = object : NetworkCallback.ResultListener<GetMemberOTPResponse> {

                    override fun hideLoading() {
                    }

                    override fun onSuccess(response: Response<GetMemberOTPResponse>) {
                        _isLoading.value = false
                        flowData?.otpDelivered = true
                        _otpCallSuccessEvent.value = ConsumableEvent(true)
                    }

                    override fun onError(serviceFailedModel: ApiServiceFailure) {
                        _isLoading.value = false
                        TealiumUtils.instance.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                        this@OtpViewModel.showStatusMessage(
                            ServiceErrorMessages.getDisplayErrorMessage(serviceFailedModel),
                            ServiceErrorMessages.getStatusMessageType(serviceFailedModel)
                        )
                    }
                })
        } else {
            // On success, the remaining tries are reset and the error state cleared. On failure,
            // the first server error message is shown, or nothing if there is none.
            if (origin == OtpOrigin.SIGN_IN_WITH_PW) {
                _isLoading.value = true
                val countryCodeLogin = countryCode.orEmpty()
                val phoneNumberLogin = phoneNumber.orEmpty()

                OtpRequests.getOtpWithNativeLogin(
                    context = mContext,
                    requestBody = GetOTPWithNativeLoginRequest(
                        countryCodeLogin,
                        phoneNumberLogin,
                        AppLocaleUtils.getLanguage(mContext),
                        OtpType.OTP_TYPE_VOICE.typeStr
                    ),
                    apiVersion = "v1",
                    xMockScenarios = "",
                    listener = object : NetworkCallback.ResultListener<GetOTPWithNativeLoginResponse> {
                        override fun hideLoading() {
                        }

                        override fun onSuccess(response: Response<GetOTPWithNativeLoginResponse>) {
                            resetOtpRequestCount()
                            _isLoading.value = false
                            _onError.value = false
                            _otpCallSuccessEvent.value = ConsumableEvent(true)
                        }

                        override fun onError(serviceFailedModel: ApiServiceFailure) {
                            val errorMessage = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)?.message
                            this@OtpViewModel.showStatusMessage(errorMessage, StatusMessageType.ERROR)
                            TealiumUtils.instance.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                            _isLoading.value = false
                        }
                    }
                )
            } else {
                val countryCodeSms = countryCode.orEmpty()
                val phoneNumberSms = phoneNumber.orEmpty()
                val getOtpRequest = RequestFactory.createMobileOtpRequest(
                    VOICE_CHANNEL,
                    countryCodeSms,
                    phoneNumberSms,
                    "CX",
                    "EnrolNoMemberLRP",
                    "CXMOB",
                    DeviceIdProvider.getDeviceId(mContext)
                )
                otpRepository.getMobileOtp(
                    mContext,
                    getOtpRequest,
                    NO_DATA,
                    isMockData
                ).onEach { result ->
                    if (result is Result.Loading) {
                        isLoading.value = true
                    } else if (result is Result.Success) {
                        isLoading.value = false
                        // referenceId is always replaced by the response value. flowData is
                        // updated only when that value is not blank, so an earlier usable
                        // reference there survives an empty response.
                        referenceId = result.data.referenceId
                        if (!referenceId.isNullOrBlank()) {
                            flowData?.referenceId = referenceId
                        }
                        _otpCallSuccessEvent.value = ConsumableEvent(true)
                    }
                }.catchApiErrors(
                    onLoadingComplete = { clearLoadingOnSuccess() },
                    onFailure = { onSmsOtpError(it) }
                ).launchIn(viewModelScope)
            }
        }
    }

    fun invokeResendOtp() {
        onResendOtpClick?.invoke()
    }

    /**
     * Each tick both publishes the remaining seconds and re-evaluates the call option, which
     * appears only on the tick that reaches zero.
     */
    private fun onTimerTick(tick: Long) {
        _tickSeconds.value = tick
        updateAlternateCallVisibility(tick)
    }

    /**
     * A sign-up block page replaces the banner. Otherwise the error is shown through showLrpError.
     */
    private fun onSmsOtpError(error: LrpError?) {
        if (!handleSignUpBlock(error?.code)) {
            showLrpError(error)
        }
    }

    /**
     * Shows a block page for sign-up errors that stop further OTP attempts; returns whether one was shown.
     */
    private fun handleSignUpBlock(errorCode: String?): Boolean {
        // Blocks apply only during sign-up. The single code checked first maps to the TELESIGN
        // page, and any code in the exceed list maps to the OTP_EXCEED page. Returning false tells
        // the caller to show its own error.
        if (FlowManager.currentFlow != FlowManager.Flow.SIGN_UP) {
            return false
        }
        if (errorCode == "CLSAPI_ENSV_USR053") {
            _showBlockPageEvent.value = ConsumableEvent(OtpBlockType.TELESIGN)
            return true
        }
        if (errorCode != null && ErrorCodes.OTP_EXCEED_ERROR_CODES.contains(errorCode)) {
            _showBlockPageEvent.value = ConsumableEvent(OtpBlockType.OTP_EXCEED)
            return true
        }
        return false
    }

    /**
     * Clearing typing makes submitOtp ignore further submissions until the UI sets typing to true
     * again.
     */
    private fun clearLoading() {
        isLoading.value = false
        typing.value = false
    }

    private fun clearLoadingOnSuccess() {
        isLoading.value = false
    }

    /**
     * Same split as onSmsOtpError, except that the fallback is showOtpError, which also uses up a
     * try.
     */
    private fun onVerifyError(error: LrpError?) {
        if (!handleSignUpBlock(error?.code)) {
            showOtpError(error?.message)
        }
    }

    /**
     * Account deletion uses its own countdown string. Both strings get the mm:ss form of the
     * seconds in place of {{timer}}.
     */
    private fun formatResendText(seconds: Long?): String {
        val resendCode = if (origin == OtpOrigin.ACCOUNT_DELETION) ACCOUNT_DELETION_COUNTDOWN_TEXT else COUNTDOWN_TEXT
        return resendCode.replace(TIMER_HOLDER, formatCountdown(seconds!!))
    }

    private fun onEmailOtpSent(it: String?) {
        isLoading.value = false
    }

    private fun onSmsOtpSent(it: String?) {
        isLoading.value = false
    }

    /**
     * Shared by both the email and mobile send paths. On success, the reference is copied into
     * both referenceId and flowData without a blank check, tries are reset to the maximum, and the
     * entry field is cleared. Errors never arrive here; catchApiErrors handles them.
     */
    fun handleOtpResult(result: Result<GetOTPResponse>) {
        when (result) {
            is Result.Loading -> {
                _isLoading.value = true
            }

            is Result.Success -> {
                val refId = result.data.referenceId
                referenceId = refId
                flowData?.referenceId = refId
                resetOtpRequestCount()
                _isLoading.value = false
                _clearOtpField.value = ConsumableEvent(true)
            }

            else -> Unit
        }
    }

    /**
     * Counter starts at DEFAULT_OTP_TRIES (0) and is marked as never seeded, so the first failed
     * attempt seeds it with MAX_OTP_TRIES before decrementing. With MAX_OTP_TRIES = 7 the first
     * call returns 6, the next 5, and so on. Past zero the value goes negative, which is why the
     * caller wraps it in abs().
     */
    private fun decrementOtpTries(): Int {
        if (!otpTriesSeeded) {
            otpRequestCount = MAX_OTP_TRIES
            otpTriesSeeded = true
        }
        return --otpRequestCount
    }

    /**
     * Splits the seconds into minutes and seconds, each padded to two digits. For example, 250
     * gives "04:10" and 59 gives "00:59". Minutes are padded but not cut, so 6000 seconds gives
     * "100:00".
     */
    private fun formatCountdown(seconds: Long): String {
        val mins = seconds / SEC_IN_MIN
        val secs = seconds % SEC_IN_MIN
        return "${mins.toString().padStart(PADDING_LENGTH, CHAR_ZERO)}$COLON${
            secs.toString().padStart(PADDING_LENGTH, CHAR_ZERO)
        }"
    }

    fun getCountryCode(): String? = countryCode

    fun setChangeMobileNumber(isChangeMobileNumber: Boolean) {
        this.isChangeMobileNumber = isChangeMobileNumber
    }

    fun setFlowData(flowData: FlowData?) {
        this.flowData = flowData
    }

    /**
     * Replaces {{phone number}} with the given channel text. Account deletion always uses its
     * localized phone message, whatever isOneTime is. Otherwise, one-time codes use the localized
     * details text and other cases use the built-in security sentence.
     */
    fun setSubtitle(isOneTime: Boolean, channel: String) {
        val defaultMessageRes = if (isOneTime) {
            DEFAULT_MESSAGE
        } else "For security reason, we\u2019ve sent a verification code to \n {{phone number}}"
        val message = (
                if (origin == OtpOrigin.ACCOUNT_DELETION) LocalizedStrings.getLocalizedString("accountdeletion.entercode.message.phone")
                else defaultMessageRes).replace(PHONE_NUMBER_HOLDER, channel)
        _subTitle.value = message
    }

    fun setAlternateTextClick(onAlternateOtpClick: (() -> Unit)?) {
        onAlternateTextClick = onAlternateOtpClick
    }

    /**
     * Returns the phone number in bold tags, masked unless signing up.
     */
    fun getFormattedPhone(): String {
        if (origin == OtpOrigin.SIGN_UP) {
            return "<b>+$countryCode $phoneNumber</b>"
        }
        return "<b>${PersonalDataFormatter.maskPhone("+$countryCode $phoneNumber")}</b>"
    }

    fun setResendClick(onResendOtpClick: (() -> Unit)?) {
        this.onResendOtpClick = onResendOtpClick
    }

    /**
     * Returns the contact text and stores its parts. For email codes, only email is set. For other
     * codes, country code and phone number are set, and country "65" with number "81234567" gives
     * "+65 81234567".
     */
    fun resolveChannel(data: OtpField?): String {
        return when {
            otpType == OtpType.OTP_TYPE_EMAIL.typeStr -> {
                email = data?.email
                email.orEmpty()
            }

            else -> {
                countryCode = data?.countryCode
                phoneNumber = data?.phoneNumber
                "+$countryCode $phoneNumber"
            }
        }
    }

    /**
     * Sets the remaining tries straight to the maximum. The next failure then shows one less, for
     * example 6 when the maximum is 7.
     */
    fun resetOtpRequestCount() {
        otpRequestCount = MAX_OTP_TRIES
    }

    /**
     * Stops the timer and reloads the full wait, but does not start it. The tick is set to the
     * full value, so resend is disabled and the call option is hidden until restartTimer or
     * startCountdown runs.
     */
    fun resetCountdown() {
        lrpCountdownTimer.stopCountdown()
        lrpCountdownTimer.resetTimer()
        _timer.value = timerSeconds
        _tickSeconds.value = timerSeconds
        updateAlternateCallVisibility(timerSeconds)
    }

    /**
     * Same reset as resetCountdown, but then starts counting down from the full timerSeconds.
     */
    fun restartTimer() {
        lrpCountdownTimer.stopCountdown()
        lrpCountdownTimer.resetTimer()
        _timer.value = timerSeconds
        _tickSeconds.value = timerSeconds
        startCountdown()
    }

    /**
     * A null value, before any tick, counts as not zero, so resend stays disabled.
     */
    private fun isTimerZero(_tickSeconds: Long?): Boolean {
        return _tickSeconds != null && _tickSeconds == LONG_ZERO
    }

    /**
     * Re-requests the member code on the screen's own otpType, not the call type, for the same
     * "CXAPP"/"AMAPP" channel. On success the code is marked delivered, tries are reset and the
     * entry field is cleared. Loading is cleared in both callbacks but never set here.
     */
    fun deleteAccount() {
        val channel = if (LrpInfoManager.appChannel == "APP") "CXAPP" else "AMAPP"
        OtpRequests.getMemberOtp(getApplication(), GetMemberOTPRequest(otpType, channel, "MemberTerminationLRP", "CXMOB", flowData?.membershipNumber.orEmpty()), "v1", listener = object : NetworkCallback.ResultListener<GetMemberOTPResponse> {
            override fun hideLoading() {
            }

            override fun onSuccess(response: Response<GetMemberOTPResponse>) {
                _isLoading.value = false
                flowData?.otpDelivered = true
                resetOtpRequestCount()
                _clearOtpField.value = ConsumableEvent(true)
            }

            override fun onError(serviceFailedModel: ApiServiceFailure) {
                _isLoading.value = false
                TealiumUtils.instance.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                this@OtpViewModel.showStatusMessage(
                    ServiceErrorMessages.getDisplayErrorMessage(serviceFailedModel),
                    ServiceErrorMessages.getStatusMessageType(serviceFailedModel)
                )
            }
        })
    }

    /**
     * An SMS voice option takes precedence over a GSMS voice option. Only those two checks set
     * phoneCallOtpType. The sign-up or password sign-in check can enable calling while the type
     * stays empty. Nothing here turns the option off, so initialize resets it first.
     */
    fun updatePhoneCallOption(flowData: FlowData?) {
        if (hasSmsVoiceOption()) {
            _canAlternatePhoneCall.value = true
            phoneCallOtpType = OtpType.OTP_TYPE_VOICE.typeStr
        } else if (hasGsmsVoiceOption()) {
            _canAlternatePhoneCall.value = true
            phoneCallOtpType = OtpType.OTP_TYPE_GVOICE.typeStr
        }

        if (FlowManager.currentFlow == FlowManager.Flow.SIGN_UP || origin === OtpOrigin.SIGN_IN_WITH_PW) {
            if (isVoiceCountryCode(flowData?.countryCode)) {
                _canAlternatePhoneCall.value = true
            }
        }
    }

    /**
     * The option shows only when calling is allowed and the remaining time is exactly zero. For
     * example, with calling allowed, 5 seconds gives hidden and 0 gives shown.
     */
    fun updateAlternateCallVisibility(remainingSeconds: Long) {
        val canCall = _canAlternatePhoneCall.value == true
        val isTimeUp = remainingSeconds == LONG_ZERO
        _isAlternatePhoneCallDisplay.value = canCall && isTimeUp
    }

    /**
     * Email codes are requested using passedChannel as the address. All other types request a
     * mobile code using the stored country and number. Both paths share handleOtpResult. Only the
     * mobile path maps failures through onSmsOtpError.
     */
    fun sendOtp() {
        if (otpType == OtpType.OTP_TYPE_EMAIL.typeStr) {
            val otpRequest = RequestFactory.createEmailOtpRequest(passedChannel)
            otpRepository.getEmailOtp(
                mContext,
                otpRequest,
                NO_DATA,
                isMockData
            ).onEach {
                handleOtpResult(it)
            }.catchApiErrors(
                onLoadingComplete = { onEmailOtpSent(null) }
            ).launchIn(viewModelScope)
        } else {
            val isSignUp = FlowManager.currentFlow == FlowManager.Flow.SIGN_UP
            val contactValue = countryCode.orEmpty()
            val phoneNumberValue = phoneNumber.orEmpty()
            val deviceId = DeviceIdProvider.getDeviceId(mContext)
            // "Y" only during sign-up when the user switched the number used to receive codes,
            // otherwise empty. The sign-up email likewise goes out only in the sign-up flow.
            val changedToReceiveOtp =
                if (isSignUp && flowData?.changedPhoneNumberToReceiveOtp == true)
                    "Y"
                else ""

            val signUpEmail =
                if (isSignUp) flowData?.email.orEmpty()
                else ""

            val otpRequest = RequestFactory.createMobileOtpRequest(
                otpType,
                contactValue,
                phoneNumberValue,
                "CX",
                "EnrolNoMemberLRP",
                "CXMOB",
                deviceId,
                changedToReceiveOtp,
                signUpEmail
            )
            otpRepository.getMobileOtp(
                mContext,
                otpRequest,
                NO_DATA,
                isMockData
            ).onEach {
                handleOtpResult(it)
            }.catchApiErrors(
                onLoadingComplete = { onSmsOtpSent(null) },
                onFailure = { onSmsOtpError(it) }
            ).launchIn(viewModelScope)
        }
    }

    /**
     * Applies only when flowData's type is SMS (case-insensitive). It returns true at the first
     * voice option whose country supports voice codes. Otherwise it returns false.
     */
    fun hasSmsVoiceOption(): Boolean {
        if (flowData?.otpType.equals(OtpType.OTP_TYPE_SMS.typeStr, true)) {
            flowData?.otpOptions?.forEach { option ->
                if (option.deliveryType.equals(OtpType.OTP_TYPE_VOICE.typeStr, true) && isVoiceCountryCode(option.mobilePhoneCountryCode)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Same check as hasSmsVoiceOption, for the GSMS type paired with gvoice options.
     */
    fun hasGsmsVoiceOption(): Boolean {
        if (flowData?.otpType.equals(OtpType.OTP_TYPE_GSMS.typeStr, true)) {
            flowData?.otpOptions?.forEach { option ->
                if (option.deliveryType.equals(OtpType.OTP_TYPE_GVOICE.typeStr, true) && isVoiceCountryCode(option.mobilePhoneCountryCode)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Stores the entered code as flowData.token before the call, so the token changes even when
     * verification fails. The stored reference is sent as the identifier, or an empty one if none
     * is held.
     */
    fun verifyResetPin(otp: String) {
        isLoading.value = true
        flowData?.token = otp
        PinResetRequests.verifyResetPin(
            getApplication(),
            VerifyResetPinLrpRequestBody(
                applicationName = "CXMOB",
                pin = otp,
                memberIdOrUsername = flowData?.membershipNumber,
                identifier = referenceId.orEmpty()
            ), "v1",
            listener = object : NetworkCallback.ResultListener<VerifyResetPinLrpResponseBody> {
                override fun hideLoading() {
                }

                // Success marks passkey registration as done, clears the error state, resets
                // tries, and fires the success event.
                override fun onSuccess(response: Response<VerifyResetPinLrpResponseBody>) {
                    isLoading.value = false
                    flowData?.passkeyRegistrationSuccess = true
                    _onError.value = false
                    resetOtpRequestCount()
                    _otpSuccessEvent.value = ConsumableEvent(true)
                }

                // The first server error message goes through showOtpError. A null message
                // therefore shows no banner and leaves the try count unchanged.
                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    _onError.value = true
                    isLoading.value = false
                    val errorMessage = serviceFailedModel.coreRetrofitErrorModel?.errors?.
                    getOrNull(0)?.message

                    showOtpError(errorMessage)
                    TealiumUtils.instance.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                }
            }
        )
    }

    /**
     * Keeps any reference already held. Otherwise it takes the one in data, or, during sign-up
     * only, the mobile code reference stored in flowData.
     */
    fun setReferenceIdFromData(data: OtpField?) {
        val isCurrentFlowSignUp = FlowManager.currentFlow == FlowManager.Flow.SIGN_UP
        if (referenceId == null) {
            referenceId = data?.referenceId ?: if(isCurrentFlowSignUp) flowData?.mobilePhoneOTPReference else null
        }
    }

    fun setOtpCancelled(cancelled: Boolean) {
        isOtpCancelled = cancelled
    }

    fun getChangeCancelText(): String {
        return CHANGE_CANCEL_TEXT
    }

    fun getChangeMobileNumberText(): String {
        return CHANGE_MOBILE_NUMBER_TEXT
    }

    /**
     * Requests an SMS code for password sign-in. Success marks the code delivered, resets tries,
     * and fires both the success event and the field-clear event. Both outcomes set firstOtpSent
     * to true, so observers learn the first attempt finished either way.
     */
    fun requestSignInOtp() {
        isLoading.value = true
        val countryCodeRequest = countryCode.orEmpty()
        val phoneNumberRequest = phoneNumber.orEmpty()

        OtpRequests.getOtpWithNativeLogin(
            context = mContext,
            requestBody = GetOTPWithNativeLoginRequest(
                countryCodeRequest,
                phoneNumberRequest,
                AppLocaleUtils.getLanguage(mContext),
                OtpType.OTP_TYPE_SMS.typeStr
            ),
            apiVersion = "v1",
            xMockScenarios = "",
            listener = object : NetworkCallback.ResultListener<GetOTPWithNativeLoginResponse> {
                override fun hideLoading() {
                }

                override fun onSuccess(response: Response<GetOTPWithNativeLoginResponse>) {
                    _isLoading.value = false
                    flowData?.otpDelivered = true
                    resetOtpRequestCount()
                    _otpSuccessEvent.value = ConsumableEvent(true)
                    _clearOtpField.value = ConsumableEvent(true)
                    _firstOtpSent.value = true
                }

                override fun onError(serviceFailedModel: ApiServiceFailure) {
                    val errorMessage = serviceFailedModel.coreRetrofitErrorModel?.errors?.getOrNull(0)?.message
                    this@OtpViewModel.showStatusMessage(errorMessage, StatusMessageType.ERROR)
                    TealiumUtils.instance.trackErrors(serviceFailedModel.coreRetrofitErrorModel?.errors)
                    _onError.value = true
                    _isLoading.value = false
                    _firstOtpSent.value = true
                }
            }
        )
    }

    /**
     * Account deletion has its own call text. Sign-up shares the forgot-password text, and every
     * other origin, including null, gets the change-to-call text.
     */
    fun getPhoneCallText(): String {
        return when {
            origin == OtpOrigin.ACCOUNT_DELETION -> {
                ACCOUNT_DELETION_OTP_TO_CALL_TEXT
            }
            origin == OtpOrigin.FORGOT_PASSWORD || origin == OtpOrigin.SIGN_UP -> FORGET_PASSWORD_OTP_TO_CALL_TEXT
            else -> CHANGE_OTP_TO_CALL_TEXT
        }
    }

    companion object {
        /**
         * Seconds used when the localized timer string is empty. 250 displays as "04:10".
         */
        const val DEFAULT_OTP_TIMER = 250L
        private const val LONG_ZERO = 0L
        private const val DEFAULT_OTP_TRIES = 0
        /**
         * A missing or non-numeric localized value falls back to 7.
         */
        private val MAX_OTP_TRIES = LocalizedStrings.getLocalizedString("general.lrpSignUp.otpValidationTries")
            .toIntOrNull() ?: 7
        val DEFAULT_TITLE = LocalizedStrings.getLocalizedString("newSignUp.verification.header")
        private val ACCOUNT_DELETION_TITLE = LocalizedStrings.getLocalizedString("accountdeletion.entercode.title")
        /**
         * Converts a literal backslash-n in the localized text into a real line break.
         */
        private val DEFAULT_MESSAGE = LocalizedStrings.getLocalizedString("newSignUp.verification.details").replace("\\n", "\n")
        private val COUNTDOWN_TEXT = LocalizedStrings.getLocalizedString("newSignUp.verification.resendCountdown")
        private val ACCOUNT_DELETION_COUNTDOWN_TEXT = LocalizedStrings.getLocalizedString("accountdeletion.entercode.resendtimer")
        private val ALTERNATE_TEXT = LocalizedStrings.getLocalizedString("newSignUp.verification.textLinkNoCode")
        private val RESEND_TEXT = LocalizedStrings.getLocalizedString("newSignUp.verification.textLinkResend")
        private val ACCOUNT_DELETION_RESEND_TEXT = LocalizedStrings.getLocalizedString("accountdeletion.entercode.resendtimer.aftercountdown")
        private val CHANGE_MOBILE_NUMBER_TEXT = LocalizedStrings.getLocalizedString("newSignUp.phonecallotp.resendcodeoptionone")
        private val CHANGE_OTP_TO_CALL_TEXT = LocalizedStrings.getLocalizedString("newSignUp.phonecallotp.resendcodeoptiontwo")
        private val CHANGE_CANCEL_TEXT = LocalizedStrings.getLocalizedString("newSignUp.phonecallotp.resendcodecancel")
        private val OTP_CALL_CONFIRM_TEXT = LocalizedStrings.getLocalizedString("newSignUp.phonecallotp.resendcodeConfirm")
        private val OTP_CALL_MESSAGE = LocalizedStrings.getLocalizedString("newSignUp.phonecallotp.resendcodeConfirmNumber")
        private val OTP_CALL_NOW_TEXT = LocalizedStrings.getLocalizedString("newSignUp.phonecallotp.resendcodeCallNow")
        private val OTP_CALL_CANCEL_TEXT = LocalizedStrings.getLocalizedString("newSignUp.phonecallotp.resendcodeCallCancel")
        private val FORGET_PASSWORD_OTP_TO_CALL_TEXT = LocalizedStrings.getLocalizedString("newSignUp.verification.phoneCall")
        private val ACCOUNT_DELETION_OTP_TO_CALL_TEXT = LocalizedStrings.getLocalizedString("accountdeletion.resendcode.phonecall")
        private const val NO_DATA = ""
        /**
         * Placeholders replaced at runtime: {{timer}} by mm:ss, {{phone number}} by the channel
         * text, and {{n}} by the remaining tries.
         */
        private const val TIMER_HOLDER = "{{timer}}"
        private const val PHONE_NUMBER_HOLDER = "{{phone number}}"
        private const val VALID_OTP = "VALID"
        private const val VOICE_CHANNEL = "Voice"
        private const val SEC_IN_MIN = 60
        private const val PADDING_LENGTH = 2
        private const val CHAR_ZERO = '0'
        private const val COLON = ":"
        private const val COUNT_TRY_LBL = "{{n}}"
        private const val INC_OTP_TRIES = 1
    }
}
