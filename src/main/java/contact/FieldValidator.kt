/*
 * Validates a single contact field, chosen by an Int type, with the PhoneField or EmailField
 * rules.
 */
package contact

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationState
import validation.EmailField
import validation.PhoneField

class FieldValidator {
    fun validateField(
        type: Int,
        state: ContactInformationState
    ): Boolean {
        // Any type other than 2 or 3 returns false, which addErrorIfInvalid reports as an error.
        return when (type) {
            // phone input
            2 -> {
                // While the phone is prefilled and not edited in this session, the raw unmasked
                // value is checked instead of the masked display text.
                val value = if (state.isPhonePrefilled && !state.phoneHasBeenEdited) {
                    state.unmaskedPhoneNumber
                } else {
                    state.inputPhone.text
                }
                PhoneField(value).validateAll()
            }

            // email input
            3 -> {
                val value = if (state.isEmailPrefilled && !state.emailHasBeenEdited) {
                    state.unmaskedEmail
                } else {
                    state.inputEmail.text
                }
                EmailField(value).validateAll()
            }

            else -> false
        }

    }
}
