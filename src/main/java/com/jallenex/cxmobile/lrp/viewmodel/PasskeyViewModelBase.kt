/*
 * Shared base for passkey screens. Subclasses fill the plain text fields in loadContent, supply
 * the click and screen-shown handlers, and may override the section and enabled LiveData. The
 * fields are mutable strings rather than LiveData, so a view sees only the values present when it
 * reads them.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.cxmobile.lrp.utils.ScreenSection
import localization.LocalizedStrings.getLocalizedString

abstract class PasskeyViewModelBase(application: Application) : StatusMessageViewModel(application) {
    var bgImageUrl: String = ""
    var passkeyIconUrl: String = ""
    var dialogHeader: String = ""
    var dialogDesc: String = ""
    var dialogProfileDesc: String = ""
    var confirmBtnText: String = ""
    var skipBtnText: String = ""
    var sucBgImageUrl: String = ""
    var sucDialogHeader: String = ""
    var sucDialogDesc: String = ""
    var sucReminderMsg: String = ""
    var sucConfirmBtnText: String = ""

    /**
     * Resolved on each call. Any channel other than "AMAPP" or "APP" gives an empty label.
     */
    fun getSkipLabel(): String {
        return when (LrpInfoManager.appChannel) {
            "AMAPP" -> {
                getLocalizedString("ccsi.onboarding.createPasskey.skipLS")
            }
            "APP" -> {
                getLocalizedString("ccsi.onboarding.createPasskey.skipTL")
            }
            else -> ""
        }
    }

    /**
     * Lets the hosting screen handle close, skip and continue, and supply the enabled state.
     */
    interface Delegate {
        fun onClose()
        fun onSkip()
        fun onContinue()
        fun observeEnabled(): LiveData<Boolean>
    }

    /**
     * Both getters build a new LiveData on every read, so each observer gets a fixed value: COMMON
     * here and false for enabledState.
     */
    open val screenSection: LiveData<ScreenSection>
        get() = MutableLiveData(ScreenSection.COMMON)

    open val enabledState: LiveData<Boolean>
        get() = MutableLiveData(false)

    abstract fun onBackClick(context: Context)
    abstract fun onPrimaryClick(context: Context)
    abstract fun onSecondaryClick(context: Context)
    abstract fun onScreenShown(context: Context)
    abstract fun onCloseClick()
    abstract fun onSkipClick()
    abstract fun loadContent()
}
