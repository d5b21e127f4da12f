/*
 * Drives the verify-mobile screen on top of PasskeyViewModelBase. loadContent fills the base's
 * image and text fields for the entry and success views from localized strings. The click and
 * screen hooks send analytics through TealiumUtils. Navigation goes to the VerifyMobileActions
 * delegate, which reaches the class through the nested factory. Adult status is read once at
 * construction and picks the success event name.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.pages.TealiumUtils
import app.security.ThrowHelper
import com.jallenex.cxmobile.lrp.utils.EnforceVerifyMobileHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import localization.LocalizedStrings

class VerifyMobileViewModel(
    application: Application,
    private val delegate: VerifyMobileActions,
) :
    PasskeyViewModelBase(application) {
    enum class VerifyMobilePageState {
        ENTRY,
        SUCCESS
    }

    interface VerifyMobileActions {
        fun onBack()
        fun onContinue()
    }

    /**
     * Writable only inside this class and exposed read-only as pageState. Nothing in this class
     * moves it away from ENTRY.
     */
    private val _pageState = MutableStateFlow(VerifyMobilePageState.ENTRY)

    val pageState: StateFlow<VerifyMobilePageState> = _pageState

    /**
     * Read once when the view model is created, so later changes are not seen. A null result is
     * handled in trackVerifySuccess.
     */
    private val isAdult = EnforceVerifyMobileHelper.getAdultStatus(getApplication())

    /**
     * Built once from the app id followed by "/MEMBER/VERIFY_MOBILE" and reused by every tracking
     * call below.
     */
    private val pageName = "${TealiumUtils.instance.getAppId()}/MEMBER/VERIFY_MOBILE"

    override fun loadContent() {
        bgImageUrl = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.verify.image")
        passkeyIconUrl = LocalizedStrings.getLocalizedString("ccsi.onboarding.createPasskey.icon")
        dialogHeader = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.verify.title")
        dialogDesc = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.verify.desc")
        confirmBtnText = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.verify.cta")
        sucBgImageUrl = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.success.image")
        sucDialogHeader = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.success.title")
        sucDialogDesc = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.success.desc")
        sucConfirmBtnText = LocalizedStrings.getLocalizedString("ccsi.mobileVerification.success.cta")
    }

    /**
     * Closing hands off to onContinue rather than onBack, so the flow proceeds instead of going
     * back.
     */
    override fun onCloseClick() {
        delegate.onContinue()
    }

    override fun onSkipClick() {
    }

    override fun onScreenShown(context: Context) {
        TealiumUtils.instance.trackPageWithContext(
            context,
            pageName,
            "MEMBER",
        )
    }

    /**
     * Only records the tap as a custom event and does not navigate.
     */
    override fun onPrimaryClick(context: Context) {
        TealiumUtils.instance.trackCustomEvent(
            "",
            "VERIFY_MOBILE::ACT_NOW_BTN",
            "",
            "",
            "MEMBER",
            pageName,
        )
    }

    override fun onSecondaryClick(context: Context) {
    }

    override fun onBackClick(context: Context) {
    }

    fun navigateBack() {
        delegate.onBack()
    }

    fun trackVerifySuccess(context: Context) {
        val tealium = TealiumUtils.instance
        // true gives "VERIFY_MOBILE::SUCCESS" and false gives "VERIFY_GUARDIANMOBILE::SUCCESS". A
        // null status still sends a conversion, but with an empty name.
        val eventName = when (isAdult) {
            true -> "VERIFY_MOBILE::SUCCESS"
            false -> "VERIFY_GUARDIANMOBILE::SUCCESS"
            null -> ""
        }
        // The event names contain no format specifiers, so the app id argument is ignored and the
        // name passes through unchanged.
        tealium.trackNamedConversion(
            String.format(eventName, TealiumUtils.instance.getAppId()),
            pageName,
        )
    }

    /**
     * Needed because the constructor takes a delegate, which a default ViewModelProvider factory
     * cannot supply.
     */
    class VerifyMobileViewModelFactory(
        private val application: Application,
        private val delegate: VerifyMobileActions,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(aClass: Class<T>): T {
            // Succeeds when the requested class is VerifyMobileViewModel or one of its supertypes.
            // Any other class throws.
            if (aClass.isAssignableFrom(VerifyMobileViewModel::class.java))
                return VerifyMobileViewModel(
                    application,
                    delegate,
                ) as T

            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
