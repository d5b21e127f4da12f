/*
 * Runs passkey registration as an event-driven state machine. Journey callbacks, the
 * verify-identity delegate and the password and OTP view models dispatch PasskeyEvent values into
 * a StateStore. The store's consumer is built by reducer from the stages object and the
 * sideEffects object. Those effects call the PasskeyRegSmsJourney, the NavController or the
 * RegistrationCallback delegate, and the journey answers through its callback, which dispatches
 * again. The loading overlay is started on a journey onSuccess and stopped on each node, failure
 * or result. The journey starts in init, after the store and the loading session exist, and state
 * exposes the store flow.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.dependencies.AppDependencies
import app.auth.flow.ScreenId
import com.jallenex.centricloginauth.journey.JourneyCallback
import com.jallenex.centricloginauth.journey.PasskeyRegSmsJourney
import com.jallenex.cxmobile.lrp.implementation.WebAuthNKeySelectorImpl
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver as CcsiErrorHandler
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.verifyIdentityPage.VerifyIdentityViewModel
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.PasswordViewModel
import com.jallenex.mobile.core.utils.Ok
import com.jallenex.mobile.core.utils.Result2
import journeymodel.JourneyFailure
import journeymodel.JourneyNode
import journeymodel.JourneyResult
import journeymodel.TaggingMessage

/**
 * Here taggingContext is only a constructor parameter; the private property of the same name below
 * wraps it, but the verify-identity factory receives this raw, possibly null value.
 */
class PasskeyRegistrationViewModel(
    private val application: Application,
    val navController: NavController,
    private val dependencies: AppDependencies,
    private val delegate: RegistrationCallback,
    taggingContext: TaggingContext?,
) : ViewModel() {
    /**
     * selectOption suspends until the host returns one of the given option strings, which is then
     * passed to journey.next as the choice.
     */
    interface RegistrationCallback {
        fun showMessage(
            message: TaggingMessage,
            taggingFlowName: String,
            journeyLatestPageStage: ScreenId?,
            onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?,
        )

        suspend fun selectOption(options: List<String>): String

        fun reportAttemptResult(isSuccessful: Boolean)
    }

    /**
     * journey is declared further down, but these lambdas read it only when an effect runs, not
     * when the object is built.
     */
    private val sideEffects = object : PasskeyRegistrationActions {
        override fun dismissPassword(): StateStore.SideEffect =
            StateStore.SideEffect { journey.goBack() }

        override fun showVerifyIdentity(): StateStore.SideEffect =
            StateStore.SideEffect { navController.navigate("VerifyIdentity") }

        override fun retryVerification(): StateStore.SideEffect =
            StateStore.SideEffect { journey.requestSmsOtp() }

        override fun reportResult(isSuccessful: Boolean): StateStore.SideEffect =
            StateStore.SideEffect { delegate.reportAttemptResult(isSuccessful) }

        // Runs in viewModelScope because chooseOption suspends on the delegate; when
        // getAvailableChoices returns null, next is not called and the journey is not advanced.
        override fun chooseOptionAction(): StateStore.SideEffect =
            StateStore.SideEffect(viewModelScope) {
                val options = journey.getAvailableChoices()
                if (options != null) {
                    journey.next(choice = chooseOption(options))
                }
            }

        override fun requestOtp(): StateStore.SideEffect =
            StateStore.SideEffect { journey.requestPasskey() }

        override fun navigateToOtp(): StateStore.SideEffect =
            StateStore.SideEffect { navController.navigate("Otp") }

        override fun resetPasswordInput(): StateStore.SideEffect =
            StateStore.SideEffect { journey.next() }

        override fun navigatePasswordInput(): StateStore.SideEffect =
            StateStore.SideEffect { navController.navigate("PasswordInput") }

        override fun submitOtp(otp: String): StateStore.SideEffect =
            StateStore.SideEffect { journey.verifyOtp(otp) }

        override fun handleCcsiMessage(
            message: TaggingMessage,
            onUserInteraction: ((CcsiErrorHandler.DialogInteraction) -> Boolean)?,
        ): StateStore.SideEffect =
            StateStore.SideEffect(viewModelScope) {
                // The latest page stage is read from the journey when the effect runs, not when
                // the effect is created.
                delegate.showMessage(
                    message,
                    taggingFlowName = TAGGING_FLOW_NAME,
                    journeyLatestPageStage = journey.getLatestPageStage(),
                    onUserInteraction = onUserInteraction,
                )
            }
    }

    /**
     * Maps the PasskeyRegistrationStates roles onto concrete stages: cancelled gives
     * ConfirmingStage, success gives VerifyingStage and end gives CompletedStage.
     */
    private val stages = object : PasskeyRegistrationStates {
        override val idle: PasskeyRegistrationStage.IdleStage
            get() = PasskeyRegistrationStage.IdleStage

        override fun end(): PasskeyRegistrationStage.CompletedStage = PasskeyRegistrationStage.CompletedStage

        override val cancelled: PasskeyRegistrationStage.ConfirmingStage
            get() = PasskeyRegistrationStage.ConfirmingStage

        // Because this is a getter, each read builds a fresh OtpVerificationViewModel whose
        // countdown has already started.
        override val failure: PasskeyRegistrationStage.Otp
            get() = PasskeyRegistrationStage.Otp(createOtpViewModel().apply { startCountdown() })

        override val success: PasskeyRegistrationStage.VerifyingStage
            get() = PasskeyRegistrationStage.VerifyingStage

        // Each read likewise creates a new PasswordViewModel wired to the journey.
        override val inProgress: PasskeyRegistrationStage.PasswordInput
            get() = PasskeyRegistrationStage.PasswordInput(createPasswordViewModel())

        // Initial stage of the store
        fun creating(): PasskeyRegistrationStage = PasskeyRegistrationStage.CreatingStage
    }

    /**
     * Starts in CreatingStage, and every dispatched PasskeyEvent goes to the consumer built from
     * stages and sideEffects.
     */
    private val store: StateStore<PasskeyRegistrationStage, PasskeyEvent> = StateStore(
        initial = stages.creating(),
        consumer = reducer(stages, sideEffects),
    )

    val state get() = store.flow

    /**
     * Every callback except onSuccess first stops the loading overlay and then feeds its outcome
     * into the store; onSuccess only starts the overlay and dispatches nothing.
     */
    private val journey = PasskeyRegSmsJourney(
        application = application,
        scope = viewModelScope,
        journeyCallback = object : JourneyCallback {
            override fun onNode(node: JourneyNode) {
                loadingSession.stopLoading()
                store.dispatch(PasskeyEvent.NodeUpdate(node))
            }

            // Only the JourneyFailure reaches the store; the node passed alongside it is not used.
            override fun onFailure(fail: JourneyFailure, node: JourneyNode?) {
                loadingSession.stopLoading()
                store.dispatch(PasskeyEvent.Failure(fail))
            }

            override fun onResult(result: JourneyResult) {
                loadingSession.stopLoading()
                store.dispatch(PasskeyEvent.Complete)
            }

            override fun onSuccess(node: JourneyNode?) {
                loadingSession.startLoading()
            }
        },
        cxWebAuthNKeySelector = WebAuthNKeySelectorImpl {},
    )

    /**
     * Although declared after journey, this field is already set when init calls journey.start(),
     * because Kotlin runs property initializers and init blocks in source order.
     */
    private val loadingSession = dependencies.loadingOverlayController.startSession()

    /**
     * Bridges the verify-identity screen to the store: the OTP path dispatches Begin, the passkey
     * path dispatches Resend, and finish dispatches Dismiss.
     */
    val verifyIdentityViewModelFactory = VerifyIdentityViewModel.VerifyIdentityViewModelFactory(
        dependencies = dependencies,
        taggingContext = taggingContext,
        delegate = object : VerifyIdentityViewModel.VerifyIdentityDelegate {
            override fun startOtpVerification() {
                store.dispatch(PasskeyEvent.Begin)
            }

            override fun startPasskeyVerification() {
                store.dispatch(PasskeyEvent.Resend)
            }

            // True only when findOtpChoice returns a non-null, non-empty value; both null and
            // empty give false.
            override val hasJourneyIdentifier: Boolean
                get() = journey.findOtpChoice()?.isNotEmpty() == true

            override fun finish() {
                dispatchVerifyIdentityClosed()
            }
        },
    )

    /**
     * Comes after store, journey and loadingSession, so any callback that start fires finds them
     * initialized.
     */
    init {
        journey.start()
    }

    /**
     * Falls back to the base tagging context when none was passed, then sets pillar and name; the
     * password and OTP view models receive this merged value.
     */
    private val taggingContext = (taggingContext ?: dependencies.baseTaggingContext).mergeWithConfig {
        setPillar("MEMBER")
        setName("CREATE")
    }

    /**
     * The verify-identity delegate's finish also calls this, so both paths dispatch the same
     * Dismiss event.
     */
    fun dispatchVerifyIdentityClosed() {
        store.dispatch(PasskeyEvent.Dismiss)
    }

    fun createPasswordViewModel(): PasswordViewModel {
        val callback = object : PasswordViewModel.PasswordActions {
            override suspend fun verifyPassword(password: String): Result2<Unit, Unit> {
                journey.submitPassword(password)
                // Suspends until the store reports a match whose third component is non-null, or a
                // NodeUpdate for the ErrorMessage screen, so the call does not return straight
                // after submitting.
                store.awaitMatch { (event, _, state) ->
                    (state != null) || (event is PasskeyEvent.NodeUpdate && event.node.screenId == ScreenId.ErrorMessage)
                }
                // Returns Ok whichever case matched, so a wrong password is not reported through
                // this result.
                return Ok(Unit)
            }

            override fun onDismiss() {
                journey.goBack()
            }
        }
        return PasswordViewModel(dependencies, callback, taggingContext)
    }

    /**
     * Passes the suspension through to the delegate, so the caller waits for as long as the host
     * takes to pick.
     */
    private suspend fun chooseOption(options: List<String>): String {
        return delegate.selectOption(options)
    }

    private fun createOtpViewModel(): OtpVerificationViewModel {
        return OtpVerificationViewModel(
            application = application,
            delegate = object : OtpVerificationViewModel.VerificationDelegate {
                // Reads the journey's OTP channel afresh on each access; the value may be null.
                override val otp: String?
                    get() = journey.getOtpChannel()

                override fun updateOtp(otp: String) {
                    // An entered code is dispatched to the store as VerifyOtp rather than handed
                    // straight to the journey.
                    store.dispatch(PasskeyEvent.VerifyOtp(otp))
                }

                override fun confirmAndCallNumber(confirmToCall: suspend (String) -> Boolean, onOtpSent: () -> Unit) {
                    // The callback runs onOtpSent and then returns false to the journey; resendOtp
                    // below follows the same pattern.
                    journey.requestVoiceOtp(confirmToCall) {
                        onOtpSent()
                        false
                    }
                }

                override fun onVoiceOtpRequested() {
                    // As in the other OTP screens, a voice OTP request is the journey's Back action.
                    journey.goBack()
                }

                override fun requestOtp(onOtpSent: () -> Unit) {
                    journey.resendOtp { onOtpSent(); false }
                }
            },
            dependencies = dependencies,
            taggingContext = taggingContext,
        )
    }

    companion object {
        /**
         * handleCcsiMessage passes this as taggingFlowName with every message it shows.
         */
        private const val TAGGING_FLOW_NAME = "PASSKEY/CREATE"
    }
}
