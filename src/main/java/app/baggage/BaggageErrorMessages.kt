/*
 * Turns a baggage error code into a localized message by choosing a template key for each code and
 * filling in its placeholders.
 */
package app.baggage

import localization.LocalizedStrings
import modifiers.replaceAll

/**
 * Maps error codes to localized messages for the baggage flows.
 */
class BaggageErrorMessages {

    fun buildErrorMessage(code: String, amount: Int, action: String): String {
        // The full set of action, amount and code is passed only for 1020 and 1016; 1018 and 1017
        // get amount and code, while 1015 and unknown codes get only the code.
        val placeholders = mapOf(
            "{{action}}" to action,
            "{{amount}}" to amount.toString(),
            "{{code}}" to code
        )

        // Any code not listed, including an empty one, falls back to the generic template.
        return when (code) {
            "TSP_ANC_BUS_1015" -> replaceAll(
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorMessage.failedDelete"),
                mapOf("{{code}}" to code)
            )
            "TSP_ANC_BUS_1020" -> replaceAll(
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorMessage.unavailable"),
                placeholders
            )
            "TSP_ANC_BUS_1018" -> replaceAll(
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorMessage.failedAdd"),
                mapOf("{{amount}}" to amount.toString(), "{{code}}" to code)
            )
            "TSP_ANC_BUS_1016" -> replaceAll(
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorMessage.failedSelect"),
                placeholders
            )
            "TSP_ANC_BUS_1017" -> replaceAll(
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorMessage.alreadyChosen"),
                mapOf("{{amount}}" to amount.toString(), "{{code}}" to code)
            )
            else -> replaceAll(
                LocalizedStrings.getLocalizedString("tsp.mobile.drareRiaPage.errorMessage.generic"),
                mapOf("{{code}}" to code)
            )
        }
    }
}
