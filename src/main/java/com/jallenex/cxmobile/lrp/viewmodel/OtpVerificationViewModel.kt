/*
 * Drives an OTP verification screen. A countdown sends a tick every second into tickSeconds, and
 * the resend button's enabled state and a localized "mm:ss" countdown text are both mapped from
 * it. OTP entry, resend and voice-call requests are handed to a VerificationDelegate. When the
 * delegate calls back that a code was sent, the text field is cleared and refocused and the
 * countdown restarts. Dialogs go through the dependencies' modal controller, and page views and
 * clicks are tagged with a context merged with a fixed pillar and name.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.dependencies.AppDependencies
import app.event.ConsumableEvent
import app.pages.VerifyMobilePage
import app.security.ThrowHelper
import com.jallenex.cxmobile.cxServiceMeta.dataManager.CountryCodeDataManager
import com.jallenex.cxmobile.lrp.common.CountdownTimer
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.DialogButton
import com.jallenex.cxmobile.lrp.utils.trackClick
import com.jallenex.cxmobile.lrp.utils.trackPageView
import com.jallenex.mobile.core.utils.AppLocaleUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import localization.LocalizedStrings

private const val NUMBER_HOLDER = "{{Number}}"

private const val TIMER_HOLDER = "{{timer}}"

private const val COLON = ":"

private const val CHAR_ZERO = '0'

private const val PADDING_LENGTH = 2

private const val SEC_IN_MIN = 60

private const val LONG_ZERO = 0L

class OtpVerificationViewModel(
    application: Application,
    private val delegate: VerificationDelegate,
    private val dependencies: AppDependencies,
    taggingContext: TaggingContext?
) : StatusMessageViewModel(application) {

    /**
     * Callbacks the screen needs from its host; the onOtpSent lambdas handed in here are this
     * class's onOtpSent and onVoiceOtpSent, which reset the field and timer.
     */
    interface VerificationDelegate {
        val otp: String?
        fun updateOtp(otp: String)
        fun requestOtp(onOtpSent: () -> Unit)
        /**
         * confirmToCall receives the number to be called and returns true only when the user picks
         * the dialog's primary button.
         */
        fun confirmAndCallNumber(
            confirmToCall: suspend (number: String) -> Boolean,
            onOtpSent: () -> Unit
        )

        /**
         * The default body does nothing, so implementers need not override it; onResendRequested
         * routes here.
         */
        fun onVoiceOtpRequested() {}
    }

    /**
     * Starts as true, so clearOtpAfterDelay does nothing until setTyping(false) is called.
     */
    private var isTyping: Boolean = true
    private val lrpCountdownTimer = CountdownTimer()
    /**
     * Receives every countdown tick; the two public LiveData below are mapped from it and emit
     * nothing until its first value.
     */
    private val tickSeconds = MutableLiveData<Long>()
    private val timer = MutableLiveData<Long>()
    /**
     * Read once at construction; restartTimer reads the localized value again instead of using
     * this.
     */
    private val timerSeconds: Long = getResendTimerSeconds()
    /**
     * Kept apart from the merged context because trackScreen only tags when a context was passed
     * in.
     */
    private val inputTaggingContext = taggingContext
    private val taggingContext: TaggingContext

    val focusOtpTextField = MutableLiveData(true)
    val clearOtpTextField = MutableLiveData(ConsumableEvent(false))

    /**
     * False for any nonzero tick, true once a tick of exactly 0 arrives.
     */
    val isResendButtonEnabled: LiveData<Boolean> = tickSeconds.map { isTimerZero(it) }

    val resendTimerText: LiveData<String> = tickSeconds.map { timer ->
        buildResendText(timer)
    }

    val otp: String? get() = delegate.otp

    /**
     * The scope is handed to the timer before the first startCountdown call, and the merged
     * tagging context is built after it.
     */
    init {
        lrpCountdownTimer.setCoroutineScope(viewModelScope)
        startCountdown()
        // Uses the caller's context when given, otherwise the base one, then applies
        // configureTagging's pillar and name.
        this.taggingContext = (inputTaggingContext ?: dependencies.baseTaggingContext).mergeWithConfig(
            ::configureTagging
        )
    }

    private fun isTimerZero(timer: Long?): Boolean = timer != null && timer == LONG_ZERO

    private fun updateTickSeconds(seconds: Long) {
        tickSeconds.value = seconds
    }

    /**
     * Puts the formatted time in place of {{timer}}; a message without the placeholder comes back
     * unchanged.
     */
    private fun buildResendText(timer: Long): String {
        val resendMsg = LocalizedStrings.getLocalizedString("newSignUp.verification.resendCountdown")
        return resendMsg.replace(
            TIMER_HOLDER,
            formatTimer(timer)
        )
    }

    /**
     * For example, 250 gives 4 minutes and 10 seconds, so "04:10"; 59 gives "00:59"; 6000 gives
     * "100:00", since padding never cuts digits.
     */
    private fun formatTimer(timer: Long): String {
        val minutes = timer / SEC_IN_MIN
        val seconds = timer % SEC_IN_MIN

        val minutesPadded = minutes.toString().padStart(PADDING_LENGTH, CHAR_ZERO)
        val secondsPadded = seconds.toString().padStart(PADDING_LENGTH, CHAR_ZERO)

        return "$minutesPadded$COLON$secondsPadded"
    }

    /**
     * Uses DEFAULT_OTP_TIMER when the localized value is null or empty; a non-numeric value makes
     * toLong throw NumberFormatException.
     */
    fun getResendTimerSeconds(): Long {
        val msg = LocalizedStrings.getLocalizedString("newSignUp.verification.ResendCodeTimer")
        return if (TextUtils.isEmpty(msg)) {
            DEFAULT_OTP_TIMER
        } else {
            msg.toLong()
        }
    }

    /**
     * Does nothing while the user is typing; otherwise it drops focus at once and, 300 ms later,
     * posts a one-shot clear event.
     */
    fun clearOtpAfterDelay(dispatcher: CoroutineDispatcher = Dispatchers.Main) {
        if (isTyping) {
            return
        }
        requestOtpFocus(false)
        viewModelScope.launch(dispatcher) {
            delay(300)
            clearOtpTextField.postValue(ConsumableEvent(true))
        }
    }

    /**
     * Only notifies the delegate; the countdown is left running as it is.
     */
    fun onResendRequested() {
        delegate.onVoiceOtpRequested()
    }

    fun updateOtp(otp: String) {
        delegate.updateOtp(otp)
    }

    /**
     * Sends the merged context, but only when a context was passed to the constructor.
     */
    fun trackScreen() {
        inputTaggingContext?.let {
            dependencies.tagger.trackPageView(taggingContext)
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher, so the .value writes in requestOtpFocus and
     * restartTimer happen on the main thread even if the delegate calls back from elsewhere.
     */
    fun onOtpSent() {
        viewModelScope.launch {
            clearOtpTextField.postValue(ConsumableEvent(true))
            requestOtpFocus(true)
            restartTimer()
        }
    }

    /**
     * Same steps as onOtpSent; passed as the callback once a voice-call code goes out.
     */
    fun onVoiceOtpSent() {
        viewModelScope.launch {
            clearOtpTextField.postValue(ConsumableEvent(true))
            requestOtpFocus(true)
            restartTimer()
        }
    }

    /**
     * Tracks the click, then the delegate asks for confirmation through a dialog that shows the
     * number in place of {{Number}}; await suspends until a button is chosen.
     */
    fun requestVoiceOtp() {
        dependencies.tagger.trackClick(taggingContext, VerifyMobilePage.receiveCodeViaPhoneCallLink)

        delegate.confirmAndCallNumber(
            confirmToCall = { callPhoneNumber ->
                dependencies.modalController.showDialog(
                    title = LocalizedStrings.getLocalizedString("ccsi.common.verifyOTP.phoneCallpopup.title"),
                    description = LocalizedStrings.getLocalizedString("ccsi.common.verifyOTP.phoneCallpopup.desc").replace(
                        NUMBER_HOLDER,
                        callPhoneNumber
                    ),
                    primaryButtonText = LocalizedStrings.getLocalizedString("ccsi.common.verifyOTP.phoneCallpopup.callNow"),
                    secondaryButtonText = LocalizedStrings.getLocalizedString("ccsi.common.verifyOTP.phoneCallpopup.cancel"),
                ).await() == DialogButton.Primary
            },
            onOtpSent = ::onVoiceOtpSent,
        )
    }

    /**
     * Only the primary button leads to delegate.requestOtp; cancelling leaves the timer and field
     * untouched.
     */
    fun showResendWarning() {
        viewModelScope.launch {
            val result = dependencies.modalController.showDialog(
                title = LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Title"),
                description = LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.Titledetails"),
                primaryButtonText = LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttonresendcode"),
                secondaryButtonText = LocalizedStrings.getLocalizedString("newSignUp.verification.resendWarning.buttoncancel"),
            ).await()
            if (result == DialogButton.Primary) {
                delegate.requestOtp(::onOtpSent)
            }
        }
    }

    /**
     * Seeds tickSeconds with the freshly read duration, so the full time shows and the button
     * turns off before the first tick arrives.
     */
    fun restartTimer() {
        lrpCountdownTimer.resetTimer()
        tickSeconds.value = getResendTimerSeconds()
        startCountdown()
    }

    fun requestOtpFocus(isFocus: Boolean) {
        focusOtpTextField.value = isFocus
    }

    fun setTyping(flag: Boolean) {
        isTyping = flag
    }

    /**
     * Each tick is forwarded to tickSeconds, which drives the button state and the countdown text.
     */
    fun startCountdown() {
        lrpCountdownTimer.startCountdown(
            remainingSeconds = timer.value ?: timerSeconds,
            onTick = { tick: Long ->
                updateTickSeconds(tick)
            }
        )
    }

    /**
     * Writing 0 enables the resend button and shows "00:00" at once.
     */
    fun stopCountdown() {
        lrpCountdownTimer.resetTimer()
        tickSeconds.value = 0L
    }

    /**
     * Treats the first space-separated token of the entered otp as an IDD code and returns that
     * country's isVoiceOTPAvailable flag. It returns false when otp is null, no country list
     * loads, no country matches, or the flag is null.
     */
    fun isMobileVerified(): Boolean {
        val countryCode: String? = otp?.trim()?.split(" ")?.firstOrNull()

        return countryCode?.let { code ->
            CountryCodeDataManager.getInstance(getApplication())
                .getOrLoad(AppLocaleUtils.getLocale(getApplication()))
                ?.countries
                ?.firstOrNull { it.countryDetails.countryIDDCode == code }
                ?.countryDetails?.isVoiceOTPAvailable
        } ?: false
    }

    class ViewModelFactory(
        private val application: Application,
        private val dependencies: AppDependencies,
        private val delegate:VerificationDelegate,
        private val taggingContext: TaggingContext?
    ) : ViewModelProvider.Factory {
        /**
         * Only OtpVerificationViewModel, or a supertype of it, is built; any other class is
         * reported through ThrowHelper.fail.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return when {
                modelClass.isAssignableFrom(OtpVerificationViewModel::class.java) -> OtpVerificationViewModel(
                    application = application,
                    delegate = delegate,
                    dependencies = dependencies,
                    taggingContext = taggingContext
                ) as T

                else -> {
                    ThrowHelper.fail("Unknown ViewModel class")
                    null as T
                }
            }
        }
    }

    companion object {
        /**
         * Seconds used when the localized timer string is empty; 250 shows as "04:10".
         */
        const val DEFAULT_OTP_TIMER = 250L
        /**
         * Applied in init to every tagging context this view model uses.
         */
        private fun configureTagging(builder: TaggingContext.Builder) {
            builder.setPillar("MEMBER")
            builder.setName("VERIFY_MOBILE")
        }
    }
}
