/*
 * Builds the complete search result screen state for one segment of a booking from the search
 * response, the FlightSearchContext calendar data and the shared ApiCaller.bookingContext. The
 * booking context is read afresh through getters on each access, so results depend on its contents
 * at call time. buildPageState is the main path: it groups journeys by cabin, picks the cabin tab,
 * decides the date bar list and the selected day, then calls buildHeaderState,
 * buildSelectedJourneyCard and buildUoRedirectMessage and wraps everything into route and content
 * states. The first segment gets a hero header, and later segments instead get a summary of the
 * journey chosen for the previous segment.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.domain

import com.jallenex.cxmobile.tsp_aos.ui.components.DateBarState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard.FlightCardState
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultUiMapper
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.ImageUrlBuilder
import com.jallenex.cxmobile.tsp_aos.utils.parseLocalDate
import app.cabin.CabinType
import app.fare.model.BannerSize
import app.fare.model.TravelDirection
import app.fare.model.TripType
import app.flight.model.JourneyV2
import app.flight.model.ResponseModelV2
import app.flight.segment.FlightLabelProvider
import app.flight.segment.isReturnOrStopover
import app.flight.segment.resolveTripType
import segment.hasMultipleSegments
import app.search.result.SearchResultHeroHeaderState
import app.search.result.SearchResultSpecialFlowHeaderState
import app.searchpanel.helper.SearchPanelLayer
import app.searchresult.state.RedirectBanner
import app.searchresult.state.SearchResultContentState
import app.searchresult.state.SearchResultDecorationState
import app.searchresult.state.SearchResultHeaderState
import app.searchresult.state.SearchResultLoadingState
import app.searchresult.state.SearchResultResultsState
import app.searchresult.state.SearchResultRouteState
import app.searchresult.state.SearchResultSelectionState
import app.searchresult.state.SearchResultUiState
import booking.FlightSearchContext
import flight.sortfilter.FlightSortAndFilterState
import localization.localizedString
import ui.selectedflightinfobar.SelectedFlightInfoBarSpecialFlowState
import ui.selectedflightinfobar.SelectedFlightInfoBarState
import java.time.LocalDate

/**
 * Assembles [SearchResultUiState] for the search result screen.
 */
internal class SearchResultPageBuilder(
    private val searchResult: ResponseModelV2?,
    private val calneDorDetails: FlightSearchContext,
    private val boundType: TravelDirection,
    private val segmentIndex: Int,
    private val searchPanelPageType: SearchPanelLayer,
    private val isStartOfBookingFlow: Boolean,
    private val pageType: Int,
) {
    companion object {
        /**
         * Position of the inbound leg in searchCriteria.segments; secondSegmentDate reads this
         * slot whatever segmentIndex is.
         */
        private const val INBOUND_SEGMENT_INDEX = 1
        private const val OUTBOUND_SEGMENT_INDEX = 0
    }

    /**
     * Read from the shared booking context on every access; null when there are no search criteria
     * or no trip metadata.
     */
    val tripType: TripType?
        get() = ApiCaller.bookingContext.searchCriteria?.tripMetadata?.tripType

    /**
     * Yields the destination airport code of the segment at segmentIndex, or "" when the segment
     * is missing or the code is blank; it fills the {{destination}} placeholder in image keys.
     */
    val destinationName: String
        get() = ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(segmentIndex)?.destinationAirportCode.takeIf { !it.isNullOrBlank() } ?: ""
    /**
     * Yields the destination city name of the current segment, or "" when missing or blank; used
     * as the default destination name and as the redirect banner's destination.
     */
    val destinationCode: String
        get() = ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(segmentIndex)?.destinationCityName.takeIf { !it.isNullOrBlank() } ?: ""

    /**
     * Origin city name of the current segment, or "" when missing or blank.
     */
    val departureCity: String
        get() = ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(segmentIndex)?.originCityName.takeIf { !it.isNullOrBlank() } ?: ""

    /**
     * Departure date of segment 1, shown as the end of the header date range for return or
     * stopover trips.
     */
    val secondSegmentDate: LocalDate?
        get() = ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(INBOUND_SEGMENT_INDEX)?.departureDate

    // ─────────────────────────────────────────────────────
    // Main entry points
    // ─────────────────────────────────────────────────────

    /**
     * Returns the flight card list for the currently selected cabin, falling back through
     * predefined priority order if needed.
     */
    fun getFlightCardsForCabin(
        groupedFlightCardList: Map<CabinType, List<FlightCardState>>?,
        selectedCabinType: CabinType?,
    ): List<FlightCardState> {
        // Tries the selected cabin first; a null selection, an absent key or an empty list falls
        // through, while a hit returns directly from the function through the non-local return
        // inside let.
        selectedCabinType
            ?.let { groupedFlightCardList?.get(it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { return it }

        // Fallback takes the first non-empty cabin in this order; for example, with BUSINESS
        // selected but empty, ECONOMY empty and PREMIUM_ECONOMY holding three cards, those three
        // are returned.
        val fallbackPriority = listOf(
            CabinType.ECONOMY,
            CabinType.PREMIUM_ECONOMY,
            CabinType.BUSINESS,
            CabinType.FIRST,
        )

        fallbackPriority
            .firstNotNullOfOrNull { cabinType ->
                groupedFlightCardList?.get(cabinType)
                    ?.takeIf { it.isNotEmpty() }
            }?.let { return it }

        // Reached when the map is null or every cabin, selected or fallback, is missing or empty.
        return emptyList()
    }

    /** Builds the header state (null past the first segment or without a departure date). */
    fun buildHeaderState(density: Int, showEvlarexBanner: Boolean): SearchResultHeroHeaderState? {
        // Only the first segment gets a hero header; later segments show the selected journey bar
        // instead.
        if (segmentIndex > 0) return null
        val resolvedTripType = resolveTripType(ApiCaller.bookingContext.bookingDraft, tripType)
        // Without a departure date for the current segment there is no header at all.
        val date = getSegmentDate() ?: return null
        val formattedDate = DateFormatter.formatDate(date, localizedString("tsp.mobile.common.dateFormatEEEddMMM"))
        val formattedSecondSegmentDate = secondSegmentDate?.let { DateFormatter.formatDate(it, localizedString("tsp.mobile.common.dateFormatEEEddMMM")) }
        // For return or stopover trips with a known second-segment date, the text joins both
        // formatted dates with " - "; otherwise only the first date is shown.
        val shouldUseSecondSegmentDate =
            resolvedTripType.isReturnOrStopover() && formattedSecondSegmentDate != null
        val finalDate = if (shouldUseSecondSegmentDate) {
            "$formattedDate - $formattedSecondSegmentDate"
        } else {
            formattedDate
        }
        // Complex trips add a date range header, which is itself null when either booking context
        // date is missing.
        val specialFlowHeaderState =
            if (FlightLabelProvider.isComplexTrip(resolvedTripType)) buildDateRange(resolvedTripType) else null
        // City names from the segment are only defaults; the mapper receives the search result and
        // banner flag and returns the names actually shown.
        val routeNames = SearchResultUiMapper.resolveRouteNames(
            defaultOriginName = departureCity,
            defaultDestinationName = destinationCode,
            searchResult = searchResult,
            showEvlarexBanner = showEvlarexBanner,
        )

        return SearchResultHeroHeaderState(
            originName = routeNames.originName,
            destinationName = routeNames.destinationName,
            dateText = finalDate,
            isOneWay = resolvedTripType == TripType.ONE_WAY,
            backgroundImage = ImageUrlBuilder.buildImageUrl(
                density = density,
                imageKey = localizedString("tsp.mobile.searchResultPage.transitionOverlay").replace("{{destination}}", destinationName),
                ratio = BannerSize.ONE_TO_ONE_ICON
            ),
            specialFlowHeader = specialFlowHeaderState,
        )
    }

    /** Builds the banner shown when the search result asks for the UO redirect banner. */
    fun buildUoRedirectMessage(destinationCity: String): RedirectBanner? {
        // No banner when there is no search result or when the response does not ask for it.
        if (searchResult == null || !searchResult.isShowUORedirectBanner) return null
        return RedirectBanner(localizedString("tsp.mobile.searchResultPage.uoRedirectMessage").replace("{{destination}}", destinationCity))
    }

    /** Builds the info bar for the journey selected in the previous segment. */
    fun buildSelectedJourneyCard(selectedFlightJourney: JourneyV2?, density: Int): SelectedFlightInfoBarState? {
        // Only segments after the first have a previously selected journey to summarise.
        if (segmentIndex <= 0 || selectedFlightJourney == null) return null
        // Uses the previous segment's departure date; if it is missing, the whole bar is null.
        val date = getSegmentDate(segmentIndex - 1)?.let {
            DateFormatter.formatDate(it, localizedString("tsp.mobile.common.dateFormatEEEddMMM"))
        } ?: return null

        val resolvedTripType = resolveTripType(ApiCaller.bookingContext.bookingDraft, tripType)
        // Both booking context dates are required even for non-complex trips; a missing one drops
        // the whole bar.
        val startDate = ApiCaller.bookingContext.departureDate ?: return null
        val endDate = ApiCaller.bookingContext.returnDate ?: return null
        val outboundIndex = 0
        val dateFormat = localizedString("tsp.mobile.common.dateFormatddMMM")
        val specialFlowState = if (FlightLabelProvider.isComplexTrip(resolvedTripType)) {
            val totalSegments = ApiCaller.bookingContext.searchCriteria?.segments
            // Counts segments beyond the first, so three segments give 2 and null segments give 0.
            val totalFlightsCount = (totalSegments?.size ?: 1) - 1
            // The title is computed from the segment position within the total segment count,
            // passed as 0 when segments are null.
            val searchPanelTitle = FlightLabelProvider.getSearchPanelTitle(
                tripType = resolvedTripType,
                segmentIndex = segmentIndex,
                totalSegments = totalSegments?.size ?: 0,
            )
            SelectedFlightInfoBarSpecialFlowState(
                thumbnail = ImageUrlBuilder.buildImageUrl(
                    density = density,
                    imageKey = localizedString("tsp.mobile.searchResultPage.thumbnail").replace("{{destination}}", destinationName),
                    ratio = BannerSize.ONE_TO_ONE_LARGE,
                ),
                totalAppendedFlightCount = totalFlightsCount,
                firstDepartureDateText = DateFormatter.formatDatePadded(startDate.parseLocalDate(), dateFormat),
                lastDepartureDateText = DateFormatter.formatDatePadded(endDate.parseLocalDate(), dateFormat),
                flightLabel = searchPanelTitle,
                originName = departureCity,
                destinationName = destinationCode,
                firstOriginCode = totalSegments?.getOrNull(outboundIndex)?.originAirportCode.takeIf { !it.isNullOrBlank() } ?: "",
                firstDestinationCode = totalSegments?.getOrNull(outboundIndex)?.destinationAirportCode.takeIf { !it.isNullOrBlank() } ?: "",
            )
        } else {
            null
        }

        // Flight number, origin and times come from the selected journey's flightCardDetails.
        val flightCardUiData = selectedFlightJourney.flightCardDetails
        return SelectedFlightInfoBarState(
            flightNumber = flightCardUiData.flightNumberListText,
            originCode = flightCardUiData.originCode,
            destinationCode = "",
            date = date,
            flightDate = date,
            flightDepartureTime = flightCardUiData.departureTime,
            flightArrivalTime = flightCardUiData.arrivalTime,
            operator = flightCardUiData.listOfOtherCarrier.firstOrNull()?.takeIf { it.isNotBlank() },
            specialFlow = specialFlowState,
        )
    }

    /** Builds the date range header for complex trips. */
    fun buildDateRange(tripType: TripType): SearchResultSpecialFlowHeaderState? {
        // Either date missing yields null, which leaves the hero header without its special flow
        // part.
        val startDate = ApiCaller.bookingContext.departureDate ?: return null
        val endDate = ApiCaller.bookingContext.returnDate ?: return null
        val dateFormat = localizedString("tsp.mobile.common.dateFormatddMMM")
        val searchPanelTitle = FlightLabelProvider.getTripTypeLabel(tripType)
        // Same count rule as the info bar: segments minus one, and 0 when segments are null.
        val totalFlightsCount = (ApiCaller.bookingContext.searchCriteria?.segments?.size ?: 1) - 1
        return SearchResultSpecialFlowHeaderState(
            typeLabel = searchPanelTitle,
            totalAppendedFlightCount = totalFlightsCount,
            firstDepartureDateText = DateFormatter.formatDatePadded(startDate.parseLocalDate(), dateFormat),
            lastDepartureDateText = DateFormatter.formatDatePadded(endDate.parseLocalDate(), dateFormat)
        )
    }

    // ─────────────────────────────────────────────────────
    // Helpers
    // ─────────────────────────────────────────────────────

    fun getSegmentDate(index: Int = segmentIndex): LocalDate? =
        ApiCaller.bookingContext.searchCriteria?.segments?.getOrNull(index)?.departureDate

    /**
     * Keeps initialIndex unless the search has multiple segments and that day is grayed, then
     * moves to the first non-grayed day, or 0 if every day is grayed. An out-of-range initialIndex
     * is returned unchanged. Example: flags grayed, grayed, open, open with initialIndex 1 give 2.
     */
    fun findInitialDateBarIndex(
        dateBarStateList: List<DateBarState>,
        initialIndex: Int,
    ): Int {
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        if ((searchCriteria?.hasMultipleSegments() == true).not()) return initialIndex

        val initialDate = dateBarStateList.getOrNull(initialIndex) ?: return initialIndex
        if (!initialDate.isGrayed) return initialIndex

        val firstIndexInRange = dateBarStateList
            .indexOfFirst { dateBar -> !dateBar.isGrayed }
        return if (firstIndexInRange >= 0) firstIndexInRange else 0
    }

    fun buildPageState(density: Int): SearchResultUiState {
        // Captured once into a local that shadows the property, so the getter is evaluated a
        // single time for this build.
        val destinationCode = destinationCode
        val resolvedTripType = resolveTripType(ApiCaller.bookingContext.bookingDraft, tripType)
        // The previous segment's journey and fare come from selectionState maps keyed by segment
        // index; the first segment has none.
        val selectedFlightJourney = if (segmentIndex > 0) ApiCaller.bookingContext.selectionState.selectedJourneyBySegmentIndex.get(segmentIndex - 1) else null
        val offer = if (segmentIndex > 0) ApiCaller.bookingContext.selectionState.selectedFareBySegmentIndex.get(segmentIndex - 1) else null
        // The previous fare's per-adult total feeds both the journey grouping and the selection's
        // currency and displayed price.
        val selectedOfferFallback = offer?.perAdultPriceTotal

        val groupedFlightCardList = SearchResultUiMapper.groupJourneysByCabin(
            journeyList = searchResult?.targetCabinFlight?.journeyList,
            selectedFlightPrice = selectedOfferFallback,
            isStrikethrough = searchResult?.promotion?.details?.discount?.isStrikethrough
        )
        val velreLixMapResult = SearchResultUiMapper.buildVelreLix(searchResult, boundType)
        // The cabin is taken from the first tab flagged as selected; if none is flagged,
        // getFlightCardsForCabin falls back to its fixed cabin order.
        val selectedCabinType = velreLixMapResult.velreLix.tabs.firstOrNull { it.isSelected }?.cabinType
        val selectedFlightCardList = getFlightCardsForCabin(groupedFlightCardList, selectedCabinType)

        val dateBarStateList = SearchResultUiMapper.buildCalendarDays(calneDorDetails, boundType, segmentIndex)
        // With a date-shift suggestion, only the day at [initialIndex] is shown.
        val singleDayViewActive = calneDorDetails.suggestedDateShiftIndex != null
        // If the suggested initialIndex lies outside the calendar, this is null and the full list
        // is used despite the suggestion.
        val singleDayDateInfo = if (singleDayViewActive) dateBarStateList.getOrNull(calneDorDetails.initialIndex) else null
        val filteredDateBarStateList = if (singleDayDateInfo != null) {
            listOf(singleDayDateInfo)
        } else {
            dateBarStateList
        }
        // In single-day view the list holds one element, so the selection is always position 0.
        val selectedDateIndex = if (singleDayDateInfo != null) {
            0
        } else {
            // Here the filtered list is the full calendar, so grayed-day correction applies to the
            // whole list.
            findInitialDateBarIndex(dateBarStateList = filteredDateBarStateList, initialIndex = calneDorDetails.initialIndex)
        }
        // Calendar lookups keep the suggested day's position in the full calendar.
        val filteredInitialIndex = if (singleDayDateInfo != null) {
            // This stays an index into the full calendar, so evlarex lookups still hit the
            // suggested day rather than position 0.
            calneDorDetails.initialIndex
        } else {
            selectedDateIndex
        }
        // Derive evlarex banner visibility from the initially selected calendar day.
        val showEvlarexBanner = calneDorDetails.calendars.getOrNull(filteredInitialIndex)?.showEvlarexBanner == true

        val routeState = SearchResultRouteState(
            boundType = boundType,
            tripType = resolvedTripType,
            searchPanelPageType = searchPanelPageType,
            isStartOfBookingFlow = isStartOfBookingFlow,
        )

        // Exactly one of heroHeader and selectedDepartureSummary can be non-null, since one needs
        // segmentIndex 0 and the other a later segment.
        val header = SearchResultHeaderState(
            heroHeader = buildHeaderState(density, showEvlarexBanner),
            selectedDepartureSummary = buildSelectedJourneyCard(selectedFlightJourney, density),
            promotionBanner = SearchResultUiMapper.createPromotionBanner(searchResult?.promotion),
            voucherBanner = SearchResultUiMapper.createVoucherBanner(searchResult?.promotion),
            redirectBanner = buildUoRedirectMessage(destinationCode),
            evlarexBanner = SearchResultUiMapper.createEvlarexBanner(calneDorDetails, filteredInitialIndex),
        )

        // The result count reflects the chosen cabin's list only; filtering has not been applied
        // yet, hence isFiltered false.
        val results = SearchResultResultsState(
            numOfResultsText = SearchResultUiMapper.formatResultCount(selectedFlightCardList.size),
            flightCardStateList = selectedFlightCardList,
            groupedFlightCardList = groupedFlightCardList,
            dateBarStateList = filteredDateBarStateList,
            isFiltered = false,
            isPromotionMode = SearchResultUiMapper.hasPromotion(searchResult?.promotion),
            pageType = pageType,
        )

        // selectedDateIndex refers to filteredDateBarStateList, not to the full calendar.
        val selection = SearchResultSelectionState(
            selectedDateIndex = selectedDateIndex,
            selectedFlightCurrency = selectedOfferFallback?.code,
            selectedFlightPrice = selectedOfferFallback?.displayPrice,
            velreLix = velreLixMapResult.velreLix,
            originalCabinTabSubtitles = velreLixMapResult.originalSubtitles,
        )

        // Built with its default values.
        val loading = SearchResultLoadingState()

        val decoration = SearchResultDecorationState(
            originCity = departureCity,
            destinationCity = destinationCode,
            loadingImageUrl = ImageUrlBuilder.buildImageUrl(
                density = density,
                imageKey = localizedString("tsp.mobile.searchResultPage.transitionOverlay").replace("{{destination}}", destinationName),
                ratio = BannerSize.ONE_TO_ONE_LARGE,
            ),
            otherCountryMsg = searchResult?.matchedCountryMessage?.joinToString(separator = "<br>"),
        )

        // Sort and filter start from their initial state.
        val sortAndFilterState = FlightSortAndFilterState.INIT

        val content = SearchResultContentState(
            header = header,
            results = results,
            selection = selection,
            loading = loading,
            decoration = decoration,
            sortAndFilter = sortAndFilterState,
        )

        // Route and content are the only two parts of the returned state.
        return SearchResultUiState(route = routeState, content = content)
    }
}
