package com.jallenex.mobile.olss.utils

import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.core.utils.DateFormatUtils
import localization.LocalizedStrings
import java.text.ParseException
import java.util.concurrent.TimeUnit

/**
 * Decides the "ready to fly" banner of a flight (check-in hub passenger items, check-in
 * confirmation, manage-booking segment card): the route's entry in the localized list
 * "olci.readyToFly.routeList" (selected by "<origin><destination>", or by the destination alone)
 * gives the banner text; the banner shows while the flight has not departed at the time the data
 * was taken, and for the operating carriers listed under "olci.readyToFly.operatingCarriers" when
 * that list is set. Transit itineraries use the "...transitContent" text when there is one.
 */
class ReadyToFlyBanner {

    data class BannerState(
        val showReadyToFlyBanner: Boolean = false,
        val bannerContent: String = "",
        val bannerLink: String = ""
    )

    companion object {
        private const val ROUTE_LIST = "olci.readyToFly.routeList"
        private const val LINK_LIST = "olci.readyToFly.linkList"
        private const val TRANSIT_CONTENT = "olci.readyToFly.transitContent"
        private const val OPERATING_CARRIERS = "olci.readyToFly.operatingCarriers"

        /**
         * departureTime is the flight's departure in DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE;
         * referenceTime the epoch millis the data was taken at (0 when unknown: no time check).
         */
        fun getBannerState(
            departureTime: String?,
            referenceTime: Long,
            originCode: String?,
            destinationCode: String?,
            operateCompany: String?,
            isTransit: Boolean
        ): BannerState {
            val hidden = BannerState()
            val route = "${originCode.orEmpty()}${destinationCode.orEmpty()}"
            val content = LocalizedStrings.findValueMatching(ROUTE_LIST, route)
                .ifEmpty { LocalizedStrings.findValueMatching(ROUTE_LIST, destinationCode) }
            if (content.isEmpty()) {
                return hidden
            }
            val carriers = LocalizedStrings.getLocalizedString(OPERATING_CARRIERS)
                .split(",").map { it.trim() }.filter { it.isNotEmpty() }
            if (carriers.isNotEmpty() && carriers.none { it.equals(operateCompany, ignoreCase = true) }) {
                return hidden
            }
            if (referenceTime > 0 && hasDeparted(departureTime, referenceTime)) {
                return hidden
            }
            val text = if (isTransit) {
                LocalizedStrings.getLocalizedString(TRANSIT_CONTENT).ifEmpty { content }
            } else {
                content
            }
            val link = LocalizedStrings.findValueMatching(LINK_LIST, route)
                .ifEmpty { LocalizedStrings.findValueMatching(LINK_LIST, destinationCode) }
            return BannerState(true, text, link)
        }

        /** An unparsable or missing departure time counts as not departed. */
        private fun hasDeparted(departureTime: String?, referenceTime: Long): Boolean {
            if (departureTime.isNullOrEmpty()) {
                return false
            }
            return try {
                val departure = DateFormatUtils.createDateFormat(
                    DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE_INCLUDE_TIMEZONE
                ).parse(departureTime) ?: return false
                TimeUnit.MILLISECONDS.toMinutes(departure.time - referenceTime) <= 0
            } catch (e: ParseException) {
                false
            }
        }
    }
}
