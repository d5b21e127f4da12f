/*
 * Lists OTP types, each carrying a fixed string value in typeStr.
 */
package app.form

enum class OtpType(val typeStr: String) {
    OTP_TYPE_EMAIL("Email"),
    OTP_TYPE_SMS("SMS"),
    OTP_TYPE_VOICE("Voice"),
    OTP_TYPE_GSMS("GSMS"),
    OTP_TYPE_GVOICE("GVoice")
}
