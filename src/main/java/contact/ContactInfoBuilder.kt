/*
 * Derives a ContactInfoValidationState from the booking's stored contact. It returns null when
 * there is no contact, or when the contact is neither an input selection nor saved and sharing is
 * off; a missing user-info service counts as off. Each of the four fields is checked on its own
 * and turned into an Int mode by resolveMode.
 */
package contact

import app.passenger.ContactInfoValidationState
import app.services.AppServiceLocator
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.InputValidator
import localization.LocalizedStrings

class ContactInfoBuilder {
    fun buildContactInfo(): ContactInfoValidationState? {
        val contact = ApiCaller.bookingContext.tripBooking.contact ?: return null
        if (!contact.isInputSelection() && !contact.isSaved()) {
            val shareEnabled = AppServiceLocator.getUserInfoService()?.isShareEnabled ?: false

            if (!shareEnabled)
                return null
        }

        val isProfileVerified = contact.paxRefID.isNotEmpty()

        // Counts as verified when the contact's region code maps to a non-empty localized
        // country-code label.
        val isPhoneVerified = LocalizedStrings.findValueMatching(
            "ibe.frmIbePassengerDetails.countryCode",
            contact.phoneRegionCode
        ).isNotEmpty()

        val isRegionValid =
            InputValidator.isValidRegionCode(contact.phoneRegionCode)

        val isEmailVerified =
            InputValidator.isValidEmail(contact.emailAddress)

        // An enabled e-invoice config overrides validity and gives 3 for every field; otherwise
        // valid gives 0 and invalid 2, e.g. a bad email with e-invoice off yields emailInput 2.
        val resolveMode: (Boolean) -> Int = { flagValid: Boolean ->
            when {
                ApiCaller.bookingContext.eInvoiceConfig.isEnabled -> 3
                flagValid -> 0
                else -> 2
            }
        }
        return ContactInfoValidationState(
            personDropDown = resolveMode(isProfileVerified),
            phoneNumberInput = resolveMode(isPhoneVerified),
            regionCodeDropDown = resolveMode(isRegionValid),
            emailInput = resolveMode(isEmailVerified),
        )
    }
}
