/*
 * Chooses the warning text for a bus route, preferring a route-specific localized string and
 * otherwise falling back to the generic one.
 */
package app.bus.schedule

import localization.LocalizedStrings

internal fun getWarningMessage(
    originAirportCode: String,
    destinationAirportCode: String,
    i18n: (String) -> String = ::localizeKey
): String {
    val origin = originAirportCode.uppercase()
    val destination = destinationAirportCode.uppercase()
    // Codes are uppercased so "hkg" and "HKG" give the same key, such as
    // "...warningMessage.HKG.to.MAC".
    val localizedKey = "tsp.mobile.busResultPage.warningMessage.$origin.to.$destination"
    // A lookup that returns the key itself, a blank string or the generic text counts as having no
    // route-specific message.
    val localizedMessage = i18n(localizedKey)
    val globalMessage = i18n("tsp.mobile.busResultPage.warningMessage")

    // Falls back to the generic message when no route-specific text exists.
    return if (localizedMessage != localizedKey && localizedMessage.isNotBlank() && localizedMessage != globalMessage) {
        localizedMessage
    } else {
        globalMessage
    }
}

private fun localizeKey(key: String): String = LocalizedStrings.getLocalizedString(key)
