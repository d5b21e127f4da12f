package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField
import localization.LocalizedStrings

/**
 * Only the title is set here; the rest of the screen comes from BaseLrpViewModel.
 */
class EmailAddressErrorViewModel(application: Application) : BaseLrpViewModel(application) {

    init {
        title.value =
            LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.emailAddress.error")
    }

    /** The continue button's loading state while the retrieve request runs. */
    val continueLoading = MutableLiveData(false)

    /** Whether the email field shows its error (set when it is left empty). */
    val emailError = MutableLiveData(false)

    /** The address typed into the email field. */
    val emailData = MutableLiveData("")

    /** Whether the tip under the field shows. */
    val messageVisible = MutableLiveData(false)

    val textFieldListener: TextFieldListener<CXLrpTextField> = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            emailData.value = editable?.toString().orEmpty()
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            // The tip shows while typing; leaving the field empty is an error.
            messageVisible.value = hasFocus
            emailError.value = !hasFocus && textField?.getTextFieldInputText().isNullOrEmpty()
        }
    }
}
