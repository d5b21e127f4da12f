/*
 * Configures a CXConsentViewModel for the China booking consent. It sets the localized header,
 * description, button text and error message, then adds four fixed check items. What comes after
 * that depends on the type name: a minor gets a fifth item, and an unknown type gets an extra
 * radio question.
 */
package app.consent

import com.jallenex.mobile.uicomponent.cxConsent.CXConsentViewModel
import com.jallenex.mobile.uicomponent.cxConsent.ConsentCheckItem
import localization.LocalizedStrings

object ConsentSetup {
    fun populateConsent(view: CXConsentViewModel, type: String) {
        view.isHeaderCloseIcon = false
        view.isOnBackShowConsentDialog = false

        view.consentHeader = LocalizedStrings.getLocalizedString("newBooking.CNConsentHeader")
        view.consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentDescription")
        view.consentCTA = LocalizedStrings.getLocalizedString("newBooking.CNConsentCTA")
        view.inLineErrorMsg = LocalizedStrings.getLocalizedString("newBooking.CNConsentError")

        // Clearing first lets the method be called repeatedly on the same model without stacking
        // duplicate items.
        view.consentList.clear()
        view.consentList.add(ConsentCheckItem(
            consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentOne")))
        view.consentList.add(ConsentCheckItem(
            consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentTwo")))
        view.consentList.add(ConsentCheckItem(
            consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentThree")))
        view.consentList.add(ConsentCheckItem(
            consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentFour")))
        // The type is compared by enum name string. For example, "CN_MINOR" yields five check
        // items, while "CN_ADULT" and "CN_NONE" yield the four above.
        if (type == "CN_MINOR") {
            view.consentList.add(ConsentCheckItem(consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorYes")))
        }
        // With an unknown age, a divider, a question and yes/no radio options are shown, plus the
        // minor item held in the extra section instead of the main list.
        if (type == "CN_UNKNOWN") {
            view.isConsentNeedRadioBtnPart = true
            view.extraPartContent.needDivider = true
            view.extraPartContent.extraConsentHeaderContent = LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorQuestion")
            view.extraPartContent.radioButtonOption = mutableListOf(
                LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorYesRadioButton"),
                LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorNoRadioButton")
            )

            // This is cleared for the same reason as consentList, since this also runs on each
            // recomposition.
            view.extraPartContent.extraConsentCheckItem.clear()
            view.extraPartContent.extraConsentCheckItem.add(ConsentCheckItem(
                consentDescription = LocalizedStrings.getLocalizedString("newBooking.CNConsentMinorYes")))
        }
    }
}
