/*
 * Answers yes/no questions about a search panel state: whether its route may use the payment
 * gateway, and whether its date or origin-destination inline error code is set.
 */
package app.search

import app.travel.model.SelectorModel
import localization.LocalizedStrings

fun SearchPanelSelectionBoxState.isPaymentGatewaySupported(): Boolean {
    // An empty country code is treated like a missing one, so the configured country list is not
    // consulted.
    val selectedCountryCode = destination?.countryCode?.takeIf { it.isNotEmpty() }

    // Without a destination country there is nothing to restrict, so only the airport codes decide
    val isChannelPartnerAllowed = selectedCountryCode?.let { countryCode ->
        LocalizedStrings.getEntries("appConfig.appConfig.paymentGatewayEnabled212")
            .any { it.selectedValue == countryCode }
    } ?: true

    val isOriginCodeNotEmpty = origin?.airportCode?.isNotEmpty() ?: false
    val isDestinationCodeNotEmpty = destination?.airportCode?.isNotEmpty() ?: false

    return isOriginCodeNotEmpty && isDestinationCodeNotEmpty && isChannelPartnerAllowed
}


/**
 * Only codes 4, 5 and 6 count as date errors, so the default -1 gives false.
 */
fun SearchPanelSelectionBoxState.hasDateInlineError(): Boolean =
    dateInlineError == 4 || dateInlineError == 5 ||
            dateInlineError == 6


fun SearchPanelSelectionBoxState.hasOdInlineError(): Boolean =
    odInlineError == 0 || odInlineError == 1 ||
            odInlineError == 2 || odInlineError == 3
