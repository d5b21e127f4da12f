/*
 * Immutable UI state for sending the OTP code: phone, edited flag, region label, loading flag and
 * error text, all defaulting to empty or false. INIT equals a no-argument construction.
 */
package promotion.otp2

import phone.TspPhoneV2

data class PromotionOtpSendCodeState(
    val phone: TspPhoneV2 = TspPhoneV2(),
    val phoneHasBeenEdited: Boolean = false,
    val regionLabelText: String = "",
    val isLoading: Boolean = false,
    val errorMessage: String = ""
) {
    companion object {
        val INIT: PromotionOtpSendCodeState = PromotionOtpSendCodeState(
            phone = TspPhoneV2(),
            phoneHasBeenEdited = false,
            regionLabelText = "",
            isLoading = false,
            errorMessage = ""
        )
    }
}
