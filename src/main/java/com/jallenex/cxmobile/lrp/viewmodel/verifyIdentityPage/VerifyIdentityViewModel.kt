/*
 * A view model for an identity-verification screen that records analytics and hands the user's
 * choice to a delegate. At construction it builds one tagging context, which every page-view and
 * click event then uses. Each button handler logs a click first and then calls the delegate to
 * start OTP or passkey verification. The delegate is built over a journey handler: OTP moves the
 * journey to whatever OTP choice the journey reports, and passkey moves it to a fixed backend
 * value. The nested factory passes the dependencies, delegate and context into the constructor.
 */
package com.jallenex.cxmobile.lrp.viewmodel.verifyIdentityPage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.model.overrideWithConfig
import com.jallenex.cxmobile.lrp.utils.trackClick
import app.dependencies.AppDependencies
import app.security.ThrowHelper
import app.auth.flow.MfaChoiceAction
import app.pages.VerifyIdentityPage

class VerifyIdentityViewModel(
    private val dependencies: AppDependencies,
    private val delegate: VerifyIdentityDelegate,
    taggingContext: TaggingContext?
) : ViewModel() {

    /**
     * Keeps the view model apart from the journey, so a test or another flow can supply its own
     * implementation.
     */
    interface VerifyIdentityDelegate {
        val hasJourneyIdentifier: Boolean

        fun startOtpVerification()
        fun startPasskeyVerification()
        fun finish()

        companion object {
            fun createDelegate(
                journey: CxJourneyHandler,
                finish: () -> Unit
            ): VerifyIdentityDelegate = object : VerifyIdentityDelegate {
                // This is a getter, so the journey is queried on each read; the result is true
                // only when the OTP choice is neither null nor empty.
                override val hasJourneyIdentifier: Boolean
                    get() = !journey.findOtpChoice().isNullOrEmpty()

                override fun startOtpVerification() {
                    journey.next(journey.findOtpChoice().orEmpty())
                }

                override fun startPasskeyVerification() {
                    journey.next(MfaChoiceAction.Passkey.backendValue)
                }

                override fun finish() {
                    finish.invoke()
                }
            }
        }
    }

    /**
     * Uses the base context from the dependencies when none is passed in, merges in the pillar and
     * then overrides the page name; it is computed once per view model.
     */
    private val taggingContext = (taggingContext ?: dependencies.baseTaggingContext)
        .mergeWithConfig { setPillar("MEMBER") }
        .overrideWithConfig { setName("STEP_UP", "VERIFY_IDENTITY") }

    fun trackPageView() {
        com.jallenex.cxmobile.lrp.utils.TrackingHelper.trackPageView(dependencies.tagger, taggingContext)
    }

    fun hasJourneyIdentifier(): Boolean = delegate.hasJourneyIdentifier

    fun closeVerification() = delegate.finish()

    /**
     * The click is tracked before the journey advances, so it is recorded even if the next step
     * moves the user away.
     */
    fun onOtpClicked() {
        dependencies.tagger.trackClick(
            taggingContext = taggingContext,
            name = VerifyIdentityPage.otpButtonAction
        )
        delegate.startOtpVerification()
    }

    fun onPasskeyClicked() {
        dependencies.tagger.trackClick(
            taggingContext = taggingContext,
            name = VerifyIdentityPage.passkeyButtonAction
        )
        delegate.startPasskeyVerification()
    }

    class VerifyIdentityViewModelFactory(
        private val dependencies: AppDependencies,
        private val delegate: VerifyIdentityDelegate,
        private val taggingContext: TaggingContext?
    ) : ViewModelProvider.Factory {

        /**
         * isAssignableFrom also accepts supertypes such as ViewModel itself, and the cast to T is
         * unchecked; any other class throws.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
            modelClass.isAssignableFrom(VerifyIdentityViewModel::class.java) -> {
                VerifyIdentityViewModel(dependencies, delegate, taggingContext) as T
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
