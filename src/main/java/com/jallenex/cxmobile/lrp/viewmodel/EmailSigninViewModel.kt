/*
 * Holds the state of a password field on the email sign-in screen as LiveData and decides when
 * that field shows an error. The listener returned by getPasswordInputListener passes field events
 * to updatePasswordError. That method runs validatePassword and sets the error flag from the
 * result. Focus changes also drive the tips flag. The error message text is set once at
 * construction from a localized string and is not changed afterwards here.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

class EmailSigninViewModel(application: Application) : BaseLrpViewModel(application) {
    /**
     * Each constant pairs a pass or fail flag with an error kind. Both carry an empty rule string,
     * so no pattern is applied for passwords.
     */
    enum class PasswordValidationResult(
        var isMatch: Boolean,
        var errorMessage: BaseLrpViewModel.ValidationError,
        var rule: String,
    ) {
        ALL_MATCH_NO_RULE(true, BaseLrpViewModel.ValidationError.NO_ERROR, ""),
        CUSTOM_RULE(false, BaseLrpViewModel.ValidationError.CUSTOM_RULE, ""),
    }

    private val mIsLoading = MutableLiveData(false)
    private val isMaskingEmail = MutableLiveData(false)
    private val mPassword = MutableLiveData("")
    private val mPasswordErrorMessage = MutableLiveData("")
    private val mIsPasswordError = MutableLiveData(false)
    private val mIsTipsShow = MutableLiveData(false)

    private val mPasswordInputListener = object : TextFieldListener<CXLrpTextField> {
        // When the field is focused, checking waits for focus loss in onFocusChange, so typing
        // does not flag errors mid-entry. When the field is not focused, a text change is checked
        // at once.
        override fun afterTextChanged(view: CXLrpTextField, editable: Editable?) {
            view?.also {
                if (!it.hasFocus()) {
                    updatePasswordError(it)
                }
            }
        }

        override fun onFocusChange(view: CXLrpTextField?, isFocus: Boolean) {
            // The tips show exactly while the field has focus, and losing focus triggers
            // validation.
            mIsTipsShow.value = isFocus
            if (!isFocus) {
                updatePasswordError(view)
            }
        }

        override fun onEndIconClick(view: CXLrpTextField?, it: View?) {
        }
    }

    /**
     * A null view leaves the error flag as it was. Otherwise the flag is the inverse of the match
     * result: "" gives CUSTOM_RULE, isMatch false, so the flag becomes true. "a" gives
     * ALL_MATCH_NO_RULE, so the flag becomes false.
     */
    fun updatePasswordError(view: CXLrpTextField?) {
        view?.also {
            val rule = validatePassword(it.getTextFieldInputText())
            mIsPasswordError.value = !rule.isMatch
        }
    }

    init {
        mPasswordErrorMessage.value =
            LocalizedStrings.getLocalizedString("newsignin.email.emailAddress.reminder")
    }

    companion object {
        const val TAG = "EmailSigninFragmentViewModel"
    }

    fun getIsPasswordError(): MutableLiveData<Boolean> {
        return mIsPasswordError
    }

    fun getPassword(): MutableLiveData<String> {
        return mPassword
    }

    fun getPasswordErrorMessage(): MutableLiveData<String> {
        return mPasswordErrorMessage
    }

    fun getPasswordInputListener(): TextFieldListener<CXLrpTextField> {
        return mPasswordInputListener
    }

    /** The reminder under the field shows while the field has focus. */
    fun getIsTipsShow(): MutableLiveData<Boolean> {
        return mIsTipsShow
    }

    /**
     * Only emptiness is rejected. Any non-empty string passes, including one made only of spaces.
     */
    fun validatePassword(inputText: String): PasswordValidationResult {
        if (inputText.isEmpty()) {
            return PasswordValidationResult.CUSTOM_RULE
        }
        return PasswordValidationResult.ALL_MATCH_NO_RULE
    }
}
