/*
 * Collects a password for account deletion, flags the field when it is empty, and submits the
 * deletion request built from shared flow data. The text field listener calls validatePassword
 * when the field loses focus, or when text changes while the field is unfocused. validatePassword
 * turns the result of checkPasswordRule into mIsPasswordError. verifyPassword reads the country
 * letter, email and reason from flowData, using an empty string for any null, and hands the
 * request and the caller's listener to AccountDeletionApi.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.MutableLiveData
import api.account.AccountDeletionApi
import app.api3.NetworkCallback
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.request.AccountDeletionRequestBody
import com.jallenex.cxmobile.cxservicelrp.dataModel.accountDeletion.response.AccountDeletionResponseBody
import com.jallenex.cxmobile.lrp.utils.LrpInfoManager
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

class AccountDeletionPasswordViewModel(application: Application):
    FlowViewModel(application) {

    companion object{
        const val TAG = "AccountDeletionVerifyMobileWithPasswordViewModel"
    }
    private val fragmentTitle = MutableLiveData("")
    val mPassword = MutableLiveData("")
    private val countryCode = MutableLiveData("")
    private val mobileNumber = MutableLiveData("")
    val displayMobileNumber = MutableLiveData("")
    val mIsPasswordError = MutableLiveData(false)
    private val isMaskingMobileNumber = MutableLiveData(true)
    /**
     * Validation waits while the field has focus, so the error flag changes only after the user
     * leaves the field or when text is set on an unfocused field.
     */
    val mPasswordInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            if (textField != null) {
                if (!textField.hasFocus()) {
                    validatePassword(textField)
                }
            }
        }


        override fun onFocusChange(
            textField: CXLrpTextField?,
            hasFocus: Boolean
        ) {
            if (!hasFocus) {
                validatePassword(textField)
            }
        }

        override fun onEndIconClick(textField: CXLrpTextField?, v: View?) {
        }
    }
    private val mIsOtpPage = MutableLiveData(false)

    fun verifyPassword(pwdStepUid: String, listener: NetworkCallback.ResultListener<AccountDeletionResponseBody>){
        // Channel "APP" gives "CXAPP", and any other value, including an unset one, gives "AMAPP".
        val brand = if(LrpInfoManager.appChannel == "APP") "CXAPP" else "AMAPP"
        val pos = if(LrpInfoManager.appChannel == "APP") "CXAPP" else "AMAPP"
        val contactCountry = flowData.countryCodeLetter ?: ""
        val email = flowData.email ?: ""
        val requestReason = flowData.accountDeletionReason ?: ""
        // The otp field is sent empty, and the password step id from the caller goes in pwStepUID
        // alongside the profile email, country and reason.
        val requestBody = AccountDeletionRequestBody(channel = brand,
            applicationName = pos,
            otp = "",
            profileEmail = email,
            profileCountry = contactCountry,
            membershipType = "MPO",
            reason= requestReason,
            pwStepUID = pwdStepUid)
        AccountDeletionApi.submitAccountDeletion(
            getApplication(),
            requestBody,
            "v1",
            "",
            listener,
            false
        )
    }

    fun validatePassword(textField: CXLrpTextField?) {
        textField?.let {
            // The error flag is the inverse of isMatch. Empty text gives PASSWORD_CUSTOM_RULE
            // (isMatch false), so the flag becomes true, while "abc" gives NO_RULE and the flag
            // becomes false. A null textField leaves the flag unchanged.
            mIsPasswordError.value = !this@AccountDeletionPasswordViewModel.checkPasswordRule(
                it.getTextFieldInputText()
            ).isMatch
        }
    }

    /**
     * Only emptiness is checked, so any non-empty input, even a single space, counts as a match.
     */
    fun checkPasswordRule(inputText: String): PasswordRule {
        return if (inputText.isEmpty()) PasswordRule.PASSWORD_CUSTOM_RULE else PasswordRule.NO_RULE
    }

    /**
     * Each constant pairs a match result with an ErrorType from PhoneNumberInputViewModel, and
     * rule is an empty string for both.
     */
    enum class PasswordRule(
        var isMatch: Boolean,
        var errorMessage: PhoneNumberInputViewModel.ErrorType,
        var rule: String
    ) {
        NO_RULE(true, PhoneNumberInputViewModel.ErrorType.NO_ERROR, ""),
        PASSWORD_CUSTOM_RULE(false, PhoneNumberInputViewModel.ErrorType.CUSTOM_ERROR, "")
    }
}
