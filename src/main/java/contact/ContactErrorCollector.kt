/*
 * Gathers the type ids of contact fields that fail for a ContactInformationState. collectErrors
 * has two modes. The initial pass checks phone and email only once a passenger is selected. The
 * full pass also flags a missing passenger choice and an empty region code. Per-field checks go
 * through addErrorIfInvalid to a fresh FieldValidator, so ids come out in the order profile,
 * region code, phone, email.
 */
package contact

import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationState

class ContactErrorCollector() {
    fun hasContactData(state: ContactInformationState): Boolean {
        // Needs only a non-null index and a non-empty list; whether the index is in range is not
        // checked here.
        return state.selectedPassengerIndex != null && state.passengers.isNotEmpty()
    }

    fun collectErrors(
        state: ContactInformationState,
        isInitValidate: Boolean = false
    ): List<Int> {
        val errors = mutableListOf<Int>()
        val fieldValidator = FieldValidator()
        if (isInitValidate) {
            if (!hasContactData(state)) return errors
            validateContactFields(state, errors, fieldValidator)
            return errors
        }

        if (!hasContactData(state)) {
            errors.add(state.inputProfile.type)
        }

        if (state.inputRegionCode.text.isEmpty()) {
            errors.add(state.inputRegionCode.type)
        }
        validateContactFields(state, errors, fieldValidator)
        return errors
    }

    fun addErrorIfInvalid(
        inputType: Int,
        state: ContactInformationState,
        errors: MutableList<Int>,
        fieldValidator: FieldValidator
    ) {
        if (!fieldValidator.validateField(inputType, state)) {
            errors.add(inputType)
        }
    }

    fun validateContactFields(
        state: ContactInformationState,
        errors: MutableList<Int>,
        fieldValidator: FieldValidator
    ) {
        addErrorIfInvalid(state.inputPhone.type, state, errors, fieldValidator)
        addErrorIfInvalid(state.inputEmail.type, state, errors, fieldValidator)
    }
}
