/*
 * Holds the LiveData state for signing in with a mobile number, checks the password field and
 * decides whether the one-time-passcode option is switched on. The password text field reports
 * focus and text changes through mPasswordInputListener, which calls validatePasswordInput. That
 * method runs validatePassword and publishes the outcome to mIsPasswordError. updateOtpToggle
 * reads a localized flag chosen by the app channel and stores the result in otpToggleOn.
 * signInWithPassword switches the view type to the password method, sets the login method on
 * SignInWithMobileFragment and sends a page-tracking event.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInMethodViewHolder
import com.jallenex.cxmobile.lrp.fragment.signIn.SignInWithMobileFragment
import com.jallenex.cxmobile.lrp.utils.EnvironmentConfig
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings
import app.pages.TealiumUtils

class PhoneNumberSignInViewModel constructor(application: Application) : FlowViewModel(application) {
    val mPassword = MutableLiveData<String>("")
    val countryCode = MutableLiveData<String>("")
    val mobileNumber = MutableLiveData<String>("")
    val displayMobileNumber = MutableLiveData<String>("")
    private val mOnSignInBtnClick = MutableLiveData<Int>(0)
    /**
     * Defaults to the mobile-password method, and signInWithPassword sets it to this same value
     * again.
     */
    val signInWithMobileMethodViewType = MutableLiveData<SignInMethodViewHolder.MobileSignInMethod>(
        SignInMethodViewHolder.MobileSignInMethod.MOBILE_PASSWORD
    )
    val signInWithMobileUnverifiedMethodViewType = MutableLiveData<SignInMethodViewHolder.UnverifiedSignInMethod>(
        SignInMethodViewHolder.UnverifiedSignInMethod.UNVERIFIED_MEMBERSHIP
    )

    val mIsPasswordError = MutableLiveData<Boolean>(false)
    val isMaskingMobileNumber = MutableLiveData<Boolean>(true)
    val isMobileVerified = MutableLiveData<Boolean>(false)
    val otpViewHolderInit = MutableLiveData<Boolean>()
    val email = MutableLiveData<String>("")
    val memberId = MutableLiveData<String>("")
    val displayContent = MutableLiveData<String>("")

    /**
     * Each constant carries whether the input passes, the error type and a rule text. The fields
     * are var on enum constants, so any assignment to them is seen by every caller that uses the
     * constant.
     */
    enum class PasswordRule(var isMatch: Boolean, var errorMessage: PhoneNumberInputViewModel.ErrorType, var rule: String) {
        NO_RULE(true, PhoneNumberInputViewModel.ErrorType.NO_ERROR, ""),
        PASSWORD_CUSTOM_RULE(false, PhoneNumberInputViewModel.ErrorType.CUSTOM_ERROR, "")
    }

    companion object {
        const val TAG = "PhoneNumberSigninFragmentViewModel"
    }

    /**
     * Only emptiness is checked. An empty string gives PASSWORD_CUSTOM_RULE with isMatch false,
     * and any other text, even a single space, gives NO_RULE with isMatch true.
     */
    fun validatePassword(inputText: String): PasswordRule {
        return if (inputText.isEmpty()) PasswordRule.PASSWORD_CUSTOM_RULE else PasswordRule.NO_RULE
    }

    /**
     * Validates when the field loses focus and on edits made while it is unfocused, so typing in a
     * focused field never raises the error until focus leaves it.
     */
    val mPasswordInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus) {
                validatePasswordInput(textField)
            }
        }

        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            // Edits arriving while the field has focus are skipped, and edits that land while it
            // lacks focus are validated at once.
            if (textField?.hasFocus() != true) {
                validatePasswordInput(textField)
            }
        }

        override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {
            // Unused
        }
    }

    val isOtpPage = MutableLiveData<Boolean>(false)

    val otpToggleOn: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)

    /**
     * Starts from "FALSE", so any channel other than AMAPP or APP leaves the toggle off. For those
     * two channels the localized value must equal "TRUE" exactly (case-sensitive), so a value of
     * "true" still gives false.
     */
    fun updateOtpToggle() {
        var toggle = "FALSE"
        val currentAppChannel = EnvironmentConfig.appChannel
        if (currentAppChannel == "AMAPP") {
            toggle = LocalizedStrings.getLocalizedString("newSignin.mobile.otpSignIn.toggleLS")
        } else if (currentAppChannel == "APP") {
            toggle = LocalizedStrings.getLocalizedString("newSignin.mobile.otpSignIn.toggleTL")
        }
        otpToggleOn.value = TextUtils.equals(toggle, "TRUE")
    }

    fun signInWithPassword(context: Context) {
        isOtpPage.value = true
        signInWithMobileMethodViewType.value = SignInMethodViewHolder.MobileSignInMethod.MOBILE_PASSWORD
        SignInWithMobileFragment.setLoginMethod("MOBILE")
        // Produces a name such as "<appId>/MEMBER/SIGNIN/TRY_SIGN_IN_WITH_PASSWORD" from the
        // tracking app id.
        val eventName = String.format("%s/MEMBER/SIGNIN/%s", TealiumUtils.instance.appId, "TRY_SIGN_IN_WITH_PASSWORD")
        TealiumUtils.instance.trackPage(context, eventName, "MEMBER")
    }

    /**
     * A null field leaves mIsPasswordError unchanged. Otherwise the error is the inverse of
     * isMatch, so an empty input sets it to true and any text sets it to false.
     */
    fun validatePasswordInput(textField: CXLrpTextField?) {
        textField?.let {
            val isMatch = validatePassword(it.getTextFieldInputText()).isMatch
            mIsPasswordError.value = !isMatch
        }
    }
}
