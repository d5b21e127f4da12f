/*
 * Drives the create-passkey screen. It picks localized copy by app channel, replaces part of that
 * copy when isDradaRexAcmcSet is true, and reports analytics keyed by the journey type it was
 * built with. User actions go to the Delegate given at construction, and the enabled state is
 * whatever LiveData that delegate exposes. pageName is computed once from the journey and reused
 * by every tracking call. Factory builds instances with these constructor arguments.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pages.TealiumUtils
import app.security.ThrowHelper
import com.jallenex.centricloginauth.journey.AutoSignInJourney
import com.jallenex.centricloginauth.journey.CxJourneyHandler
import com.jallenex.centricloginauth.journey.ResetPasswordJourney
import com.jallenex.centricloginauth.journey.SignInJourney
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import localization.LocalizedStrings.getLocalizedString

class CreatePasskeyViewModel(
    application: Application,
    private val isDradaRexAcmcSet: Boolean,
    private val journey: CxJourneyHandler?,
    val delegate: PasskeyViewModelBase.Delegate
) : PasskeyViewModelBase(application) {
    /**
     * Fixed at construction. For example, a SignInJourney with the flag true and appId "X" gives
     * "X/MEMBER/CREATE_DEVICE_PASSKEY". A null journey or any type other than these three gives an
     * empty string, which is still passed to the tracking calls.
     */
    private val pageName: String =
        when (journey) {
            is SignInJourney -> String.format(
                if (isDradaRexAcmcSet) "%s/MEMBER/CREATE_DEVICE_PASSKEY" else "%s/MEMBER/CREATE_PASSKEY",
                TealiumUtils.instance.appId
            )
            is AutoSignInJourney -> {
                String.format(
                    "%s/MEMBER/SIGNUP/%s", TealiumUtils.instance.appId,
                    "CREATE_PASSKEY"
                )
            }
            is ResetPasswordJourney -> {
                String.format(
                    "%s/MEMBER/SIGN_IN/RETRIEVE_PASSWORD/CREATE_PASSKEY_SUCCESS", TealiumUtils.instance.appId
                )
            }
            else -> ""
        }


    /**
     * Read through the delegate on every access, replacing the base class default of a new
     * LiveData holding false.
     */
    override val enabledState: LiveData<Boolean>
        get() = delegate.observeEnabled()

    /**
     * Records a page view under the "MEMBER" section each time it is called.
     */
    override fun onScreenShown(context: Context) {
        TealiumUtils.instance.trackPageConversion(context, pageName, "MEMBER")
    }

    /**
     * Fills the base class text fields in place, so it must run before the view reads them.
     * Channel "AMAPP" uses keys ending in LS and "APP" uses keys ending in TL. The icon, success
     * header and stay-signed-in reminder use the same key in both. Any other channel leaves the
     * fields as they were, apart from the override below.
     */
    override fun loadContent() {
        when (LrpInfoManager.appChannel) {
            "AMAPP" -> {
                bgImageUrl =
                    getLocalizedString("ccsi.onboarding.createPasskey.imageLS")
                passkeyIconUrl =
                    getLocalizedString("ccsi.onboarding.createPasskey.icon")
                dialogHeader = getLocalizedString("ccsi.onboarding.createPasskey.headerLS")
                dialogDesc = getLocalizedString("ccsi.onboarding.createPasskey.descriptionLS")
                confirmBtnText = getLocalizedString("ccsi.onboarding.createPasskey.ctaLS")
                skipBtnText = getLocalizedString("ccsi.onboarding.createPasskey.skipLS")

                sucBgImageUrl =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.imageLS")
                sucDialogHeader =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.header")
                sucDialogDesc =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.descriptionLS")
                sucReminderMsg =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.staySignin")
                sucConfirmBtnText =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.ctaLS")
            }
            "APP" -> {
                bgImageUrl = getLocalizedString("ccsi.onboarding.createPasskey.imageTL")
                passkeyIconUrl =
                    getLocalizedString("ccsi.onboarding.createPasskey.icon")
                dialogHeader = getLocalizedString("ccsi.onboarding.createPasskey.headerTL")
                dialogDesc = getLocalizedString("ccsi.onboarding.createPasskey.descriptionTL")
                confirmBtnText = getLocalizedString("ccsi.onboarding.createPasskey.ctaTL")
                skipBtnText = getLocalizedString("ccsi.onboarding.createPasskey.skipTL")

                sucBgImageUrl =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.imageTL")
                sucDialogHeader =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.header")
                sucDialogDesc =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.descriptionTL")
                sucReminderMsg =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.staySignin")
                sucConfirmBtnText =
                    getLocalizedString("ccsi.onboarding.createPasskey.success.ctaTL")
            }
        }
        // Passkey transit replaces the onboarding copy and hides the skip button
        if(isDradaRexAcmcSet){
            // Runs after the channel branch so its values win. The icon, dialogProfileDesc and
            // every success field keep the values set by the channel branch.
            dialogHeader = getLocalizedString("ccsi.dradaRex.signIn.header")
            dialogDesc = getLocalizedString("ccsi.dradaRex.signIn.desc")
            confirmBtnText = getLocalizedString("ccsi.dradaRex.signIn.cta")
            skipBtnText = ""
            bgImageUrl = getLocalizedString("ccsi.dradaRex.signIn.image")
        }
    }

    /**
     * A sign-in journey reports a conversion for the device or plain passkey, chosen by the flag.
     * Auto sign-in reports a sign-up conversion, and reset password uses a named conversion that
     * takes no context. Any other journey records nothing.
     */
    fun trackSuccess(context: Context) {
        when (journey) {
            is SignInJourney -> {
                if(isDradaRexAcmcSet){
                    TealiumUtils.instance.trackPageConversion(
                        context, pageName, "MEMBER",
                        String.format(
                            "%s::CREATE_DEVICE_PASSKEY::SUCCESS", TealiumUtils.instance.appId,
                        )
                    )
                } else {
                    TealiumUtils.instance.trackPageConversion(
                        context, pageName, "MEMBER",
                        String.format(
                            "%s::CREATE_PASSKEY::SUCCESS", TealiumUtils.instance.appId,
                        )
                    )
                }
            }
            is AutoSignInJourney -> {
                TealiumUtils.instance.trackPageConversion(
                    context, pageName, "MEMBER",
                    String.format(
                        "%s::SIGN_UP::CREATE_PASSKEY::SUCCESS", TealiumUtils.instance.appId
                    )
                )
            }
            is ResetPasswordJourney -> {
                TealiumUtils.instance.trackNamedConversion(
                    "RETRIEVE_PASSWORD::CREATE_PASSKEY::SUCCESS",
                    pageName, false
                )
            }
        }
    }

    /**
     * Passes the action straight to the delegate. It is not one of the base class's abstract
     * handlers, so callers reach it through this concrete type.
     */
    fun onContinueClick() {
        delegate.onContinue()
    }

    override fun onCloseClick() {
        delegate.onClose()
    }

    override fun onSkipClick() {
        delegate.onSkip()
    }

    /**
     * A back press triggers neither tracking nor a delegate call.
     */
    override fun onBackClick(context: Context) {

    }

    /**
     * Only tracks the tap, and only for a sign-in journey with the flag set or for an auto sign-in
     * journey. Every other combination records nothing.
     */
    override fun onPrimaryClick(context: Context) {
        when(journey){
            is SignInJourney -> {
                if(isDradaRexAcmcSet){
                    TealiumUtils.instance.trackPage("$pageName", "MEMBER","CREATE_DEVICE_PASSKEY::CREATE_PASSKEY_BTN")
                }
            }
            is AutoSignInJourney -> {
                TealiumUtils.instance.trackPage("$pageName", "MEMBER", String.format("SIGN_UP_CREATE_PASSKEY::%s", "CREATE_PASSKEY_BTN"))
            }
        }

    }

    /**
     * Only auto sign-in journeys record the "not now" tap.
     */
    override fun onSecondaryClick(context: Context) {
        when(journey){
            is AutoSignInJourney -> {
                TealiumUtils.instance.trackPage("$pageName", "MEMBER", String.format("SIGN_UP_CREATE_PASSKEY::%s", "NOT_NOW_BTN"))
            }
        }

    }

    /**
     * Supplies the constructor arguments that the default provider cannot, so the screen gets a
     * CreatePasskeyViewModel bound to a specific journey and delegate.
     */
    class Factory(
        private val application: Application,
        private val isDradaRexAcmcSet: Boolean,
        private val journey: CxJourneyHandler?,
        private val delegate: Delegate
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // A request for any other class is reported through ThrowHelper.fail.
            if (modelClass.isAssignableFrom(CreatePasskeyViewModel::class.java)) {
                return CreatePasskeyViewModel(application, isDradaRexAcmcSet, journey, delegate) as T
            }
            ThrowHelper.fail("Unknown ViewModel class")
            return null as T
        }
    }
}
