/*
 * Turns the shared booking context in ApiCaller.bookingContext into UI state for the bus results
 * list and the bus summary. Schedule cards come from buildCards. They then go through filterCards
 * and buildFilterOptions, which both sort times into DepartureTimeBucket values through
 * bucketForTime and parseMinuteOfDay. The summary path runs buildResultsState, then
 * buildBoundDetails, then buildPassengers, reading the retrieved order, its evlarex part and the
 * evlarex eligibility config. The private comparators supply the two sort orders that filterCards
 * uses.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBusResult.data

import app.bus2.BusPrice
import app.bus2.TspLTMSBusScheduleUnitPrice
import com.jallenex.cxmobile.tsp_aos.ui.pages.ltmsBus.data.BusDirection
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.mobile.core.utils.DateFormatPattern
import app.fare.model.PaxType
import localization.localizedString
import tsp.model.PickupDropoffType
import tsp.model.TspOrderEvlarexBound

internal object BusResultMapper {
    /**
     * Finds the bound id for the given direction in the search params and takes the first schedule
     * group with an equal id. Each schedule in that group becomes one card. When no group matches,
     * the result is an empty list.
     */
    fun buildCards(boundType: BusDirection): List<LtmsBusCardUiState> {
        // The same pattern is used to format both the departure and the arrival date-times.
        val isoDateTimeFormat = DateFormatPattern.DATE_FORMAT_OLCI_CONFIRMATION_FLIGHT_TIME_FORMAT.format
        val boundId =
            when (boundType) {
                BusDirection.OUTBOUND -> ApiCaller.bookingContext.busSearchParam.outbound?.boundId
                BusDirection.INBOUND -> ApiCaller.bookingContext.busSearchParam.inbound?.boundId
            }
        val selectedBound =
            ApiCaller.bookingContext.busSchedules.firstOrNull { it.boundId == boundId }

        return selectedBound?.schedules?.map { schedule ->
            LtmsBusCardUiState(
                id = schedule.id,
                departureTime =
                    DateFormatter.formatTime(schedule.departureDateTime, isoDateTimeFormat),
                arrivalTime =
                    DateFormatter.formatTime(schedule.arrivalDateTime, isoDateTimeFormat),
                arrivalTimeDayDiff = schedule.arrivalTimeDayDiff,
                duration = schedule.duration.durationHM,
                price = selectUnitPrice(schedule.prices.unitPrices),
                lowAvailabilityTickets = schedule.seatQuota
            )
        } ?: emptyList()
    }

    /**
     * An empty selection set leaves that side unfiltered. The departure filter runs first, then
     * the arrival filter on what remains, and the result is sorted last.
     */
    fun filterCards(
        cards: List<LtmsBusCardUiState>,
        filterState: LtmsBusFilterState
    ): List<LtmsBusCardUiState> {
        val filteredByDeparture =
            cards.filter { card ->
                filterState.selectedDepartureBuckets.isEmpty() ||
                    filterState.selectedDepartureBuckets.contains(departureBucketOf(card))
            }
        val filteredByArrival =
            filteredByDeparture.filter { card ->
                filterState.selectedArrivalBuckets.isEmpty() ||
                    filterState.selectedArrivalBuckets.contains(arrivalBucketOf(card))
            }

        // sortedWith is stable, so cards that compare equal keep the order they had before
        // filtering.
        return when (filterState.sortOption) {
            // Sorts by departure minute of day. A time that cannot be parsed counts as
            // Int.MAX_VALUE, so its card goes to the end.
            SortOption.DEPARTURE_TIME ->
                filteredByArrival.sortedWith(DepartureTimeComparator())
            // Sorts by arrival day offset first, then by arrival minute of day. For example, an
            // arrival of 01:00 marked "+1" sorts after a same-day arrival of 23:00.
            SortOption.ARRIVAL_TIME ->
                filteredByArrival.sortedWith(ArrivalThenDepartureComparator(ArrivalTimeComparator()))
        }
    }

    /** Builds one entry per order bound that is enabled; null entries are kept only when [keepEmpty] is set. */
    fun buildBoundDetails(
        bounds: List<TspOrderEvlarexBound>,
        keepEmpty: Boolean
    ): List<BusSummaryBound?> {
        val boundDetails = ArrayList<BusSummaryBound?>()
        // The loop walks the order's bounds, not the bounds passed in. The output therefore
        // follows the order response's sequence, and an empty list comes back when there is no
        // order.
        val orderBounds = ApiCaller.bookingContext.tspData.retrieveOrderResponse?.bounds
        if (orderBounds != null) {
            for (orderBound in orderBounds) {
                // Order bounds and evlarex bounds are matched by airBoundId. When two share an id,
                // the first one is used.
                val bound = bounds.firstOrNull { orderBound.airBoundId == it.airBoundId }
                val boundDetail =
                    if (bound != null) {
                        // Passengers are rebuilt for each bound, so prices from one bound never
                        // carry over to another.
                        val passengers = buildPassengers(bound)
                        val pickUp =
                            bound.busStations.firstOrNull { it.type == PickupDropoffType.PICK_UP.value }
                        val dropOff =
                            bound.busStations.firstOrNull { it.type == PickupDropoffType.DROP_OFF.value }
                        val origin =
                            LTMSBusSummaryStation(
                                pickUp?.address ?: "",
                                pickUp?.name ?: "",
                                bound.busCompany.name
                            )
                        val destination =
                            LTMSBusSummaryStation(
                                dropOff?.address ?: "",
                                dropOff?.name ?: "",
                                bound.busCompany.name
                            )
                        BusSummaryBound(
                            origin,
                            destination,
                            DateFormatter.formatIsoDate(
                                bound.schedule.departureDateTime,
                                localizedString("tsp.mobile.common.dateFormatEEEddMMM")
                            ),
                            DateFormatter.formatTime(bound.schedule.departureDateTime),
                            DateFormatter.formatTime(bound.schedule.arrivalDateTime),
                            bound.schedule.arrivalTimeDayDiff,
                            passengers
                        )
                    } else {
                        null
                    }

                // The eligibility config is read again for each order bound.
                val evlarexConfig = ApiCaller.bookingContext.tspData.evlarexEligibility
                // Without evlarex config, or config bounds, no bound is added and the result is
                // empty.
                if (evlarexConfig != null) {
                    val configBounds = evlarexConfig.bounds
                    if (configBounds != null) {
                        val boundConfig =
                            configBounds.firstOrNull { it.id == orderBound.airBoundId }
                        // A bound is listed only when its config exists and is enabled. A null
                        // detail, where the order bound has no matching evlarex bound, is kept
                        // only with keepEmpty. This preserves the slot positions of the order
                        // bounds.
                        if (boundConfig != null && boundConfig.isEligible && (keepEmpty || boundDetail != null)) {
                            boundDetails.add(boundDetail)
                        }
                    }
                }
            }
        }
        return boundDetails
    }

    fun buildPassengers(bound: TspOrderEvlarexBound): List<BusSummaryPassenger> {
        // Returns one entry per traveler on the order, in order, with the first and last name
        // joined by a space. An unrecognised passenger type code becomes ADULT.
        val passengers = ApiCaller.bookingContext.tspData.retrieveOrderResponse?.travelers
        // No order, or no travelers on it, yields an empty list.
        if (passengers != null) {
            return passengers.map { passenger ->
                BusSummaryPassenger(
                    passenger.name.firstName + " " + passenger.name.lastName,
                    PaxType.fromType(passenger.passengerTypeCode) ?: PaxType.ADULT,
                    passenger.travelerMembership?.ffpTierLevel,
                    // The bound's unit price for this traveler; none when the bound has no prices.
                    bound.prices?.unitPrices?.firstOrNull { it.traveler.id == passenger.travelerId }?.prices
                )
            }
        }
        return emptyList()
    }

    /** Prefers the price of the default passenger type, then the alternative one. */
    fun selectUnitPrice(unitPrices: List<TspLTMSBusScheduleUnitPrice>): BusPrice? {
        // An ADULT entry counts only if its prices are non-null. Otherwise the first CHILDREN
        // entry is used even when its prices are null. For example, an ADULT with null prices
        // followed by a CHILDREN entry with prices returns the children's price.
        val defaultPrice =
            unitPrices.firstOrNull {
                PaxType.fromType(it.traveler.passengerTypeCode) == PaxType.ADULT && it.prices != null
            }
        val price = defaultPrice?.prices
        if (price != null) {
            return price
        }
        return unitPrices.firstOrNull {
            PaxType.fromType(it.traveler.passengerTypeCode) == PaxType.CHILDREN
        }?.prices
    }

    /**
     * Missing evlarex data yields the default state. A missing total price yields an empty
     * currency and amount.
     */
    fun buildResultsState(showError: Boolean = true): BusSummaryUiState {
        // The result depends on the retrieved order's evlarex part, and through buildBoundDetails
        // also on the eligibility config.
        val evlarex = ApiCaller.bookingContext.tspData.retrieveOrderResponse?.evlarex
        if (evlarex != null) {
            val currency = evlarex.totalPrices?.code ?: ""
            val amount = evlarex.totalPrices?.value ?: ""
            // showError is passed as keepEmpty. Any null details it keeps are then removed by
            // filterNotNull, so the summary lists only bounds that have details.
            val boundDetails = buildBoundDetails(evlarex.bounds, showError)
            return BusSummaryUiState(boundDetails.filterNotNull(), currency, amount)
        }
        return BusSummaryUiState()
    }

    fun buildFilterOptions(options: List<LtmsBusCardUiState>): LTMSBusFilterDisplayOptions {
        // Each set holds the buckets that at least one card falls into. Cards whose time cannot be
        // bucketed are left out.
        val departureBuckets = options.mapNotNull { departureBucketOf(it) }.toSet()
        val arrivalBuckets = options.mapNotNull { arrivalBucketOf(it) }.toSet()
        // Both option lists cover every DepartureTimeBucket in enum order. Each option is flagged
        // by whether any card uses that bucket, so the arrival options also use the departure
        // bucket enum.
        val departureOptions =
            DepartureTimeBucket.entries.map { BusTimeOption(it, departureBuckets.contains(it)) }
        val arrivalOptions =
            DepartureTimeBucket.entries.map { BusTimeOption(it, arrivalBuckets.contains(it)) }
        return LTMSBusFilterDisplayOptions(departureOptions, arrivalOptions)
    }

    fun arrivalBucketOf(card: LtmsBusCardUiState): DepartureTimeBucket? {
        return bucketForTime(card.arrivalTime)
    }

    /**
     * Returns null for an unparseable time. Otherwise it returns the first bucket, in enum order,
     * whose containsMinuteOfDay accepts the minute.
     */
    fun bucketForTime(time: String): DepartureTimeBucket? {
        val minutes = parseMinuteOfDay(time)
        if (minutes == Int.MAX_VALUE) return null
        return DepartureTimeBucket.entries.firstOrNull { it.containsMinuteOfDay(minutes) }
    }

    fun departureBucketOf(card: LtmsBusCardUiState): DepartureTimeBucket? {
        return bucketForTime(card.departureTime)
    }

    /**
     * Reads the first signed integer in the trimmed text, so "+1" gives 1 and "-1" gives -1. Text
     * without digits, or digits too large for an Int, gives 0.
     */
    private fun extractDayOffset(value: String): Int {
        val normalized = value.trim()
        val number = dayDiffRegex.find(normalized)?.value ?: return 0
        return number.toIntOrNull() ?: 0
    }

    /**
     * Converts "HH:mm" into minutes since midnight, so "08:30" gives 510. With limit 2, "08:30:00"
     * splits into "08" and "30:00". The second part fails to parse, so the result is
     * Int.MAX_VALUE, the same value returned for a missing colon. Hour and minute ranges are not
     * checked, so "25:99" gives 1599.
     */
    private fun parseMinuteOfDay(time: String): Int {
        val parts = time.split(":", limit = 2).takeIf { it.size == 2 } ?: return Int.MAX_VALUE
        val h = parts.getOrNull(0)?.toIntOrNull() ?: return Int.MAX_VALUE
        val m = parts.getOrNull(1)?.toIntOrNull() ?: return Int.MAX_VALUE
        return h * 60 + m
    }

    /**
     * Compares only the day offsets, so cards arriving on the same day compare as 0 and need the
     * tie-break below.
     */
    private class ArrivalTimeComparator : Comparator<LtmsBusCardUiState> {
        override fun compare(o1: LtmsBusCardUiState, o2: LtmsBusCardUiState): Int {
            return compareValues(extractDayOffset(o1.arrivalTimeDayDiff), extractDayOffset(o2.arrivalTimeDayDiff))
        }
    }

    /**
     * Uses the primary comparator's result when it is non-zero. Otherwise it breaks the tie by
     * arrival minute of day, where an unparseable time sorts last.
     */
    private class ArrivalThenDepartureComparator(
        private val primary: Comparator<LtmsBusCardUiState>
    ) : Comparator<LtmsBusCardUiState> {
        override fun compare(o1: LtmsBusCardUiState, o2: LtmsBusCardUiState): Int {
            val primaryResult = primary.compare(o1, o2)
            if (primaryResult != 0) {
                return primaryResult
            }
            return compareValues(parseMinuteOfDay(o1.arrivalTime), parseMinuteOfDay(o2.arrivalTime))
        }
    }

    /**
     * Orders by departure minute of day only. Equal times compare as 0, so the stable sort keeps
     * their earlier order.
     */
    private class DepartureTimeComparator : Comparator<LtmsBusCardUiState> {
        override fun compare(o1: LtmsBusCardUiState, o2: LtmsBusCardUiState): Int {
            return compareValues(parseMinuteOfDay(o1.departureTime), parseMinuteOfDay(o2.departureTime))
        }
    }

    /**
     * Matches an optional plus or minus sign followed by one or more digits.
     */
    private val dayDiffRegex = Regex("[+-]?\\d+")
}
