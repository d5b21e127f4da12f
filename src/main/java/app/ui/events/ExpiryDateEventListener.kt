/*
 * Rewrites the expiry date field after each edit, replacing all of its text with the formatted
 * form of what was typed; focus changes and info icon taps are ignored.
 */
package app.ui.events

import android.text.Editable
import android.view.View
import app.payment.ui.PaymentViewUtils
import com.jallenex.mobile.uicomponent.CXTextField

/**
 * Listener for Expiry Date Field
 */
open class ExpiryDateEventListener : CXTextField.TextFieldEventListener {
    /**
     * Callback for after text change
     */
    override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
        val formattedDate = PaymentViewUtils.formatExpiryDate(editable.toString())
        // The listener is removed while the text is replaced so that the replacement does not call
        // afterTextChanged again, and then it is put back.
        textField?.setTextFieldEventListener(null)
        editable?.replace(0, editable.length, formattedDate)
        textField?.setTextFieldEventListener(this)
    }

    override fun onInfoIconClick(textField: CXTextField?, view: View?) {
        //Do nothing
    }

    override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
        //Do nothing
    }
}
