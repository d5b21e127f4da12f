/*
 * Immutable UI state for entering the OTP code. It adds the typed code and two countdown values to
 * the fields of the send-code state. INIT repeats every constructor default.
 */
package promotion.otp2

import phone.TspPhoneV2

data class PromotionOtpVerificationState(
    val phone: TspPhoneV2 = TspPhoneV2(),
    val phoneHasBeenEdited: Boolean = false,
    val otpCode: String = "",
    val regionLabelText: String = "",
    val currentCountdownTime: Int = 0,
    val totalCountdownTime: Int = 0,
    val isLoading: Boolean = false,
    val errorMessage: String = ""
) {
    companion object {
        val INIT: PromotionOtpVerificationState = PromotionOtpVerificationState(
            phone = TspPhoneV2(),
            phoneHasBeenEdited = false,
            otpCode = "",
            regionLabelText = "",
            currentCountdownTime = 0,
            totalCountdownTime = 0,
            isLoading = false,
            errorMessage = ""
        )
    }
}
