/*
 * Builds the seat-selection screen state from the repository's order, cabin configuration and
 * membership data, optionally merged with a seat map API response. loadSeatSelectionState fetches
 * the seat map and hands it to buildSeatSelectionState. That calls buildSeatMapContext, which
 * makes one segment context per flight of every bound through buildPaxInfos, buildLegendList,
 * buildPaxSelectionData and buildSegment. buildSeatAndExtrasState then turns each context into a
 * segment state with passenger cards, a tab, flight info, filter, seat map and seat options. Last,
 * SeatAndExtrasLayout.updateSegmentStates applies withSeatMapState, withErrorState or
 * withUpdatedTitle to set the CTA through buildTitleState. The booking context's seat selection
 * store is shared: this class writes the unavailable flight IDs to it and reads the step-by-step
 * flag from it.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.domain

import android.app.Application
import core.error.APIServiceFailedModel
import app.cabin.CabinType
import com.jallenex.cxmobile.lrp_profile_aos.utils.getTierIconOrNull
import com.jallenex.cxmobile.tl.uicomponent.ui.components.flightInfoPanel.FlightInfoPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.PaxCardPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.passengerCard.SeatPaxCardState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SMSeatFilteringPanelState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.seatFiltering.SeatFilterCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.view.components.seatAndExtrasContent.SeatAndExtrasContentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.components.TabBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatLayoutMapper
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapLegendInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapPaxInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatMapSegmentContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.SeatSelectionDataSource
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data.TravelerPriceHintInfo
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatAndExtrasLayout
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatLayerAction
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapCTAState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapScreenState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentConfigState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatMapSegmentState
import com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.ui.SeatSelectionIntent
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.tl.uicomponent.R
import app.booking3.CurrencyFormatter
import app.tsp.overview.DisplayFormatter
import payment.bundle.FareFamily
import localization.LocalizedStrings
import app.ancillary.AncillaryMembership
import okio.v0_2
import tsp.model.TspFlight
import tsp.model.TspRetrieveOrderResponseModel
import tsp.model.TspTraveler
import booking.BookingSelectionState
import app.fare.model.PaxType
import seat.history.SeatHistoryCache
import app.seatmap2.SeatItem
import app.seatmap2.SeatMapUiModel
import app.seatmap.model.SeatMap
import app.seatmap.model.TravelerPriceHint
import app.seatmap.model.TspAncillarySeatMapRetrievalResponse
import app.seatmap4.Availability
import app.seatmap4.SeatType
import app.misalio.CabinClass
import app.misalio.MisaLioAccessibilityIdsRegistry
import app.misalio.MisaLioItem
import app.misalio.SeatType as MisaLioType
import app.misalio.MisaLioUiState
import app.seatselection2.MisaLioBottomSheetUiModel
import app.transport.TransportationType

/**
 * SeatSelectionInteractor handles business logic for seat selection
 */
class SeatSelectionInteractor(
    private val context: Application,
    private val repository: SeatSelectionDataSource,
) {

    /**
     * Marks a segment as failed by setting its page state to DismissAction and refreshing its CTA.
     * The CTA comes from the whole screen's currentSegmentIndex, not from this segment's position,
     * so every segment updated in one pass gets the same label.
     */
    fun withErrorState(
        screenState: SeatMapScreenState,
        fareInfo: TspRetrieveOrderResponseModel?,
        initialSegmentState: SeatMapSegmentState,
    ): SeatMapSegmentState {
        return initialSegmentState.copy(
            segmentConfigState = initialSegmentState.segmentConfigState.copy(
                pageState = SeatLayerAction.ConfirmableAction.DismissAction,
            ),
            ctaState = buildTitleState(screenState, fareInfo),
        )
    }

    fun withSeatMapState(
        screenState: SeatMapScreenState,
        fareInfo: TspRetrieveOrderResponseModel?,
        initialSegmentState: SeatMapSegmentState,
    ): SeatMapSegmentState {
        // Both branches set pageState to HideAction, so the result is the same whether or not the
        // segment has a seat map; all other config fields are kept.
        val segmentConfig = initialSegmentState.seatMap?.let {
            initialSegmentState.segmentConfigState.copy(
                pageState = SeatLayerAction.HideAction,
            )
        } ?: initialSegmentState.segmentConfigState.copy(pageState = SeatLayerAction.HideAction)

        return initialSegmentState.copy(
            segmentConfigState = segmentConfig,
            ctaState = buildTitleState(screenState, fareInfo),
        )
    }

    /**
     * Replaces only the CTA, leaving page state and seat data as they are; used for the non-error
     * path when no seat map data exists.
     */
    fun withUpdatedTitle(
        screenState: SeatMapScreenState,
        fareInfo: TspRetrieveOrderResponseModel?,
        initialSegmentState: SeatMapSegmentState,
    ): SeatMapSegmentState {
        return initialSegmentState.copy(
            ctaState = buildTitleState(screenState, fareInfo),
        )
    }

    /**
     * Builds the initial screen state without seat filter and map data.
     */
    fun buildInitialStateFromDefault(
        seatAndExtrasContentState: SeatAndExtrasContentState,
        isErrorCase: Boolean,
    ): SeatMapScreenState {
        // With no API data, no flight matches a seat map, so every segment gets empty legends and
        // isAvailable false.
        val seatMapContext = buildSeatMapContext()
        val fareInfo = repository.fareInfo
        // Passing false leaves seat filter, seat map and seat options null for every segment.
        val initialScreenState = buildSeatAndExtrasState(
            seatMapContext,
            seatAndExtrasContentState,
            false,
        )
        // The error case also dismisses each segment's page, while the normal case only sets the
        // CTA title.
        return if (isErrorCase) {
            SeatAndExtrasLayout.updateSegmentStates(initialScreenState) { withErrorState(initialScreenState, fareInfo, it) }
        } else {
            SeatAndExtrasLayout.updateSegmentStates(initialScreenState) { withUpdatedTitle(initialScreenState, fareInfo, it) }
        }
    }

    /**
     * Uses the default arguments, so it always takes the no-data, non-error path through
     * buildInitialStateFromDefault.
     */
    fun buildSeatEmpty(): SeatMapInitializationResult = buildSeatSelectionState()

    fun buildSeatSelectionState(
        seatMapApiData: TspAncillarySeatMapRetrievalResponse? = null,
        isErrorCase: Boolean = false,
    ): SeatMapInitializationResult {
        // The repository's layout content state becomes the summary state of the screen; on the
        // data path it is first adjusted for unavailable flights.
        val initialContentState = repository.getLayoutProvider()
        val fareInfo = repository.fareInfo
        val initializedState = if (seatMapApiData != null) {
            val seatMapContext = buildSeatMapContext(seatMapApiData)
            // A flight counts as unavailable when its matched seat map reports isAvailable false
            // or when no seat map matched it at all, since buildSegment defaults isAvailable to
            // false. A null segment list gives an empty set.
            val unavailableFlightIds = seatMapContext.segmentContext.orEmpty().filter { !it.isAvailable }.map { it.flightId }.toSet()
            // The set is stored in the shared seat selection store before the state is built, so
            // later readers of that store see the same flights the layout marks as unavailable.
            ApiCaller.getBookingContext().getSeatSelectionStore().setUnavailableFlightIds(unavailableFlightIds)
            // True here makes each segment build its seat filter, seat map and seat options.
            val initialScreenState = buildSeatAndExtrasState(
                seatMapContext,
                SeatAndExtrasLayout.withUnavailableFlights(initialContentState, unavailableFlightIds),
                true,
            )
            SeatAndExtrasLayout.updateSegmentStates(initialScreenState) {
                withSeatMapState(initialScreenState, fareInfo, it)
            }
        } else {
            buildInitialStateFromDefault(initialContentState, isErrorCase)
        }
        // The same state is returned directly and inside the InitializeSeatMap intent, with "-1"
        // as the default passenger reference and no events.
        return SeatMapInitializationResult(
            state = initializedState,
            action = SeatSelectionIntent.InitializeSeatMap(
                newState = initializedState,
                defaultPaxRefId = "-1",
            ),
            events = emptyList(),
        )
    }

    /**
     * Returns null when the result does not hold what its success flag promises; a failure
     * carrying APIServiceFailedModel yields the error layout instead of null.
     */
    suspend fun loadSeatSelectionState(): SeatMapInitializationResult? {
        val result = repository.fetchSeatMap(context)
        if (result.isSuccess) {
            // A successful result with a null rawValue is logged through v0_2.a and produces null,
            // not an empty state.
            return result.rawValue?.let {
                buildSeatSelectionState(it, false)
            } ?: run {
                v0_2.a("TspResponseResult: Expected success value but cast failed")
                null
            }
        } else {
            // Only APIServiceFailedModel failures build the error state; any other failure value
            // is logged and gives null.
            return if (result.value is APIServiceFailedModel) {
                buildSeatSelectionState(null, true)
            } else {
                v0_2.a("TspResponseResult: Expected failure value but cast failed")

                null
            }
        }
    }

    /**
     * Picks the CTA label and whether it is primary. Outside the step-by-step flow it is always
     * the update title and primary. Inside it, the last segment gets the done title and primary,
     * and every earlier one the next-flight title and not primary. Example: three segments with
     * currentSegmentIndex 1 gives lastIndex 2, so the next-flight title with isClickToGoBack
     * false.
     */
    fun buildTitleState(
        initializedState: SeatMapScreenState,
        orderDetail: TspRetrieveOrderResponseModel?,
    ): SeatMapCTAState {
        val currentSegmentIndex = initializedState.currentSegmentIndex
        val segments = initializedState.segmentStates
        val isLastSegment = currentSegmentIndex == segments.lastIndex
        val (title, isPrimary) = if (!ApiCaller.getBookingContext().getSeatSelectionStore().isStepByStepFlow()) {
            LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.updateTitle") to true
        } else if (isLastSegment) {
            LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.doneTitle") to true
        } else {
            LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.nextFlightTitle") to false
        }

        // The order-wide seats total, not a per-segment price; when any part of the chain is null
        // the CTA shows "0" with an empty currency.
        val price = orderDetail?.prices?.travelExtrasDetails?.seats?.totalPrice

        return SeatMapCTAState(
            positiveCTALabel = title,
            isClickToGoBack = isPrimary,
            totalPrice = price?.value ?: "0",
            priceCurrency = price?.code ?: "",
        )
    }

    /**
     * Passing no API data yields segments without seat maps; a null fareInfo yields a context with
     * an empty segment list.
     */
    fun buildSeatMapContext(
        seatMapApiData: TspAncillarySeatMapRetrievalResponse? = null,
    ): SeatMapContext {
        val travelerMembershipArr = repository.getSegmentList()
        val fareInfo = repository.fareInfo
        val overviewContext = repository.cabinConfig
        val segments = mutableListOf<SeatMapSegmentContext>()
        // Flattens the flights of every bound in bound order, so segment order follows the order's
        // bounds and flights.
        val outboundFlights = fareInfo?.bounds?.let { bounds -> bounds.map { it.flights }.flatten() }
        // Passenger info is built once and shared by every flight, so each segment lists the same
        // passengers before seat data is applied.
        val paxInfos = buildPaxInfos(overviewContext)

        // Each flight takes the first seat map whose transportIdentifier equals its flightId;
        // flights without a match get a null seat map.
        outboundFlights?.forEach { flight ->
            val flightSeatMap = seatMapApiData?.seatMap?.firstOrNull { flight.flightId == it.transportIdentifier }
            val legendInfos = buildLegendList(flightSeatMap, paxInfos)
            val paxSelectionData = buildPaxSelectionData(flight, paxInfos, travelerMembershipArr)

            segments.add(
                buildSegment(
                    segment = flight,
                    matchedSeatMap = flightSeatMap,
                    legendList = legendInfos,
                    paxSelectionData = paxSelectionData,
                ),
            )
        }
        return SeatMapContext(
            segmentContext = segments,
        )
    }

    /**
     * Returns one entry per adult, child or young adult, keyed by travelerId in first-seen order;
     * infants get no entry of their own and only add their name to the adult they accompany.
     * Returns an empty list when the booking state has no order detail.
     */
    fun buildPaxInfos(overviewContext: BookingSelectionState): List<SeatMapPaxInfo> {
        val orderDetail = overviewContext.orderDetail ?: return emptyList()
        val paxInfos = mutableMapOf<String, SeatMapPaxInfo>()
        val infants = mutableListOf<TspTraveler>()

        // paxIndex is the position in the full traveler list, infants included. Example: adult,
        // infant, adult gives the two adults paxIndex 0 and 2.
        orderDetail.travelers.forEachIndexed { index, traveler ->
            val passengerType = PaxType.fromType(traveler.passengerTypeCode) ?: PaxType.adult
            val paxRefId = traveler.travelerId
            val paxInfo = SeatMapPaxInfo(
                paxIndex = index,
                paxRefId = paxRefId,
                paxName = DisplayFormatter.formatName(traveler.name.firstName, traveler.name.lastName),
                infantName = "",
            )

            when (passengerType) {
                PaxType.adult, PaxType.children, PaxType.youngAdult -> {
                    // A repeated travelerId replaces the earlier entry's value.
                    paxInfos[paxRefId] = paxInfo
                }

                PaxType.infant -> {
                    infants.add(traveler)
                }
            }
        }

        // Assign infant names to their paired adults
        infants.forEach { infant ->
            infant.accompanyingTravelerId?.let { pairedAdultRefId ->
                paxInfos[pairedAdultRefId]?.let { adult ->
                    adult.infantName = DisplayFormatter.formatName(infant.name.firstName, infant.name.lastName)
                }
            }
        }

        // An infant whose accompanying traveler is null or not among the entries is dropped. If
        // two infants name the same adult, the later name is kept.
        return paxInfos.values.toMutableList()
    }

    /**
     * Keeps only legend entries whose itemType is "SEAT" and whose key SeatType.parse recognises.
     * Each kept entry gets one price hint per passenger, in paxInfos order. A null seat map gives
     * an empty list.
     */
    fun buildLegendList(
        matchedSeatMap: SeatMap?,
        paxInfos: List<SeatMapPaxInfo>,
    ): List<SeatMapLegendInfo> {
        val legendInfos = mutableListOf<SeatMapLegendInfo>()
        // Initialize legend mapping
        matchedSeatMap?.legend?.forEach { legend ->
            val newLegendType = SeatType.parse(legend.key)
            if (legend.itemType == "SEAT" && newLegendType != null) {
                val paxRefIds = paxInfos.map { it.paxRefId }
                // If a legend lists the same traveler twice, associateBy keeps the later hint.
                val hintsByTraveler = legend.travelerPriceHint?.associateBy { it.travelerId } ?: emptyMap()
                val updatedHints = paxRefIds.map { paxRefId ->
                    buildPaxSeatInfo(
                        paxRefId = paxRefId,
                        existingHint = hintsByTraveler[paxRefId],
                    )
                }
                legendInfos += SeatMapLegendInfo(newLegendType, legend.description, updatedHints)
            }
        }
        return legendInfos
    }

    /**
     * Applies each passenger's existing seat on this flight and tier level. seatAssignments maps
     * seat number to paxIndex and paxToSeatMap maps travelerId to seat number, for the assignment
     * merge, seat highlighting and the seat history cache.
     */
    fun buildPaxSelectionData(
        segment: TspFlight,
        paxInfos: List<SeatMapPaxInfo>,
        travelerMembershipArr: List<AncillaryMembership>,
    ): PaxSelectionData {
        val updatedPaxInfos = mutableListOf<SeatMapPaxInfo>()
        val seatAssignments = mutableMapOf<String, Int>()
        val paxToSeatMap = mutableMapOf<String, String>()

        // Existing seats come from the flight's traveler prices keyed by travelerId, the later one
        // winning on duplicates; the same is true of memberships.
        val existingSeats = segment.seatPrices.travelerPrices.associateBy { it.travelerId }
        val travelerMembershipMap = travelerMembershipArr.associateBy { it.travelerId }

        paxInfos.forEach { paxInfo ->
            val seat = existingSeats[paxInfo.paxRefId]
            val membership = travelerMembershipMap[paxInfo.paxRefId]
            // Price, currency and seat number are copied even when the seat number is null, but
            // only a non-null number is recorded in the assignment maps.
            var updatedPax = if (seat != null) {
                paxInfo.copy(
                    selectedSeatPrice = seat.price.value,
                    selectedSeatCurrency = seat.price.code,
                    selectedSeatNumber = seat.seatNumber,
                )
            } else {
                paxInfo
            }
            // Only a non-null tier level replaces the value the passenger already has.
            membership?.ffpTierLevel?.let {
                updatedPax = updatedPax.copy(ffpTierLevel = it)
            }
            updatedPaxInfos.add(updatedPax)
            if (seat != null) {
                val seatNumber = seat.seatNumber
                if (seatNumber != null) {
                    // Two passengers on one seat number leave only the later paxIndex in
                    // seatAssignments.
                    seatAssignments[seatNumber] = paxInfo.paxIndex
                    paxToSeatMap[paxInfo.paxRefId] = seatNumber
                }
            }
        }

        return PaxSelectionData(
            updatedPaxInfos = updatedPaxInfos,
            seatAssignments = seatAssignments,
            paxToSeatMap = paxToSeatMap,
        )
    }

    /**
     * A hint becomes a formatted price that is free when the amount is zero or less, for example
     * 0.0 gives isFree true. A missing hint becomes an unavailable entry with empty price and
     * currency.
     */
    fun buildPaxSeatInfo(paxRefId: String, existingHint: TravelerPriceHint?): TravelerPriceHintInfo {
        return if (existingHint != null) {
            TravelerPriceHintInfo(
                travelerId = paxRefId,
                displayLegendPrice = CurrencyFormatter.formatCurrency(
                    amount = existingHint.priceHint.amount,
                    currency = existingHint.priceHint.currency,
                ),
                displayLegendCurrency = existingHint.priceHint.currency,
                isFree = existingHint.priceHint.amount <= 0.0,
                isAvailable = true,
            )
        } else {
            TravelerPriceHintInfo(
                travelerId = paxRefId,
                displayLegendPrice = "",
                displayLegendCurrency = "",
                isFree = false,
                isAvailable = false,
            )
        }
    }

    /**
     * Collects the display fields of one flight and its seat data into a segment context.
     */
    fun buildSegment(
        segment: TspFlight,
        matchedSeatMap: SeatMap?,
        legendList: List<SeatMapLegendInfo>,
        paxSelectionData: PaxSelectionData,
    ): SeatMapSegmentContext {
        val identifier = segment.flightId
        val departureCity = segment.departure.airportCityName
        val arrivalCity = segment.arrival.airportCityName
        val departureIATA = segment.departure.airportCode
        val arrivalIATA = segment.arrival.airportCode
        val date = segment.departure.dateTime
        // The date is formatted in two steps: the ISO value into the reverse default pattern, then
        // that string into the localized day-month-year pattern.
        val formattedDate = DateFormatter.formatIsoDate(date, DateFormatPattern.DEFAULT_DATE_VALUE_FORMAT_REVERSE.format)
        val displayFormattedDate = DateFormatter.formatDateString(formattedDate, LocalizedStrings.getLocalizedString("tsp.mobile.common.dateFormatddMMMYYYY"))
        val defaultCabin = CabinType.fromCode(segment.cabinClass)
        val displayCabinLabel = SeatAndExtrasLayout.getCabinLabels(segment.displayCabinLabel).cabinLabel
        val defaultFare = FareFamily.fromValue(segment.fareFamilyKey)
        val displayFareLabel = SeatAndExtrasLayout.getCabinLabels(segment.displayCabinLabel).fareLabel
        // Airline code and flight number are joined with no separator.
        val displayFlightId = segment.marketingAirline.code + segment.marketingAirline.flightNumber
        // The configuration version is added in parentheses after the aircraft code only when it
        // is not empty; otherwise the label is the aircraft code alone.
        val displayAircraftModel = segment.aircraftCode + if (segment.aircraftConfigurationVersion.isNotEmpty()) " (${segment.aircraftConfigurationVersion})" else ""
        // Legends are dropped when the flight has no matched seat map.
        val legendInfos = if (matchedSeatMap == null) emptyList() else legendList
        val updatedPaxInfos = paxSelectionData.updatedPaxInfos
        val isAvailable = matchedSeatMap?.isAvailable ?: false
        val errorMessage = matchedSeatMap?.errorMessage
        val seatAssignments = paxSelectionData.seatAssignments
        // A fresh history cache is seeded with this flight's passenger-to-seat selections.
        val seatHistoryCache = SeatHistoryCache()
        val updatedHistoryCache = seatHistoryCache.withSelections(paxSelectionData.paxToSeatMap)
        val defaultTransportation = TransportationType.fromTypeString(segment.carrierType)

        return SeatMapSegmentContext(
            departureCityName = departureCity,
            arrivalCityName = arrivalCity,
            departureIATA = departureIATA,
            arrivalIATA = arrivalIATA,
            formattedDate = displayFormattedDate,
            cabinType = defaultCabin,
            displayCabinLabel = displayCabinLabel,
            fareType = defaultFare,
            displayFareLabel = displayFareLabel,
            displayFlightId = displayFlightId,
            transportationType = defaultTransportation,
            displayTransportationLabel = displayAircraftModel,
            legendInfos = legendInfos,
            paxInfos = updatedPaxInfos,
            seatAssignments = seatAssignments,
            seatHistoryCache = updatedHistoryCache,
            flightId = identifier,
            seatMap = matchedSeatMap,
            isAvailable = isAvailable,
            errorMessage = errorMessage,
        )
    }

    /**
     * Only PREFERRED, REGULAR and EXL have their own icon; every other type falls back to the
     * regular icon.
     */
    fun getLegendIcon(legendType: SeatType): Int {
        return when (legendType) {
            SeatType.PREFERRED -> R.drawable.ic_cabin_eco_preferred_default
            SeatType.REGULAR -> R.drawable.ic_cabin_eco_regular_default
            SeatType.EXL -> R.drawable.ic_cabin_eco_exl_default
            else -> R.drawable.ic_cabin_eco_regular_default
        }
    }

    /**
     * Builds seat list item from legend info for display in SeatFilter section.
     *
     * @param segmentContext SeatMapSegmentContext with legend information
     * @param defaultPaxRefId Traveler ID to get price for
     * @return List of UI state items for each seat type
     */
    fun buildLegendItems(
        segmentContext: SeatMapSegmentContext,
        defaultPaxRefId: String?,
    ): List<SeatFilterCardState> {
        // Segments without a matched seat map have no legends, so they produce no cards and
        // buildSeatFilterAndMap yields no filter panel.
        if (segmentContext.legendInfos.isEmpty()) {
            return emptyList()
        }
        val seatListItems = mutableListOf<SeatFilterCardState>()
        // Initialize legend mapping
        segmentContext.legendInfos.forEachIndexed { index, legend ->
            val travelerPriceHint = legend.travelerPriceHints.firstOrNull { it.travelerId == defaultPaxRefId }
            val price = travelerPriceHint?.displayLegendPrice ?: "0"
            val currency = travelerPriceHint?.displayLegendCurrency ?: ""
            val isFree = travelerPriceHint?.isFree ?: false
            val isAvailable = travelerPriceHint?.isAvailable ?: false
            // legendId is the legend's position as a string, so it is unique only within one
            // segment.
            seatListItems.add(
                SeatFilterCardState(
                    legendId = index.toString(),
                    legendType = legend.legendType,
                    legendIcon = getLegendIcon(legend.legendType),
                    legendTitle = legend.displayLegendTitle,
                    legendPrice = price,
                    legendCurrency = "${LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatLegend.from")} $currency",
                    legendDescription = when {
                        // Unavailability is checked first, so an unavailable free hint is shown as
                        // not available; an available priced seat gets an empty description.
                        !isAvailable -> LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatLegend.notAvailable")
                        isFree -> LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatLegend.free")
                        else -> ""
                    },
                    isAvailable = isAvailable,
                    isFree = isFree,
                ),
            )
        }
        return seatListItems
    }

    /**
     * Builds the seat filter panel and the seat map with the segment's seat assignments merged.
     *
     * @param segmentContext Segment with legend, seat map and seat assignments
     * @param defaultPaxRefId The selected passenger reference ID
     * @return Seat filter panel (null when there are no legend items) and highlighted seat map
     */
    fun buildSeatFilterAndMap(
        segmentContext: SeatMapSegmentContext,
        defaultPaxRefId: String?,
    ): Pair<SMSeatFilteringPanelState?, SeatMapUiModel?> {
        val seatList = buildLegendItems(segmentContext, defaultPaxRefId)
        // The UI seat map is built only from a seat map that reports isAvailable.
        val seatMap = segmentContext.seatMap?.takeIf { it.isAvailable }?.let { SeatLayoutMapper.buildSeatMap(it) }
        // Existing assignments are merged before highlighting so the status changes apply to the
        // merged seats.
        val mergedMap = seatMap?.let { SeatAndExtrasLayout.mergeSeatAssignments(it, segmentContext.seatAssignments) }
        val highlightSeatMap = highlightPaxSeats(mergedMap, defaultPaxRefId, segmentContext.seatAssignments, segmentContext.paxInfos)
        val seatFilter = if (seatList.isNotEmpty()) SMSeatFilteringPanelState(seatList) else null
        return Pair(seatFilter, highlightSeatMap)
    }

    /**
     * Marks the seats of other passengers as unavailable and the selected passenger's seats as available.
     *
     * @param seatMap Seat map to update
     * @param selectedPaxRefId Selected passenger ID
     * @param seatAssignments Map of seat IDs to passenger indices
     * @param paxInfos Passengers of the segment
     */
    fun highlightPaxSeats(
        seatMap: SeatMapUiModel?,
        selectedPaxRefId: String?,
        seatAssignments: Map<String, Int>,
        paxInfos: List<SeatMapPaxInfo>,
    ): SeatMapUiModel? {
        if (seatMap == null) return null
        // Without a selected passenger, or when that passenger is not in the segment, the map is
        // returned unchanged.
        if (selectedPaxRefId.isNullOrEmpty()) return seatMap

        val selectedPax = paxInfos.firstOrNull { it.paxRefId == selectedPaxRefId } ?: return seatMap
        val selectedPaxIndex = selectedPax.paxIndex

        // Get seats belonging to selected passenger and other passengers
        val selectedPaxSeatIds = seatAssignments.filter { it.value == selectedPaxIndex }.keys
        val otherPaxSeatIds = seatAssignments.filter { it.value != selectedPaxIndex }.keys

        // Update merged map seats with availability logic
        return SeatAndExtrasLayout.mapSeats(seatMap) { seat ->
            applySeatAvailability(otherPaxSeatIds, selectedPaxSeatIds, selectedPaxRefId, seat)
        }
    }

    /**
     * Only SeatItem.Seat entries change; any other item is returned as is.
     */
    private fun applySeatAvailability(
        otherPaxSeatIds: Set<String>,
        selectedPaxSeatIds: Set<String>,
        paxRefId: String,
        seat: SeatItem,
    ): SeatItem {
        if (seat is SeatItem.Seat) {
            val travelerPrice = seat.seatTravelerPriceInfos?.find { it.paxRefId == paxRefId }
            // The passenger's own price status wins over the seat's general status when a price
            // entry for that passenger exists.
            val originalAvailability = travelerPrice?.status ?: seat.status
            return when {
                // Other passengers' seats are checked first, so a seat number in both sets ends up
                // unavailable.
                otherPaxSeatIds.contains(seat.seatNumber) -> {
                    // Other passenger's seat -> Unavailable
                    seat.copy(status = Availability.UNAVAILABLE)
                }
                selectedPaxSeatIds.contains(seat.seatNumber) -> {
                    // Selected passenger's seat -> Available
                    seat.copy(status = Availability.AVAILABLE)
                }
                else -> {
                    // Any other seat -> the passenger's price availability, else the seat's own
                    seat.copy(status = originalAvailability)
                }
            }
        }
        return seat
    }

    /**
     * Turns seat option keys into bottom sheet items for the cabin derived from the seat map's
     * cabin types.
     */
    fun buildSeatOptions(
        seatOptions: List<MisaLioItem>,
        cabinTypes: List<CabinType?>,
    ): MisaLioBottomSheetUiModel {
        val misaLioState = MisaLioUiState(seatOptions = seatOptions)
        val cabinClass = CabinClass.fromCabinTypes(cabinTypes)
        // When no cabin class can be derived there are no values, so every option is dropped and
        // the sheet has only its title.
        val quantities = if (cabinClass != null) misaLioState.getIconResIdsForCabin(cabinClass) else null
        // Options without a quantity for the cabin are left out
        val availableOptions = seatOptions.mapNotNull { item ->
            val optionType = MisaLioType.entries.firstOrNull { it.name == item.key }
            val quantity = optionType?.let { quantities?.get(it) } ?: 0
            if (quantity == 0) {
                null
            } else {
                // The value looked up for the cabin becomes the item's icon resource;
                // expandability defaults to false and accessibility IDs to null when the type has
                // none.
                item.copy(
                    iconResID = quantity,
                    isExpandable = optionType?.let { misaLioState.misaLioIsExpandable[it] } ?: false,
                    accessibilityIDs = optionType?.let { MisaLioAccessibilityIdsRegistry.idsByOption[it] },
                )
            }
        }
        return MisaLioBottomSheetUiModel(
            LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.seatOptions.title"),
            availableOptions,
        )
    }

    /**
     * Builds one segment state and one tab per segment context, in context order. With
     * includeSeatAndFilter false the filter, seat map and seat options stay null.
     */
    fun buildSeatAndExtrasState(
        seatMapContext: SeatMapContext,
        seatAndExtrasContentState: SeatAndExtrasContentState,
        includeSeatAndFilter: Boolean,
    ): SeatMapScreenState {
        val segmentStates = mutableListOf<SeatMapSegmentState>()
        val titles: MutableList<TabBarState.NormalTabBarState> = mutableListOf()
        seatMapContext.segmentContext?.forEach { segment ->
            val paxInfoList: MutableList<SeatPaxCardState> = mutableListOf()
            // Labels P1, P2 follow the position in the segment's passenger list, not paxIndex, and
            // only the first passenger starts selected.
            segment.paxInfos.forEachIndexed { i, p ->
                val hasInfant = p.infantName.isNotEmpty()
                val isSelected = segment.paxInfos.isNotEmpty() && i == 0
                paxInfoList.add(
                    SeatPaxCardState(
                        paxIndex = "P${i + 1}",
                        paxRefId = p.paxRefId,
                        memberTierResId = getTierIconOrNull(p.ffpTierLevel.takeUnless { it.isNullOrEmpty() }),
                        paxName = p.paxName,
                        hasInfant = hasInfant,
                        infantName = p.infantName,
                        selectedSeatNumber = p.selectedSeatNumber,
                        extraSeatPriceCurrency = p.selectedSeatCurrency,
                        extraSeatPrice = p.selectedSeatPrice,
                        statusLabel = LocalizedStrings.getLocalizedString("tsp.mobile.selectSeatPage.selectedSeat.tip"),
                        isSelected = isSelected,
                    ),
                )
            }
            // Build tab bar
            titles.add(TabBarState.NormalTabBarState(text = "${segment.departureIATA} - ${segment.arrivalIATA}"))
            // The first passenger is the default for the filter prices and seat highlighting; an
            // empty list gives an empty reference ID.
            val selectedPaxRefId = segment.paxInfos.firstOrNull()?.paxRefId
            val selectorState = PaxCardPanelState(
                items = paxInfoList,
                selectedPaxRefId = selectedPaxRefId.orEmpty(),
            )
            val flightInfo = FlightInfoPanelState(
                departure = segment.departureCityName,
                arrival = segment.arrivalCityName,
                date = segment.formattedDate,
                cabinLabel = segment.displayCabinLabel,
                fareLabel = segment.displayFareLabel,
                transportationIdLabel = segment.displayFlightId,
                transportationLabel = segment.displayTransportationLabel,
                cabinType = segment.cabinType,
                fareType = segment.fareType,
                transportationType = segment.transportationType,
            )

            val seatFilter: SMSeatFilteringPanelState?
            val seatMap: SeatMapUiModel?
            val misaLioSheet: MisaLioBottomSheetUiModel?
            val segmentFlightInfo: FlightInfoPanelState
            if (includeSeatAndFilter) {
                val (filter, mergedSeatMap) = buildSeatFilterAndMap(
                    segmentContext = segment,
                    defaultPaxRefId = selectedPaxRefId,
                )
                seatFilter = filter
                seatMap = mergedSeatMap

                // Seat options are offered only when the seat map is available and lists any
                val availableSeatOptions = segment.seatMap
                    ?.takeIf { it.isAvailable && !it.seatOptions.isNullOrEmpty() }
                    ?.seatOptions
                    .orEmpty()
                misaLioSheet = if (availableSeatOptions.isNotEmpty()) {
                    // A null seat map or cabin sections give no cabin types, which leaves
                    // buildSeatOptions with no cabin class.
                    val cabinTypes = segment.seatMap?.cabinSections?.map { CabinType.fromCode(it.cabinClass) } ?: emptyList()
                    // Each option key takes its description from the legend entry with the same
                    // key, or shows the key itself when none matches.
                    val seatOptions = availableSeatOptions.map { item ->
                        MisaLioItem(key = item, description = segment.seatMap?.legend?.firstOrNull { it.key == item }?.description ?: item)
                    }
                    buildSeatOptions(seatOptions, cabinTypes)
                } else {
                    null
                }
                // The flight info is flagged as offering seat options whenever the seat map lists
                // any, even if buildSeatOptions keeps none of them.
                segmentFlightInfo = if (availableSeatOptions.isNotEmpty()) {
                    flightInfo.copy(isMisaLioAvailable = true)
                } else {
                    flightInfo
                }
            } else {
                segmentFlightInfo = flightInfo
                seatFilter = null
                seatMap = null
                misaLioSheet = null
            }

            // The first passenger's card is the selected one, so the infant filter depends on that
            // passenger having an infant.
            val selectedPaxInfo = paxInfoList.find { it.isSelected }
            val isBulkSeatAvailable = if (seatMap != null) SeatAndExtrasLayout.isBulkSeatAvailable(seatMap) else false
            // The infant seat filter starts on only when the selected passenger has an infant and
            // the seat map offers bulk seats, which needs a built seat map.
            val initInfantSeatStatus = selectedPaxInfo?.hasInfant == true && isBulkSeatAvailable
            // The CTA starts as INIT; on every path in this class updateSegmentStates then
            // replaces it through buildTitleState.
            val segmentState = SeatMapSegmentState(
                flightId = segment.flightId,
                flightInfoState = segmentFlightInfo,
                seatFilterState = seatFilter,
                seatMap = seatMap,
                initialSeatSelections = segment.seatHistoryCache.currentSelections,
                paxCardPanelState = selectorState,
                seatOptions = misaLioSheet,
                legendInfos = segment.legendInfos,
                segmentConfigState = SeatMapSegmentConfigState.initialState.copy(
                    isFilterEnabled = seatFilter != null || initInfantSeatStatus,
                    isInfantSeatFiltered = initInfantSeatStatus,
                ),
                ctaState = SeatMapCTAState.INIT,
                selectedPaxRefId = selectedPaxRefId.orEmpty(),
                seatHistoryCache = SeatHistoryCache().withSelections(segment.seatHistoryCache.currentSelections),
                isAvailable = segment.isAvailable,
                errorMessage = segment.errorMessage,
            )
            segmentStates.add(segmentState)
        }

        return SeatMapScreenState(
            summaryState = seatAndExtrasContentState,
            tabBars = titles,
            segmentStates = segmentStates,
        )
    }

    /**
     * Carries buildPaxSelectionData's output to buildSegment: passengers with seat and tier data,
     * seat number to paxIndex, and travelerId to seat number.
     */
    data class PaxSelectionData(
        val updatedPaxInfos: List<SeatMapPaxInfo>,
        val seatAssignments: Map<String, Int>,
        val paxToSeatMap: Map<String, String>,
    )
}
