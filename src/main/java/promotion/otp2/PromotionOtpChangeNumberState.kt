/*
 * Immutable UI state for changing the phone number in the promotion OTP flow. It holds the phone,
 * the region code and phone input fields, an edited flag, a loading flag and error text. INIT
 * spells out the same values as the constructor defaults, so the two must be changed together.
 */
package promotion.otp2

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInputTextFieldState
import phone.TspPhoneV2

data class PromotionOtpChangeNumberState(
    val phone: TspPhoneV2 = TspPhoneV2(),
    val inputRegionCode: ContactInputTextFieldState = ContactInputTextFieldState.defaultRegionCode,
    val inputPhone: ContactInputTextFieldState = ContactInputTextFieldState.defaultPhone,
    val phoneHasBeenEdited: Boolean = false,
    val isLoading: Boolean = false,
    val errorMessage: String = ""
) {
    companion object {
        /**
         * INIT is a single shared instance, and changes are made by producing new copies.
         */
        val INIT: PromotionOtpChangeNumberState = PromotionOtpChangeNumberState(
            phone = TspPhoneV2(),
            inputRegionCode = ContactInputTextFieldState.defaultRegionCode,
            inputPhone = ContactInputTextFieldState.defaultPhone,
            phoneHasBeenEdited = false,
            isLoading = false,
            errorMessage = ""
        )
    }
}
