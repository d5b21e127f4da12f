/*
 * Turns a bookmark list response into card states, each paired with its source record, in separate
 * available and expired lists. fromFlightData sends each record through buildFlight with an
 * expired flag, and that flag decides the heart shown. Lookups by trip hash and the earliest-date
 * search cover only the available list.
 */
package bookmark

import app.bookmark.model.BookmarkFlightListResponse
import app.bookmark.model.FavorTorreMex
import app.fare.model.FareClass2
import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import lanneTor.BottomType
import lanneTor.LanneTorBottomBarData
import lanneTor.LanneTorCardState
import lanneTor.LanneTorContentData
import lanneTor.LanneTorHeartData
import lanneTor.LanneTorSubtitleData
import lanneTor.HeartIconStatus
import localization.LocalizedStrings
import java.time.OffsetDateTime
import ui.selectedflightinfobar.SelectedFlightInfoBarState

data class BookmarkFlightResultModel(
    val availableFavorFlights: List<Pair<LanneTorCardState, FavorTorreMex>>,
    val expiredFavorFlights: List<Pair<LanneTorCardState, FavorTorreMex>>
) {
    fun findByTripHash(tripHashValue: String): Pair<LanneTorCardState, FavorTorreMex>? {
        // An empty hash returns null at once, so a record whose tripHashValue is also empty is
        // never matched.
        if (tripHashValue.isEmpty()) return null
        return availableFavorFlights.firstOrNull { it.second.tripHashValue == tripHashValue }
    }

    fun containsTripHash(tripHashValue: String): Boolean = findByTripHash(tripHashValue) != null

    fun findEarliestFlight(): Pair<LanneTorCardState, FavorTorreMex>? {
        // This guard is needed because minBy throws on an empty list.
        if (availableFavorFlights.isEmpty()) return null

        // minBy keeps the first of equal minimums, so if every date fails to parse, the first
        // available pair is returned.
        return availableFavorFlights.minBy { flight ->
            parseUpdatedDate(flight.second)
        }
    }

    // Unparseable dates sort after all valid ones
    private fun parseUpdatedDate(itinerary: FavorTorreMex): OffsetDateTime {
        // Any exception thrown while parsing is caught here and replaced by the maximum value.
        return runCatching { OffsetDateTime.parse(itinerary.updatedDate) }
            .getOrDefault(OffsetDateTime.MAX)
    }

    companion object {
        fun fromFlightData(data: BookmarkFlightListResponse?): BookmarkFlightResultModel? {
            // A null response gives a null model rather than an empty one, which leaves
            // flightCount at zero.
            if (data == null) return null
            // Each card stays paired with its record so that tripHashValue and updatedDate can
            // still be read later.
            val availableCards = data.availableFavorFlights.map { dto ->
                buildFlight(dto, false) to dto
            }
            val expiredCards = data.expiredFavorFlights.map { dto ->
                buildFlight(dto, true) to dto
            }
            return BookmarkFlightResultModel(
                availableFavorFlights = availableCards,
                expiredFavorFlights = expiredCards
            )
        }

        fun buildFlight(dto: FavorTorreMex, isExpired: Boolean): LanneTorCardState {
            // Expired cards get no heart data, and available ones start with the heart selected.
            val heartStatusData = if (isExpired) null else LanneTorHeartData(heartIconStatus = HeartIconStatus.SELECTED)

            val segments = dto.bounds.map { bound ->
                val iso = bound.displayDepartureDatetime.orEmpty()
                TripSummarySegmentDate(
                    SelectedFlightInfoBarState(
                        originCode = bound.origin,
                        destinationCode = bound.destination,
                        date = iso,
                        flightDate = DateFormatter.formatIsoDate(iso, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")),
                        flightDepartureTime = DateFormatter.formatTime(iso),
                        flightArrivalTime = DateFormatter.formatTime(bound.displayArrivalDatetime.orEmpty()),
                        hashValue = bound.hashValue ?: "",
                        flightArrivalDayDiff = bound.displayArrivalDaysDiff
                    ),
                    fareClass = FareClass2.fromFareFamilyName(bound.fareFamilyName)
                )
            }

            // Any tripType that is not a case-insensitive match for the one-way value becomes
            // RETURN, and a null tripType does too.
            val tripType = if (!TripType.ONE_WAY.value.equals(dto.tripType, ignoreCase = true)) {
                TripType.RETURN
            } else {
                TripType.ONE_WAY
            }

            val subtitle = LanneTorSubtitleData(
                tripType = tripType,
                adultCount = dto.adult,
                youngAdultCount = dto.youngAdult,
                childrenCount = dto.child,
                infantCount = dto.infant
            )
            // Every card, whether expired or not, gets the book-now bottom bar.
            val bottomBar = LanneTorBottomBarData(bottomType = BottomType.BOOK_NOW)
            val content = LanneTorContentData(segments = segments)

            return LanneTorCardState(
                heartData = heartStatusData,
                subtitleData = subtitle,
                contentData = content,
                bottomBarData = bottomBar
            )
        }
    }
}
