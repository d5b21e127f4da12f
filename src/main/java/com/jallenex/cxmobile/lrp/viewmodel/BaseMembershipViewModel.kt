package com.jallenex.cxmobile.lrp.viewmodel

import android.app.Application
import android.text.Editable
import androidx.lifecycle.MutableLiveData
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

/**
 * The membership-number field's state, shared by the sign-in and forgot-password membership forms
 * (their layouts bind these members).
 */
open class BaseMembershipViewModel(application: Application) : BaseLrpViewModel(application) {

    val errorMessage = MutableLiveData("")

    val membershipText = MutableLiveData("")

    val mboundTitleText = MutableLiveData<String>()

    val fieldVisibility = MutableLiveData(true)

    /** Whether the field shows its error (set when the field is left empty). */
    val errorState = MutableLiveData(false)

    /** The helper text shown under the field: the error message (the sign-in form's binding reads it under this name). */
    val notifyMessage = errorMessage

    val subtitleText = MutableLiveData("")

    val titleVisibility = MutableLiveData(true)

    /** Whether the title is masked in session recordings. */
    val titleMask = MutableLiveData(false)

    /** Keeps membershipText in step with what is typed into the field. */
    val textFieldListener = object : TextFieldListener<CXLrpTextField> {
        override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
            membershipText.value = editable?.toString().orEmpty()
        }
    }
}
