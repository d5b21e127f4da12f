package app.form

/** This data class defines data for OTP.
 * The title is optional.
 * @see OtpOrigin
 */
data class OtpData(
    val title: String? = null,
    val isOneTime: Boolean = true,
    private var hasProgressbar: Boolean = false,
    var isMaskedEnabled: Boolean = false,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var email: String? = null,
    var shouldUpdateTimer: Boolean = true,
    var timerSeconds: Long? = null,
    var resendText: String? = null,
    var isAlternateVisible: Boolean = true,
    var alternateMessage: String? = null,
    var origin: OtpOrigin = OtpOrigin.SIGN_UP,
    var referenceId: String? = null,
    private var correlationId: String? = null,
    var onResendClick: (() -> Unit)? = null,
    var onAlternateClick: (() -> Unit)? = null
)
