package app.consent

import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import localization.LocalizedStrings

object ConsentSetup {
    /**
     * The consent list is cleared first, so calling this on every recomposition never duplicates
     * items.
     */
    fun populateConsent(view: CXConsentViewModel, type: String) {
        view.headerCloseIcon = false
        view.onBackShowConsentDialog = false

        // The text comes from localization keys, so the wording changes with the locale and not
        // here.
        view.consentHeader = LocalizedStrings.getLocalizedString("newBooking.CNConsentHeader")
        view.consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentDescription")
        view.consentCTA = LocalizedStrings.getLocalizedString("newBooking.CNConsentCTA")
        view.inLineErrorMsg = LocalizedStrings.getLocalizedString("newBooking.CNConsentError")

        view.getConsentList().clear()
        view.getConsentList().add(ConsentCheckItem(
            consentItem = LocalizedStrings.getLocalizedString("newBooking.CNConsentOne")))
        view.getConsentList().add(ConsentCheckItem(
            consentItem = LocalizedStrings.getLocalizedString("newBooking.CNConsentTwo")))
        view.getConsentList().add(ConsentCheckItem(
            consentItem = LocalizedStrings.getLocalizedString("newBooking.CNConsentThree")))
        view.getConsentList().add(ConsentCheckItem(
            consentItem = LocalizedStrings.getLocalizedString("newBooking.CNConsentFour")))
        // Only CN_MINOR gets a fifth, minor-specific checkbox in the main list. Any other type
        // string gets just the four base items.
        if (type == "CN_MINOR") {
            view.getConsentList().add(ConsentCheckItem(consentItem = LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorYes")))
        }
        // CN_UNKNOWN asks whether the user is a minor through a Yes/No radio pair. The minor
        // checkbox goes in the extra section, not the main list.
        if (type == "CN_UNKNOWN") {
            view.consentNeedRadioBtnPart = true
            view.getExtraPartContent().needDivider = true
            view.getExtraPartContent().extraConsentHeaderContent = LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorQuestion")
            view.getExtraPartContent().radioButtonOption = mutableListOf(
                LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorYesRadioButton"),
                LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorNoRadioButton")
            )

            view.getExtraPartContent().getExtraConsentCheckItem().add(ConsentCheckItem(
                consentItem = LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorYes")))
        }
    }
}
