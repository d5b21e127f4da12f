package app.form

/**
 * What an OTP page needs: where the code goes (country code and phone number, or email), the
 * reference of the code already sent, the page texts, and where the page was opened from.
 * @see OtpOrigin
 */
data class OtpField(
    val title: String? = null,
    val isFromSignIn: Boolean = false,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var referenceId: String? = null,
    val isShouldUpdateTimer: Boolean = true,
    val isResend: Boolean = false,
    var origin: OtpOrigin = OtpOrigin.SIGN_UP,
    var isMaskedEnabled: Boolean = false,
    var resendText: String? = null,
    var isAlternateVisible: Boolean = true,
    // False when the code was already sent, so the page does not request another one at once.
    val toBeDelivered: Boolean = true,
    // Overrides of the OTP page's defaults; null keeps the page's own text, timer and links.
    val alternativeText: String? = null,
    val timerSeconds: Long? = null,
    val onResendClick: (() -> Unit)? = null,
    val onAlternateClick: (() -> Unit)? = null,
    val isOneTime: Boolean = false,
)
