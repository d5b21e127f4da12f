/*
 * Supplies the text and analytics behind the reset-password success screen. Its strings are read
 * from dependencies.acmc by key once, at construction. Page names and tagging contexts are built
 * from the Tealium app id in two variants: one for the plain thank-you page and one for the page
 * offering passkey creation. Each click handler dismisses view focus, sends a custom Tealium event
 * with the matching page name, then calls the navigator, so tracking always happens before
 * navigation. A nested factory lets ViewModelProvider build it from its dependencies and
 * navigator.
 */
package com.jallenex.cxmobile.lrp.compose.resetPasswordSuccessScreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.dependencies.AppDependencies
import app.pages.TealiumUtils
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.utils.TrackingHelper

class ResetPasswordSuccessViewModel(
    private val dependencies: AppDependencies,
    private val delegate: ResetPasswordSuccessNavigator
) : ViewModel() {
    val title: String = dependencies.acmc.getString("newSignIn.forgotPassword.passwordUpdatedHeader")
    val description: String = dependencies.acmc.getString("newSignIn.forgotPassword.passwordUpdatedMessage")
    val signInButtonText: String = dependencies.acmc.getString("newSignIn.forgotPassword.passwordUpdatedCTA")
    val createPasskeyButtonText: String = dependencies.acmc.getString("ccsi.forgotPassword.createPasskey.cta")
    /**
     * Page names are prefixed with the app id, so an app id X gives
     * X/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/THANK_YOU; these names are used only in the custom click
     * events.
     */
    private val pageName: String = TealiumUtils.getInstance().appId + "/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/THANK_YOU"
    private val pageNameWithPasskeyCreateBtn: String = TealiumUtils.getInstance().appId + "/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/SUCCESS/NO_PASSKEY"

    /**
     * Context made of the app id, pillar MEMBER and the page name, used for page views and the
     * conversion event.
     */
    private val taggingContext: TaggingContext = TaggingContext.CREATOR.create {
        val builder = this
        builder.setApp(
            TealiumUtils.getInstance().appId
        )
        builder.setPillar("MEMBER")
        builder.setName("SIGN_IN/RETRIEVE_PASSWORD/THANK_YOU")
    }

    private val taggingContextWithCreatePasskeyEntry: TaggingContext = TaggingContext.CREATOR.create {
        val builder = this
        builder.setApp(
            TealiumUtils.getInstance().appId
        )
        builder.setPillar("MEMBER")
        builder.setName("SIGN_IN/RETRIEVE_PASSWORD/SUCCESS/NO_PASSKEY")
    }

    fun onCreatePasskeyClick() {
        dependencies.androidViewFocusManager.onDismiss()
        TealiumUtils.getInstance().trackCustomEvent("", String.format("RETRIEVE_PASSWORD_SUCCESS::%s", "CREATE_PASSKEY_BTN"), "", "", "MEMBER", pageNameWithPasskeyCreateBtn)
        delegate.onCreatePasskeyClicked()
    }

    fun trackPageView(hasCreatePasskeyEntry: Boolean) {
        // The page view uses the context that matches whether the passkey button is shown, while
        // the conversion RESET_PASSWORD::SUCCESS is always sent with the thank-you context.
        val context = if (hasCreatePasskeyEntry) taggingContextWithCreatePasskeyEntry else taggingContext
        TrackingHelper.trackPageView(dependencies.tagger, context)
        TrackingHelper.trackConversionVarargs(dependencies.tagger, taggingContext, "RESET_PASSWORD::SUCCESS")
    }

    fun onSignInClick() {
        dependencies.androidViewFocusManager.onDismiss()
        TealiumUtils.getInstance().trackCustomEvent("", String.format("RETRIEVE_PASSWORD_SUCCESS::%s", "SIGN_IN_BTN"), "", "", "MEMBER", pageName)
        delegate.onSignInClicked()
    }

    /**
     * Same steps as onSignInClick, but the click is recorded against the no-passkey page name; the
     * screen uses this handler when the create-passkey button is on screen.
     */
    fun onSignInClickWithCreatePasskeyEntry() {
        dependencies.androidViewFocusManager.onDismiss()
        TealiumUtils.getInstance().trackCustomEvent("", String.format("RETRIEVE_PASSWORD_SUCCESS::%s", "SIGN_IN_BTN"), "", "", "MEMBER", pageNameWithPasskeyCreateBtn)
        delegate.onSignInClicked()
    }

    class ResetPasswordSuccessViewModelFactory(
        private val dependencies: AppDependencies,
        private val delegate: ResetPasswordSuccessNavigator
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts a request for this class or any of its supertypes, such as
            // ViewModel itself; any other class falls through to the IllegalArgumentException.
            if (modelClass.isAssignableFrom(ResetPasswordSuccessViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ResetPasswordSuccessViewModel(dependencies, delegate) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Receives navigation only after a click has been tracked; its methods are called solely from
     * the view model's click handlers.
     */
    interface ResetPasswordSuccessNavigator {
        fun onCreatePasskeyClicked()
        fun onSignInClicked()
    }
}
