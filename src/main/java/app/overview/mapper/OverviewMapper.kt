/*
 * Turns a booked order and the traveller's seat, baggage and evlarex selections into the overview
 * screen state: a flight info bar, one card per ancillary, and the order total. buildOverviewState
 * is the first-time path. It reads the selections from BookingSelectionState, calls the card
 * builders, and sets the eligibility and message flags through BaggageSeatValidator.
 * refreshOverviewState runs after ancillaries are applied. It keeps the existing state and
 * rebuilds only the insurance card, the totals, and the seat and baggage prices and counts from
 * the new order detail. Both paths read insurance from the shared ApiCaller.bookingContext, so
 * that context must be current before either call.
 */
package app.overview.mapper

import app.ancillary.Baggage2
import app.ancillary.Seats
import app.ancillary4.AncillaryStatusState.BaggageFlightAncillaryStatusState
import app.ancillary4.AncillaryStatusState.SeatFlightAncillaryStatusState
import app.ancillary4.LTMSBusStatusState
import app.ancillary4.OverviewCardState.BaggageOverviewCardState
import app.ancillary4.OverviewCardState.InsuranceOverviewCardState
import app.ancillary4.OverviewCardState.LtmsBusOverviewCardState
import app.ancillary4.OverviewCardState.SeatOverviewCardState
import app.featuretoggle.TspFeatureToggles
import app.preview.EvlarexBound
import app.tsp.overview.BaggageSeatValidator
import app.tsp.overview.DisplayFormatter
import booking.BookingInsuranceContext
import booking.BookingSelectionState
import booking.TripSummaryContext
import com.jallenex.cxmobile.tsp_aos.ui.pages.overviewPage.layer.ui.OverviewScreenState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import localization.LocalizedStrings
import overview.components.FlightInfoBarState
import tripsummary.InsuranceSummaryMapper
import tsp.model.TspOrderEvlarex
import tsp.model.TspRetrieveOrderResponseModel

/**
 * Builds [OverviewScreenState] from order detail and booking selection.
 */
object OverviewMapper {

	// ------------------------------------------------------------------------
	// PUBLIC ENTRY POINT
	// ------------------------------------------------------------------------

	/**
	 * Build overview state from the order detail and seat, baggage and evlarex selection of the overview context.
	 *
	 * @see refreshOverviewState for the post-apply refresh path.
	 */
	fun buildOverviewState(
		overviewContext: BookingSelectionState,
		tripSummaryContext: TripSummaryContext
	): OverviewScreenState {
		val orderDetail = overviewContext.orderDetail
		val seatSelection = overviewContext.seatSelection
		val baggageSelection = overviewContext.baggageSelection
		// Insurance comes from the global booking context, not from overviewContext, so it
		// reflects whatever that context last held.
		val insuranceContext = ApiCaller.bookingContext.insuranceContext
		// Each flag is true only when a selection exists and the validator reports removable
		// items. A null selection gives false, and the flag is later passed through as
		// isSeatEligible or isBaggageEligible.
		val seatSelectionReadOnly = seatSelection?.let { BaggageSeatValidator.hasRemovableSeats(it) } ?: false
		val baggageSelectionReadOnly = baggageSelection?.let { BaggageSeatValidator.hasRemovableBaggage(it) } ?: false

		// Without order detail the bar is built from three empty strings instead of throwing.
		val tripSummary = if (orderDetail !=  null) buildTripSummary(orderDetail, tripSummaryContext) else FlightInfoBarState("", "", "")
		val seatSummary = seatSelection?.let { buildSeatOverview(it) }
		val baggageOverview = baggageSelection?.let { buildBaggageOverview(it) }
		// Any missing link in the chain (order detail, prices, total price, or its code or value)
		// yields an empty string.
		val currency = orderDetail?.prices?.totalPrice?.let {
			it.code ?: ""
		} ?: ""
		val totalPrice = orderDetail?.prices?.totalPrice?.let {
			it.value ?: ""
		} ?: ""

		// The message flag is false whenever the selection is read-only. It is true when the
		// selection is null, and otherwise it is whatever allSeatErrorsShown returns. For example,
		// a null seatSelection makes seatSelectionReadOnly false, so the elvis branch sets
		// showSeatMessage to true.
		val hasSeatErrors = if (seatSelectionReadOnly) false else (seatSelection?.let { BaggageSeatValidator.allSeatErrorsShown(BaggageSeatValidator.getSeatErrors(it)) } ?: true)
		val hasBaggageErrors = if (baggageSelectionReadOnly) false else (baggageSelection?.let { BaggageSeatValidator.allBaggageErrorsShown(BaggageSeatValidator.getBaggageErrors(it)) } ?: true)
		val insuranceOverview = buildInsuranceOverview(insuranceContext)
		// The selected evlarex bounds come from the order detail, while the list of bounds and
		// their eligibility come from the overview context.
		val evlarexOverview = buildEvlarexOverview(orderDetail?.evlarex, overviewContext.evlarex?.bounds)

		// Loading and error fields start cleared on every full build.
		return OverviewScreenState(
			flightInfo = tripSummary,
			seatOverview = seatSummary,
			baggageOverview = baggageOverview,
			insuranceOverview = insuranceOverview,
			ltmsBusOverview = evlarexOverview,
			currency = currency,
			totalPrice = totalPrice,
			isSeatEligible = seatSelectionReadOnly,
			isBaggageEligible = baggageSelectionReadOnly,
			showSeatMessage = hasSeatErrors,
			showBaggageMessage = hasBaggageErrors,
			isCtaLoading = false,
			apiErrorMessage = ""
		)
	}
	// ------------------------------------------------------------------------
	// CARD BUILDERS
	// ------------------------------------------------------------------------

	/** Count baggage pieces for the bound with the given id */
	fun countPiecesForBound(orderDetail: TspRetrieveOrderResponseModel, boundId: String): Int {
		// Sums the quantity over every traveler price of the matching bounds. A bound with no
		// baggagePrices adds 0, and an unknown id gives 0. For example, traveler prices with
		// quantities 1 and 2 give 3.
		return orderDetail.bounds
			.filter {
				it.airBoundId == boundId
			}
			.flatMap { bound ->
				bound.baggagePrices?.travelerPrices ?: emptyList()
			}
			.sumOf { it.quantity }
	}

	/** Count seats on the flights of the bound with the given id */
	fun countSeatsForBound(orderDetail: TspRetrieveOrderResponseModel, boundId: String): Int {
		// Counts traveler price entries rather than quantities. For example, a bound with two
		// flights, each holding two traveler prices, gives 4.
		return orderDetail.bounds
			.filter {
				it.airBoundId == boundId
			}
			.flatMap { bound ->
				bound.flights
			}
			.sumOf{ flight ->
				flight.seatPrices.travelerPrices.size
			}
	}

	/**
	 * Builds the flight info bar from the order's bounds and the trip summary context.
	 */
	fun buildTripSummary(orderDetail: TspRetrieveOrderResponseModel, tripSummaryContext: TripSummaryContext): FlightInfoBarState {
		// Counts the bounds, e.g. three bounds give 3.
		val totalFlights = orderDetail.bounds.size
		// Multi-city flight amount text selection
		val localeStringKey =
			if (totalFlights <= 1)
				"tsp.mobile.common.flightAmountSingle"
			else
				"tsp.mobile.common.flightAmountMultiple"
		// Text shows only for multi-city or stopover trips with more than one bound; otherwise it
		// is empty.
		val flightAmountText =
			if (tripSummaryContext.isMultiCityOrStopover && orderDetail.bounds.size > 1) {
				// The placeholder {{amount}} in the localized text is replaced with the bound
				// count, e.g. 3 for three bounds.
				LocalizedStrings.getLocalizedString(localeStringKey)
					.replace("{{amount}}", totalFlights.toString())
			} else ""
		val firstOrigin = tripSummaryContext.firstOriginAirport
		val firstDestination = tripSummaryContext.firstDestinationAirport
		// Format date range from bounds (not booking context)
		val dateRange = DisplayFormatter.formatDateRange(orderDetail.bounds)
		return FlightInfoBarState(
			originCode = firstOrigin?.airportCode ?: "",
			destinationCode = firstDestination?.airportCode ?: "",
			travelDates = dateRange,
			flightAmountText = flightAmountText
		)
	}

	/**
	 * Returns null when there are no previews, so the screen state gets no seat card.
	 */
	fun buildSeatOverview(seats: Seats): SeatOverviewCardState? {
		if (seats.seatPreviews.isEmpty()) return null
		// Produces one status entry per preview, with flight numbers joined by commas. Because &&
		// binds tighter than ||, isPartlyEligible is (available and some flight unavailable) or
		// insufficient seats. An available preview whose flights are all available, and which has
		// no insufficient seats, is therefore not partly eligible.
		val statusCard = seats.seatPreviews.map {
			SeatFlightAncillaryStatusState(
				flightOriginCode = it.origin,
				flightDestinationCode = it.destination,
				itemAmount = it.numberOfSelected,
				isEligible = it.isAvailable || BaggageSeatValidator.hasInsufficientSeat(it),
				boundId = it.boundId,
				flightNumber = it.flights.joinToString(", ") { flight -> flight.flightNumber },
				isPartlyEligible = it.isAvailable && it.flights.any { segment -> !segment.isAvailable } || BaggageSeatValidator.hasInsufficientSeat(it)
			)
		}
		// The price shown is the seats total, with an empty string when it is absent.
		return SeatOverviewCardState(
			imgLink = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.seatSelection.topImage"),
			isSelected = seats.anySelected,
			currency = seats.totalPrice?.code ?: "",
			price = seats.totalPrice?.value ?: "",
			seatStatus = statusCard
		)
	}

	/**
	 * Returns null when there are no previews, so no baggage card is built.
	 */
	fun buildBaggageOverview(baggage: Baggage2): BaggageOverviewCardState? {
		if (baggage.baggagePreviews.isEmpty()) return null
		val baggageStatus = baggage.baggagePreviews.map { preview ->
			BaggageFlightAncillaryStatusState(
				flightOriginCode = preview.origin,
				flightDestinationCode = preview.destination,
				itemAmount = preview.numberOfSelected,
				isEligible = preview.isAvailable,
				boundId = preview.boundId
			)
		}
		// The selected total is shown once anything is selected, and the lowest price otherwise.
		// The lowest price is also stored separately so that updateBaggageOverview can fall back
		// to it when the selection empties.
		val lowestPrice = if (baggage.anySelected) baggage.totalPrice ?: null else baggage.lowestPrice ?: null
		return BaggageOverviewCardState(
			imgLink = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.baggageSelection.topImage"),
			isSelected = baggage.anySelected,
			currency = lowestPrice?.code ?: "",
			price = lowestPrice?.value ?: "",
			lowestPrice = baggage.lowestPrice?.value ?: "" ,
			lowestPriceCurrency = baggage.lowestPrice?.code ?: "" ,
			baggageStatus = baggageStatus
		)
	}

	/**
	 * The insurance card is always built. A missing display price or missing messages leave the
	 * price and labels as empty strings.
	 */
	fun buildInsuranceOverview(insuranceContext: BookingInsuranceContext): InsuranceOverviewCardState {
		val displayPrice = insuranceContext.displayPrice
		val displayMessages = insuranceContext.displayMessages
		// Build insurance messages with InsuranceSummaryMapper
		val messageHtml = InsuranceSummaryMapper.buildMessageHtml(displayMessages)
		return InsuranceOverviewCardState(
			imgLink = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.insuranceSelection.topImage"),
			isSelected = insuranceContext.isSelected,
			currency = displayPrice?.code ?: "",
			price = displayPrice?.value ?: "",
			benefitContent = messageHtml,
			isEligible = insuranceContext.isEligible,
			priceDescriptionLabel = displayMessages?.priceDescriptionLabel ?: "",
			includeLevyLabel = displayMessages?.includeLevyLabel ?: ""
		)
	}

	// Builds Evlarex status cards based on bound id; disables when no eligible options remain.
	fun buildEvlarexStatusCards(
		evlarex: TspOrderEvlarex?,
		bounds: List<EvlarexBound>
	): List<LTMSBusStatusState> {
		// Only index 0 uses the outbound labels; every later bound uses the inbound ones. For
		// example, three bounds give outbound, inbound, inbound. A card counts as selected when
		// the order's evlarex lists a bound whose airBoundId equals this bound's id.
		return bounds.mapIndexed { index, bound ->
			val isOutbound = index == 0
			val labelKey = if (isOutbound) {
				"tsp.mobile.overviewPage.evlarex.card.outbound"
			} else {
				"tsp.mobile.overviewPage.evlarex.card.inbound"
			}
			val unavailableLabelKey = if (isOutbound) {
				"tsp.mobile.overviewPage.evlarex.card.outbound.unavailable"
			} else {
				"tsp.mobile.overviewPage.evlarex.card.inbound.unavailable"
			}
			LTMSBusStatusState(
				desc = LocalizedStrings.getLocalizedString(labelKey),
				ineligibilityReason = LocalizedStrings.getLocalizedString(unavailableLabelKey),
				isSelected = evlarex?.bounds?.any { it.airBoundId == bound.id } == true,
				isEligible = bound.isEligible
			)
		}
	}

	/** Builds the Evlarex overview card, hidden if no eligible bounds. */
	fun buildEvlarexOverview(
		evlarex: TspOrderEvlarex?,
		bounds: List<EvlarexBound>?
	): LtmsBusOverviewCardState? {
		// With the LTMS toggle off, no evlarex card is produced at all.
		if (!TspFeatureToggles.isLtmsEnabled()) return null

		val bounds = bounds ?: return null
		// The card is hidden unless at least one bound is eligible, which is why isEligible below
		// is fixed to true.
		val hasEligibleEvlarex = bounds.any { it.isEligible }
		if (!hasEligibleEvlarex) return null
		return LtmsBusOverviewCardState(
			imgLink = LocalizedStrings.getLocalizedString("tsp.mobile.overviewPage.evlarex.card.topImage"),
			isSelected = bounds.any { bound -> evlarex?.bounds?.any { it.airBoundId == bound.id } == true },
			currency = evlarex?.totalPrices?.code ?: "",
			price = evlarex?.totalPrices?.value ?: "",
			ltmsBusStatus = buildEvlarexStatusCards(
				evlarex,
				bounds
			),
			isEligible = true
		)
	}

	// ------------------------------------------------------------------------
	// REFRESH STATE (AFTER APPLY ANCILLARY)
	// ------------------------------------------------------------------------

	/**
	 * Updates only derived order totals and summaries after ancillary refresh.
	 */
	fun refreshOverviewState(
		currentState: OverviewScreenState,
		orderDetail: TspRetrieveOrderResponseModel?
	): OverviewScreenState {

		// Insurance is rebuilt from the shared context on every refresh, even without order
		// detail.
		val insuranceContext = ApiCaller.bookingContext.insuranceContext
		val updatedInsuranceOverview = buildInsuranceOverview(insuranceContext)

		// Without order detail only the insurance card changes; totals and the other cards keep
		// their previous values.
		if (orderDetail == null) {
			return currentState.copy(
				insuranceOverview = updatedInsuranceOverview
			)
		}

		val totalPrice = orderDetail.prices.totalPrice.value
		val currency = orderDetail.prices.totalPrice.code

		// Only cards that already exist are updated, so a card that was null at build time stays
		// null after refresh.
		val updatedSeatOverview = currentState.seatOverview?.let { previous ->
			updateSeatOverview(previous, orderDetail)
		}

		val updatedBaggageOverview = currentState.baggageOverview?.let { previous ->
			updateBaggageOverview(previous, orderDetail)
		}

		return currentState.copy(
			seatOverview = updatedSeatOverview,
			baggageOverview = updatedBaggageOverview,
			insuranceOverview = updatedInsuranceOverview,
			currency = currency,
			totalPrice = totalPrice
		)
	}

	// ------------------------------------------------------------------------
	// CARD STATE UPDATES
	// ------------------------------------------------------------------------

	/**
	 * Updates seat overview card state.
	 */
	fun updateSeatOverview(seatOverview: SeatOverviewCardState, orderDetail: TspRetrieveOrderResponseModel): SeatOverviewCardState {
		// The price comes from the seat total in travelExtrasDetails and becomes an empty string
		// when it is missing.
		val ancillary = orderDetail.prices.travelExtrasDetails
		val seatPrice = ancillary?.seats?.totalPrice
		// Seats count as selected if any flight in any bound has at least one traveler seat price.
		val isSeatSelected = orderDetail.bounds
			.flatMap { it.flights }
			.any { it.seatPrices.travelerPrices.isNotEmpty() }

		// Each bound's amount is recounted from the order while the other status fields are kept.
		// A bound no longer in the order gets 0.
		val updatedSeatStatus = seatOverview.seatStatus.map {
			val count = countSeatsForBound(orderDetail, it.boundId)
			it.copy(itemAmount = count)
		}

		return seatOverview.copy(
			isSelected = isSeatSelected,
			currency = seatPrice?.code ?: "",
			price = seatPrice?.value ?: "",
			seatStatus = updatedSeatStatus
		)
	}

	/**
	 * Updates baggage overview card state.
	 */
	fun updateBaggageOverview(baggageOverview: BaggageOverviewCardState, orderDetail: TspRetrieveOrderResponseModel): BaggageOverviewCardState {
		val ancillary = orderDetail.prices.travelExtrasDetails
		val baggagePrice = ancillary?.baggage?.totalPrice
		// Baggage counts as selected if any bound has a non-empty list of traveler prices; a null
		// baggagePrices counts as not selected.
		val isBaggageSelected = orderDetail.bounds.any { bound ->
			bound.baggagePrices?.travelerPrices?.isNotEmpty() == true
		}
		val updatedBaggageStatus = baggageOverview.baggageStatus.map {
			val count = countPiecesForBound(orderDetail, it.boundId)
			it.copy(itemAmount = count)
		}
		// When baggage is selected, the card shows the new baggage total. Otherwise it reverts to
		// the lowest price stored at build time. For example, removing the last bag switches the
		// price back to lowestPrice.
		val updatedCurrency = if (isBaggageSelected) baggagePrice?.code else baggageOverview.lowestPriceCurrency
		val updatedPrice = if (isBaggageSelected) baggagePrice?.value else baggageOverview.lowestPrice
		return baggageOverview.copy(
			isSelected = isBaggageSelected,
			currency = updatedCurrency ?: "",
			price = updatedPrice ?: "",
			baggageStatus = updatedBaggageStatus
		)
	}
}
