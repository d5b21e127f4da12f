/*
 * Carries focus and text events from the membership-number field back to Compose. Focus sets the
 * shared isUserEditing flag, and the first gain of focus clears isFirstLoad, which switches the
 * field to the display form.
 */
package com.jallenex.mobile.olss.mmb.ffp.views

import android.text.Editable
import android.view.View
import androidx.compose.runtime.MutableState
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField

class MembershipNumberListener(
    private val onMembershipNumberFocusChange: (String, Boolean) -> Unit,
    private val isUserEditing: MutableState<Boolean>,
    private val isFirstLoad: MutableState<Boolean>,
    private val onMembershipNumberChange: (String) -> Unit,
) : TextFieldListener<CXLrpTextField> {
    /**
     * Both flags change before the callback runs; a null field reports an empty string.
     */
    override fun onFocusChange(textField: CXLrpTextField?, hasFocus: Boolean) {
        super.onFocusChange(textField, hasFocus)
        isUserEditing.value = hasFocus
        if (hasFocus) {
            isFirstLoad.value = false
        }
        val number = textField?.textFieldInputText ?: ""
        onMembershipNumberFocusChange(number, hasFocus)
    }

    /**
     * Text changes are forwarded only while the field is focused, so text written by the update
     * pass is not echoed back.
     */
    override fun afterTextChanged(textField: CXLrpTextField, editable: Editable?) {
        super.afterTextChanged(textField, editable)
        if (isUserEditing.value) {
            val number = textField?.textFieldInputText ?: ""
            onMembershipNumberChange(number)
        }
    }

    override fun onEndIconClick(field: CXLrpTextField?, view: View?) {
        super.onEndIconClick(field, view)
        // No-op for membership number
    }
}
