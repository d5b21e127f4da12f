/*
 * Turns an app locale such as "en_US" into a pair of localized country label and numeric dialing
 * code, going through the letter-to-numeric entries and then the country-code entries. Returns
 * null when the locale has no part after the underscore, no entry matches, or the label is blank.
 */
package contact

import localization.LocalizedStrings

class CountryCodeParser {
    fun parseCountryCode(appLocale: String): Pair<String, String>? {
        val countryCodeFromLocale = appLocale.split("_")
            .getOrNull(1)
            ?.uppercase()
            .orEmpty()
        if (countryCodeFromLocale.isBlank()) {
            return null
        }
        val localeTelephoneCode = LocalizedStrings
                .getEntries("ibe.frmIbePassengerDetails.countryCodeLetterToNumeric").firstOrNull {
            it.selectedValue.equals(countryCodeFromLocale, ignoreCase = true)
        }?.displayLabel
            ?.replace("+", "")
            ?: return null
        val localeCountryLabel = LocalizedStrings.findValueMatching(
            "ibe.frmIbePassengerDetails.countryCode",
            localeTelephoneCode)
        if (localeCountryLabel.isBlank()) {
            return null
        }
        return Pair(localeCountryLabel, localeTelephoneCode)
    }
}
