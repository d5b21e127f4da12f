/*
 * Builds the initial contact screen state from the current booking, plus a flag saying whether a
 * passenger was picked automatically. Only adult and young-adult passengers can be contacts.
 * buildContactState picks one through findPassengerIndex, then copies that passenger's name,
 * dialing-code label, phone and email into the field states. Stored phone and email count as
 * prefilled unless the saved contact marks them permanently edited. Under one-factor auth the
 * shown text is masked, while the raw values stay in the state for later validation and saving.
 */
package contact

import app.fare.model.PaxType
import app.passenger.InputContactInfo
import app.passenger.InputPassengerInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInformationState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.contact.ContactInputTextFieldState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.LoginAuthHelper
import com.jallenex.cxmobile.tsp_aos.utils.SensitiveDataMasker
import localization.LocalizedStrings
import phone.TspPhoneV2

class ContactStateLoader {
    fun findPassengerIndex(
        contact: InputContactInfo?,
        isSingleAdult: Boolean,
        savedAdultList: List<InputPassengerInfo>
    ): Int? {
        var result: Int? = null
        // With a saved contact the index is looked up by paxRefID and is null when no passenger
        // matches; the single-adult rule is not tried as a fallback.
        if (contact != null) {
            result = savedAdultList.indexOfFirst { it.passenger.paxRefID == contact.paxRefID }
                .takeIf { it >= 0 }
        } else if (isSingleAdult && savedAdultList.size == 1) {
            // Auto-selects the only candidate when there is no saved contact and exactly one adult
            // or young adult exists, e.g. one adult travelling with two children gives 0.
            result = 0
        }
        return result
    }

    fun buildContactState(): Pair<ContactInformationState, Boolean> {
        val tripBooking = ApiCaller.bookingContext.tripBooking
        val contactInfo = tripBooking.contact
        val savedAdultList = tripBooking.activePax.filter { isContactPassenger(it) }
        // Counted over getPaxList, while savedAdultList is taken from activePax.
        val isSingleAdult = hasSingleContactPassenger(tripBooking.getPaxList())
        val initialIndex = findPassengerIndex(contactInfo, isSingleAdult, savedAdultList)
        val hasAutoCheckedPrefill =
            contactInfo == null && initialIndex == 0 && savedAdultList.size == 1

        // A null index becomes -1, which getOrNull turns into no source, so every text field and
        // the region label start empty.
        val maskedSource = savedAdultList.getOrNull(initialIndex ?: -1)
        val originalRawPhone = maskedSource?.passenger?.phone?.phoneNumber.orEmpty()
        val originalRawEmail = maskedSource?.passenger?.email?.address.orEmpty()
        val phonePermanentlyEdited = contactInfo?.phoneHasBeenPermanentlyEdited == true
        val emailPermanentlyEdited = contactInfo?.emailHasBeenPermanentlyEdited == true
        val isPhonePhcs = originalRawPhone.isNotBlank() && !phonePermanentlyEdited
        val isEmailPhcs = originalRawEmail.isNotBlank() && !emailPermanentlyEdited
        // Masking needs a prefilled value, no permanent edit and one-factor auth all together;
        // otherwise the raw text is shown as is.
        val maskedPhone = if (!phonePermanentlyEdited && LoginAuthHelper.isOneFactorAuth && isPhonePhcs) {
            SensitiveDataMasker.maskPhoneNumber(originalRawPhone)
        } else originalRawPhone
        val maskedEmail = if (!emailPermanentlyEdited && LoginAuthHelper.isOneFactorAuth && isEmailPhcs) {
            SensitiveDataMasker.maskEmail(originalRawEmail)
        } else originalRawEmail
        val emptyPhoneDetails = maskedSource?.passenger?.phone ?: TspPhoneV2()
        val defaultProfile = ContactInputTextFieldState.defaultProfile
            .copy(text = maskedSource?.formatName() ?: "")
        val defaultRegionCode = ContactInputTextFieldState.defaultRegionCode
            .copy(text = LocalizedStrings.findValueMatching(
                "ibe.frmIbePassengerDetails.countryCode",
                maskedSource?.passenger?.phone?.countryDialingCode ?: ""
            ))
        val initialState = ContactInformationState(
            passengers = savedAdultList,
            phone = emptyPhoneDetails,
            selectedPassengerIndex = initialIndex,
            inputProfile = defaultProfile,
            inputRegionCode = defaultRegionCode,
            inputPhone = ContactInputTextFieldState.defaultPhone.copy(text = maskedPhone),
            inputEmail = ContactInputTextFieldState.defaultEmail.copy(text = maskedEmail),
            isPhonePrefilled = isPhonePhcs,
            isEmailPrefilled = isEmailPhcs,
            unmaskedPhoneNumber = originalRawPhone,
            unmaskedEmail = originalRawEmail,
        )
        return initialState to hasAutoCheckedPrefill
    }

    fun isContactPassenger(passenger: InputPassengerInfo): Boolean {
        return passenger.passenger.paxType == PaxType.adult.type ||
                passenger.passenger.paxType == PaxType.youngAdult.type
    }

    fun hasSingleContactPassenger(passengers: List<InputPassengerInfo>): Boolean {
        return passengers.count { isContactPassenger(it) } == 1
    }
}
