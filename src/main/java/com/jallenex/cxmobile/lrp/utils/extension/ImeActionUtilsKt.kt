/*
 * Makes text fields clear their focus when the keyboard's Done or unspecified action fires, and
 * applies this to the inner EditText of an OTP field.
 */
package com.jallenex.cxmobile.lrp.utils.extension

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.jallenex.mobile.uicomponent.CXOtpCodeField
import com.jallenex.mobile.uicomponent.R

fun clearFocusOnDone(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
    // Any other action id returns false, leaving the event unconsumed for default handling.
    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
        view?.clearFocus()
        return true
    }
    return false
}

fun EditText.setupDoneImeAction() {
    // Masks out only the action bits of imeOptions, keeping the other flags, then sets Done.
    imeOptions = (imeOptions and EditorInfo.IME_MASK_ACTION.inv()) or EditorInfo.IME_ACTION_DONE
    setOnEditorActionListener(::clearFocusOnDone)
}

fun CXOtpCodeField.configureOtpInput() {
    (findViewById<View>(R.id.etMain) as? EditText)?.setupDoneImeAction()
}
