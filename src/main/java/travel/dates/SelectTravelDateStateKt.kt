package travel.dates

import app.fare.model.TripType
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectTravelDates.components.TravelDateSelectionState
import com.jallenex.cxmobile.tsp_aos.utils.AirportTimeZones
import travel.dates.SelectTravelDateState.Companion.LOADING
import travel.dates.SelectTravelDateState.Companion.PRESENT_DAYS
import java.time.LocalDate

/**
 * Outside each-day mode, only the destination date is priced once both dates are set; until then
 * only the origin date and, for return or stopover trips, later dates are priced.
 */
fun SelectTravelDateState.findPriceForDate(date: LocalDate): DatePrice {
    val origin = this.origin.date
    val destination = this.destination.date

    if (this.isEachDayPrice) {
        // Prices are only given for dates from today at the origin airport onwards
        val originDate = AirportTimeZones
            .currentTimeAt(this.origin.airportCode)
            .toLocalDate()
        // Despite the name, this is true for today at the origin airport or any later date;
        // earlier dates fall through to an empty price.
        val isOriginDatePassed =
            originDate.isEqual(date) || originDate.isBefore(date)
        if (isOriginDatePassed) {
            // Prices are keyed by ISO date text, so 2024-03-05 looks up "2024-03-05"; a missing
            // key gives an empty DatePrice rather than null.
            return this.prices[date.toString()] ?: DatePrice()
        }
    } else {
        if (origin != null) {
            if (destination != null) {
                return when {
                    date.isEqual(destination) ->
                        this.prices[date.toString()] ?: DatePrice()

                    else -> DatePrice()
                }
            } else {
                return when {
                    date.isEqual(origin) ->
                        this.prices[date.toString()] ?: DatePrice()

                    date.isAfter(origin) && (
                            this.tripType == TripType.RETURN ||
                                    this.tripType == TripType.STOPOVER) ->
                        this.prices[date.toString()] ?: DatePrice()

                    else -> DatePrice()
                }
            }
        }
    }

    return DatePrice()
}

fun SelectTravelDateState.getDateStatus(date: LocalDate): TravelDateSelectionState {
    val origin = this.origin.date
    val destination = this.destination.date

    val currentDate = AirportTimeZones
        .currentTimeAt(this.origin.airportCode).toLocalDate()

    val minDate = this.minSelectableDate ?: currentDate
    // Counting today as day one, the default range spans PRESENT_DAYS days: today plus 359 days.
    val maxDate = this.maxSelectableDate ?: currentDate.plusDays(PRESENT_DAYS.toLong() - 1)

    // Date is outside the selectable range
    if (date.isBefore(minDate) || date.isAfter(maxDate)) {
        return TravelDateSelectionState.DisableState
    }

    // A missing origin date or one already in the past at the origin airport leaves every in-range
    // date in the default state.
    val isOriginInvalid = origin == null || origin.isBefore(currentDate)

    if (isOriginInvalid) {
        return TravelDateSelectionState.DefaultState
    }

    // Multi-city is handled like one-way: the origin date is marked alone and no range end is
    // drawn.
    val isOneWayTrip = this.tripType == TripType.ONE_WAY || this.tripType == TripType.MULTI_CITY

    // Selected the date at the beginning of date
    if (date == origin) {
        return if (isOneWayTrip) {
            TravelDateSelectionState.SelectedState
        } else {
            TravelDateSelectionState.LeftSelectedState
        }
    }

    // A destination earlier than the origin is treated as unset, so no range is drawn.
    val isDestinationInvalid = destination == null || destination.isBefore(origin)

    // Multi-Single / Return have to wait for user select the destination
    if (isOneWayTrip || isDestinationInvalid) {
        return TravelDateSelectionState.DefaultState
    }

    return when {
        // Gives selectedState color to the date at the end of date selection
        date == destination ->
            TravelDateSelectionState.RightSelectedState

        (date.isAfter(origin) && date.isBefore(destination)) ->
            TravelDateSelectionState.BetweenState

        else ->
            TravelDateSelectionState.DefaultState
    }
}

fun SelectTravelDateState.hasEmptyAirportCode(): Boolean =
    this.origin.airportCode.isEmpty() ||
            this.destination.airportCode.isEmpty()

fun SelectTravelDateState.hasNoTravelDates(): Boolean =
    this.origin.date == null && this.destination.date == null

/**
 * This function determines whether the price of the given date is still
 * being searched
 *
 * @receiver SelectTravelDateState - the state holding for this ui components
 * @param date LocalDate - the date to check the load state for which the day
 */
fun SelectTravelDateState.isPriceLoadedFrom(date: LocalDate): Boolean {
    // Outside each-day mode with an origin set, only the origin date and later dates report
    // loading, because only those are priced.
    val isLoading = this.priceSearchState == LOADING
    val originDate = this.origin.date

    return when {
        // if is not each day price mode, then checks if the
        // given date is after the start date or equals to the start date
        originDate != null && !this.isEachDayPrice ->
            isLoading && (date.isAfter(originDate) || date.isEqual(originDate))

        // otherwise directly return the isLoading price
        else -> isLoading
    }
}
