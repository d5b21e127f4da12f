package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jallenex.cxmobile.lrp.utils.PersonalDataFormatter
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import java.util.regex.Pattern
import localization.LocalizedStrings

class EmailAddressViewModel(application: Application) : BaseLrpViewModel(application) {
    companion object {
        const val TAG = "EmailAddressFragmentViewModel"
    }

    private var flowViewModel: FlowViewModel? = null
    /**
     * Only the subtitle is public; it shows the masked address.
     */
    private val mTitle = MediatorLiveData<String>()

    val mSubTitle = MediatorLiveData<String>()
    val mShowCtaLoading = MutableLiveData(false)

    /** The address typed into the field, as validateEmailAddress last read it. */
    val emailAddress = MutableLiveData("")

    /** Whether the address breaks one of the email rules (the field's error state). */
    val errorState = MutableLiveData(false)

    /** The text under the field, shown while errorState is set. */
    val notifyMessage = MutableLiveData(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.emailAddress.error"))

    /** Checks the address when the field loses focus. */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            if (!hasFocus && textField != null) {
                validateEmailAddress(textField)
            }
        }
    }

    /**
     * Reads the field and checks the address against every email rule of BaseLrpViewModel; an
     * empty address is invalid too.
     */
    fun validateEmailAddress(field: CXLrpTextField) {
        val address = field.getTextFieldInputText()
        emailAddress.value = address
        errorState.value = address.isEmpty() ||
            Rule.values().any { !Pattern.compile(it.rule).matcher(address).matches() }
    }

    fun bindFlowViewModel(vm: FlowViewModel) {
        flowViewModel = vm
        val message = LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.inputEmailAddressMessage")
        // A missing email is masked as "", so the placeholder is still replaced.
        val emailAddress = vm.flowData.email ?: ""
        mSubTitle.setValue(message.replace("{{emailAddress}}", PersonalDataFormatter.maskEmail(emailAddress)))
    }
}
