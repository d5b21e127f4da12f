/*
 * Runs one step-up journey at a time from process-wide state. Starting a journey clears that
 * state, builds a StepUpJourney and collects its states while the lifecycle owner is resumed. Each
 * new state goes through processState, which in turn hands results to handleVerificationResult,
 * failures and messages to CcsiErrorHandler and the delegate, and listed screens to
 * CCSIStepUpActivity. The OTP and contact fields are public vars in the same object, and the
 * verification helpers read them to build mobile, email or guardian requests through
 * OtpRepository. Because all of this lives in a singleton, starting another journey replaces the
 * earlier one and cancels its collector.
 */
package com.jallenex.cxmobile.lrp.utils

import android.app.Activity
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import android.app.Application
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.jallenex.centricloginauth.journey.JourneyCallback
import com.jallenex.centricloginauth.journey.StepUpJourney
import com.jallenex.centricloginauth.journey.StepUpJourney.StepUpType
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.cxServiceProfile.dataModel.updateGuardian.UpdateGuardianContactResponse
import com.jallenex.cxmobile.cxservicelrp.dataModel.getOTP.response.MbrMobileOrEmailSetUpResponse
import com.jallenex.cxmobile.lrp.activity.CCSIStepUpActivity
import com.jallenex.cxmobile.lrp.common.MessageDisplay
import com.jallenex.cxmobile.lrp.common.Result2
import com.jallenex.cxmobile.lrp.implementation.WebAuthNKeySelectorImpl
import app.form.DialogData
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.repository.OtpRepository
import com.jallenex.cxmobile.lrp.utils.extension.catchApiErrors
import com.jallenex.cxmobile.lrp.viewmodel.LrpJourneyViewModel
import app.auth.flow.MessageSeverity
import app.auth.flow.ScreenId
import journeymodel.JourneyEvent
import journeymodel.JourneyFailure
import journeymodel.JourneyResult
import journeymodel.TaggingMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LocalizedStrings
import app.login.SessionStore

object LrpJourneyHelper {

    /**
     * Set by startJourney and getOrCreateJourney and cleared by resetState. processState reads it
     * for the latest page stage, and the verification helpers ask it for
     * isEnforceVerifyMobileType; while it is null they take the non-enforce branch.
     */
    private var journey: StepUpJourney? = null
    /**
     * Last state handed to processState, so a state equal to the previous one is skipped. The
     * enforce-mode error path returns before updating it, so an equal error state emitted again
     * calls onFail again.
     */
    private var latestState: JourneyEvent? = null
    /**
     * Collector of the current journey's states, cancelled by resetState so that a replaced
     * journey stops driving the delegate.
     */
    private var stateCollectionJob: Job? = null

    var isAuth006Error: Boolean = false // Whether an AUTH006 error occurred
    var isNavigatedToUrlAtAuth006Error: Boolean = false
    /**
     * Set to true by setUpMobileVerification. setUpEmailVerification sets it to false when no
     * email is stored and to true otherwise. Cleared on reset.
     */
    var loginIndicator: Boolean = false
        private set

    // Contact details and OTP entered during the journey, cleared on every reset
    var otp: String = ""
    var countryCode: String = ""
    var phoneNumber: String = ""
    var emailAddress: String = ""

    // --- Journey Creation/Lifecycle ---

    fun startAuthenticatedJourney(
        type: StepUpType,
        taggingContext: TaggingContext?,
        context: Application,
        lifecycleOwner: LifecycleOwner,
        messageController: MessageDisplay,
        delegate: JourneyDelegate,
        configBlock: (StepUpJourney.() -> Unit) = {}
    ) {
        // Run the Akamai check before starting the journey
        AkamaiCheckHelper.checkAkamaiStatus(
            delegate.activity,
            lifecycleOwner.lifecycleScope,
            object : AkamaiCheckHelper.AkamaiCheckListener {
                override fun setLoading(isLoading: Boolean) {
                    delegate.showLoading(isLoading)
                }

                // The primary click only reports loading done to the delegate; the journey is not
                // started.
                override fun onPrimaryClick() {
                    delegate.onLoadingDone()
                }
                // Only this callback starts the journey, with the same arguments the caller passed
                // in.
                override fun onPass() {
                    startJourney(type, taggingContext, context, lifecycleOwner, messageController, delegate, configBlock)
                }
            }
        )
    }

    /**
     * Order matters here: reset shared state, build and configure the journey, launch the
     * collector, start the journey, then store it.
     */
    fun startJourney(
        type: StepUpType,
        taggingContext: TaggingContext?,
        context: Application,
        lifecycleOwner: LifecycleOwner,
        messageController: MessageDisplay,
        delegate: JourneyDelegate,
        configBlock: (StepUpJourney.() -> Unit) = {}
    ) {
        resetState()
        // The loading callback is a no-op, so key selection shows no loading indicator through
        // this helper.
        val journeyCallback = WebAuthNKeySelectorImpl(showLoading = {})
        val scanSocialMediaJourney =
            StepUpJourney(type, context, lifecycleOwner.lifecycleScope, null, webAuthNKeySelector = journeyCallback)
        // Runs on the new journey before start(), so its settings apply from the first step.
        scanSocialMediaJourney.configBlock()
        stateCollectionJob = lifecycleOwner.lifecycleScope.launch {
            // Collection stops when the owner drops below RESUMED and restarts on resume.
            // collectLatest cancels work on a state once a newer one arrives. If the flow emits an
            // equal state again after a restart, the latestState check skips it.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                scanSocialMediaJourney.getCurrentState().collectLatest { state ->
                    if (latestState != state) {
                        // In enforce mode an error message ends the journey as a failure
                        val isErrorMessage = state.screen?.screenId == ScreenId.ErrorMessage
                        // StaySignInTransit counts as enforce mode here but is started with
                        // start() below, not startVerifyMobile().
                        val isEnforceMode = type in listOf(
                            StepUpType.StaySignInTransit,
                            StepUpType.EnforceVerifyGuardianMobile,
                            StepUpType.EnforceVerifyMobile
                        )

                        if (isErrorMessage && isEnforceMode) {
                            // With null or empty messages the failure carries
                            // TaggingMessage(MessageSeverity.NONE).
                            val errorMessage = state.screen?.messages?.getOrNull(0) ?: TaggingMessage(MessageSeverity.NONE)
                            delegate.onFail(JourneyFailure(errorMessage))
                            return@collectLatest
                        }

                        latestState = state
                        // Passes the journey's own type2 rather than the type argument.
                        processState(lifecycleOwner.lifecycleScope, scanSocialMediaJourney.type2, taggingContext, state, messageController, delegate)
                    }
                }
            }
        }
        if (type in listOf(StepUpType.EnforceVerifyGuardianMobile, StepUpType.EnforceVerifyMobile)) {
            scanSocialMediaJourney.startVerifyMobile()
        } else {
            scanSocialMediaJourney.start()
        }
        // Stored only after start() has been called.
        journey = scanSocialMediaJourney
    }

    /**
     * Precedence: a result goes to handleVerificationResult, skipping the loading update;
     * otherwise the loading flag is applied, then a failure is handled, then the screen. A failure
     * shows its message and calls onFail, and nothing else runs.
     */
    private fun processState(
        lifecycleOwner: LifecycleCoroutineScope,
        type: StepUpType,
        taggingContext: TaggingContext?,
        state: JourneyEvent,
        messageController: MessageDisplay,
        delegate: JourneyDelegate
    ) {
        val verificationResult = state.result
        if (verificationResult != null) {
            handleVerificationResult(lifecycleOwner, type, verificationResult, delegate, messageController)
        } else {
            delegate.showLoading(state.isLoading)

            val failure = state.failure
            if (failure != null) {
                val latestPageStage = journey?.getLatestPageStage()
                CcsiErrorHandler.handleMessage(
                    failure.message,
                    type.toTaggingName(),
                    latestPageStage,
                    getActivity = { delegate.activity },
                    showToast = messageController::showToast,
                    showDialog = messageController::showDialog
                )
                delegate.onFail(failure)
                return
            }
            val activity = state.screen
            // For example, a screen whose screenId is a key of stepUpScreens opens
            // CCSIStepUpActivity. Any other screen only has its first message shown, if it has
            // one.
            val isToLaunchActivity = activity != null &&
                    LrpJourneyViewModel.stepUpScreens.containsKey(activity.screenId)
            if (isToLaunchActivity) {
                CCSIStepUpActivity.start(
                    delegate.activity,
                    type,
                    activity.screenId,
                    taggingContext,
                    delegate.source
                )
            } else {
                val firstMessage = activity?.messages?.firstOrNull()
                if (firstMessage != null) {
                    val latestPageStage = journey?.getLatestPageStage()
                    CcsiErrorHandler.handleMessage(
                        firstMessage,
                        type.toTaggingName(),
                        latestPageStage,
                        getActivity = { delegate.activity },
                        showToast = messageController::showToast,
                        showDialog = messageController::showDialog
                    )
                }
            }
        }
    }

    /**
     * Reuses the stored journey only when its type2 equals type. Every call with a callback
     * attaches it again through collectStateChanges. Unlike startJourney, this resets no state and
     * never starts the journey.
     */
    fun getOrCreateJourney(
        type: StepUpType,
        context: Application,
        scope: CoroutineScope,
        journeyCallback: JourneyCallback?
    ): StepUpJourney {
        val existingJourney = journey?.takeIf { it.type2 == type }
        return if (existingJourney != null) {
            journeyCallback?.let { existingJourney.collectStateChanges(scope, it) }
            existingJourney
        } else {
            val keySelectorImpl = WebAuthNKeySelectorImpl(showLoading = {})
            val newJourney = StepUpJourney(
                type,
                context,
                scope,
                journeyCallback,
                webAuthNKeySelector = keySelectorImpl
            )
            journey = newJourney
            newJourney
        }
    }

    /**
     * isAuth006Error and isNavigatedToUrlAtAuth006Error are left as they are.
     */
    private fun resetState() {
        journey = null
        latestState = null
        stateCollectionJob?.cancel()
        stateCollectionJob = null
        otp = ""
        countryCode = ""
        phoneNumber = ""
        emailAddress = ""
        loginIndicator = false
    }

    // --- Verification helpers ---

    fun setUpMobileVerification(context: Context): Flow<Result2<MbrMobileOrEmailSetUpResponse>> {
        // Reads the first stored mobile record. When the journey reports
        // isEnforceVerifyMobileType, the stored number is copied into countryCode and phoneNumber,
        // so the update sends the same old and new number with an empty contact plan. Otherwise
        // the caller-set fields are sent as the new number with "MobileChangeLRP".
        loginIndicator = true
        var contactPlan = ""
        var countryCodeStored: String
        var phoneNumberStored: String
        val userProfile = LrpMemberAccountDetailProvider.getMemberAccountDetail(context)
        val customerMobilePhoneRecord =
            userProfile?.profile?.customerMobilePhoneInfo?.customerMobilePhoneRecord?.firstOrNull()
        countryCodeStored = customerMobilePhoneRecord?.pureCountryCode ?: ""
        phoneNumberStored = customerMobilePhoneRecord?.purePhoneNumber ?: ""
        val memberId = SessionStore.getMemberId(context)
        if (journey?.isEnforceVerifyMobileType() == true) {
            countryCode = countryCodeStored
            phoneNumber = phoneNumberStored
        } else {
            contactPlan = "MobileChangeLRP"
        }
        // Setup is chosen only when both stored parts are empty. A record with just one part goes
        // to updateMobile.
        return if (countryCodeStored.isEmpty() && phoneNumberStored.isEmpty()) {
            OtpRepository.setUpMobile(context, memberId, countryCode, phoneNumber, otp, "")
        } else {
            OtpRepository.updateMobile(
                context, memberId, countryCodeStored,
                phoneNumberStored, countryCode, phoneNumber, contactPlan, otp, ""
            )
        }
    }

    fun setUpEmailVerification(context: Context): Flow<Result2<MbrMobileOrEmailSetUpResponse>> {
        var emailAddressStored: String
        val userProfile = LrpMemberAccountDetailProvider.getMemberAccountDetail(context)
        val memberId = SessionStore.getMemberId(context)
        val customerEmailAddressRecord = userProfile?.profile?.customerEmailAddressInfo
            ?.customerEmailAddressRecord?.firstOrNull()
        emailAddressStored = customerEmailAddressRecord?.emailAddress ?: ""
        // In enforce types the stored address replaces emailAddress, so the update sends the same
        // old and new address.
        if (journey?.isEnforceVerifyMobileType() == true) emailAddress =
            emailAddressStored
        return if (emailAddressStored.isEmpty()) {
            loginIndicator = false
            OtpRepository.setUpEmail(context, memberId, emailAddress, otp, "")
        } else {
            // Because loginIndicator is set to true just above, the flag passed to updateEmail is
            // always "Y" on this branch.
            loginIndicator = true
            // A missing title or family name is sent as "".
            val userTitle =
                userProfile?.profile?.customerRecord?.memberName?.title
                    ?: ""
            val userName =
                userProfile?.profile?.customerRecord?.memberName?.familyName
                    ?: ""
            OtpRepository.updateEmail(
                context, userTitle, userName, memberId,
                emailAddressStored, emailAddress, otp, if (loginIndicator) "Y" else "", ""
            )
        }
    }

    /**
     * Only the country code and phone number are cleaned; the OTP is sent as entered.
     */
    fun submitGuardianOtp(context: Context): Flow<Result2<UpdateGuardianContactResponse>> {
        return OtpRepository.updateGuardianContact(context, countryCode.stripLineBreaks(), phoneNumber.stripLineBreaks(), otp)

    }

    /**
     * For example, " 1234\r\n" becomes "1234".
     */
    private fun String.stripLineBreaks(): String =
        replace("\n", "").replace("\r", "").trim()

    private fun handleVerificationResult(
        lifecycleOwner: LifecycleCoroutineScope,
        type: StepUpType,
        result: JourneyResult,
        delegate: JourneyDelegate,
        messageController: MessageDisplay
    ) {
        // Only VerifyMobile and VerifyEmail run a request, using the delegate's activity as the
        // Context. Every other type passes the result straight to onError.
        val flow = when (type) {
            StepUpType.VerifyMobile -> setUpMobileVerification(delegate.activity)

            StepUpType.VerifyEmail -> setUpEmailVerification(delegate.activity)

            else -> null
        }

        if (flow == null) {
            delegate.onError(result)
        } else {
            // Loading shows the spinner, and Success forwards the journey result to onError.
            // Failure does nothing here; catchApiErrors below handles errors.
            val newFlow = flow.onEach {
                when (it) {
                    Result2.Loading, Result2.Loading2 -> delegate.showLoading(true)
                    is Result2.Success -> delegate.onError(result)
                    is Result2.Failure<*> -> {}
                }
            }
            // On failure the spinner is hidden and a generic dialog is shown, using the server
            // message text when there is one. The flow is launched in the lifecycle scope, outside
            // repeatOnLifecycle, so it keeps running while the owner is paused.
            newFlow.catchApiErrors(
                onFailure = { message ->
                    delegate.showLoading(false)
                    messageController.showDialog(
                        DialogData(
                            title = LocalizedStrings.getLocalizedString("ccsi.common.genericErrorPopup.title"),
                            message = message?.message ?: LocalizedStrings.getLocalizedString("common.serverSideErrors.genericErrorMessage"),
                            positiveButton = LocalizedStrings.getLocalizedString("ccsi.common.genericErrorPopup.close"),
                        )
                    )
                }
            ).launchIn(lifecycleOwner)
        }
    }

    /**
     * The activity serves as the Context for launching screens and for the verification requests.
     * source is passed to CCSIStepUpActivity. onFail and onLoadingDone do nothing unless
     * overridden.
     */
    interface JourneyDelegate {
        val activity: Activity
        fun showLoading(toShowLoading: Boolean)
        fun onError(result: JourneyResult)
        fun onFail(fail: JourneyFailure) {}
        fun onLoadingDone() {}
        val source: ScreenSection get() = ScreenSection.COMMON
    }
}

/**
 * The tagging flow name of a step-up journey, as BenefitStatusType.buildFlowName takes it: the
 * page names the tracking already uses for these flows (STEP_UP, VERIFY_MOBILE, UPDATE_MOBILE,
 * VERIFY_EMAIL, CHANGE_PASSWORD, 2FA).
 */
fun StepUpType.toTaggingName(): String = when (this) {
    // The when has no else branch, so a new StepUpType value will not compile until it is mapped
    // here.
    StepUpType.StepUp1, StepUpType.StepUp2, StepUpType.StaySignInTransit -> "STEP_UP"
    StepUpType.VerifyMobile -> "VERIFY_MOBILE"
    StepUpType.EnforceVerifyMobile, StepUpType.EnforceVerifyGuardianMobile -> "UPDATE_MOBILE"
    StepUpType.VerifyEmail -> "VERIFY_EMAIL"
    StepUpType.ChangePassword -> "CHANGE_PASSWORD"
    StepUpType.Enable2fa -> "2FA"
}
