/*
 * Holds the referral-code field's state for the sign-up form. prefillFromFlowData keeps a
 * reference to the flow data and copies any stored code in. The field listener checks the code
 * when focus leaves, and submitReferralCode writes the current code back into that same FlowData.
 */
package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleObserver
import app.flow3.FlowData
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

class ReferralCodeViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    companion object {
        const val TAG = "ReferralCodeFragmentViewModel"
    }

    private var flowData: FlowData? = null

    val fragmentTitle = MutableLiveData(LocalizedStrings.getLocalizedString("newSignUp.referralCode.title"))
    val referralCode = MutableLiveData("")
    val referralCodeErrorMessage = MutableLiveData("")
    val referralCodeTips = MutableLiveData("")
    val isReferralCodeError = MutableLiveData(false)
    val mShowCtaLoading = MutableLiveData(false)

    init {
        referralCodeErrorMessage.value =
            LocalizedStrings.getLocalizedString("newSignUp.referralCode.validError")
        referralCodeTips.value =
            LocalizedStrings.getLocalizedString("newSignUp.referralCode.inputFieldTooltip")
    }

    val referralCodeInputListener = object : TextFieldListener<CXLrpTextField> {
        override fun onEndIconClick(textField: CXLrpTextField?, view: View?) {

        }

        override fun onFocusChange(
            textField: CXLrpTextField?,
            hasFocus: Boolean
        ) {
            // Validation runs only when focus is lost; this listener never writes referralCode
            // itself, so the value checked is whatever was last set on referralCode.
            if (!hasFocus) {
                validateReferralCode()
            }
        }

        override fun afterTextChanged(
            textField: CXLrpTextField,
            editable: Editable?
        ) {

        }
    }

    fun prefillFromFlowData(
        flowData: FlowData?
    ) {
        this.flowData = flowData
        if (!flowData?.referralCode.isNullOrEmpty()) {
            referralCode.value = flowData?.referralCode
        }
        isReferralCodeError.value = false
    }

    /**
     * A null, empty or whitespace-only code counts as an error; the return value is true when
     * there is an error, not when the code is valid.
     */
    fun validateReferralCode(): Boolean {
        val hasError = referralCode.value.isNullOrBlank()
        isReferralCodeError.value = hasError
        return hasError
    }

    fun clearReferralCode() {
        referralCode.value = ""
        isReferralCodeError.value = false
    }

    /**
     * Does nothing until prefillFromFlowData has stored a FlowData; the code is written as it is,
     * blank or not.
     */
    fun submitReferralCode() {
        flowData?.referralCode = referralCode.value
    }
}
