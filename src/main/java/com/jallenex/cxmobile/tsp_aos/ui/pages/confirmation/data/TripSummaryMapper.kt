/*
 * Turns the booking held in ApiCaller.bookingContext (order bounds, trip summary context and
 * cached long fare rules) into UI state for the confirmation and trip summary screens: flight
 * detail tabs, summary cards, fare condition and fare rule tabs, and bus transfer cards. Top-level
 * builders such as buildFlightRoutes, buildSummaryPage, buildTellaTro, buildFareRules and
 * buildBusTransfers read the shared context and walk the bounds in order. buildFlightRoutes passes
 * each flight through buildFlightItem, which joins the departure, arrival, flight card,
 * connection, stopover and cabin helpers. Nothing is cached here, so every result reflects the
 * context at the moment of the call, and each builder returns a fallback state when there are no
 * bounds.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.data

import app.cabin.CabinType
import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.fare.model.MealInclusion
import app.fare.model.PassengerTypeItem
import app.fare.model.PaxType
import app.fare.model.TransportType
import app.fare.model.TripType
import app.tellatro.mapper.TellaTroMapper
import app.flight.segment.FlightLabelProvider
import app.search.header.SearchPanelHeader
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.ArrivalInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.CityAirportPair
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.DepartureInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightDetailsContentState
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightFeatureInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.FlightInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.ItineraryInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.MealInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.SegmentInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.StopoverInfo
import com.jallenex.cxmobile.tsp_aos.ui.components.flightDetailsContent.TransitInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.confirmation.layer.ui.BusCardInfoState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.BoundFareState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.TellaTroContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.tellaTroContent.FareDetailsState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.BoundRulesState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.FareRulesContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.tellaTro.fareRulesContent.RulesDetailsState
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummarySegmentDate
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.FreeCancellationHelper
import lanneTor.LanneTorBottomBarData
import lanneTor.LanneTorCardState
import lanneTor.LanneTorContentData
import lanneTor.BottomType
import lanneTor.CardType
import flight.FlightRouteState
import torremex.TorreMexState
import torremex.TorreMexTab
import torremex.TorreMexTabState
import fare.model.ShortFareRulesResponse
import localization.LocalizedStrings
import payment.bundle.FareFamily
import tsp.fare.LongFareRulesResponse
import tsp.model.PickupDropoffType
import tsp.model.TspBound
import tsp.model.TspFlight
import tsp.model.TspRetrieveOrderResponseModel
import ui.selectedflightinfobar.SelectedFlightInfoBarState

/**
 * Stateless singleton; all input comes from arguments or from ApiCaller.bookingContext, so calls
 * can be repeated in any order.
 */
object TripSummaryMapper {

    // ---- trip summary related ----

    fun buildSegmentTimes(flight: TspFlight): ArrivalInfo = ArrivalInfo(
        arrivalTime     = DateFormatter.formatTime(flight.arrival.dateTime),
        arrivalTimeDayDiff = flight.arrivalTimeDayDiff,
        arrivalCode     = flight.arrival.airportCode,
        arrivalAirportTerminal = flight.arrival.terminal ?: ""
    )

    /**
     * The date uses the pattern stored under a localized key, so its format follows the active
     * strings; a missing terminal becomes an empty string rather than null.
     */
    fun buildDateInfo(flight: TspFlight): DepartureInfo = DepartureInfo(
        departureTime     = DateFormatter.formatTime(flight.departure.dateTime),
        departureDate     = DateFormatter.formatIsoDate(flight.departure.dateTime, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")),
        departureCode     = flight.departure.airportCode,
        departureAirportTerminal = flight.departure.terminal ?: ""
    )

    // itineraryStopoversInfo
    fun buildTravellerInfo(flight: TspFlight): StopoverInfo {
        // The flag is copied as it stands, so hasStopovers can be true while the airport list
        // below is null because stops is empty.
        val hasStopovers = flight.hasStops
        // Yields null, not an empty list, when there are no stops or the flag is false, so the UI
        // can tell "no stopover data" apart from an empty list.
        val stopoverAirports = if (flight.hasStops && flight.stops.isNotEmpty()) flight.stops.map {
            CityAirportPair(
                airportName = it.arrival.airportFullName,
                cityName = it.arrival.airportCityName
            )
        } else null
        // Station names are filled only for carrierType "TRN"; unlike the airport list, a true
        // flag with an empty stops list gives an empty list here instead of null.
        val trainStations = if (flight.carrierType == "TRN" && flight.hasStops) {
            flight.stops.map { it.arrival.airportFullName }
        } else null

        return StopoverInfo(hasStopovers, stopoverAirports, trainStations)
    }

    fun buildFlightCard(
        flight: TspFlight,
        bound: TspBound,
        isOperatedByOther: Boolean
    ): FlightInfo {
        // For wifi and flatbed, a null isHidden is read as hidden, so a feature appears only when
        // the data explicitly says it is not hidden.
        val wifi = flight.wifiInfo
        val flatbed = flight.flatbedInfo

        // The flight number joins the marketing code and number with no separator, e.g. "XY" and
        // "456" give "XY456"; isDiffCabin marks a mixed-cabin segment through isValteTixChange.
        return FlightInfo(
            flightNumber = flight.marketingAirline.code + flight.marketingAirline.flightNumber,
            segmentDuration = flight.segmentDuration.durationHM,
            isOperatedByOther = isOperatedByOther,
            otherOperatorName = flight.displayOperatorText,
            aircraftTypeName = flight.displayAircraftType,
            isDiffCabin = isValteTixChange(
                isValteTix = bound.isValteTix,
                fareFamilyName = bound.fareFamilyName,
                cabinClass = flight.cabinClass
            ),
            mealInfo = MealInfo(
                mealType = when {
                    // A meal type is resolved only when the meal is available; an unavailable meal
                    // or a key that fromKey does not recognise both end as UNKNOWN.
                    flight.mealInfo.isAvailable -> MealInclusion.fromKey(flight.mealInfo.mealType) ?: MealInclusion.UNKNOWN
                    else -> MealInclusion.UNKNOWN
                },
                infoDesc = flight.mealInfo.desc,
                numOfMeal = flight.mealInfo.numOfMeal
            ),
            wifiInfo = FlightFeatureInfo(
                isHidden = wifi.isHidden ?: true,
                infoDesc = wifi.desc,
                isIncluded = wifi.isAvailable
            ),
            flatBedInfo = FlightFeatureInfo(
                isHidden = flatbed.isHidden ?: true,
                infoDesc = flatbed.desc,
                isIncluded = flatbed.isAvailable
            ),
            aircraftInfoLink = flight.aircraftInfoLink ?: "",
            aircraftInfoTitle = flight.aircraftInfoTitle ?: ""
        )
    }

    // Build cabinClass and class.

    fun buildCabinInfo(
        flight: TspFlight,
        fareClass: FareClass2?,
        cabinClass: FareClass?,
        isOperatedByOther: Boolean,
        isSelectedCabin: Boolean
    ): ItineraryInfo? {
        // Both the fare family class and the flight's cabin class are needed; if either is missing
        // the segment gets no class row (null).
        if (fareClass != null && cabinClass != null) {
            val rbd = flight.rbd
            // The fare name is shown only for flights operated under the "CX" code whose cabin
            // matches the bound's fare family cabin; the class name is always shown.
            val isUpgrade = !isOperatedByOther && isSelectedCabin

            return ItineraryInfo(
                cabinClass = cabinClass,
                fareClass = fareClass,
                rbd = rbd,
                showFareName = isUpgrade,
                showClassName = true
            )
        }
        return null
    }

    /**
     * Positions 0 and 1 always get DEPARTING and RETURNING whatever the trip type; later positions
     * get "origin - destination" text. For example, the third of three routes with codes "AAA" and
     * "BBB" becomes "AAA - BBB", but if its arrival code is blank it becomes
     * getSearchPanelTitle(tripType, 2, 3).
     */
    fun buildSegmentLabels(tripType: TripType, routes: List<FlightRouteState>): List<SearchPanelHeader> {
        return routes.mapIndexed { index, route ->
            when {
                index == 0 -> SearchPanelHeader.DEPARTING
                index == 1 -> SearchPanelHeader.RETURNING

                else -> {
                    // Blank codes are dropped and the pair is used only if both remain, so one
                    // blank code sends the label to the FlightLabelProvider fallback.
                    val od = listOf(route.departureCode, route.arrivalCode)
                        .filter { it.isNotBlank() }
                        .takeIf { it.size == 2 }
                        ?.joinToString(" - ")
                        ?: FlightLabelProvider.getSearchPanelTitle(tripType, index, routes.size)

                    SearchPanelHeader(text = od)
                }
            }
        }
    }

    /**
     * Builds one segment of a bound; index and totalFlights are needed so that buildConnectionInfo
     * can tell the last flight, which has no onward connection.
     */
    fun buildFlightItem(
        flight: TspFlight,
        index: Int,
        totalFlights: Int,
        fareClass: FareClass2?,
        bound: TspBound
    ): SegmentInfo {
        val departureInfo = buildDateInfo(flight)
        val arrivalInfo = buildSegmentTimes(flight)
        // A flight counts as operated by another carrier whenever its operating code is not the
        // literal "CX"; this feeds both the flight card and the fare-name rule in buildCabinInfo.
        val isOperatedByOther = "CX" != flight.operationAirline.code
        val cabinClass = FareClass.fromClassType(flight.cabinClass)
        // Compares the flight's cabin code with the classType of the bound fare family's cabin;
        // with a null fareClass this is false unless the flight's cabin code is also null.
        val isSelectedCabin = flight.cabinClass == fareClass?.cabinClass?.classType
        val flightInfo = buildFlightCard(flight, bound, isOperatedByOther)
        val connection = buildConnectionInfo(flight, index, totalFlights, bound)
        val itineraryInfo = buildTravellerInfo(flight)
        val classInfo = buildCabinInfo(flight, fareClass, cabinClass, isOperatedByOther, isSelectedCabin)

        return SegmentInfo(
            departureInfo = departureInfo,
            arrivalInfo = arrivalInfo,
            flightInfo = flightInfo,
            transitInfo = connection,
            stopoverInfo = itineraryInfo,
            transportationType = TransportType.fromCode(flight.carrierType),
            itineraryInfo = classInfo
        )
    }

    /**
     * The fare family class is resolved once per bound and shared by all of its flights, so every
     * segment is compared against the same bound-level cabin.
     */
    fun buildBoundCard(bound: TspBound): FlightDetailsContentState {
        val fareClass = FareClass2.fromFareFamilyName(bound.fareFamilyName)
        // The localized template's placeholders are replaced with the bound's city names; a
        // template without those placeholders is left unchanged.
        val odTitle = LocalizedStrings.getLocalizedString("tsp.mobile.common.odTitle")
            .replace("{{originCity}}", bound.originCityName)
            .replace("{{destinationCity}}", bound.destinationCityName)

        // Passing bound.flights.size as totalFlights lets the last flight, index size-1, get an
        // empty TransitInfo.
        val segments = bound.flights.mapIndexed { index, flight ->
            buildFlightItem(
                flight = flight,
                index = index,
                totalFlights = bound.flights.size,
                fareClass = fareClass,
                bound = bound
            )
        }

        return FlightDetailsContentState(
            odName = odTitle,
            journeyDuration = bound.journeyDuration.durationHM,
            segmentList = segments
        )
    }

    /**
     * Applies the same labelling rules as buildSegmentLabels, but from raw origin and destination
     * codes, and produces TorreMexTab values for the flight details tabs.
     */
    fun buildSegmentTabLabel(
        index: Int,
        originCode: String,
        destinationCode: String,
        tripType: TripType,
        totalSegments: Int
    ): TorreMexTab {
        return when {
            index == 0 -> TorreMexTab.departing
            index == 1 -> TorreMexTab.returning

            else -> {
                val od = listOf(originCode, destinationCode)
                    .filter { it.isNotBlank() }
                    .takeIf { it.size == 2 }
                    ?.joinToString(" - ")
                    ?: FlightLabelProvider.getSearchPanelTitle(tripType, index, totalSegments)

                TorreMexTab(text = od)
            }
        }
    }

    /**
     * create tab content, tab title, flight card title, aircraft name, flight number, flight duration, mixed cabin, isOperatedByOther, meal, flat bed, wifi.
     */
    fun buildFlightRoutes(): TorreMexState {
        val tripSummaryContext = ApiCaller.bookingContext.tripSummaryContext
        val orderDetail = ApiCaller.bookingContext.bookingSelection.orderDetail
        val bounds = orderDetail?.bounds

        // With no order or no bounds, the result is a one-way state with the default segments, and
        // the context's trip type is not used.
        if (bounds.isNullOrEmpty()) {
            return TorreMexState(
                tripType = TripType.ONE_WAY,
                segments = TorreMexState.init.segments
            )
        }

        // One tab per bound, in bound order; each tab pairs its label with the full flight details
        // built by buildBoundCard.
        val segmentStates = bounds.mapIndexed { index, bound ->
            TorreMexTabState(
                buildSegmentTabLabel(
                    index = index,
                    originCode = bound.origin,
                    destinationCode = bound.destination,
                    tripType = tripSummaryContext.tripType,
                    totalSegments = bounds.size
                ),
                buildBoundCard(bound)
            )
        }

        return TorreMexState(
            tripType = tripSummaryContext.tripType,
            segments = if (segmentStates.isEmpty()) TorreMexState.init.segments else segmentStates
        )
    }

    // ---- trip summary page related ----

    fun buildStopoverList(): List<TripSummarySegmentDate> {
        // Produces one info bar entry per bound that has at least one flight; bounds with no
        // flights are skipped, so the list can be shorter than bounds, and a null bounds list
        // gives an empty list.
        val bookingSelection = ApiCaller.bookingContext.bookingSelection
        val segmentDateList = mutableListOf<TripSummarySegmentDate>()

        val bounds = bookingSelection.orderDetail?.bounds
        if (bounds != null) {
            for (bound in bounds) {
                // For a single-flight bound, first and last are the same flight, so departure and
                // arrival times both come from it; for a multi-flight bound, the span runs from
                // the first departure to the last arrival.
                val firstFlight = bound.flights.firstOrNull()
                val lastFlight = bound.flights.lastOrNull()

                if (firstFlight != null && lastFlight != null) {
                    // The raw departure dateTime is kept next to its formatted forms; the arrival
                    // day difference prefers the bound-level value and falls back to the last
                    // flight's value when that is null.
                    val selectedFlightInfoBarState = SelectedFlightInfoBarState(
                        originCode = bound.origin,
                        destinationCode = bound.destination,
                        date = firstFlight.departure.dateTime,
                        flightDate = DateFormatter.formatIsoDate(firstFlight.departure.dateTime, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")),
                        flightDepartureTime = DateFormatter.formatTime(firstFlight.departure.dateTime),
                        flightArrivalTime = DateFormatter.formatTime(lastFlight.arrival.dateTime),
                        flightArrivalDayDiff = bound.arrivalTimeDayDiff
                            ?: lastFlight.arrivalTimeDayDiff,
                    )
                    val fareClass = FareClass2.fromFareFamilyName(bound.fareFamilyName)

                    segmentDateList.add(
                        TripSummarySegmentDate(
                            infoBar = selectedFlightInfoBarState,
                            fareClass = fareClass
                        )
                    )
                }
            }
        }
        return segmentDateList
    }

    /**
     * The summary card's segments come from buildStopoverList, and its bottom bar is fixed to the
     * fare condition type.
     */
    fun buildSummaryPage(): LanneTorCardState {
        val tripSummaryContext = ApiCaller.bookingContext.tripSummaryContext
        val isStopover = tripSummaryContext.isStopover
        return LanneTorCardState(
            contentData = LanneTorContentData(
                segments = buildStopoverList()
            ),
            bottomBarData = LanneTorBottomBarData(
                bottomType = BottomType.FARE_CONDITION
            ),
            cardType = when {
                // The stopover card needs both flags; for example, isMultiCityOrStopover true with
                // isStopover false gives the multi-city card, while isStopover true alone falls
                // through to DEFAULT.
                tripSummaryContext.isMultiCityOrStopover && isStopover -> CardType.TRIP_SUMMARY_STOPOVER
                tripSummaryContext.isMultiCityOrStopover -> CardType.TRIP_SUMMARY_MULTI_CITY
                else -> CardType.DEFAULT
            }
        )
    }

    // ---- trip summary fare conditions related ----
    fun buildTellaTro(
        offerPriceResponse: ShortFareRulesResponse?
    ): TellaTroContentState {
        val tripSummaryContext = ApiCaller.bookingContext.tripSummaryContext
        val bookingSelection = ApiCaller.bookingContext.bookingSelection
        val bounds = bookingSelection.orderDetail?.bounds

        // A missing response or empty bounds still computes the free cancellation message from
        // orderDetail, which can be non-null even when it has no bounds.
        if (offerPriceResponse == null || bounds.isNullOrEmpty()) {
            return TellaTroContentState(
                tripType = TripType.ONE_WAY,
                boundFare = emptyList(),
                tabTypes = listOf(SearchPanelHeader.DEPARTING),
                freeCancellationMessage = buildTicketNote(bookingSelection.orderDetail)
            )
        }

        val journeys = offerPriceResponse.journeys

        // When the response has no journeys, the message is null, unlike the fallback above, which
        // still calls buildTicketNote.
        if (journeys.isEmpty()) return TellaTroContentState(
            tripType = TripType.ONE_WAY,
            boundFare = emptyList(),
            tabTypes = listOf(SearchPanelHeader.DEPARTING),
            freeCancellationMessage = null
        )

        // One fare state per bound, in bound order; the tab labels built later come from these
        // routes, so label positions follow bound positions.
        val boundFares = bounds.map { bound ->
            val fareFamilyName = bound.fareFamilyName
            // Prefer the flight matching the bound's fare family, else the first flight
            val selectedFlight = (if (fareFamilyName != null) {
                bound.flights.find { flight -> flight.fareFamilyKey == fareFamilyName }
            } else null) ?: bound.flights.firstOrNull()

            // With no flight in the bound, the cabin label is an empty string and the fare class
            // is null.
            val fareClassCode = selectedFlight?.cabinClass
            val cabinClass = selectedFlight?.displayCabinLabel ?: ""
            val fareClass = fareClassCode?.let { FareClass.fromClassType(it) }

            val flightRoute = FlightRouteState(
                departureCode = bound.origin,
                departureName = bound.originCityName,
                arrivalCode = bound.destination,
                arrivalName = bound.destinationCityName,
                cabinClassText = cabinClass,
                cabinClass = fareClass,
                isValteTix = bound.isValteTix
            )

            val fareDetails = mutableMapOf<PassengerTypeItem, FareDetailsState>()
            // Journeys are matched to bounds by airBoundId, not by position; a bound with no
            // matching journey keeps an empty fare details map.
            val matchedJourney = journeys.find { bound.airBoundId == it.airBoundId }

            // Only these four passenger types are looked up; any other key in tellaTro is
            // ignored. A type that is absent from the journey gets no map entry.
            val passengerTypeMappings = listOf(
                PaxType.adult.type to PassengerTypeItem.ADULT,
                PaxType.youngAdult.type to PassengerTypeItem.YOUNG_ADULT,
                PaxType.children.type to PassengerTypeItem.CHILDREN,
                PaxType.infant.type to PassengerTypeItem.INFANT
            )

            passengerTypeMappings.forEach { (paxTypeKey, passengerTypeItem) ->
                matchedJourney?.tellaTro?.get(paxTypeKey)?.let { fareCondition ->
                    fareDetails[passengerTypeItem] = TellaTroMapper.mapTellaTro(fareCondition)
                }
            }

            BoundFareState(
                flightRoute = flightRoute,
                passengerTypeFareDetails = fareDetails
            )
        }

        // The context's trip type is used here only after bounds and journeys were both found, and
        // the tabs take their "A - B" text from the bound origin and destination codes.
        return TellaTroContentState(
            tripType = tripSummaryContext.tripType,
            boundFare = boundFares,
            tabTypes = buildSegmentLabels(
                tripType = tripSummaryContext.tripType,
                routes = boundFares.map { it.flightRoute }
            ),
            freeCancellationMessage = buildTicketNote(bookingSelection.orderDetail)
        )
    }

    // ---- trip summary fare rules related ----
    fun buildFareRules(
        data: List<LongFareRulesResponse>?
    ): FareRulesContentState {
        val tripSummaryContext = ApiCaller.bookingContext.tripSummaryContext
        val orderDetail = ApiCaller.bookingContext.bookingSelection.orderDetail
        val bounds = orderDetail?.bounds

        // With no bounds, the result is one segment with no rules, even if rule data was passed
        // in.
        if (bounds.isNullOrEmpty()) return FareRulesContentState(
            segmentCount = 1,
            boundRules = emptyList(),
            tabTypes = listOf(SearchPanelHeader.DEPARTING)
        )

        // Only a null argument falls back to the cached long fare rules, so an explicitly passed
        // empty list yields no bound rules.
        val fareRulesList = data ?: ApiCaller.bookingContext.longFareRules.fareRulesList

        // Each rules response is paired with a bound by position, not by id; responses beyond the
        // number of bounds still get routes, with city names falling back to the response's codes.
        val boundRules = fareRulesList.mapIndexed { index, fareRulesResponse ->
            val matchingBound = bounds.getOrNull(index)
            val tspFlightInfo = fareRulesResponse.flightInfo

            // The header label built from these routes uses the destination as the second half of "A - B".
            val flightRoute = FlightRouteState(
                departureCode = tspFlightInfo.origin,
                departureName = matchingBound?.originCityName ?: tspFlightInfo.origin,
                arrivalCode = tspFlightInfo.destination,
                arrivalName = matchingBound?.destinationCityName ?: tspFlightInfo.destination
            )

            val rulesDetails = mutableMapOf<PassengerTypeItem, List<RulesDetailsState>>()
            // The four rule lists are filed under their passenger-type keys in a fixed order:
            // adult, youngAdult, children, infant. Reordering this list changes the tab order.
            val ruleTypeMappings = listOf(
                PassengerTypeItem.ADULT to fareRulesResponse.fareRules.adult,
                PassengerTypeItem.YOUNG_ADULT to fareRulesResponse.fareRules.youngAdult,
                PassengerTypeItem.CHILDREN to fareRulesResponse.fareRules.child,
                PassengerTypeItem.INFANT to fareRulesResponse.fareRules.infant
            )

            // A null rule list leaves that passenger type with no key in the map, while an empty
            // list stores an empty entry.
            ruleTypeMappings.forEach { (passengerTypeItem, rulesList) ->
                rulesList?.let {
                    val rulesStates = it.map { rule ->
                        RulesDetailsState(
                            title = rule.title,
                            content = rule.rules
                        )
                    }
                    rulesDetails[passengerTypeItem] = rulesStates
                }
            }

            BoundRulesState(
                flightRoute = flightRoute,
                passengerTypeRulesDetails = rulesDetails
            )
        }

        // segmentCount counts bounds, so it can differ from boundRules.size when the rules list is
        // shorter or longer than the bounds list.
        return FareRulesContentState(
            segmentCount = bounds.size.coerceAtLeast(1),
            boundRules = boundRules,
            tabTypes = buildSegmentLabels(
                tripType = tripSummaryContext.tripType,
                routes = boundRules.map { it.flightRoute }
            )
        )
    }

    // ---- other helper functions ----

    // Build connection card.
    fun buildConnectionInfo(
        flight: TspFlight,
        index: Int,
        totalFlights: Int,
        bound: TspBound
    ): TransitInfo {
        // The last flight of a bound never has a connection; for example, with totalFlights 3,
        // index 2 returns an empty TransitInfo while indexes 0 and 1 build one.
        if (index == totalFlights - 1) {
            return TransitInfo(false, "", "")
        }

        // A null transit flag counts as no transit, and a missing transit duration becomes an
        // empty string.
        val hasTransit = flight.hasTransit == true
        val hasTransitTime = flight.transitDuration?.durationHM ?: ""

        // The transit airport is taken from the bound's list at the flight's own index; for
        // example, index 1 with a one-element transitAirports list falls back to this flight's
        // arrival code.
        val transitAirport = bound.transitAirports.getOrNull(index) ?: flight.arrival.airportCode

        return TransitInfo(hasTransit, hasTransitTime, transitAirport)
    }

    /**
     * Mixed cabin
     *  isValteTix && fareClass != cabin class
     */
    fun isValteTixChange(isValteTix: Boolean, fareFamilyName: String?, cabinClass: String?): Boolean {
        // Both codes are converted to cabin types so that they are compared on equal terms; the
        // result is true only for a ValteTix bound whose flight cabin differs from the fare
        // family's cabin, and always false when isValteTix is false.
        val cabinType = CabinType.fromCode(cabinClass)
        val fareFamily = FareFamily.fromValue(fareFamilyName)
        return isValteTix && cabinType != fareFamily.cabinType
    }

    fun buildTicketNote(orderDetails: TspRetrieveOrderResponseModel?): String? {
        // A null order gives no note.
        val tspOrderModel = orderDetails ?: return null
        // True if any traveler has a non-empty membership number whose company code is "CX"; a
        // traveler with a number under another code does not count.
        val hasCxMember = tspOrderModel.travelers.any {
            it.travelerMembership?.ffpNumber?.isNotEmpty() == true &&
                    it.travelerMembership?.ffpCompanyCode == "CX"
        }

        // The hint text depends only on this membership flag and the order's
        // durationBeforeDeparture.
        return FreeCancellationHelper.freeCancellationHint(
            hasCxMember,
            tspOrderModel.durationBeforeDeparture
        )
    }

    // ---- Bus Transfer ----
    fun buildBusTransfers(): BusCardInfoState {
        val bookingSelection = ApiCaller.bookingContext.bookingSelection
        // Reads the evlarex bounds of the order; a null order or null evlarex leads to an empty
        // bus list.
        val bounds = bookingSelection.orderDetail?.evlarex?.bounds
        val transfers = bounds?.map { transfer ->
            val pickUp = transfer.busStations.firstOrNull { it.type == PickupDropoffType.PICK_UP.value }
            val dropOff = transfer.busStations.firstOrNull { it.type == PickupDropoffType.DROP_OFF.value }
            val schedule = transfer.schedule
            // The flight info bar state is reused for buses, with the bus company as operator and
            // the transport type set to BUS so it can be shown differently.
            SelectedFlightInfoBarState(
                originCode = pickUp?.name ?: "",
                destinationCode = dropOff?.name ?: "",
                date = schedule.departureDateTime,
                flightDate = DateFormatter.formatIsoDate(schedule.departureDateTime, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatEEEddMMMYYYY")),
                flightDepartureTime = DateFormatter.formatTime(schedule.departureDateTime),
                flightArrivalTime = DateFormatter.formatTime(schedule.arrivalDateTime),
                flightArrivalDayDiff = schedule.arrivalTimeDayDiff,
                operator = transfer.busCompany.name,
                transportationType = TransportType.BUS
            )
        }

        return BusCardInfoState(
            busInfos = transfers ?: emptyList()
        )
    }
}
