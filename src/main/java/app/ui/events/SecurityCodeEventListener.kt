/*
 * When the security code field's info icon is tapped, opens a full-screen pop-up activity from the
 * field's context; focus and text changes are ignored.
 */
package app.ui.events

import android.content.Intent
import android.text.Editable
import android.view.View
import com.jallenex.mobile.payment.activity.PaymentFullScreenPopUpActivity
import com.jallenex.mobile.uicomponent.CXTextField

/**
 * Listener for Security Code Field
 */
open class SecurityCodeEventListener : CXTextField.TextFieldEventListener {

    override fun onInfoIconClick(textField: CXTextField?, view: View?) {
        val intent = Intent(textField?.context, PaymentFullScreenPopUpActivity::class.java).apply {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
            // an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("POP_UP_PAGE_TYPE", 1)
        }
        textField?.context?.startActivity(intent)
    }

    override fun onFocusChange(textField: CXTextField?, hasFocus: Boolean) {
        //Do nothing
    }

    override fun afterTextChanged(textField: CXTextField?, editable: Editable?) {
        //Do nothing
    }

}
