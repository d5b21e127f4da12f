package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

/**
 * The username field's state that the username layouts bind: the typed text, the loading flag of
 * the continue button, and the error shown while the username is left empty.
 */
open class UsernameBaseViewModel(application: Application) : BaseLrpViewModel(application) {

    val inputText = MutableLiveData("")

    @get:JvmName("getIsLoading")
    val isLoading = MutableLiveData(false)

    /** The message shown under the field when the username is empty. */
    val usernameError = MutableLiveData<String>()

    /** True once the field was left (or submitted) empty; false once text is typed. */
    val emptyUsername = MutableLiveData<Boolean>()

    @get:JvmName("getIsError")
    val isError: LiveData<Boolean> = emptyUsername.map { it == true }

    val notifyMessage: LiveData<String?> = emptyUsername.map { if (it == true) usernameError.value else null }

    val listener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            inputText.value = editable?.toString().orEmpty()
            emptyUsername.value = editable.isNullOrEmpty()
        }

        override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
            // Leaving the field empty flags it; the flag clears as soon as text is typed.
            if (!hasFocus) {
                emptyUsername.value = textField?.getTextFieldInputText().isNullOrEmpty()
            }
        }
    }
}
