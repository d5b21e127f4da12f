/*
 * Holds one recent flight search and formats it for display. routeText and dateText are computed
 * again on each read from localized message templates, so they follow the current messages and
 * locale.
 */
package com.jallenex.mobile.module.home.viewModel

import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.utils.AppUtils

class RecentSearchItem(
    val originCode: String,
    val destinationCode: String,
    val departureDate: String,
    val returnDate: String?,
    var imageUrl: String? = null,
) {
    /**
     * A null or blank return date means a one-way search.
     */
    val isRoundTrip: Boolean get() = !returnDate.isNullOrBlank()

    /**
     * Fills the {{origin}} and {{destination}} placeholders: with codes AAA and BBB, each
     * placeholder is replaced wherever it appears.
     */
    val routeText: String
        get() = MessageHandler.getMessage("newHomescreen.recentsearch.OriginToDestination")
            .replace("{{origin}}", originCode)
            .replace("{{destination}}", destinationCode)

    val dateText: String
        get() {
            val quoteCode = MessageHandler.getMessage("newHomescreen.recentsearch.time")
            val deviceLocale = CXMobileApplication.getAppLocale(AppUtils.getLocaleCode())

            // Both dates are parsed with DEFAULT_DATE_VALUE_FORMAT and written with the pattern
            // from the time message in the app locale. A round trip joins them as departure -
            // return.
            return if (isRoundTrip) {
                "${
                    DateFormatHandler.reformatDateLocale(
                        departureDate,
                        DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                        quoteCode,
                        deviceLocale,
                    )
                } - ${
                    DateFormatHandler.reformatDateLocale(
                        returnDate,
                        DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                        quoteCode,
                        deviceLocale,
                    )
                }"
            } else {
                DateFormatHandler.reformatDateLocale(
                    departureDate,
                    DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT.format,
                    quoteCode,
                    deviceLocale,
                )
            }
        }
}
