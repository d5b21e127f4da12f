/*
 * Drives deleting one passkey, chosen by the id given at construction. The init block starts a
 * DeletePasskeyJourney, and its callbacks turn journey progress into actions dispatched to a
 * Store. PasskeyDeleteReducer maps each action and the current state to a new state and a side
 * effect. The side effects defined here call back into the journey, the navController, the modal
 * controller or the PasskeyDeleteDelegate. The UI observes the resulting states through flow.
 * Property order matters, because the init block uses journey, and journey's callbacks use
 * loadingSession and store.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.auth.flow.ScreenId
import app.dependencies.AppDependencies
import com.jallenex.centricloginauth.journey.DeletePasskeyJourney
import com.jallenex.centricloginauth.journey.JourneyCallback
import com.jallenex.cxmobile.lrp.implementation.WebAuthNKeySelectorImpl
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.BenefitsResolver
import com.jallenex.cxmobile.lrp.utils.DialogButton
import com.jallenex.cxmobile.lrp.viewmodel.OtpVerificationViewModel
import com.jallenex.cxmobile.lrp.viewmodel.verifyIdentityPage.VerifyIdentityViewModel
import journeymodel.JourneyFailure
import journeymodel.JourneyNode
import journeymodel.JourneyResult
import journeymodel.TaggingMessage

class DeletePasskeyViewModel(
    private val passkeyId: String,
    private val application: Application,
    val navController: NavController,
    private val dependencies: AppDependencies,
    private val delegate: PasskeyDeleteDelegate,
    taggingContext: TaggingContext,
) : ViewModel() {

    /**
     * Bridges the verify identity screen into this store. Choosing passkey dispatches Back, which
     * ends in journey.selectPasskeyMethod. Choosing OTP dispatches Retry, which ends in
     * journey.requestSmsOtp.
     */
    private val verifyIdentityViewModelDelegate = object : VerifyIdentityViewModel.VerifyIdentityDelegate {
        override fun startPasskeyVerification() {
            store.dispatch(DeletePasskeyAction.Back)
        }

        override fun startOtpVerification() {
            store.dispatch(DeletePasskeyAction.Retry)
        }

        // True only when findOtpChoice returns a non-null, non-empty value; both null and empty
        // give false.
        override val hasJourneyIdentifier: Boolean
            get() = journey.findOtpChoice()?.isNotEmpty() == true

        override fun finish() = cancelVerifyIdentity()
    }


    /**
     * In this initializer taggingContext names the constructor parameter, because initializers see
     * parameters before properties, so this factory gets the context without the merge done
     * further down.
     */
    val verifyIdentityViewModelFactory = VerifyIdentityViewModel.VerifyIdentityViewModelFactory(
        dependencies = dependencies,
        delegate = verifyIdentityViewModelDelegate,
        taggingContext = taggingContext,
    )

    /**
     * Each effect wraps a block that the reducer's results carry to the store; the blocks touch
     * journey only when they run, and by then it has been set.
     */
    private val sideEffects = object : DeletePasskeyEffects {

        override fun onStart(): Store.SideEffect {
            return Store.SideEffect {
                journey.goBack()
            }
        }

        override fun onCancel(): Store.SideEffect {
            return Store.SideEffect {
                navController.navigate("VerifyIdentity")
            }
        }

        override fun onBack(): Store.SideEffect {
            return Store.SideEffect {
                journey.requestSmsOtp()
            }
        }

        override fun onVerifyOtp(otp: String): Store.SideEffect {
            return Store.SideEffect {
                journey.verifyOtp(otp)
            }
        }

        override fun onVerified(isSuccessful: Boolean): Store.SideEffect {
            return Store.SideEffect {
                delegate.onResult(isSuccessful)
            }
        }

        override fun handleCcsiMessage(
            message: TaggingMessage,
            onUserInteraction: ((BenefitsResolver.DialogInteraction) -> Boolean)?
        ): Store.SideEffect {
            // Takes viewModelScope, as onRetry and onSuccess below also do, and those two blocks
            // call suspend functions; the message goes to the delegate under the flow name
            // PASSKEY/DELETE.
            return Store.SideEffect(viewModelScope) {
                showMessageFlow(message, onUserInteraction)
            }
        }

        override fun onRetry(): Store.SideEffect {
            return Store.SideEffect(viewModelScope) {
                selectOptionFlow()
            }
        }

        override fun onDismiss(): Store.SideEffect {
            return Store.SideEffect {
                navController.navigate("Otp")
            }
        }

        override fun onRemove(): Store.SideEffect {
            return Store.SideEffect {
                journey.selectPasskeyMethod()
            }
        }

        override fun onSuccess(): Store.SideEffect {
            return Store.SideEffect(viewModelScope) {
                resolveVerificationFlow()
            }
        }

        override fun onFailed(): Store.SideEffect {
            return Store.SideEffect {
                delegate.onResult(false)
            }
        }
    }

    private val stages = object : DeletePasskeyStates {
        // Not part of DeletePasskeyStates; it only seeds the store, so the store starts in
        // Cancelled.
        fun initialStage(): DeletePasskeyState.Cancelled {
            return DeletePasskeyState.Cancelled
        }

        override fun end(): DeletePasskeyState.Completed {
            return DeletePasskeyState.Completed
        }

        override fun processing(): DeletePasskeyState.Processing {
            return DeletePasskeyState.Processing
        }

        override fun initial(): DeletePasskeyState.Initial {
            return DeletePasskeyState.Initial
        }

        // Builds a fresh OtpVerificationViewModel and starts its countdown on every call, which is
        // why the reducer does not call this again while the store is already in Otp.
        override fun otp(): DeletePasskeyState.Otp {
            return DeletePasskeyState.Otp(createOtpViewModel().apply {
                startCountdown()
            })
        }

        override fun error(): DeletePasskeyState.Error {
            return DeletePasskeyState.Error
        }

        override fun removed(): DeletePasskeyState.Removed {
            return DeletePasskeyState.Removed
        }
    }

    /**
     * Declared before journey, so the store already exists when journey callbacks dispatch into
     * it.
     */
    private val store: Store<DeletePasskeyState, DeletePasskeyAction> = Store(
        stages.initialStage(),
        PasskeyDeleteReducer.createReducer(stages, sideEffects),
    )

    /**
     * One session lasts for the life of this view model, and the journey callbacks below turn it
     * on and off.
     */
    private val loadingSession = dependencies.loadingOverlayController.startSession()

    private val journey = DeletePasskeyJourney(
        application = application,
        scope = viewModelScope,
        journeyCallback = object : JourneyCallback {

            // Loading shows while the journey moves on and hides when it next reports a node, a
            // result or a failure.
            override fun onSuccess(node: JourneyNode?) {
                loadingSession.startLoading()
            }

            // A finished journey counts as confirmed: the reducer moves to Completed and reports
            // true to the delegate.
            override fun onResult(result: JourneyResult) {
                loadingSession.stopLoading()
                store.dispatch(DeletePasskeyAction.Confirm)
            }

            override fun onNode(node: JourneyNode) {
                loadingSession.stopLoading()
                store.dispatch(DeletePasskeyAction.NodeUpdate(node))
            }

            override fun onFailure(fail: JourneyFailure, node: JourneyNode?) {
                loadingSession.stopLoading()
                store.dispatch(DeletePasskeyAction.Failure(fail))
            }
        },
        cxWebAuthNKeySelector = WebAuthNKeySelectorImpl(::noOp)
    )

    companion object {
        // Sets the pillar MEMBER and the name DELETE on the builder that mergeWithConfig applies
        // to the incoming context.
        private fun configureTagging(builder: TaggingContext.Builder) {
            builder.setPillar("MEMBER")
            builder.setName("DELETE")
        }
    }

    val taggingContext = taggingContext.mergeWithConfig(::configureTagging)

    val flow get() = store.flow

    /**
     * Runs after every property above it, so the journey, store and loading session all exist when
     * deletion starts for passkeyId.
     */
    init {
        journey.deletePasskey(passkeyId)
    }

    /**
     * Dispatches Dismiss, whose effect calls journey.goBack; the verify identity delegate's finish
     * also reaches this.
     */
    fun cancelVerifyIdentity() {
        store.dispatch(DeletePasskeyAction.Dismiss)
    }

    private suspend fun selectOption(options: List<String>): String {
        return delegate.pickOption(options)
    }

    /**
     * OTP reads, entries and resend requests go through this delegate. An entered code becomes a
     * VerifyOtp action, a resend calls journey.resendOtp, and a voice request calls
     * journey.requestVoiceOtp.
     */
    private fun createOtpViewModel(): OtpVerificationViewModel {
        return OtpVerificationViewModel(
            application = application,
            delegate = object : OtpVerificationViewModel.VerificationDelegate {
                override val otp: String?
                    get() = journey.getPasskeyOtpChannel()

                override fun updateOtp(otp: String) {
                    store.dispatch(DeletePasskeyAction.VerifyOtp(otp))
                }

                override fun requestOtp(onOtpSent: () -> Unit) {
                    journey.resendOtp {
                        runAndDismissSent(onOtpSent, it)
                    }
                }

                override fun confirmAndCallNumber(confirmToCall: suspend (String) -> Boolean, onOtpSent: () -> Unit) {
                    journey.requestVoiceOtp(
                        confirmToCall = confirmToCall,
                        onOtpSent = {
                            runAndDismiss(onOtpSent, it)
                        }
                    )
                }
            },
            dependencies = dependencies,
            taggingContext = taggingContext,
        )
    }

    private fun showMessageFlow(
        message: TaggingMessage,
        onUserInteraction: ((BenefitsResolver.DialogInteraction) -> Boolean)?
    ) = delegate.startFlow(message, "PASSKEY/DELETE", journey.getLatestPageStage(), onUserInteraction)

    /**
     * When getOtpChannels returns null, nothing happens; otherwise the delegate picks one channel
     * and the journey continues with it as its choice.
     */
    private suspend fun selectOptionFlow() {
        journey.getOtpChannels()?.let { options ->
            val option = selectOption(options)
            journey.next(choice = option)
        }
    }

    /**
     * Runs the callback, then returns false to the journey.
     */
    private fun runAndDismiss(function: () -> Unit, node: JourneyNode): Boolean {
        function()
        return false
    }

    private fun runAndDismissSent(function: () -> Unit, node: JourneyNode): Boolean {
        function()
        return false
    }

    /**
     * Empty callback handed to WebAuthNKeySelectorImpl.
     */
    private fun noOp() {
        // no-op
    }

    /**
     * Reached from a DisplayForceLogoutWarning node. It shows the delete passkey dialog and waits:
     * Primary confirms the deletion, while Secondary or a null result ends the journey.
     */
    private suspend fun resolveVerificationFlow() {
        val consentTypeResolve = dependencies.modalController.deletePasskeyDialog(dependencies.acmc)
        when (consentTypeResolve.await()) {
            DialogButton.Primary -> journey.confirmDeletion()
            DialogButton.Secondary -> journey.end()
            null -> journey.end()
        }
    }

    /**
     * Host side of the flow. onResult gets true after Confirm or a DisplaySuccess node, and false
     * after a Failure action. startFlow shows journey messages, and pickOption returns the chosen
     * OTP channel.
     */
    interface PasskeyDeleteDelegate {

        fun onResult(isSuccessful: Boolean)

        fun startFlow(
            message: TaggingMessage,
            taggingFlowName: String,
            journeyLatestPageStage: ScreenId?,
            onUserInteraction: ((BenefitsResolver.DialogInteraction) -> Boolean)?,
        )

        suspend fun pickOption(options: List<String>): String
    }
}
