/*
 * Decides whether a URL points at the baggage calculator by comparing it with a localized URL
 * template.
 */
package com.jallenex.mobile.module.vera

import app.booking3.AppUtils
import com.jallenex.mobile.handlers.LocalizedStrings

fun String?.isBaggageCalculatorUrl(): Boolean {
    return matchesBaggageCalculatorUrl()
}

private fun String?.matchesBaggageCalculatorUrl(): Boolean {
    val baggageCalculatorUrl: String =
        LocalizedStrings.getString("general.moduleNavPanel.baggageCalculatorUrl")
    val expectedHost: String = AppUtils.getDefaultDomain()

    // The template's {{domain}} placeholder is filled with the app's default domain before
    // comparing.
    val expectedUrl: String = baggageCalculatorUrl
        .replace("{{domain}}", expectedHost)

    // A prefix match, so deeper paths or query strings still count; null or empty input gives
    // false.
    return !isNullOrEmpty() && startsWith(expectedUrl)
}
