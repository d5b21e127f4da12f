/*
 * Pairs each OTP action with its backendValue; CallNow's is "ProceedToCall".
 */
package app.auth.flow

enum class OtpAction(val backendValue: String) {
    Verify("Verify"),
    Resend("Resend"),
    Cancel("Cancel"),
    Back("Back"),
    VoiceOtp("VoiceOtp"),
    CallNow("ProceedToCall"),
    Init("init")
}
