/*
 * Pairs each MFA choice with its backendValue; SMS maps to "SmsOtp".
 */
package app.auth.flow

enum class MfaChoiceAction(val backendValue: String) {
    Passkey("Passkey"),
    SMS("SmsOtp"),
    Back("Back"),
}
