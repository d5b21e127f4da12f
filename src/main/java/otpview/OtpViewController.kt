package otpview

import com.jallenex.mobile.uicomponent.CXOtpCodeField

/**
 * Holds the OTP code field of the verification sheet once it is built, so a side effect that
 * arrives later can clear the typed code. Before the field is attached, clear() does nothing.
 */
class OtpViewController {
    var codeField: CXOtpCodeField? = null

    fun clear() {
        codeField?.clear()
    }
}
