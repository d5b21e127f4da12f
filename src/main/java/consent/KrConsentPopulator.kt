/*
 * Fills a CXConsentViewModel with the KR consent screen content: header, description, four consent
 * checkboxes, call-to-action and inline error text. All of these are looked up from
 * LocalizedStrings by newBooking keys. It writes only to the given view model and can run
 * repeatedly on the same model without duplicating items.
 */
package consent

import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import localization.LocalizedStrings

object KrConsentPopulator {

    fun populate(view: CXConsentViewModel) {

        // Hides the header close icon and turns off the consent dialog on back.
        view.isHeaderCloseIcon = false

        view.isOnBackShowConsentDialog = false

        view.consentHeader = LocalizedStrings.getLocalizedString("newBooking.KRConsentHeader")

        view.consentDescription = LocalizedStrings.getLocalizedString("newBooking.KRConsentDescription")

        // Clearing first keeps the list at exactly four items, even though KRConsentView calls
        // populate on every composition.
        view.consentList.clear()

        view.consentList.addAll(
            mutableListOf(

                ConsentCheckItem(
                    consentDescription = LocalizedStrings.getLocalizedString("newBooking.KRConsentOne")
                ),

                ConsentCheckItem(
                    consentDescription = LocalizedStrings.getLocalizedString("newBooking.KRConsentTwo")
                ),
                ConsentCheckItem(
                    consentDescription = LocalizedStrings.getLocalizedString("newBooking.KRConsentThree")
                ),
                ConsentCheckItem(
                    consentDescription = LocalizedStrings.getLocalizedString("newBooking.KRConsentFour")
                )
            )
        )

        view.consentCTA = LocalizedStrings.getLocalizedString("newBooking.KRConsentCTA")

        view.inLineErrorMsg = LocalizedStrings.getLocalizedString("newBooking.KRConsentError")

    }
}
