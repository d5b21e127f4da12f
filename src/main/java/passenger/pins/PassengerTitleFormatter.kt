/*
 * Builds the heading shown for one passenger on the pins page. It uses the localized name template
 * when both names are present, a single name when only one is, and otherwise a localized
 * "passenger" label followed by the one-based position. The localized passenger-type label in
 * parentheses is always appended.
 */
package passenger.pins

import com.jallenex.cxmobile.lrp.utils.extension.toTitleCase
import app.fare.model.PaxType
import localization.LocalizedStrings

internal class PassengerTitleFormatter {

    fun formatPassengerTitle(
        familyName: String,
        givenName: String,
        paxType: PaxType,
        displayPosition: Int
    ): String {
        val formattedFamilyName = familyName.toTitleCase()
        val formattedGivenName = givenName.toTitleCase()

        val fullName = when {
            formattedFamilyName.isNotEmpty() && formattedGivenName.isNotEmpty() -> {
                val titleFormat = LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.titleFormat")
                // The template's {{familyName}} and {{givenName}} placeholders are replaced, so
                // the localized string decides the name order.
                titleFormat
                    .replace("{{familyName}}", formattedFamilyName)
                    .replace("{{givenName}}", formattedGivenName)
            }
            formattedFamilyName.isNotEmpty() -> formattedFamilyName
            formattedGivenName.isNotEmpty() -> formattedGivenName
            else -> ""
        }

        val passengerLabel = LocalizedStrings.getLocalizedString(paxType.textKey)
        val titleSuffix = " ($passengerLabel)"

        // For example, with both names empty and displayPosition 2, the result is the passenger
        // label, then " 2", then the type suffix.
        return if (fullName.isNotEmpty()) {
            "$fullName$titleSuffix"
        } else {
            "${LocalizedStrings.getLocalizedString("tsp.mobile.pinsPage.passenger")} $displayPosition$titleSuffix"
        }
    }
}
