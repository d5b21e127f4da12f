/*
 * Holds the forgot-password screen state: the title text and whether it is shown, the chosen
 * retrieval method, and the list of methods the user can pick from. The username method is offered
 * only when the localized toggle reads "Y", and the selection starts on the phone-number method.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.forgotpassword.ForgotPasswordViewRegistry
import app.forgotpassword.ForgotPasswordViewRegistry.ForgotPasswordMethod
import localization.LocalizedStrings

class ForgotPasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val showFragmentTitle = MutableLiveData<Boolean>(true)
    private val fragmentTitle = MutableLiveData<String>(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.forgotPasswordHeader"))
    private val mRetrievePasswordMethodViewType = MutableLiveData<ForgotPasswordMethod>(ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER)

    /**
     * Read once at construction, and the match is exact, so any value other than "Y" hides the
     * username method.
     */
    @SuppressLint("HardcodeTextDisplay")
    private val mIsUserNameMethodShow = MutableLiveData<Boolean>(LocalizedStrings.getLocalizedString("lrp.toggle.usernameSignIn") == "Y")
    val isUserNameMethodShow: MutableLiveData<Boolean>
        get() = mIsUserNameMethodShow


    val signInMethodOptionList: List<ForgotPasswordMethod>
        get() = signInMethodOptions

    /**
     * Built during construction from the toggle's starting value, so that property must be
     * initialised above this one. Later changes to isUserNameMethodShow do not change the list.
     * The order is username (when shown), then membership, email and phone.
     */
    private val signInMethodOptions = mutableListOf<ForgotPasswordMethod>().apply {
        if (mIsUserNameMethodShow.value == true) {
            add(ForgotPasswordViewRegistry.ForgotPasswordMethod.USERNAME)
        }
        add(ForgotPasswordViewRegistry.ForgotPasswordMethod.MEMBERSHIP)
        add(ForgotPasswordViewRegistry.ForgotPasswordMethod.EMAIL)
        add(ForgotPasswordViewRegistry.ForgotPasswordMethod.PHONE_NUMBER)
    }

    val retrievePasswordMethodViewType: MutableLiveData<ForgotPasswordMethod>
        get() = mRetrievePasswordMethodViewType

    val fragmentTitleLiveData: MutableLiveData<String>
        get() = fragmentTitle

    val showFragmentTitleLiveData: MutableLiveData<Boolean>
        get() = showFragmentTitle

}
