/*
 * Holds the step-up page name and two action paths, each the private VERIFY_IDENTITY key followed
 * by a passkey or OTP button key.
 */
package app.pages

object VerifyIdentityPage {
    const val PAGE_NAME = "STEP_UP/VERIFY_IDENTITY"
    private const val VERIFY_IDENTITY = "VERIFY_IDENTITY"
    private val PASSKEY_BUTTON_ACTION = listOf(VERIFY_IDENTITY, "PASSKEY_BTN")
    private val OTP_BUTTON_ACTION = listOf(VERIFY_IDENTITY, "OTP_BTN")
    val otpButtonAction: List<String> get() = OTP_BUTTON_ACTION
    val passkeyButtonAction: List<String> get() = PASSKEY_BUTTON_ACTION
}
