/*
 * Turns the search panel's inputs into a SearchResultState: Invalid with per-card error codes or a
 * message key, Blocked when the origin country is on a configured list, or Proceed carrying
 * SearchFlightData and MainBookingData. buildSearchResult picks a path by TripType. The multi-city
 * and stopover paths clear each card's old error fields, rerun the airport and date checks, and
 * turn cards into SearchSegmentData only when no card has an error. Multi-city input is then
 * reclassified from its segments, while the stopover path splits one segment through a fixed hub
 * airport, and every path that builds flight data ends with the blocked-country check.
 */
package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.PassengerCounts
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.isEconomyAndDepartingOnUk
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.MainBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.NormalBookingData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchFlightData
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.FlightBound
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityDuplicateDateChecker
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.MultiCityFlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchPanelPage.view.screens.book.layer.data.StopOverFlightCardState
import travel.dates.SelectTravelDateState
import localization.getEntries
import localization.getLocalizedString
import app.crashreport.CrashReporter.logError
import app.search.SearchPanelOriginDestination
import app.search.SearchPanelSelectionBoxState
import app.fare.model.TripType
import java.time.LocalDate

/**
 * Has no fields; every method works only on its arguments plus localized strings and config
 * entries, so nothing carries over between calls.
 */
class SearchPanelBuilder {

    private companion object {
        /**
         * Error codes written into card state; INIT_ERROR_TYPE is the no-error value, so a card
         * whose odErrorType or dateErrorType differs from it counts as failed.
         */
        const val AIRPORT_EMPTY_ORIGIN = 0
        const val AIRPORT_EMPTY_BOTH = 9
        const val AIRPORT_EMPTY_DESTINATION = 10
        const val SAME_AIRPORT = 3
        const val INVALID_FLIGHT_DATE = 11
        const val INIT_ERROR_TYPE = -1

        /**
         * Serves both as the least number of segments a multi-city search needs and, plus one, as
         * the segment count that may form a return trip in determineTripType.
         */
        const val MIN_MULTI_CITY_SEGMENTS = 1

        /**
         * Airport, city and country codes given to the inserted hub leg when splitStopOverSegment
         * cuts a segment in two.
         */
        const val ORIGIN_HELP_US = "HKG"
        const val CUT_CITY_NAME = "HKG"
        const val CUT_COUNTRY_CODE = "HK"

        /**
         * Config key read through getEntries; isCountryAllowed compares each entry's selectedValue
         * with the origin country code.
         */
        const val BLOCKED_COUNTRY_LIST = "appConfig.appConfig.paymentGatewayEnabled212"

        /**
         * Segment positions: the outbound leg is at index 0 and the leg that may be a return, or
         * that a returning stopover splits, is at index 1.
         */
        const val FIRST_SEGMENT_INDEX = 0

        const val RETURN_SEGMENT_INDEX = 1

        /**
         * The min-segment key is passed unresolved as the Invalid message, while the blocked-port
         * key is resolved through getLocalizedString before use.
         */
        const val MIN_SEGMENTS_ERROR_KEY = "tsp.mobile.searchPanel.complexItinerary.min.segment.message"

        const val BLOCKED_PORT_ERROR_KEY = "tsp.mobile.searchPanel.blockedPorts.description"

        const val STOP_OVER_CITY_NAME_KEY = "tsp.mobile.searchPanel.complexItinerary.stopOver.cityName"
    }

    /**
     * A null panelMode, like any mode other than MULTI_CITY or STOPOVER, takes the default path,
     * which reads only the selection box and travel dates and ignores both card lists.
     */
    fun buildSearchResult(
        panelMode: TripType?,
        selectionBoxState: SearchPanelSelectionBoxState,
        travelDatesState: SelectTravelDateState,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        multiCityFlights: List<MultiCityFlightCardState>,
        stopOverFlights: List<StopOverFlightCardState>,
        promotionCode: String?
    ): SearchResultState? = when (panelMode) {
        TripType.MULTI_CITY -> buildMultiCityResult(multiCityFlights, cabinAndPassengerState, promotionCode)
        TripType.STOPOVER -> buildStopOverResult(stopOverFlights, cabinAndPassengerState, promotionCode)
        else -> buildDefaultResult(selectionBoxState, travelDatesState, cabinAndPassengerState, promotionCode)
    }

    fun buildMultiCityResult(
        multiCityFlights: List<MultiCityFlightCardState>,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        promotionCode: String?
    ): SearchResultState? {
        // Clearing old error codes first means a card corrected since the last attempt loses its
        // previous error; duplicate-date marking then runs on the cleared list, before the airport
        // and date checks.
        val resetFlights = resetMultiCityFlights(multiCityFlights)
        val validatedFlights = applyMultiCityValidation(
            MultiCityDuplicateDateChecker.markDuplicateDates(resetFlights)
        )
        // One failing card blocks the whole search; Invalid carries every validated card so each
        // one can show its own error.
        val hasError =
            validatedFlights.any { it.state.odErrorType != INIT_ERROR_TYPE || it.state.dateErrorType != INIT_ERROR_TYPE }

        if (hasError) {
            return SearchResultState.Invalid(
                multiCityFlights = validatedFlights
            )
        }

        // A card missing origin, destination or date has already failed validation above, so every
        // card reaching here converts and segmentIndex equals the card's position.
        val normalSegments = validatedFlights.mapIndexedNotNull { segmentIndex, flight ->
            flight.toSearchSegment(segmentIndex)
        }

        // An empty card list passes the error check, because any on an empty list is false, and is
        // caught here.
        if (normalSegments.size < MIN_MULTI_CITY_SEGMENTS) {
            return SearchResultState.Invalid(
                multiCityFlights = validatedFlights,
                message = MIN_SEGMENTS_ERROR_KEY
            )
        }

        // Multi-city cards are reclassified. One segment gives ONE_WAY; two mirrored segments with
        // non-decreasing dates give RETURN, for example AAA to BBB on 1 May then BBB to AAA on 10
        // May; anything else stays MULTI_CITY.
        val tripType = determineTripType(normalSegments)
        val proceedState = when (tripType) {
            TripType.ONE_WAY, TripType.RETURN -> buildTripResult(
                tripType,
                normalSegments,
                cabinAndPassengerState,
                promotionCode
            )!!
            // determineTripType only yields ONE_WAY, RETURN or MULTI_CITY, so this branch handles
            // MULTI_CITY; the trip type passed on is fixed to MULTI_CITY in either case.
            TripType.MULTI_CITY, TripType.STOPOVER -> {
                val firstSegment = normalSegments.firstOrNull()
                    ?: run {
                        logError("segments should not be empty when building search flight data")
                        return null
                    }

                // returningDate is filled from the second segment's departure even for a
                // multi-city trip; it is null when only one segment exists.
                val searchFlightData = createSearchFlightData(
                    tripType = TripType.MULTI_CITY,
                    segments = normalSegments,
                    cabinAndPassengerState = cabinAndPassengerState,
                    promotionCode = promotionCode,
                    firstSegment = firstSegment,
                    returningDate = normalSegments.getOrNull(1)?.departureDate
                )
                SearchResultState.Proceed(
                    mainBookingData = MainBookingData(normal = NormalBookingData(searchFlightData)),
                    searchFlightData = searchFlightData
                )
            }
        }

        // The blocked check tests the first segment's country code, but the name shown in the
        // message comes from the first card's origin countryName.
        return buildBlockedPortsResult(
            proceedState.searchFlightData,
            validatedFlights.firstOrNull()?.origin?.countryName
        ) ?: proceedState
    }

    fun buildStopOverResult(
        stopOverFlights: List<StopOverFlightCardState>,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        promotionCode: String?
    ): SearchResultState? {
        // Unlike multi-city, no duplicate-date marking is done, and the reset leaves
        // dateErrorI18nKey untouched.
        val validatedFlights = applyStopOverValidation(resetStopOverFlights(stopOverFlights))
        val hasError =
            validatedFlights.any { it.state.odErrorType != INIT_ERROR_TYPE || it.state.dateErrorType != INIT_ERROR_TYPE }

        if (hasError) {
            return SearchResultState.Invalid(stopOverFlights = validatedFlights)
        }

        // As with multi-city, cards reaching here all have origin, destination and date, so each
        // converts.
        val originalSegments = validatedFlights.mapIndexedNotNull { segmentIndex, flight ->
            flight.toStopOverSegment(segmentIndex)
        }

        if (originalSegments.isEmpty()) {
            return SearchResultState.Invalid(
                stopOverFlights = validatedFlights,
                message = MIN_SEGMENTS_ERROR_KEY
            )
        }

        val firstFlight = validatedFlights.firstOrNull()
            ?: return SearchResultState.Invalid(
                stopOverFlights = validatedFlights,
                message = MIN_SEGMENTS_ERROR_KEY
            )

        // Stopover day count and bound are read from the first card only; other cards' values are
        // not used.
        val opuSegments = expandStopOverSegments(
            originalSegments,
            firstFlight.stopOverDay,
            firstFlight.stopOverBound
        )

        // The original segments supply the top-level origin, destination and return date, while
        // the expanded list with the hub legs becomes the segment list.
        val searchFlightData = createStopoverSearchFlightData(
            originalSegments = originalSegments,
            expandedSegments = opuSegments,
            cabinAndPassengerState = cabinAndPassengerState,
            promotionCode = promotionCode
        )!!

        return buildBlockedPortsResult(searchFlightData, validatedFlights.firstOrNull()?.origin?.countryName)
            ?: SearchResultState.Proceed(
                mainBookingData = MainBookingData(normal = NormalBookingData(searchFlightData)),
                searchFlightData = searchFlightData
            )
    }

    fun buildDefaultResult(
        selectionBoxState: SearchPanelSelectionBoxState,
        travelDatesState: SelectTravelDateState,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        promotionCode: String?
    ): SearchResultState {
        // Returns an i18n key for the first invalid field, or null when the trip type, airports
        // and dates pass.
        val fieldErrorI18nKey = SearchErrorChecker().validateSearch(
            searchType = selectionBoxState.tripType,
            origin = selectionBoxState.origin,
            destination = selectionBoxState.destination,
            departingDate = travelDatesState.origin.date,
            returningDate = travelDatesState.destination.date
        )
        if (fieldErrorI18nKey != null) {
            return SearchResultState.Invalid(normalInlineError = fieldErrorI18nKey)
        }
        // SearchFlightDataBuilder returns a pair, destructured here into booking data and flight
        // data.
        val (mainBookingData, searchFlightData) = SearchFlightDataBuilder().buildSearchData(
            selectionBoxState = selectionBoxState,
            travelDateState = travelDatesState,
            cabinAndPassengerState = cabinAndPassengerState,
            promotionCode = promotionCode
        )
        return buildBlockedPortsResult(searchFlightData, selectionBoxState.origin?.countryName)
            ?: SearchResultState.Proceed(mainBookingData, searchFlightData)
    }

    /**
     * Builds a Proceed from already converted segments; the top-level route and dates come from
     * the first segment.
     */
    fun buildTripResult(
        tripType: TripType,
        segments: List<SearchSegmentData>,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        promotionCode: String?
    ): SearchResultState.Proceed? {
        val firstSegment = segments.firstOrNull()
            ?: run {
                logError("segments should not be empty after multi-city validation")
                return null
            }

        val searchFlightData = createSearchFlightData(
            tripType, segments, cabinAndPassengerState, promotionCode,
            firstSegment = firstSegment,
            returningDate = if (tripType == TripType.RETURN) {
                // Only a RETURN trip takes a returning date, from the segment at index 1; ONE_WAY
                // always gets null.
                segments.getOrNull(RETURN_SEGMENT_INDEX)?.departureDate
            } else {
                null
            }
        )

        return SearchResultState.Proceed(
            mainBookingData = MainBookingData(normal = NormalBookingData(searchFlightData)),
            searchFlightData = searchFlightData
        )
    }

    /**
     * When isCountryAllowed is true, this returns null and no blocked state is produced. A
     * blocked state is built only when the origin country is not allowed.
     */
    fun buildBlockedPortsResult(
        searchFlightData: SearchFlightData,
        originCountryName: String?
    ): SearchResultState.Blocked? {
        // An allowed country yields null, so callers fall through to their Proceed state with the
        // elvis operator.
        if (isCountryAllowed(searchFlightData.originCountryCode)) {
            return null
        }
        // A null or blank display name falls back to the country code; for example, with name null
        // and code XX the message shows XX.
        val countryName = originCountryName.takeIf { !it.isNullOrBlank() }
            ?: searchFlightData.originCountryCode
        // The localized text's {{country}} placeholder is replaced with the chosen name or code.
        return SearchResultState.Blocked(
            searchFlightData = searchFlightData,
            message = getLocalizedString(BLOCKED_PORT_ERROR_KEY)
                .replace("{{country}}", countryName)
        )
    }

    /**
     * A blank code is never allowed, so a search whose origin has no country code always ends as
     * Blocked; otherwise the code is allowed when no configured entry matches it exactly.
     */
    fun isCountryAllowed(countryCode: String): Boolean =
        countryCode.isNotBlank() &&
            getEntries(BLOCKED_COUNTRY_LIST).none { it.selectedValue == countryCode }

    /**
     * Returns null when origin, destination or departing date is missing; otherwise copies the
     * airport, city and country fields one to one.
     */
    fun MultiCityFlightCardState.toSearchSegment(segmentIndex: Int): SearchSegmentData? {
        val origin = origin ?: return null
        val destination = destination ?: return null
        val departingDate = departingDate ?: return null
        return SearchSegmentData(
            segmentIndex = segmentIndex,
            originAirportCode = origin.airportCode,
            rawOriginAirportCode = origin.rawAirportCode,
            originCityName = origin.cityName,
            originCityCode = origin.cityCode,
            originCountryCode = origin.countryCode,
            destinationAirportCode = destination.airportCode,
            rawDestinationAirportCode = destination.rawAirportCode,
            destinationCityName = destination.cityName,
            destinationCityCode = destination.cityCode,
            destinationCountryCode = destination.countryCode,
            departureDate = departingDate
        )
    }

    /**
     * Same mapping as for multi-city cards, applied to stopover cards.
     */
    fun StopOverFlightCardState.toStopOverSegment(segmentIndex: Int): SearchSegmentData? {
        val origin = origin ?: return null
        val destination = destination ?: return null
        val departingDate = departingDate ?: return null
        return SearchSegmentData(
            segmentIndex = segmentIndex,
            originAirportCode = origin.airportCode,
            rawOriginAirportCode = origin.rawAirportCode,
            originCityName = origin.cityName,
            originCityCode = origin.cityCode,
            originCountryCode = origin.countryCode,
            destinationAirportCode = destination.airportCode,
            rawDestinationAirportCode = destination.rawAirportCode,
            destinationCityName = destination.cityName,
            destinationCityCode = destination.cityCode,
            destinationCountryCode = destination.countryCode,
            departureDate = departingDate
        )
    }

    /**
     * Top-level route and departure come from firstSegment, while segments carries the full list
     * through unchanged.
     */
    fun createSearchFlightData(
        tripType: TripType,
        segments: List<SearchSegmentData>,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        promotionCode: String?,
        firstSegment: SearchSegmentData,
        returningDate: LocalDate?
    ): SearchFlightData {
        // Young adults count only when isEconomyAndDepartingOnUk holds; otherwise zero is sent
        // whatever was selected.
        val passengerCounts = PassengerCounts(cabinAndPassengerState)
        return SearchFlightData(
            tripType = tripType,
            cabinClass = cabinAndPassengerState.selectedCabin,
            originAirportCode = firstSegment.originAirportCode,
            rawOriginAirportCode = firstSegment.rawOriginAirportCode,
            originCityName = firstSegment.originCityName,
            originCityCode = firstSegment.originCityCode,
            originCountryCode = firstSegment.originCountryCode,
            destinationAirportCode = firstSegment.destinationAirportCode,
            rawDestinationAirportCode = firstSegment.rawDestinationAirportCode,
            destinationCityName = firstSegment.destinationCityName,
            destinationCityCode = firstSegment.destinationCityCode,
            destinationCountryCode = firstSegment.destinationCountryCode,
            departureDate = firstSegment.departureDate,
            returningDate = returningDate,
            selectedAdults = passengerCounts.adults,
            selectedYoungAdults = if (cabinAndPassengerState.isEconomyAndDepartingOnUk()) passengerCounts.youngAdults else 0,
            selectedChildren = passengerCounts.children,
            selectedInfants = passengerCounts.infants,
            promotionCode = promotionCode,
            segments = segments
        )
    }

    /**
     * Multi-city reset also clears dateErrorI18nKey to an empty string, along with both error
     * codes.
     */
    fun resetMultiCityFlights(flights: List<MultiCityFlightCardState>): List<MultiCityFlightCardState> =
        flights.map {
            it.copy(
                state = it.state.copy(
                    odErrorType = INIT_ERROR_TYPE,
                    dateErrorType = INIT_ERROR_TYPE,
                    dateErrorI18nKey = ""
                )
            )
        }

    fun resetStopOverFlights(flights: List<StopOverFlightCardState>): List<StopOverFlightCardState> =
        flights.map {
            it.copy(
                state = it.state.copy(
                    odErrorType = INIT_ERROR_TYPE,
                    dateErrorType = INIT_ERROR_TYPE
                )
            )
        }

    fun applyMultiCityValidation(flights: List<MultiCityFlightCardState>): List<MultiCityFlightCardState> {
        // previousDate starts at the first card's own date, so the first card is compared with
        // itself and never fails the ordering check.
        var previousDate: LocalDate? = flights.firstOrNull()?.departingDate
        return flights.map { flight ->
            val odErrorType = getAirportErrorCode(flight.origin, flight.destination)
            val dateErrorType = getDateErrorCode(flight.departingDate, previousDate)
            // A missing date keeps the last known one. For dates 5th, null, 3rd: card two gets
            // INVALID_FLIGHT_DATE for the null, and card three is compared with the 5th and also
            // fails.
            previousDate = flight.departingDate ?: previousDate

            flight.copy(
                state = flight.state.copy(
                    odErrorType = odErrorType,
                    dateErrorType = dateErrorType
                )
            )
        }
    }

    fun applyStopOverValidation(flights: List<StopOverFlightCardState>): List<StopOverFlightCardState> {
        var previousDate: LocalDate? = flights.firstOrNull()?.departingDate
        return flights.mapIndexed { segmentIndex, flight ->
            val odErrorType = getAirportErrorCode(flight.origin, flight.destination)
            // The first card is compared against null explicitly, so only a missing date can fail
            // it; later cards use the carried date.
            val dateErrorType = getDateErrorCode(flight.departingDate, if (segmentIndex == 0) null else previousDate)
            previousDate = flight.departingDate ?: previousDate

            flight.copy(
                state = flight.state.copy(
                    odErrorType = odErrorType,
                    dateErrorType = dateErrorType
                )
            )
        }
    }

    /**
     * Same layout as createSearchFlightData, but the trip type is fixed to STOPOVER, the return
     * date comes from the original second segment, and segments holds the expanded list.
     */
    fun createStopoverSearchFlightData(
        originalSegments: List<SearchSegmentData>,
        expandedSegments: List<SearchSegmentData>,
        cabinAndPassengerState: SelectCabinAndPassengerState,
        promotionCode: String?
    ): SearchFlightData? {
        val passengerCounts = PassengerCounts(cabinAndPassengerState)
        // Returns null with a logged error when there is no first segment to take the route from.
        val firstSegment = originalSegments.firstOrNull()
        if (firstSegment == null) {
            logError("originalSegments should not be empty when building stopover search flight data")
            return null
        }
        val returningSegment = originalSegments.getOrNull(RETURN_SEGMENT_INDEX)
        return SearchFlightData(
            tripType = TripType.STOPOVER,
            cabinClass = cabinAndPassengerState.selectedCabin,
            originAirportCode = firstSegment.originAirportCode,
            rawOriginAirportCode = firstSegment.rawOriginAirportCode,
            originCityName = firstSegment.originCityName,
            originCityCode = firstSegment.originCityCode,
            originCountryCode = firstSegment.originCountryCode,
            destinationAirportCode = firstSegment.destinationAirportCode,
            rawDestinationAirportCode = firstSegment.rawDestinationAirportCode,
            destinationCityName = firstSegment.destinationCityName,
            destinationCityCode = firstSegment.destinationCityCode,
            destinationCountryCode = firstSegment.destinationCountryCode,
            departureDate = firstSegment.departureDate,
            returningDate = returningSegment?.departureDate,
            selectedAdults = passengerCounts.adults,
            selectedYoungAdults = if (cabinAndPassengerState.isEconomyAndDepartingOnUk()) passengerCounts.youngAdults else 0,
            selectedChildren = passengerCounts.children,
            selectedInfants = passengerCounts.infants,
            promotionCode = promotionCode,
            segments = expandedSegments
        )
    }

    fun isReturnTrip(segments: List<SearchSegmentData>): Boolean {
        val first = segments.getOrNull(FIRST_SEGMENT_INDEX) ?: return false
        val second = segments.getOrNull(RETURN_SEGMENT_INDEX) ?: return false
        // A return needs the second leg to mirror the first leg's airport codes and to depart on
        // the same day or later.
        return first.originAirportCode == second.destinationAirportCode &&
                first.destinationAirportCode == second.originAirportCode &&
                !second.departureDate.isBefore(first.departureDate)
    }

    fun determineTripType(segments: List<SearchSegmentData>): TripType = when {
        // FIRST_SEGMENT_INDEX + 1 is one segment, and MIN_MULTI_CITY_SEGMENTS + 1 is two; RETURN
        // also needs isReturnTrip.
        segments.size == FIRST_SEGMENT_INDEX + 1 -> TripType.ONE_WAY
        segments.size == MIN_MULTI_CITY_SEGMENTS + 1 && isReturnTrip(segments) -> TripType.RETURN
        else -> TripType.MULTI_CITY
    }

    fun getAirportErrorCode(origin: SearchPanelOriginDestination?, destination: SearchPanelOriginDestination?): Int = when {
        // Order matters: both-missing is checked first so it is not reported as origin-only; the
        // same-airport check compares airportCode only.
        origin == null && destination == null -> AIRPORT_EMPTY_BOTH
        origin == null -> AIRPORT_EMPTY_ORIGIN
        destination == null -> AIRPORT_EMPTY_DESTINATION
        origin.airportCode == destination.airportCode -> SAME_AIRPORT
        else -> INIT_ERROR_TYPE
    }

    fun getDateErrorCode(departureDate: LocalDate?, previousDate: LocalDate?): Int = when {
        // A missing date always fails; a date before the previous one fails; an equal date passes.
        departureDate == null -> INVALID_FLIGHT_DATE
        previousDate != null && departureDate.isBefore(previousDate) -> INVALID_FLIGHT_DATE
        else -> INIT_ERROR_TYPE
    }

    // stop over logic
    fun splitStopOverSegment(
        segment: SearchSegmentData,
        stopOverDays: Int,
        segmentIndexStart: Int
    ): List<SearchSegmentData> {
        // The first piece keeps the original origin and date but ends at the hub; the second
        // leaves the hub stopOverDays later. AAA to BBB on 1 June with 3 days at index 0 gives AAA
        // to hub on 1 June at index 0 and hub to BBB on 4 June at index 1.
        val helpUsCityName = getLocalizedString(STOP_OVER_CITY_NAME_KEY)
        val cutDate = segment.departureDate.plusDays(stopOverDays.toLong())

        val stopOversStayAtHubSegment = segment.copy(
            segmentIndex = segmentIndexStart,
            destinationAirportCode = ORIGIN_HELP_US,
            rawDestinationAirportCode = ORIGIN_HELP_US,
            destinationCityName = helpUsCityName,
            destinationCityCode = CUT_CITY_NAME,
            destinationCountryCode = CUT_COUNTRY_CODE
        )

        val stopOversFlyToDestinationSegment = SearchSegmentData(
            segmentIndex = segmentIndexStart + 1,
            originAirportCode = ORIGIN_HELP_US,
            rawOriginAirportCode = ORIGIN_HELP_US,
            originCityName = helpUsCityName,
            originCityCode = CUT_CITY_NAME,
            originCountryCode = CUT_COUNTRY_CODE,
            destinationAirportCode = segment.destinationAirportCode,
            rawDestinationAirportCode = segment.rawDestinationAirportCode,
            destinationCityName = segment.destinationCityName,
            destinationCityCode = segment.destinationCityCode,
            destinationCountryCode = segment.destinationCountryCode,
            departureDate = cutDate
        )

        return listOf(stopOversStayAtHubSegment, stopOversFlyToDestinationSegment)
    }

    fun expandStopOverSegments(
        originalSegments: List<SearchSegmentData>,
        stopOverDays: Int,
        stopOverBound: FlightBound
    ): List<SearchSegmentData> {
        val expandedSegments = mutableListOf<SearchSegmentData>()
        var nextIndex = 0

        // DEPARTURE splits the first segment and RETURNING splits the second; if the segment to
        // split does not exist, the list is only reindexed and no hub leg is inserted.
        originalSegments.forEachIndexed { originalIndex, segment ->
            val needSplit = (
                stopOverBound == FlightBound.DEPARTURE &&
                    originalIndex == FIRST_SEGMENT_INDEX
                ) || (
                stopOverBound == FlightBound.RETURNING &&
                    originalIndex == RETURN_SEGMENT_INDEX
                )

            if (needSplit) {
                val splitSegments = splitStopOverSegment(
                    segment = segment,
                    stopOverDays = stopOverDays,
                    segmentIndexStart = nextIndex
                )

                expandedSegments += splitSegments
                // nextIndex moves past both pieces, so with RETURNING and two originals the
                // indexes become 0, 1 and 2, without gaps.
                nextIndex += splitSegments.size
            } else {
                expandedSegments += segment.copy(segmentIndex = nextIndex)
                nextIndex++
            }
        }

        return expandedSegments
    }
}
