/*
 * Converts the contact screen state into booking data and stores it. validateAndCollectErrors runs
 * the full error check and calls saveContact only when it finds nothing. saveContact folds the
 * session edit flags into the stored permanent ones. It then hands the phone and email models
 * built by toDetailsModel and toContactModel to the booking.
 */
package contact

import app.passenger.InputContactInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import phone.EmailInput
import phone.InputSource
import phone.TspPhoneV2

class ContactStateMapper {
    fun toContactModel(
        state: ContactInformationState,
        hasBeenEdited: Boolean
    ): EmailInput {
        // The text uses the unmasked value while the prefilled email is unedited in this session,
        // but the source also honours the flag passed in. So prefilled, unedited now but
        // permanently edited earlier gives the raw address with source MANUAL.
        val emailText = if (state.isEmailPrefilled && !state.emailHasBeenEdited) {
            state.unmaskedEmail
        } else {
            state.inputEmail.text
        }
        val emailSource = if (state.isEmailPrefilled && !hasBeenEdited)
            InputSource.PREFILLED else InputSource.MANUAL
        return EmailInput(
            address = emailText,
            inputSource = emailSource.value
        )
    }

    fun toDetailsModel(
        state: ContactInformationState,
        hasBeenEdited: Boolean
    ): TspPhoneV2 {
        val phoneText = if (state.isPhonePrefilled && !state.phoneHasBeenEdited) {
            state.unmaskedPhoneNumber
        } else {
            state.inputPhone.text
        }
        val phoneSource = if (state.isPhonePrefilled && !hasBeenEdited)
            InputSource.PREFILLED else InputSource.MANUAL
        return TspPhoneV2(
            countryDialingCode = state.phone.countryDialingCode,
            phoneNumber = phoneText,
            inputSource = phoneSource.value
        )
    }

    fun validateAndCollectErrors(
        state: ContactInformationState
    ): List<Int> {
        val errors =
            ContactErrorCollector().collectErrors(state)
        if (errors.isNotEmpty()) return errors
        saveContact(state)
        return emptyList()
    }

    fun saveContact(
        state: ContactInformationState
    ) {
        val contact = ApiCaller.bookingContext.tripBooking.contact
        // ORed with the stored flag, so once a field is marked permanently edited it stays so on
        // every later save.
        val hasPhoneBeenEdited = state.phoneHasBeenEdited || (contact?.phoneHasBeenPermanentlyEdited == true)
        val hasEmailBeenEdited = state.emailHasBeenEdited || (contact?.emailHasBeenPermanentlyEdited == true)

        val inputContactInfo = InputContactInfo(
            paxRefID = state.passengers.getOrNull(state.selectedPassengerIndex ?: -1)
                ?.passenger?.paxRefID.orEmpty(),
            phoneHasBeenPermanentlyEdited = hasPhoneBeenEdited,
            emailHasBeenPermanentlyEdited = hasEmailBeenEdited
        )
        ApiCaller.bookingContext.tripBooking.updateContactDetails(
            newContact = inputContactInfo,
            contactInfo = toDetailsModel(state, hasPhoneBeenEdited),
            emailInput = toContactModel(state, hasEmailBeenEdited)
        )
    }
}
