/*
 * Holds the latest registered field so clearView can clear it, or does nothing when none is set.
 */
package otp

import com.jallenex.mobile.uicomponent.CXOtpCodeField

class OtpFieldHolder {
    private var view: CXOtpCodeField? = null

    fun setView(field: CXOtpCodeField?) {
        view = field
    }

    fun clearView() {
        view?.clear()
    }
}
