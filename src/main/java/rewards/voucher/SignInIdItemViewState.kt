/*
 * Immutable display data for one sign-in contact and its OTP type.
 */
package rewards.voucher

import app.form.OtpType

data class SignInIdItemViewState(
    val title: String,
    val isSignInId: Boolean,
    val isValid: Boolean,
    val displayContact: String,
    val otpType: OtpType,
)
