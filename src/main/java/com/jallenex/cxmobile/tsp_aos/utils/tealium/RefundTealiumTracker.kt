/*
 * Turns the refund-and-cancel booking data held by ApiCaller's booking context into flat analytics
 * parameter maps for Tealium. Each builder reads a RefundCancelContext, either the current one or
 * its originContext as chosen by getRefundContext. It fills a tracking model such as
 * TrackProductModel, TrackItineraryModel, TrackTransactionModel or TrackBookingModel, serializes
 * it with Gson and converts the JSON to a map through TealiumTracker.jsonToMap.
 * buildRefundPageData appends ticket, seat, baggage and insurance products to parallel lists in a
 * fixed order; when split data is requested it then clears the four slashified lists and refills
 * them from the origin context's split travelers. trackEvent and trackPage put the base page
 * parameters first and the caller's data over them before forwarding to TealiumTracker.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TaggingEvent
import booking.RefundCancelContext
import payment.bundle.BundleType
import payment.bundle.FareFamily
import app.seatmap.mapping.CabinClassMapper
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.google.gson.Gson
import app.fare.model.FareClass
import app.fare.model.FareClass2
import app.fare.model.PaxType
import app.fare.model.TripType
import app.refund.cancel.RefundCancelBound
import app.refund.cancel.RefundCancelRefundGroup
import app.refund.cancel.RefundCancelRefundItem
import app.refund.cancel.TspRefundCancelSegment
import app.refund.cancel.RefundCancelTraveler
import app.tracking.model.ItinerarySegmentCollector
import app.tracking.model.TrackBookingModel
import app.tracking.model.TrackItineraryModel
import app.tracking.model.TrackItinerarySegmentModel
import app.tracking.model.TrackProductModel
import app.tracking.model.TrackProductSingleModel
import app.tracking.model.TrackTransactionModel

/**
 * Holds only constant keys and no mutable state, so each builder reads the booking context afresh
 * or works on the arguments it is given, and calls need no setup order.
 */
object RefundTealiumTracker {

    /**
     * Item keys are matched case-insensitively by getAmountByKey; this one gives both the
     * per-group ticket fare in buildTicketProducts and the total fare paid in getTotalFarePaid.
     */
    private const val KEY_REFUND_ITEM_SUBTOTAL = "FLIGHT_FARE_PAID"
    /**
     * Read from the refund summary items to report the transaction tax in buildRefundTotalsData.
     */
    private const val KEY_REFUND_ITEM_TAX = "REFUNDABLE_TAX"
    /**
     * A missing item with this key reads as 0.0, which buildRefundTotalsData reports as a free
     * cancellation.
     */
    private const val KEY_REFUND_ITEM_CANCELLATION_FEE = "CANCELLATION_FEE"

    /**
     * Builds all refund-related page parameters from booking context.
     */
    fun buildRefundPageData(isNeedDataAfterSplit: Boolean = false): HashMap<String, Any> {
        // With the default false this is the origin context when one exists, so the page data
        // describes the booking as it was before any split.
        val refundContext = getRefundContext(isNeedDataAfterSplit)
        // Every append helper adds one element per product to each of the model's parallel lists,
        // so the call order below fixes the product order: tickets, seats, baggage, insurance.
        val productData = TrackProductModel()
        // Pairs each bound with its segments that are not flown and drops bounds with none; for
        // example bound A with [flown, X] and bound B with [flown] give [(A, [X])].
        val unflownBoundSegments = refundContext.bounds.mapNotNull { bound ->
            val unflown = bound.segments.orEmpty().filterNot { it.isFlown }
            if (unflown.isNotEmpty()) bound to unflown else null
        }

        // Counts bounds regardless of whether they are flown, so two bounds give RETURN even when
        // the first one is fully flown.
        val tripType =
            if (refundContext.bounds.size > 1) TripType.RETURN else TripType.ONE_WAY

        // Falls back to the first bound when every segment is flown; with no bounds at all it is
        // null and the codes below become empty strings.
        val firstUnflownBound = unflownBoundSegments.firstOrNull()?.first
            ?: refundContext.bounds.firstOrNull()
        // The route key is built from airport codes here, whereas buildItineraryData builds its
        // route from city codes.
        val externalBookingClass = TealiumDataFormatter.getRouteKey(
            originCode = firstUnflownBound?.getOriginCode().orEmpty(),
            desCode = firstUnflownBound?.getDestinationCode().orEmpty(),
            tripType = tripType
        )

        // Holds the cabin class of the first unflown segment of that first unflown bound, or null
        // when there is none.
        val firstFlownSegmentCabinClass = unflownBoundSegments.firstOrNull()
            ?.second
            ?.firstOrNull()
            ?.cabinClass
        // A null cabin class is passed on as an empty string.
        val cabinClass = TealiumDataFormatter.toCabinName(firstFlownSegmentCabinClass.orEmpty())
        val firstFlownSegmentFareFamilyKey = unflownBoundSegments.firstOrNull()
            ?.second
            ?.firstOrNull()
            ?.fareFamilyKey
        // A null or blank key gives an empty suffix; a key "lite" gives "-LITE".
        val fareFamilySuffix = firstFlownSegmentFareFamilyKey
            ?.takeIf { it.isNotBlank() }
            ?.let { "-${it.uppercase()}" }
            .orEmpty()
        // For example cabin "ECONOMY" with suffix "-LITE" gives "ECONOMY-LITE"; when both parts
        // are empty the result is an empty string. This value is the cabin identifier used in
        // insurance keys.
        val externalCabinClass = "$cabinClass$fareFamilySuffix"
            .takeIf { it.isNotBlank() }
            ?.uppercase()
            .orEmpty()
        // The explicit type arguments make the keys nullable to match the Map<String?,
        // RefundCancelTraveler> parameters below; with duplicate traveler ids the last traveler
        // wins.
        val travelerPaxInfoMap = refundContext.travelers
            .associateBy<RefundCancelTraveler, String?> { it.travelerId }

        // Ticket revenue products
        addRefundTicketProducts(productData, refundContext, externalBookingClass, cabinClass)

        // Fills only productTicketSlashified; the plain ticket product lists were appended by
        // addRefundTicketProducts just above.
        fillRefundItems(
            productData,
            refundContext,
            externalBookingClass,
            cabinClass,
            tripType
        )
        // Only seat selections whose traveler id is a key of travelerPaxInfoMap are reported.
        addRefundSeatProducts(productData, refundContext, externalBookingClass, cabinClass, travelerPaxInfoMap)
        // The first unflown bound's airport codes are used to build the per-bound route of each
        // baggage entry.
        addRefundBaggageProducts(
            productData,
            refundContext,
            externalBookingClass,
            travelerPaxInfoMap,
            tripType,
            firstUnflownBound?.getOriginCode().orEmpty(),
            firstUnflownBound?.getDestinationCode().orEmpty()
        )
        // externalCabinClass goes in as the cabin identifier of the insurance keys, while
        // cabinClass is used in product ids and names.
        addRefundInsuranceProducts(
            productData,
            refundContext,
            externalBookingClass,
            cabinClass,
            externalCabinClass,
            tripType
        )

        // Replace the slashified ticket and ancillary data with the split travelers' data if requested
        if (isNeedDataAfterSplit) {
            // This rewrites only the four slashified lists; productIds, names, quantities and
            // subtotals keep the data of the context used above.
            buildSplitRefundData(productData, refundContext, externalBookingClass, cabinClass, tripType)
        }

        // The model is serialized with Gson and converted back into a map keyed by its JSON field
        // names.
        return TealiumTracker.jsonToMap(Gson().toJson(productData))
    }

    /**
     * Returns the appropriate refund context based on the requested flight data.
     */
    fun getRefundContext(isNeedDataAfterSplit: Boolean): RefundCancelContext {
        // The current context is used as is, including any split that has been applied to it.
        return if (isNeedDataAfterSplit) {
            ApiCaller.getBookingContext().refundCancelContext
        } else {
            // Falls back to the current context when it has no originContext, so this never
            // returns null.
            ApiCaller.getBookingContext().refundCancelContext.originContext
                ?: ApiCaller.getBookingContext().refundCancelContext
        }
    }

    /**
     * Returns the base page parameters that are added to every refund tracking call.
     */
    fun getBasePageParams(): HashMap<String, String> {
        // A new map is built on each call, so callers may add to it; in trackEvent and trackPage
        // these keys are put first and any caller key with the same name replaces them.
        return hashMapOf(
            "page.pillar" to "FLIGHTS",
            "page.stream" to "ATC",
            "page.flow" to "ATC_CANCEL"
        )
    }

    /**
     * Fills the ticket slashified list of [model] with ticket revenue data.
     */
    fun fillRefundItems(
        model: TrackProductModel,
        refundContext: RefundCancelContext,
        route: String,
        cabinFullName: String,
        tripType: TripType
    ) {

        // Built and sorted in the same way as in addRefundTicketProducts, so these products match
        // the ticket products already appended to the model.
        val ticketProducts = TealiumDataFormatter.sortByPaxType(
            buildTicketProducts(refundContext.refundGroup, route, cabinFullName)
        )

        // One code per distinct passenger type of the refund groups: two groups of one type and
        // one group of another yield two codes.
        val ticketSlashifiedBuildList = refundContext.refundGroup
            .map { TealiumDataFormatter.toPaxTypeCode(it.paxType.orEmpty()) }
            .distinct()

        // Maps each passenger code to a list with one revenue key per unflown segment.
        val productTicketSlashifiedMap = buildTicketMap(
            ticketSlashifiedBuildList,
            refundContext,
            tripType,
            cabinFullName
        )

        // Writes into the model's productTicketSlashified list.
        fillTicketFields(
            model.productTicketSlashified,
            ticketProducts,
            productTicketSlashifiedMap
        )
    }

    /**
     * Builds the fare segment data (airports, carriers, cabins, RBDs and dates) of the unflown segments.
     */
    fun buildAncillaryDataMap(isNeedDataAfterSplit: Boolean = false): HashMap<String, Any> {

        // Uses the same context choice as buildRefundPageData, so both describe the same set of
        // bounds.
        val refundContext = getRefundContext(isNeedDataAfterSplit)
        // The collector accumulates values across all bounds in bound order and segment order.
        val tealiumFareCollector = ItinerarySegmentCollector()

        // The labeled lambda lets ifEmpty return from this bound only; flownSegments holds the
        // segments not yet flown, and a bound with none adds nothing to the collector.
        refundContext.bounds.forEach tealiumFareData@{ bound ->
            val flownSegments = bound.segments.orEmpty().filterNot { it.isFlown }.ifEmpty { return@tealiumFareData }

            // Collects one departure_arrival pair per segment of this bound; the pairs are joined
            // into a single airports entry per bound below.
            val airports = mutableListOf<String>()
            flownSegments.forEach { segment ->
                val departureAirport = segment.departure?.airportCode.orEmpty()
                val arrivalAirport = segment.arrival?.airportCode.orEmpty()

                // Missing airport codes and date-times are added as empty strings, so origin,
                // destination, date and carrier lists stay index-aligned per segment.
                airports.add(TealiumDataFormatter.joinWithUnderscore(listOf(departureAirport, arrivalAirport)))
                tealiumFareCollector.airportDeparts.add(departureAirport)
                tealiumFareCollector.airportArrivals.add(arrivalAirport)
                tealiumFareCollector.datetimeDeparts.add(segment.departure?.dateTime.orEmpty())
                tealiumFareCollector.datetimeArrivals.add(segment.arrival?.dateTime.orEmpty())
                // A blank or missing operating carrier code falls back to the marketing carrier
                // code, and then to an empty string.
                tealiumFareCollector.carriers.add(
                    segment.operationAirline?.code?.takeIf { it.isNotBlank() }
                        ?: segment.marketingAirline?.code.orEmpty()
                )
                // Blank cabin classes and RBDs are skipped, so these two lists may be shorter than
                // the per-segment lists and not index-aligned with them.
                segment.cabinClass?.takeIf { it.isNotBlank() }?.let(tealiumFareCollector.cabins::add)
                segment.rbd?.takeIf { it.isNotBlank() }?.let(tealiumFareCollector.rbds::add)
                // Booking codes are joined with underscores across all bounds; for example "AB1"
                // then "CD2" give "AB1_CD2". Segments without a full code add nothing.
                segment.getBookingCode()?.let {
                    tealiumFareCollector.flightsTag.append(
                        if (tealiumFareCollector.flightsTag.isEmpty()) "" else "_"
                    ).append(it)
                }
            }

            // Adds one entry per bound that has unflown segments.
            tealiumFareCollector.airports.add(TealiumDataFormatter.joinWithDash(airports))
        }

        // Each pipe-joined string spans all bounds, while the lists passed below keep one element
        // per segment.
        val fareRbd = TealiumDataFormatter.joinWithPipe(tealiumFareCollector.rbds)
        val fareCabin = TealiumDataFormatter.joinWithPipe(tealiumFareCollector.cabins)
        val fareAirport = TealiumDataFormatter.joinWithPipe(tealiumFareCollector.airports)
        val fareCarrier = TealiumDataFormatter.joinWithPipe(tealiumFareCollector.carriers)
        // The model takes both the pipe-joined summaries and the raw per-segment lists.
        val asd = TrackItinerarySegmentModel(
            segmentedRbds = fareRbd,
            segmentedCabins = fareCabin,
            segmentedAirports = fareAirport,
            segmentedCarriers = fareCarrier,
            segmentsOrigin = tealiumFareCollector.airportDeparts,
            segmentsDestination = tealiumFareCollector.airportArrivals,
            segmentsCarrier = tealiumFareCollector.carriers,
            segmentsCabin = tealiumFareCollector.cabins,
            segmentsDatetimeDepart = tealiumFareCollector.datetimeDeparts,
            segmentsDatetimeArrival = tealiumFareCollector.datetimeArrivals
        )
        // Serialized with Gson and converted to a map.
        val json = Gson().toJson(asd)
        return TealiumTracker.jsonToMap(json)
    }

    /**
     * Builds the Tealium data map for a refund transaction from current booking context.
     */
    fun buildRefundTotalsData(includeTransactionId: Boolean = true): HashMap<String, Any> {
        // Always reads the current context, never the origin context.
        val refundContext = ApiCaller.getBookingContext().refundCancelContext
        // When pelriFen is null the currency and payment method are empty and every amount read
        // through getAmountByKey is 0.0.
        val refundTotalPrice = refundContext.pelriFen
        val refundPointOfSale = ""
        // When includeTransactionId is false the transaction id is an empty string.
        val refundTransactionId = if (includeTransactionId) TealiumDataFormatter.buildPnrKey(refundContext.pnr) else ""
        val refundPosCurrency = refundTotalPrice?.totalPrice?.code.orEmpty()
        // Null and blank method codes are dropped before joining; codes "A", "" and "B" give
        // "A,B".
        val refundPaymentMethod = refundTotalPrice?.paymentMethods
            ?.mapNotNull { it.methodCode }
            ?.filter { it.isNotBlank() }
            ?.joinToString(",")
            .orEmpty()
        // A null item list becomes empty, so the key lookups below return 0.0.
        val itemList = refundTotalPrice?.items ?: emptyList()
        val taxesTotal = getAmountByKey(itemList, KEY_REFUND_ITEM_TAX)
        // Reads the same summary items under the fare-paid key.
        val farePaid = refundContext.getTotalFarePaid()
        val refundPosAmount = TealiumDataFormatter.formatPrice(refundTotalPrice?.totalPrice?.rawValue)
        val cancellationFeeAmount = getAmountByKey(refundTotalPrice?.items ?: emptyList(), KEY_REFUND_ITEM_CANCELLATION_FEE)
        // A fee of 0.0, including a missing fee item, marks a free cancellation; a fee of 25.0
        // does not.
        val isFreeCancellation = cancellationFeeAmount <= 0.0

        // The surcharge is always reported as a formatted 0.0.
        return TealiumTracker.jsonToMap(
            Gson().toJson(
                TrackTransactionModel(
                    transactionId = refundTransactionId,
                    currency = refundPosCurrency,
                    paymentMethod = refundPaymentMethod,
                    paymentGateway = refundPointOfSale,
                    surcharge = TealiumDataFormatter.formatPrice(0.0),
                    tax = TealiumDataFormatter.formatPrice(taxesTotal),
                    subtotal = TealiumDataFormatter.formatPrice(farePaid),
                    total = refundPosAmount,
                    isDynamicWaiver = isFreeCancellation,
                    cancellationFee = TealiumDataFormatter.formatPrice(cancellationFeeAmount),
                )
            )
        )
    }

    /**
     * Builds the itinerary data (route, dates, passengers, flights and fare types) of the outbound and inbound bounds.
     */
    fun buildItineraryData(isNeedDataAfterSplit: Boolean = false): HashMap<String, Any> {
        // Uses the same context choice as buildRefundPageData.
        val refundContext = getRefundContext(isNeedDataAfterSplit)
        val bounds = refundContext.bounds
        val travelers = refundContext.travelers
        // More than one bound counts as a return trip.
        val tripType =
            if (bounds.size > 1) TripType.RETURN else TripType.ONE_WAY
        // Only the first two bounds are read; the first is outbound and the second inbound.
        val outboundBound = bounds.firstOrNull()
        val inboundBound = bounds.getOrNull(1)
        // A missing bound gives an empty segment list, so an inbound-less trip adds nothing for
        // inbound below.
        val outboundSegments = outboundBound?.segments.orEmpty()
        val inboundSegments = inboundBound?.segments.orEmpty()

        // Origin and destination both come from the outbound bound, so a return trip reports the
        // outbound arrival as its destination.
        val originCode = outboundBound?.getOriginCode().orEmpty()
        val originCityCode = outboundBound?.getOriginCityCode().orEmpty()
        // getOriginName and getDestinationName return country codes.
        val originName = outboundBound?.getOriginName().orEmpty()
        val destinationCode = outboundBound?.getDestinationCode().orEmpty()
        val destinationCityCode = outboundBound?.getDestinationCityCode().orEmpty()
        val destinationName = outboundBound?.getDestinationName().orEmpty()

        // Types are matched case-insensitively; a traveler with any other type code counts toward
        // travelerCount but toward none of these four counts.
        val adultCount = travelers.countPaxType(PaxType.ADULT.type)
        val childCount = travelers.countPaxType(PaxType.CHILDREN.type)
        val infantCount = travelers.countPaxType(PaxType.INFANT.type)
        val youthCount = travelers.countPaxType(PaxType.YOUNG_ADULT.type)
        val travelerCount = travelers.size

        val outboundDate = outboundBound?.getOriginDate().orEmpty()
        val inboundDate = inboundBound?.getOriginDate().orEmpty()
        // Built from city codes, unlike the airport-code route in buildRefundPageData.
        val route = TealiumDataFormatter.getRouteKey(
            originCode = originCityCode,
            desCode = destinationCityCode,
            tripType = tripType
        )

        // Flight numbers per bound, the inbound one only when present
        val flightNumbers = mutableListOf<String>()
        // Each flight is the marketing carrier code followed by its flight number; segments
        // without a marketing airline give an empty string, which is then filtered out.
        val outboundFlights = outboundSegments
            .map { segment -> segment.marketingAirline?.let { "${it.code}${it.flightNumber}" } ?: "" }
            .filter { it.isNotBlank() }
        // The outbound label is always added, even when empty, while the inbound label is added
        // only when it is not blank.
        flightNumbers.add(TealiumDataFormatter.joinWithUnderscore(outboundFlights))
        val inboundFlights = inboundSegments
            .map { segment -> segment.marketingAirline?.let { "${it.code}${it.flightNumber}" } ?: "" }
            .filter { it.isNotBlank() }
        val inboundFlightLabel = TealiumDataFormatter.joinWithUnderscore(inboundFlights)
        if (inboundFlightLabel.isNotBlank()) {
            flightNumbers.add(inboundFlightLabel)
        }
        // With outbound "AB1_AB2" and inbound "AB3" the result is the two labels pipe-joined.
        val flightNumberLabel = TealiumDataFormatter.joinWithPipe(flightNumbers)

        // Fare classes come from the first segment of each bound and may be null, in which case
        // the fare type below is empty.
        val outboundFareClass = FareClass2.fromFareFamilyKey(outboundSegments.firstOrNull()?.fareFamilyKey)
        val inboundFareClass = FareClass2.fromFareFamilyKey(inboundSegments.firstOrNull()?.fareFamilyKey)
        // The raw cabin class of the first outbound segment, also passed through toCabinName for
        // the cabin name.
        val cabinClass = outboundSegments.firstOrNull()?.cabinClass.orEmpty()
        val cabinName = TealiumDataFormatter.toCabinName(cabinClass)
        val outboundFareType = outboundFareClass?.fareType?.name?.uppercase().orEmpty()
        val inboundFareType = inboundFareClass?.fareType?.name?.uppercase().orEmpty()
        // Counts only the segments of the first two bounds.
        val segmentCount = outboundSegments.size + inboundSegments.size
        // The office id is reported as the booking info.
        val bookingInfo = refundContext.officeId
        // The parsed outbound date feeds both the length of stay and the days before departure.
        val outboundLocalDate = TealiumDataFormatter.getDateTimeString(outboundDate)
        val lengthOfStay = TealiumDataFormatter.getTripDuration(
            tripType,
            outboundLocalDate,
            TealiumDataFormatter.getDateTimeString(inboundDate)
        )
        val daysBeforeDeparture = TealiumDataFormatter.getDaysToDeparture(outboundLocalDate)
        val paxCountSummary = TealiumDataFormatter.getPaxCount(adultNum = adultCount, childNum = childCount, infantNum = infantCount, youngAdultNum = youthCount)
        val travelerTypeSummary = TealiumDataFormatter.getTravelerNames(travelers)
        val tripTypeCode = TealiumDataFormatter.getTripType(tripType)

        // Arguments are positional, so their order must match the TrackItineraryModel constructor;
        // since most are strings, a swap would still compile and silently mislabel data.
        return TealiumTracker.jsonToMap(
            Gson().toJson(
                TrackItineraryModel(
                    tripTypeCode,
                    lengthOfStay,
                    outboundDate.formatLocalDate(),
                    inboundDate.formatLocalDate(),
                    cabinClass,
                    cabinName,
                    daysBeforeDeparture.toString(),
                    originCityCode,
                    originName,
                    originCode,
                    destinationCityCode,
                    destinationName,
                    destinationCode,
                    infantCount.toString(),
                    childCount.toString(),
                    youthCount.toString(),
                    adultCount.toString(),
                    travelerCount.toString(),
                    paxCountSummary,
                    travelerTypeSummary,
                    route,
                    flightNumberLabel,
                    outboundFareType,
                    inboundFareType,
                    segmentCount.toString(),
                    bookingInfo
                )
            )
        )
    }

    /**
     * Extension to format raw travel date strings into local date strings.
     */
    fun String.formatLocalDate(): String {
        // The date is parsed with getDateTimeString and printed with toString; a null parse result
        // gives an empty string.
        return TealiumDataFormatter.getDateTimeString(this)?.toString().orEmpty()
    }

    /**
     * Sends an event to the analytics tracker with the common refund parameters.
     */
    fun trackEvent(
        eventAction: String,
        map: HashMap<String, Any>?,
        pageName: String,
        eventType: TaggingEvent = TaggingEvent.OTHER_CLICK
    ) {
        // Base parameters are put first so that caller entries with the same key replace them; a
        // null map sends only the base parameters.
        val finalParams = hashMapOf<String, Any>()
        finalParams.putAll(getBasePageParams())
        map?.let {
            finalParams.putAll(it)
        }

        TealiumTracker.trackEvent(
            eventAction,
            finalParams,
            pageName,
            eventType
        )
    }

    /**
     * Transmits a page view directly to the analytics layer with common refund parameters.
     */
    fun trackPage(pageName: String, data: HashMap<String, Any>?) {
        // Same merge order as trackEvent: base first, caller data over it, and a null map sends
        // only the base parameters.
        val finalParams = hashMapOf<String, Any>()
        finalParams.putAll(getBasePageParams())
        data?.let { finalParams.putAll(it) }

        TealiumTracker.trackPage(pageName, finalParams)
    }

    /**
     * Writes baggage slashified entries of the split travelers, read from the origin context, into
     * target; unlike addRefundBaggageProducts it appends nothing to the plain product lists.
     */
    fun addBaggageProducts(
        target: MutableList<String>,
        originContext: RefundCancelContext,
        activePaxIdSet: Set<String>,
        route: String,
        travelerPaxInfoMap: Map<String?, RefundCancelTraveler>,
        tripType: TripType,
        originAirportCode: String,
        destinationAirportCode: String
    ) {
        // A missing travelExtras, baggage or selection list becomes empty.
        val baggageItems = originContext.travelExtras?.baggage?.selectedItems.orEmpty()
        // Selections without a traveler id or with an id outside activePaxIdSet are dropped.
        val activeBaggageSelections = baggageItems.filter { item ->
            item.travelerId?.let { it in activePaxIdSet } == true
        }
        if (activeBaggageSelections.isEmpty()) return

        val baggageProductsList = mutableListOf<TrackProductSingleModel>()
        // Maps each product key to a bound index and baggage key; putIfAbsent keeps the first key
        // seen for a bound of a product.
        val baggageIdToIndexesMap = mutableMapOf<String, MutableMap<Int, String>>()

        // Keyed by airBoundId; bounds sharing an id keep the last one.
        val boundIndexMap = originContext.bounds.mapIndexed { index, bound ->
            bound.airBoundId to RefundBoundInfo(index, bound)
        }.toMap()
        // The bound count tells fillBaggageFields how many bound positions each product spans.
        val legsSize = originContext.bounds.size

        activeBaggageSelections.forEach { item ->
            val traveler = item.travelerId?.let { travelerPaxInfoMap[it] } ?: return@forEach
            val weightSuffix = item.weight.orEmpty()
            val pcsKgLabel = TealiumDataFormatter.getPcsAndKg(item.count, weightSuffix)
            val baggageProductId = TealiumDataFormatter.buildBaggageRoute(route, pcsKgLabel)
            val baggageProductName = TealiumDataFormatter.buildBaggageSubRoute(route, pcsKgLabel)
            // A missing price counts as 0.0.
            val baggageProductPrice = item.prices?.rawValue ?: 0.0
            val paxTypeCode = TealiumDataFormatter.toPaxTypeCode(traveler.passengerTypeCode)

            // An unknown airBoundId uses index 0 for the route and an unknown fare family, and
            // records no slashified entry below, although the product is still added.
            val baggageBoundInfo = boundIndexMap[item.airBoundId]
            val passengerFlownRoute = TealiumDataFormatter.routeKeyAt(
                originAirportCode,
                destinationAirportCode,
                tripType,
                baggageBoundInfo?.index ?: 0
            )
            val flownFareFamilyKey = baggageBoundInfo?.bound?.segments?.firstOrNull()?.fareFamilyKey
            val flownFareBundle = FareFamily.fromCode(flownFareFamilyKey)

            val svcKey = TealiumDataFormatter.ancillaryBaggageKey(
                paxType = paxTypeCode,
                boundRoute = passengerFlownRoute,
                piecesAndWeight = pcsKgLabel,
                productIdentifier = "${TealiumDataFormatter.getCabinType(flownFareBundle.cabinType)}-${flownFareBundle.fareType.name}"
            )
            // The product key includes pax type and price, so the same bag at two prices gives two
            // entries.
            val productId = TealiumDataFormatter.productKey(
                baggageProductId,
                paxTypeCode,
                baggageProductPrice
            )

            // Only selections tied to a known bound contribute a slashified entry.
            if (baggageBoundInfo != null) {
                baggageIdToIndexesMap
                    .getOrPut(productId) { mutableMapOf() }
                    .putIfAbsent(baggageBoundInfo.index, svcKey)
            }

            // Each selection adds a product with quantity 1; this list is only used to order the
            // entries written by fillBaggageFields.
            TealiumDataFormatter.addProduct(
                list = baggageProductsList,
                id = baggageProductId,
                category = "AIR-ANCILLARY_BAGGAGE",
                name = baggageProductName,
                price = baggageProductPrice,
                paxType = paxTypeCode,
                qty = 1
            )
        }

        // Products are sorted by pax type before their slashified entries are written.
        fillBaggageFields(
            target = target,
            productModels = TealiumDataFormatter.sortByPaxType(baggageProductsList),
            baggageSlashifiedMap = baggageIdToIndexesMap,
            boundCount = legsSize
        )
    }

    /**
     * Writes insurance product ids for the split travelers into target, with quantities capped by
     * how many of each type the origin insurance covers.
     */
    fun addInsuranceProducts(
        target: MutableList<String>,
        originContext: RefundCancelContext,
        activeTravelers: List<RefundCancelTraveler>,
        route: String,
        cabinFullName: String,
        cabinIdentifier: String,
        tripType: TripType
    ) {
        val insuranceTravelerList = originContext.travelExtras
            ?.insurance
            ?.travelers
            .orEmpty()

        // No insured travelers means nothing is written.
        if (insuranceTravelerList.isEmpty()) return

        // Maps pax code to insured count; a pax code listed twice keeps its last count.
        val travelerCountByPaxType = insuranceTravelerList.associate { item ->
            TealiumDataFormatter.toPaxTypeCode(item.passengerTypeCode.orEmpty()) to item.count
        }

        val insuranceProducts = mutableListOf<TrackProductSingleModel>()
        val tripTypeName = TealiumDataFormatter.getTripType(tripType)

        // Quantity is the smaller of the split travelers of a type and the insured count of that
        // type: three split adults with two insured adults give 2. Types without insurance give 0
        // and are skipped.
        activeTravelers.groupBy { traveler ->
            TealiumDataFormatter.toPaxTypeCode(traveler.passengerTypeCode)
        }.forEach { (paxType, travelers) ->
            val totalQty = minOf(travelers.size, travelerCountByPaxType[paxType] ?: 0)
            if (totalQty <= 0) return@forEach

            // Price is always 0.0 here.
            TealiumDataFormatter.addProduct(
                list = insuranceProducts,
                id = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf(
                        "INSURANCE",
                        route,
                        tripTypeName,
                        cabinFullName,
                        paxType
                    )
                ),
                category = "AIR-ANCILLARY_INSURANCE",
                name = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf(
                        "INSURANCE",
                        route,
                        tripTypeName,
                        cabinFullName
                    )
                ),
                price = 0.0,
                paxType = paxType,
                qty = totalQty,
                slashified = TealiumDataFormatter.ancillaryInsuranceKey(
                    tripTypeName,
                    paxType,
                    route,
                    cabinIdentifier
                )
            )
        }

        // Only the product ids reach target, sorted by pax type.
        fillInsuranceFields(target, TealiumDataFormatter.sortByPaxType(insuranceProducts))
    }

    /**
     * Writes seat slashified entries of the split travelers, read from the origin context, into
     * target.
     */
    fun addSeatProducts(
        target: MutableList<String>,
        originContext: RefundCancelContext,
        activePaxIdSet: Set<String>,
        route: String,
        cabinFullName: String,
        travelerPaxInfoMap: Map<String?, RefundCancelTraveler>
    ) {
        // Selections without a traveler id or with an id outside activePaxIdSet are dropped.
        val seatItemList = originContext.travelExtras
            ?.seats
            ?.selectedItems
            .orEmpty()
            .filter { seatItem -> seatItem.travelerId?.let { it in activePaxIdSet } == true }

        if (seatItemList.isEmpty()) return

        val seatProducts = mutableListOf<TrackProductSingleModel>()
        val seatsSlashifiedMap = mutableMapOf<String, MutableList<SeatSlashifiedEntry>>()
        // Each traveler's index follows the key order of travelerPaxInfoMap, which associateBy
        // keeps in traveler order; it becomes the pax index of a seat entry.
        val travelerIdToSeatListIndex = travelerPaxInfoMap.keys.withIndex().associate { (index, id) -> id to index }
        // Maps each flight id to its bound index, segment index and segment; a flight id that
        // repeats keeps its last occurrence.
        val flightIdToIndex = originContext.bounds.withIndex()
            .flatMap { originIndexed ->
                originIndexed.value.segments.orEmpty().withIndex().map { segmentIndexed ->
                    segmentIndexed.value.flightId to Triple(originIndexed.index, segmentIndexed.index, segmentIndexed.value)
                }
            }.associate { it.first to it.second }

        seatItemList.forEach { seatItem ->
            val travelerId = seatItem.travelerId ?: return@forEach
            val traveler = travelerPaxInfoMap[travelerId] ?: return@forEach
            val seatTypeCode = TealiumDataFormatter.getSeatType(seatItem.seatType.orEmpty())
            // A traveler counts as a member when ffpTierKeLevel is present and not empty.
            val priceLabel = TealiumDataFormatter.getPriceType(
                price = seatItem.prices?.rawValue ?: 0.0,
                isMember = traveler.travelerMembership?.ffpTierKeLevel?.isNotEmpty() == true
            )
            val seatProductId = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf(
                    seatTypeCode,
                    route,
                    cabinFullName,
                    priceLabel
                )
            )
            val seatProductName = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf(
                    seatTypeCode,
                    route,
                    priceLabel
                )
            )
            val seatSubTotal = seatItem.prices?.rawValue ?: 0.0
            val paxTypeCode = TealiumDataFormatter.toPaxTypeCode(traveler.passengerTypeCode)

            // An unknown flight id gives indexes -1 and no segment, so the airports are empty and
            // no slashified entry is recorded below.
            val (bIdx, sIdx, seg) = flightIdToIndex[seatItem.flightId] ?: Triple(-1, -1, null)

            val departureAirport = seg?.departure?.airportCode.orEmpty()
            val arrivalAirport = seg?.arrival?.airportCode.orEmpty()

            val fareFamily = FareFamily.fromCode(seg?.fareFamilyKey)
            // The cabin label is the cabin type of the segment's fare family, a dash, and its fare
            // type name.
            val cabinLabel = "${TealiumDataFormatter.getCabinType(fareFamily.cabinType)}-${fareFamily.fareType.name}"
            val svcKey = TealiumDataFormatter.seatKey(
                seatLegendType = seatTypeCode,
                seatType = priceLabel,
                paxType = paxTypeCode,
                boundRoute = TealiumDataFormatter.joinWithUnderscore(listOf(departureAirport, arrivalAirport)),
                productIdentifier = cabinLabel
            )

            // Seats with the same product id, pax type and price share one list of entries.
            val slashifiedItemId = TealiumDataFormatter.productKey(seatProductId, paxTypeCode, seatSubTotal)

            val travelerIndex = travelerIdToSeatListIndex[travelerId]
            // Only seats tied to a known segment and traveler are recorded.
            if (bIdx >= 0 && travelerIndex != null) {
                seatsSlashifiedMap
                    .getOrPut(slashifiedItemId) { mutableListOf() }
                    .add(SeatSlashifiedEntry(
                        paxIndex = travelerIndex,
                        boundIndex = bIdx,
                        segmentIndex = sIdx,
                        slashified = svcKey
                    ))
            }

            TealiumDataFormatter.addProduct(
                list = seatProducts,
                id = seatProductId,
                category = "AIR-ANCILLARY_SEAT",
                name = seatProductName,
                price = seatSubTotal,
                paxType = paxTypeCode
            )
        }

        // The seat entries are ordered and written to target by TealiumTracker.appendSortedSeats.
        fillSeatFields(target, seatsSlashifiedMap)
    }

    /**
     * Writes ticket slashified entries for the split travelers into target, one product per pax
     * type with the number of travelers of that type as quantity and price 0.0.
     */
    fun addTicketRevenueProducts(
        target: MutableList<String>,
        originContext: RefundCancelContext,
        activeTravelers: List<RefundCancelTraveler>,
        route: String,
        cabinFullName: String,
        tripType: TripType
    ) {
        val revenueProductItems = mutableListOf<TrackProductSingleModel>()
        // Travelers are grouped by pax code, so the map keys are also the pax types passed to
        // buildTicketMap.
        val groupedTravelers = activeTravelers.groupBy { traveler ->
            TealiumDataFormatter.toPaxTypeCode(traveler.passengerTypeCode)
        }

        // Each pax type gets one revenue key per unflown segment of the origin context.
        val ticketSlashifiedMap = buildTicketMap(
            groupedTravelers.keys,
            originContext,
            tripType,
            cabinFullName
        )

        groupedTravelers.forEach { (paxType, travelers) ->
            TealiumDataFormatter.addProduct(
                list = revenueProductItems,
                id = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf(
                        "TKT-REV",
                        route,
                        cabinFullName,
                        paxType
                    )
                ),
                category = "AIR_TICKET-REVENUE",
                name = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf(
                        "TKT-REV",
                        route,
                        cabinFullName
                    )
                ),
                price = 0.0,
                paxType = paxType,
                qty = travelers.size
            )
        }

        // Products are sorted by pax type before being merged with their revenue keys.
        fillTicketFields(
            target,
            TealiumDataFormatter.sortByPaxType(revenueProductItems),
            ticketSlashifiedMap
        )
    }

    /**
     * Adds the context's baggage selections to the plain product lists and to
     * productBaggageSlashified.
     */
    fun addRefundBaggageProducts(
        model: TrackProductModel,
        refundContext: RefundCancelContext,
        route: String,
        travelerPaxInfoMap: Map<String?, RefundCancelTraveler>,
        tripType: TripType,
        originAirportCode: String,
        destinationAirportCode: String
    ) {
        // Keeps selections whose traveler id, null included, is a key of travelerPaxInfoMap.
        val baggageItems =
            refundContext.travelExtras?.baggage?.selectedItems.orEmpty()
                .filter { item -> item.travelerId in travelerPaxInfoMap.keys }

        if (baggageItems.isEmpty()) return

        val baggageProducts = mutableListOf<TrackProductSingleModel>()
        val baggageIdToIndexes = mutableMapOf<String, MutableMap<Int, String>>()
        val boundIndexMap = refundContext.bounds.mapIndexed { index, bound ->
            bound.airBoundId to RefundBoundInfo(index, bound)
        }.toMap()
        val boundLegsSize = refundContext.bounds.size

        baggageItems.forEach { baggageItem ->
            val traveler = travelerPaxInfoMap[baggageItem.travelerId]
            val paxTypeCode = traveler?.passengerTypeCode.orEmpty()
            val baggageCount = baggageItem.count
            val baggageWeight = baggageItem.weight.orEmpty()
            val pcsAndKgLabel = TealiumDataFormatter.getPcsAndKg(baggageCount, baggageWeight)

            val productId = TealiumDataFormatter.buildBaggageRoute(route, pcsAndKgLabel)
            val productName = TealiumDataFormatter.buildBaggageSubRoute(route, pcsAndKgLabel)
            val price = baggageItem.prices?.rawValue ?: 0.0
            val paxType = TealiumDataFormatter.toPaxTypeCode(paxTypeCode)

            // An unknown airBoundId falls back to index 0 for the route and records no slashified
            // entry.
            val boundInfo = boundIndexMap[baggageItem.airBoundId]
            val flownRoute = TealiumDataFormatter.routeKeyAt(
                originAirportCode, destinationAirportCode, tripType, boundInfo?.index ?: 0
            )
            val fareFamilyKey = boundInfo?.bound?.segments?.firstOrNull()?.fareFamilyKey
            val fareFamily = FareFamily.fromCode(fareFamilyKey)
            val svcKey = TealiumDataFormatter.ancillaryBaggageKey(
                paxType = paxType,
                boundRoute = flownRoute,
                piecesAndWeight = pcsAndKgLabel,
                productIdentifier = "${TealiumDataFormatter.getCabinType(fareFamily.cabinType)}-${fareFamily.fareType.name}"
            )
            // The key includes pax type and price, so identical bags at different prices are
            // separate entries.
            val prodId = TealiumDataFormatter.productKey(productId, paxType, price)
            if (boundInfo != null) {
                baggageIdToIndexes
                    .getOrPut(prodId) { mutableMapOf() }
                    .putIfAbsent(boundInfo.index, svcKey)
            }

            // Basic item appended to standard product arrays
            TealiumDataFormatter.addProduct(
                baggageProducts,
                productId,
                "AIR-ANCILLARY_BAGGAGE",
                productName,
                price,
                paxType,
                1
            )
        }

        val sortedBaggage = TealiumDataFormatter.sortByPaxType(baggageProducts)

        // Subtotals are reported as 0.0 for every bag, while the real price is still part of the
        // product key.
        appendProductFields(model, sortedBaggage, subTotalOverride = 0.0)

        // The same sorted list drives both the product lists and the slashified entries.
        fillBaggageFields(model.productBaggageSlashified, sortedBaggage, baggageIdToIndexes, boundLegsSize)
    }

    /**
     * Adds the context's insurance to the plain product lists and to productInsuranceSlashified,
     * spreading the insurance total across the insured travelers.
     */
    fun addRefundInsuranceProducts(
        model: TrackProductModel,
        refundContext: RefundCancelContext,
        route: String,
        cabinFullName: String,
        cabinIdentifier: String,
        tripType: TripType
    ) {
        // Stops when there is no insurance, or below when it lists no travelers.
        val insurance = refundContext.travelExtras?.insurance ?: return
        val totalPrice = insurance.prices?.rawValue ?: 0.0
        val insuranceItems = insurance.travelers?.takeIf { it.isNotEmpty() } ?: return

        // Used to spread the total price by traveler count.
        val totalCount = insuranceItems.sumOf { it.count }
        val tripTypeName = TealiumDataFormatter.getTripType(tripType)

        val items = mutableListOf<TrackProductSingleModel>().apply {
            insuranceItems.forEach { item ->
                val paxType = TealiumDataFormatter.toPaxTypeCode(item.passengerTypeCode.orEmpty())
                val productId = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf("INSURANCE", route, tripTypeName, cabinFullName, paxType)
                )
                val name = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf("INSURANCE", route, tripTypeName, cabinFullName)
                )
                val segmentKey = TealiumDataFormatter.ancillaryInsuranceKey(
                    tripTypeName, paxType, route, cabinIdentifier
                )

                // Share the insurance total among the travelers by count
                val splitPrice = if (totalCount > 0) {
                    item.count * (totalPrice / totalCount)
                } else {
                    totalPrice
                }

                TealiumDataFormatter.addProduct(
                    this,
                    id = productId,
                    category = "AIR-ANCILLARY_INSURANCE",
                    name = name,
                    price = if (item.count > 0) splitPrice / item.count else 0.0,
                    paxType = paxType,
                    qty = item.count,
                    slashified = segmentKey
                )
            }
        }

        val sortedItems = TealiumDataFormatter.sortByPaxType(items)
        // The computed prices are overridden to 0.0 in the subtotals.
        appendProductFields(model, sortedItems, subTotalOverride = 0.0)
        // Only the product ids go into the slashified insurance list.
        fillInsuranceFields(model.productInsuranceSlashified, sortedItems)
    }

    /**
     * Adds the context's seat selections to the plain product lists and to productSeatSlashified.
     */
    fun addRefundSeatProducts(
        model: TrackProductModel,
        refundContext: RefundCancelContext,
        route: String,
        cabinFullName: String,
        travelerPaxInfoMap: Map<String?, RefundCancelTraveler>
    ) {
        // Keeps selections whose traveler id, null included, is a key of travelerPaxInfoMap.
        val seatItems = refundContext.travelExtras?.seats?.selectedItems.orEmpty()
            .filter { it.travelerId in travelerPaxInfoMap.keys }

        if (seatItems.isEmpty()) return

        val seatProducts = mutableListOf<TrackProductSingleModel>()
        val seatsSlashifiedMap = mutableMapOf<String, MutableList<SeatSlashifiedEntry>>()
        // A traveler's index follows the key order of travelerPaxInfoMap.
        val travelerIdToSeatListIndex = travelerPaxInfoMap.keys.withIndex().associate { (index, id) -> id to index }
        val flightIdToIndex = refundContext.bounds.withIndex()
            .flatMap { originIndexed ->
                originIndexed.value.segments.orEmpty().withIndex().map { segmentIndexed ->
                    segmentIndexed.value.flightId to Triple(originIndexed.index, segmentIndexed.index, segmentIndexed.value)
                }
            }.associate { it.first to it.second }

        seatItems.forEach { seatItem ->
            val seatTypeCode = TealiumDataFormatter.getSeatType(seatItem.seatType ?: "")
            val traveler = travelerPaxInfoMap[seatItem.travelerId]
            // A missing traveler or tier level counts as not a member.
            val hasMemberShip = traveler?.travelerMembership?.ffpTierKeLevel?.isNotEmpty() ?: false
            val priceLabel = TealiumDataFormatter.getPriceType(seatItem.prices?.rawValue ?: 0.0, hasMemberShip)

            val seatProductId = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf(seatTypeCode, route, cabinFullName, priceLabel)
            )
            // Unlike addSeatProducts, the category here is built from the seat type and price
            // label.
            val seatCategory = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf("AIR-ANCILLARY_$seatTypeCode", priceLabel)
            )
            val seatProductName = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf(seatTypeCode, route, priceLabel)
            )
            val seatSubTotal = seatItem.prices?.rawValue ?: 0.0
            val paxType = TealiumDataFormatter.toPaxTypeCode(traveler?.passengerTypeCode ?: "")

            // An unknown flight id gives indexes -1 and no segment, so no slashified entry is
            // recorded.
            val (bIdx, sIdx, seg) = flightIdToIndex[seatItem.flightId] ?: Triple(-1, -1, null)
            val departureAirport = seg?.departure?.airportCode.orEmpty()
            val arrivalAirport = seg?.arrival?.airportCode.orEmpty()
            val fareFamily = FareFamily.fromCode(seg?.fareFamilyKey)
            val cabinLabel = "${TealiumDataFormatter.getCabinType(fareFamily.cabinType)}-${fareFamily.fareType.name}"
            val svcKey = TealiumDataFormatter.seatKey(
                seatLegendType = seatTypeCode,
                seatType = priceLabel,
                paxType = paxType,
                boundRoute = TealiumDataFormatter.joinWithUnderscore(listOf(departureAirport, arrivalAirport)),
                productIdentifier = cabinLabel
            )

            val slashifiedItemId = TealiumDataFormatter.productKey(seatProductId, paxType, seatSubTotal)

            val travelerIndex = seatItem.travelerId?.let { travelerIdToSeatListIndex[it] }
            // Only seats tied to a known segment and traveler contribute slashified entries.
            if (bIdx >= 0 && travelerIndex != null) {
                seatsSlashifiedMap
                    .getOrPut(slashifiedItemId) { mutableListOf() }
                    .add(SeatSlashifiedEntry(
                        paxIndex = travelerIndex,
                        boundIndex = bIdx,
                        segmentIndex = sIdx,
                        slashified = svcKey
                    ))
            }

            TealiumDataFormatter.addProduct(seatProducts, seatProductId, seatCategory, seatProductName, seatSubTotal, paxType)
        }

        val sortedSeats = TealiumDataFormatter.sortByPaxType(seatProducts)
        // Seat subtotals are reported as 0.0 while the seat price stays part of each product key.
        appendProductFields(model, sortedSeats, subTotalOverride = 0.0)
        fillSeatFields(model.productSeatSlashified, seatsSlashifiedMap)
    }

    /**
     * Appends one ticket product per refund group to the plain product lists, with the per-unit
     * fare as subtotal, since no override is given.
     */
    fun addRefundTicketProducts(
        model: TrackProductModel,
        refundContext: RefundCancelContext,
        route: String,
        cabinFullName: String
    ) {
        val ticketProducts = TealiumDataFormatter.sortByPaxType(
            buildTicketProducts(refundContext.refundGroup, route, cabinFullName)
        )
        appendProductFields(
            model,
            ticketProducts
        )
    }


    /**
     * Delegates to addBoundSlashified with the product order, the per-bound keys and the bound
     * count.
     */
    fun fillBaggageFields(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>,
        baggageSlashifiedMap: Map<String, Map<Int, String>>,
        boundCount: Int
    ) {
        TealiumDataFormatter.addBoundSlashified(target, productModels, baggageSlashifiedMap, boundCount)
    }

    /**
     * Writes only the product ids of the given models into target.
     */
    fun fillInsuranceFields(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>
    ) {
        TealiumDataFormatter.addProductIds(target, productModels)
    }

    /**
     * Appends one element per product to each of six lists, keeping them index-aligned; a non-null
     * override replaces every subtotal, and null keeps each item's own value.
     */
    fun appendProductFields(
        model: TrackProductModel,
        productList: List<TrackProductSingleModel>,
        subTotalOverride: Double? = null
    ) {
        productList.forEach { item ->
            model.productCategories.add(item.productCategory)
            model.productIds.add(item.productId)
            model.productNames.add(item.productName)
            model.productQtys.add(item.productQty.toString())
            model.productSubTotal.add(TealiumDataFormatter.formatPrice(subTotalOverride ?: item.productSubTotal))
            model.productPaxType.add(item.productPaxType)
        }
    }

    /**
     * Ordering and writing of the seat entries is left to TealiumTracker.appendSortedSeats.
     */
    fun fillSeatFields(
        target: MutableList<String>,
        seatSlashifiedMap: Map<String, List<SeatSlashifiedEntry>>
    ) {
        TealiumTracker.appendSortedSeats(
            target = target,
            seatSlashifiedMap = seatSlashifiedMap
        )
    }

    /**
     * Merges the products and per-pax-type revenue keys into target through addTicketSlashified.
     */
    fun fillTicketFields(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>,
        ticketSlashifiedMap: Map<String, List<String>>
    ) {
        TealiumDataFormatter.addTicketSlashified(target, productModels, ticketSlashifiedMap)
    }

    /**
     * Builds one ticket revenue product per refund group; two groups with the same pax type give
     * two products with the same id.
     */
    fun buildTicketProducts(
        refundGroups: List<RefundCancelRefundGroup>,
        route: String,
        cabinFullName: String
    ): List<TrackProductSingleModel> {
        return mutableListOf<TrackProductSingleModel>().apply {
            refundGroups.forEach { group ->
                val paxType = TealiumDataFormatter.toPaxTypeCode(group.paxType.orEmpty())
                val productId = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf(
                        "TKT-REV",
                        route,
                        cabinFullName,
                        paxType
                    )
                )
                val productName = TealiumDataFormatter.joinWithDoubleColon(
                    mutableListOf(
                        "TKT-REV",
                        route,
                        cabinFullName
                    )
                )
                val count = group.count
                // Takes the fare-paid item of the group, or 0.0 when the group has none.
                val total = getAmountByKey(group.items.orEmpty(), KEY_REFUND_ITEM_SUBTOTAL)

                // Unit price is the group's fare paid over its count: 300.0 over 2 gives 150.0; a
                // count of 0 gives 0.0.
                TealiumDataFormatter.addProduct(this, productId, "AIR_TICKET-REVENUE", productName, if (count > 0) total / count else 0.0, paxType, count)
            }
        }
    }

    /**
     * Every pax code gets the same sequence of revenue keys, one per unflown segment in bound
     * order, differing only in the pax code.
     */
    fun buildTicketMap(
        paxTypes: Collection<String>,
        refundContext: RefundCancelContext,
        tripType: TripType,
        fallbackCabinFullName: String
    ): Map<String, List<String>> {
        // Bounds with no unflown segments are dropped.
        val displayBounds = refundContext.bounds.map { bound ->
            bound to bound.segments.orEmpty().filterNot { it.isFlown }
        }.filter { it.second.isNotEmpty() }

        return paxTypes.associateWith { paxCode ->
            displayBounds.flatMap { (bound, segments) ->
                segments.map { segment ->
                    val departureCode = segment.departure?.airportCode?.takeIf { it.isNotBlank() }
                        ?: bound.departure?.airportCode
                        ?: ""
                    val arrivalCode = segment.arrival?.airportCode?.takeIf { it.isNotBlank() }
                        ?: bound.arrival?.airportCode
                        ?: ""
                    val route = TealiumDataFormatter.joinWithUnderscore(listOf(departureCode, arrivalCode))
                    // An unrecognised segment cabin class gives null, and the fallback cabin name
                    // is used instead.
                    val segmentCabin = FareClass.fromClassType(segment.cabinClass)
                    val value = segmentCabin?.classType?.let { TealiumDataFormatter.toCabinName(it) } ?: fallbackCabinFullName
                    val fareFamily = FareFamily.fromCode(segment.fareFamilyKey)
                    // A fare family whose cabin differs from the segment cabin gives no fare type
                    val fareType = if (
                        fareFamily != FareFamily.UNKNOWN &&
                        segmentCabin != null &&
                        CabinClassMapper.toCabinClass(segmentCabin) != fareFamily.cabinType
                    ) {
                        "NA"
                    } else {
                        if (fareFamily.fareType != BundleType.UNKNOWN) fareFamily.fareType.name else "NA"
                    }
                    // One revenue key per segment, built from trip type, pax code, segment route,
                    // cabin name and fare type.
                    TealiumDataFormatter.buildRevenue(tripType, paxCode, route, value, fareType)
                }
            }.toMutableList()
        }
    }

    /**
     * The bound's own departure airport wins and the first segment's is the fallback; city codes
     * below come only from segments.
     */
    fun RefundCancelBound.getOriginCode(): String =
        departure?.airportCode ?: segments.orEmpty().firstOrNull()?.departure?.airportCode.orEmpty()

    fun RefundCancelBound.getOriginCityCode(): String =
        segments.orEmpty().firstOrNull()?.departure?.cityCode ?: ""

    /**
     * Returns a country code, first from the bound's departure, else from the first segment.
     */
    fun RefundCancelBound.getOriginName(): String =
        departure?.countryCode ?: segments.orEmpty().firstOrNull()?.departure?.countryCode.orEmpty()

    /**
     * The bound's own arrival wins, else the last segment's arrival.
     */
    fun RefundCancelBound.getDestinationCode(): String =
        arrival?.airportCode ?: segments.orEmpty().lastOrNull()?.arrival?.airportCode.orEmpty()

    fun RefundCancelBound.getDestinationCityCode(): String =
        segments.orEmpty().lastOrNull()?.arrival?.cityCode ?: ""

    fun RefundCancelBound.getDestinationName(): String =
        arrival?.countryCode ?: segments.orEmpty().lastOrNull()?.arrival?.countryCode.orEmpty()

    /**
     * Returns the raw date-time string, from the bound first, else from the first segment.
     */
    fun RefundCancelBound.getOriginDate(): String =
        departure?.dateTime ?: segments.orEmpty().firstOrNull()?.departure?.dateTime.orEmpty()

    /**
     * Carrier and flight number are chosen separately, operating before marketing, so operating
     * code "XX" with a blank operating number and marketing number "12" gives "XX12".
     */
    fun TspRefundCancelSegment.getBookingCode(): String? {
        val carrier = operationAirline?.code?.takeIf { it.isNotBlank() }
            ?: marketingAirline?.code?.takeIf { it.isNotBlank() }

        val flightNo = operationAirline?.flightNumber?.takeIf { it.isNotBlank() }
            ?: marketingAirline?.flightNumber?.takeIf { it.isNotBlank() }

        // Returns null unless both a carrier and a flight number were found.
        return if (carrier != null && flightNo != null) {
            "$carrier$flightNo"
        } else {
            null
        }
    }

    /**
     * Matches case-insensitively against any listed type; a null passenger type code never
     * matches.
     */
    fun List<RefundCancelTraveler>.countPaxType(vararg supportedTypes: String): Int =
        count { passenger -> supportedTypes.any { type -> type.equals(passenger.passengerTypeCode, ignoreCase = true) } }

    /**
     * Pairs a bound with its position so baggage can be looked up by airBoundId and still report
     * its bound index.
     */
    data class RefundBoundInfo(
        val index: Int,
        val bound: RefundCancelBound
    )

    /**
     * Returns the amount of the first item in [itemList] whose key matches [key], ignoring case.
     *
     * @return The amount of the matching item, or 0.0 if no item matches.
     */
    fun getAmountByKey(itemList: List<RefundCancelRefundItem>, key: String): Double =
        itemList.firstOrNull { refundItem -> key.equals(refundItem.key, ignoreCase = true) }
            ?.rawValue
            ?: 0.0

    /**
     * Returns the fare paid of the refund summary items ([KEY_REFUND_ITEM_SUBTOTAL]).
     */
    fun RefundCancelContext.getTotalFarePaid(): Double {
        // Reads the fare-paid item of pelriFen; a null pelriFen or a missing item gives 0.0.
        val refundTotalPrice = getAmountByKey(pelriFen?.items.orEmpty(), KEY_REFUND_ITEM_SUBTOTAL)
        val bagFarePaid = 0.0
        return refundTotalPrice + bagFarePaid
    }

    /**
     * Replaces the slashified ticket, seat, baggage and insurance lists of [model]
     * with the data of the split travelers of the origin context.
     */
    fun buildSplitRefundData(
        model: TrackProductModel,
        refundContext: RefundCancelContext,
        route: String,
        cabinFullName: String,
        tripType: TripType
    ) {
        // Clearing comes first, so each early return below leaves the four lists empty rather than
        // holding the current context's data.
        clearModelLists(model)

        // Without an origin context there is nothing to rebuild from.
        val originContext = refundContext.originContext ?: return
        // Entries of newTravelerNames are matched against origin travelers' travelerId; blanks are
        // dropped and the set removes duplicates.
        val newNames = refundContext.newTravelerNames
            .filter { it.isNotBlank() }
            .toSet()
            .ifEmpty { return }

        // Stops when no origin traveler matches.
        val splitTravelers = originContext.travelers.filter { traveler -> traveler.travelerId in newNames }.ifEmpty { return }
        // Explicit type arguments give nullable keys to match the helpers' map parameter.
        val splitPaxInfoMap = splitTravelers.associateBy<RefundCancelTraveler, String?> { it.travelerId }

        // Route codes and the fare family suffix are recomputed from the origin context's first
        // unflown bound, while route and cabin name come from the caller.
        val unflownBoundSegments = originContext.bounds.mapNotNull { bound ->
            val unflown = bound.segments.orEmpty().filterNot { it.isFlown }
            if (unflown.isNotEmpty()) bound to unflown else null
        }
        val unflownBound = unflownBoundSegments.firstOrNull()?.first ?: originContext.bounds.firstOrNull()
        val originAirportCode = unflownBound?.getOriginCode().orEmpty()
        val destinationAirportCode = unflownBound?.getDestinationCode().orEmpty()
        val firstFlownSegmentFareFamilyKey = unflownBoundSegments.firstOrNull()?.second?.firstOrNull()?.fareFamilyKey
        val fareFamilySuffix = firstFlownSegmentFareFamilyKey
            ?.takeIf { it.isNotBlank() }
            ?.let { "-${it.uppercase()}" }
            .orEmpty()
        // Built the same way as externalCabinClass in buildRefundPageData, but from the origin
        // context's fare family.
        val cabinIdentifier = "${cabinFullName}$fareFamilySuffix"
            .takeIf { it.isNotBlank() }
            ?.uppercase()
            .orEmpty()

        // Each call below refills exactly one of the four cleared lists.
        addTicketRevenueProducts(
            target = model.productTicketSlashified,
            originContext = originContext,
            activeTravelers = splitTravelers,
            route = route,
            cabinFullName = cabinFullName,
            tripType = tripType
        )
        addSeatProducts(
            target = model.productSeatSlashified,
            originContext = originContext,
            activePaxIdSet = newNames,
            route = route,
            cabinFullName = cabinFullName,
            travelerPaxInfoMap = splitPaxInfoMap
        )
        addBaggageProducts(
            target = model.productBaggageSlashified,
            originContext = originContext,
            activePaxIdSet = newNames,
            route = route,
            travelerPaxInfoMap = splitPaxInfoMap,
            tripType = tripType,
            originAirportCode = originAirportCode,
            destinationAirportCode = destinationAirportCode
        )
        addInsuranceProducts(
            target = model.productInsuranceSlashified,
            originContext = originContext,
            activeTravelers = splitTravelers,
            route = route,
            cabinFullName = cabinFullName,
            cabinIdentifier = cabinIdentifier,
            tripType = tripType
        )
    }

    /**
     * Clears mutable string lists in [model] to ensure a clean slate
     * when overriding ticket, seat, baggage and insurance sections with split data.
     */
    fun clearModelLists(model: TrackProductModel) {
        // Only the slashified lists are cleared; the plain product lists keep their entries.
        model.productTicketSlashified.clear()
        model.productSeatSlashified.clear()
        model.productBaggageSlashified.clear()
        model.productInsuranceSlashified.clear()
    }

    /**
     * Builds the booking data of the refund: the PNR, the product category and the
     * booking type made of the non-blank disclaimer message keys joined with "&".
     */
    fun buildRefundTrackingData(): HashMap<String, Any> {
        // Always reads the current context.
        val refundContext =
            ApiCaller.getBookingContext().refundCancelContext
        val pnr = refundContext.pnr
        // Message keys "A", "" and "B" give "A&B", so the type becomes "TSP_REFUND-A&B"; no
        // non-blank keys give plain "TSP_REFUND".
        val joinedMessageKeys = refundContext.disclaimerMessageKey
            .filter { it.isNotBlank() }
            .joinToString("&")
        val disclaimerMessageKey =
            if (joinedMessageKeys.isEmpty()) "TSP_REFUND" else "TSP_REFUND-$joinedMessageKeys"

        return TealiumTracker.jsonToMap(
            Gson().toJson(
                TrackBookingModel(
                    pnr = pnr,
                    type = "AIR_TICKET-REVENUE",
                    customDatalayerDisplayItems = disclaimerMessageKey
                )
            )
        )
    }
}
