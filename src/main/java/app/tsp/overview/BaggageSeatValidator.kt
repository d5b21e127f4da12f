/*
 * Decides, from baggage and seat previews, whether items can be removed and whether every
 * unavailability reason should be shown. getBaggageErrors and getSeatErrors collect the reasons
 * from the previews. The callers then match them against reject or seat error codes, or check each
 * one against a localized config flag. The object holds no state, so its calls may come in any
 * order.
 */
package app.tsp.overview

import app.ancillary.Baggage2
import app.ancillary.SeatPreview
import app.ancillary.Seats
import app.pricing.TspUnavailableReason
import app.search.reasons.OfferRejectReason
import app.search.reasons.SeatErrorCode
import localization.LocalizedStrings

/**
 * Validation logic for baggage and seat operations.
 */
object BaggageSeatValidator {

    /**
     * Each code is looked up under the baggage config key. Only a value that reads as "true",
     * ignoring case, counts as shown, and a missing value counts as false. An empty list gives
     * true.
     */
    fun allBaggageErrorsShown(errorList: List<TspUnavailableReason>): Boolean {
        val results = errorList.map { error ->
            val configValue: String? = LocalizedStrings.findValueMatching(
                "tsp.mobile.errorConfigShowBaggage",
                error.code
            )
            configValue?.toBoolean() ?: false
        }
        return results.all { it }
    }

    fun hasRemovableBaggage(baggage: Baggage2): Boolean {
        val errorList = getBaggageErrors(baggage)
        // Reasons from every preview are checked, including available ones. So one office or
        // prime-booking rejection blocks removal of all baggage.
        val isOfficeOrError = errorList.any {
            when (OfferRejectReason.fromKey(it.code)) {
                OfferRejectReason.OFFICE_ID_NOT_ALLOWED,
                OfferRejectReason.NO_CX_PRIME_BOOKING -> true

                else -> false
            }
        }
        val hasBaggage = baggage.baggagePreviews.any { it.isAvailable }
        return hasBaggage && !isOfficeOrError
    }

    fun hasRemovableSeats(seats: Seats): Boolean =
        seats.seatPreviews.any { it.isAvailable } || seats.seatPreviews.any { hasInsufficientSeat(it) }

    fun getBaggageErrors(baggage: Baggage2): List<TspUnavailableReason> =
        baggage.baggagePreviews.mapNotNull { it.unavailableReason }

    fun getSeatErrors(seats: Seats): List<TspUnavailableReason> =
        seats.seatPreviews.flatMap { seatPreview ->
            seatPreview.flights.mapNotNull { it.unavailableReason }
        }

    fun hasInsufficientSeat(seatPreview: SeatPreview): Boolean {
        val errorList = seatPreview.flights.map {
            SeatErrorCode.fromKey(it.unavailableReason?.code)
        }
        return errorList.isNotEmpty() && errorList.any { it == SeatErrorCode.INSUFFICIENT_SEAT }
    }

    /**
     * Same rule as the baggage check, but the seat config key is used.
     */
    fun allSeatErrorsShown(errorList: List<TspUnavailableReason>): Boolean {
        val results = errorList.map { error ->
            val configValue: String? = LocalizedStrings.findValueMatching(
                "tsp.mobile.errorConfigShowSeat",
                error.code
            )
            configValue?.toBoolean() ?: false
        }
        return results.all { it }
    }
}
