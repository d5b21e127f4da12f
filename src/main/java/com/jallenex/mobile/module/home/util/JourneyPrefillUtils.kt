package com.jallenex.mobile.module.home.util

import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.BookingSegment
import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.MmbBookingModel
import com.jallenex.mobile.utils.AppCacheUtils
import com.jallenex.mobile.utils.AppUtils
import app.travel.model.MetadataAirportDetailModel
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Utility functions for journey destination and date derivation.
 * These functions extract/transform journey data to prefill booking form fields.
 */
object JourneyPrefillUtils {

    const val TRIP_TYPE_ONE_WAY = "OneWay"
    const val TRIP_TYPE_ROUND_TRIP = "RoundTrip"
    const val TRIP_TYPE_MULTI_CITY = "MultiCity"

    /**
     * Prefilled journey data for booking form
     */
    data class JourneyPrefillData(
        val destination: String = "",
        val startDate: String = "",
        val endDate: String = "",
        val adults: Int = 1,
        val useRewards: Boolean = false
    )

    /**
     * Find the destination segment based on the logic:
     * - Start from the first segment's journeyDestinationCode
     * - Find the segment whose destination matches this code
     */
    fun findDestinationSegment(segments: List<BookingSegment>?): BookingSegment? {
        /**
         * A null or empty list yields no destination, which leaves the whole prefill with an empty
         * destination and start date.
         */
        if (segments.isNullOrEmpty()) return null

        /**
         * The first unflown segment's journey destination is the target, so a connecting journey
         * resolves to the segment that lands there, not to its first leg.
         */
        val targetDestinationCode = segments.firstOrNull()?.journeyDestinationCode
        if (targetDestinationCode.isNullOrEmpty()) return null

        /**
         * Returns the first match in list order; if no segment lands on that code the result is
         * null.
         */
        return segments.find { segment ->
            segment.odPair.destination.code == targetDestinationCode
        }
    }

    /**
     * Calculate the end date (return date) based on trip type:
     * - One-way: arrival date + 2 days
     * - Round-trip & Multi-city: other journey's departure date, or arrival date + 2 days
     *
     * @param segments All unflown booking segments
     * @param destinationSegment The destination segment (last segment of current journey)
     * @param tripType The trip type (OneWay, RoundTrip, MultiCity)
     * @return End date, or an empty string
     */
    fun getReturnDate(
        segments: List<BookingSegment>?,
        destinationSegment: BookingSegment?,
        tripType: String
    ): String {
        // An empty string means no end date; fillPlaceholders then reuses the start date in its
        // place.
        if (segments.isNullOrEmpty() || destinationSegment == null) return ""

        return when (tripType) {
            TRIP_TYPE_ONE_WAY -> {
                // One-way: arrival date + 2 days
                addTwoDays(getFlightArrivalDate(destinationSegment))
            }
            TRIP_TYPE_ROUND_TRIP, TRIP_TYPE_MULTI_CITY -> {
                // Round-trip/ Multi-city: find other journey (return leg or next city)
                val otherSegment = findOtherJourneySegment(segments, destinationSegment)
                // Takes the departure of the first segment from a different journey, for example
                // the return leg of a round trip.
                if (otherSegment != null) {
                    // Use other segment's departure date
                    getFlightDateTime(otherSegment)
                } else {
                    // No other journey: use the arrival of this journey's last segment + 2 days
                    val lastSegment = segments.filter { it.journeyId == destinationSegment.journeyId }.lastOrNull()
                    // If this journey has no arrival date the result stays empty, because
                    // addTwoDays returns "" for empty input.
                    addTwoDays(getFlightArrivalDate(lastSegment))
                }
            }
            else -> ""
        }
    }

    /**
     * Find the segment from another journey (used for round-trip return leg detection)
     */
    fun findOtherJourneySegment(
        segments: List<BookingSegment>?,
        destinationSegment: BookingSegment?
    ): BookingSegment? {
        if (segments == null) return null
        // With a null destination segment every segment with a non-blank journeyId counts as
        // another journey.
        val destJourneyId = destinationSegment?.journeyId ?: ""
        // Segments with a null or blank journeyId are never picked, so they cannot pose as a
        // return leg.
        return segments.firstOrNull { it.journeyId != destJourneyId && !it.journeyId.isNullOrBlank() }
    }

    /**
     * Whether the signed-in member has LRP miles available
     */
    fun hasAvailableMiles(): Boolean {
        // A signed-out user or an expired session always gets false, even when cached account data
        // exists.
        if (!AppUtils.isSignedIn() || !AppUtils.isSessionActive()) return false
        val lrpAccountDetail = LrpMemberAccountDetailProvider.getData(CXMobileApplication.getAppContext())
        // Missing account data at any level counts as zero miles; toInt drops any fraction, so 0.9
        // miles counts as none.
        val availableMiles = lrpAccountDetail?.profile?.customerRecord?.account?.totalMilesAvailable?.toInt() ?: 0
        return if (availableMiles > 0) {
            true
        } else {
            false
        }
    }

    /**
     * Calculate the number of adult passengers from booking
     */
    fun countAdultPassengers(currentBooking: MmbBookingModel): Int {
        // Counts only the passengers of the unflown segment that BookingCheckInHelper picks; if
        // there is none the result is 1.
        val countBy = BookingCheckInHelper.findUnflownSegment(currentBooking) ?: return 1
        val filterBy = countBy.segmentPassengers ?: return 1
        // Never below 1: a segment that lists only children or infants still gives 1 adult.
        return filterBy.count { it.passengerType == "ADT" }.coerceAtLeast(1)
    }

    /**
     * Build prefilled journey data from booking
     */
    fun buildPrefillData(currentBooking: MmbBookingModel?): JourneyPrefillData {
        // A null booking gives the defaults: empty strings, 1 adult and no rewards.
        if (currentBooking == null) return JourneyPrefillData()
        val journeyType = currentBooking.tripType
        val unflownSegments = getUnflownSegments(currentBooking)

        // Find the destination segment using unflown segments
        val destinationSegment = findDestinationSegment(unflownSegments)
        // Get destination airport code from destination segment
        val destinationCode = destinationSegment?.odPair?.destination?.code ?: ""
        val destination = getAirportDisplayName(destinationCode)
        // The start date is the arrival day at the destination, not the departure day.
        val startDate = getFlightArrivalDate(destinationSegment)
        // Calculate end date based on trip type (use unflown segments for round-trip detection)
        val endDate = getReturnDate(unflownSegments, destinationSegment, journeyType)
        // Count adult passengers
        val adults = countAdultPassengers(currentBooking)
        // Get LRP available miles
        val useRewards = hasAvailableMiles()
        return JourneyPrefillData(
            destination = destination,
            startDate = startDate,
            endDate = endDate,
            adults = adults,
            useRewards = useRewards
        )
    }

    fun getAirportDisplayName(airportCode: String): String {
        if (airportCode.isEmpty()) return ""

        // An unknown code, or a cache entry of another type, gives an empty name rather than
        // throwing.
        val airport = AppCacheUtils.getCachedScheduleMap()[airportCode] as MetadataAirportDetailModel? ?: return ""

        val cityName = airport.city.name
        val countryName = airport.country.name

        return when {
            countryName.isNotEmpty() -> {
                // Both names give "City, Country"; with an empty country only the city is shown,
                // which may itself be empty.
                if (cityName.isNotEmpty()) "$cityName, $countryName" else countryName
            }
            else -> cityName
        }
    }

    fun getFlightDateTime(destinationSegment: BookingSegment?): String {
        // Falls back to flightDate when flightDateTime is null, so the value may or may not carry
        // a time part.
        return destinationSegment?.transportInfo?.flightDateTime
            ?: destinationSegment?.transportInfo?.flightDate
            ?: ""
    }


    fun getFlightArrivalDate(segment: BookingSegment?): String {
        val arrivalDateTime = segment?.transportInfo?.flightArrivalDateTime ?: return ""

        // Keeps the date part before "T", for example "2024-05-01T10:00+08:00" becomes
        // "2024-05-01".
        return arrivalDateTime.split("T").firstOrNull() ?: ""
    }

    /**
     * Get all unflown segments from booking
     */
    fun getUnflownSegments(booking: MmbBookingModel?): List<BookingSegment>? {
        if (booking == null) return null
        return booking.segments?.filter {
            // departureTimeInterval is divided by 1000 to match lastUpdateTimestamp, so a segment
            // leaving before the last booking update is dropped even when it is flagged unflown.
            it.isUnFlownSegment && it.departureTimeInterval / 1000 > booking.lastUpdateTimestamp
        }
    }

    fun addTwoDays(date: String): String {
        if (date.isEmpty()) return ""
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        // Input must be exactly yyyy-MM-dd; any other non-empty text makes LocalDate.parse throw
        // DateTimeParseException.
        val localDate = LocalDate.parse(date, formatter)
        // Crosses month and year ends correctly: "2024-12-30" becomes "2025-01-01".
        val destinationDate = localDate.plusDays(2)
        return destinationDate.format(formatter)
    }
}
