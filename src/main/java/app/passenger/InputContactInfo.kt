/*
 * Builds validation fields for one passenger's contact details and works out how far that contact
 * input has got. Every builder and getter looks the passenger up again in the shared booking
 * context through findMatchingPassenger, so each reads the current data. If no passenger matches,
 * the builders fall back to fields with empty values and the getters to empty strings. The input
 * state is a cached snapshot, set at construction. Callers must run updateInputState after the
 * booking data changes, or isInputSelection and isSaved keep reporting the old state.
 */
package app.passenger

import app.fare.model.PaxType
import validation.AccompanyingAdultField
import validation.CountryCodeField
import validation.EmailField
import validation.FieldValidation
import validation.PhoneField
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller

data class InputContactInfo(
        val paxRefID: String,
        val phoneHasBeenPermanentlyEdited: Boolean = false,
        val emailHasBeenPermanentlyEdited: Boolean = false
) {

    companion object {
        const val NONE: Int = 0
        const val INPUT_SELECTION: Int = 1
        const val SAVED = 2
    }

    /**
     * The NONE initializer runs before the init block because it is declared first, so init
     * replaces it straight away.
     */
    private var inputState: Int = NONE

    init {
        updateInputState()
    }

    fun buildPaxRefItem(): FieldValidation {
        return AccompanyingAdultField(paxRefID)
    }

    fun buildPhoneRegionItem(): FieldValidation {
        // Wraps the matched passenger's phone number in a PhoneField; a null number and a missing
        // passenger or phone both give an empty value.
        return findMatchingPassenger()?.passenger?.phone?.let {
            PhoneField(it.phoneNumber ?: "")
        } ?: PhoneField("")
    }

    fun buildPhoneNumberItem(): FieldValidation {
        // Wraps the country dialing code in a CountryCodeField, with an empty code when there is
        // no match.
        return findMatchingPassenger()?.passenger?.run {
            phone?.countryDialingCode?.let { CountryCodeField(it) }
        } ?: CountryCodeField("")
    }

    fun buildEmailItem(): FieldValidation {
        return findMatchingPassenger()?.passenger?.run {
            email?.address?.let { contactEmail ->
                EmailField(
                        contactEmail
                )
            }
        } ?: EmailField("")
    }

    // SAVED when every field validates, INPUT_SELECTION when any field has a value, otherwise NONE
    private fun computeInputState(): Int {
        // The pax ref field is validated along with the contact fields, so it can also keep the
        // state from reaching SAVED.
        val allValidationFields = listOf(buildPaxRefItem(), buildPhoneRegionItem(), buildPhoneNumberItem(), buildEmailItem())
        for (validationFormField in allValidationFields) {
            if (!validationFormField.validateAll()) {
                // Only the first failing field triggers this fold over all four fields. For
                // example, if the email fails but the phone value holds 123, the result is
                // INPUT_SELECTION; once reached, that state is kept for the remaining fields.
                return allValidationFields.fold(NONE) { currentState, validationField ->
                    when {
                        currentState == INPUT_SELECTION -> currentState
                        validationField.value.isNotEmpty() -> INPUT_SELECTION
                        else -> currentState
                    }
                }
            }
        }
        return SAVED
    }

    fun findMatchingPassenger(): InputPassengerInfo? {
        // Each entry is cast to InputPassengerInfo. Only an active input with the matching
        // reference ID and an adult or young adult pax type qualifies, and the first such entry
        // wins.
        return ApiCaller.bookingContext.passengerInput.passengers.firstOrNull {
            with(it as InputPassengerInfo) {
                isInputActive() && passenger.paxRefID == paxRefID && (passenger.paxType.equals(PaxType.adult.type) || passenger.paxType.equals(
                        PaxType.youngAdult.type
                ))
            }
        } as InputPassengerInfo?
    }

    /**
     * Call this after editing the booking context to refresh the cached state.
     */
    fun updateInputState() {
        inputState = computeInputState()
    }

    fun isInputSelection(): Boolean = inputState == InputContactInfo.INPUT_SELECTION

    fun isSaved(): Boolean = inputState == InputContactInfo.SAVED

    /**
     * These getters re-query the booking context on each read instead of storing a value.
     */
    val emailAddress: String get() = findMatchingPassenger()?.run {
        passenger?.email?.address
    } ?: ""

    val phoneNumber: String get() = findMatchingPassenger()?.run {
        passenger?.phone?.phoneNumber
    }?: ""

    val phoneRegionCode: String get() = findMatchingPassenger()?.run {
        passenger?.phone?.countryDialingCode
    } ?: ""
}
