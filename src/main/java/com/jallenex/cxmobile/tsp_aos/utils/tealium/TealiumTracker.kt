/*
 * Turns the booking state held in ApiCaller.bookingContext into flat analytics maps and sends page
 * and event tags through TaggingManager. Each build function reads the current search criteria,
 * the selected journeys and fares, the order detail and the pricing, and fills a tracking model.
 * It then serializes the model with Gson and passes the JSON through jsonToMap, which drops blank,
 * "[]" and "null" values so absent fields never reach the tag. Product data goes into the parallel
 * lists of one TrackProductModel in a fixed order: ticket revenue, seats, baggage, insurance, then
 * the Evlarex products. trackEvent and trackPage merge caller data over the addDefaultPageKeys
 * defaults.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium

import app.analytics.TaggingEvent
import app.analytics.TaggingManager
import app.analytics.TrackingPageBase
import app.fare.model.FareClass
import app.fare.model.TripType
import app.flight.model.CabinData
import app.flight.model.JourneyV2
import app.flight.segment.requestedDesCode
import app.flight.segment.requestedOriCode
import app.flight.segment.requestedOriCountry
import app.flight.segment.requestedRetDesCode
import app.flight.segment.requestedRetOriCode
import app.flight.segment.requestedRetOriCountry
import app.pricing.PaymentBreakdown
import app.seatmap.mapping.CabinClassMapper
import app.tracking.model.ItinerarySegmentCollector
import app.tracking.model.TrackBookingModel
import app.tracking.model.TrackItineraryModel
import app.tracking.model.TrackItinerarySegmentModel
import app.tracking.model.TrackProductModel
import app.tracking.model.TrackProductSingleModel
import app.tracking.model.TrackTransactionModel
import app.tsp.benefits.FlightBenefitsOfferDetails
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.JsonMapper
import com.jallenex.cxmobile.tsp_aos.utils.toUpperOrNull
import com.jallenex.cxmobile.tsp_aos.utils.tealium.helper.EvlarexTealiumMapper
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import payment.bundle.BundleType
import payment.bundle.FareFamily
import java.util.Locale

/**
 * Holds no fields: every function reads ApiCaller.bookingContext at call time, so each result
 * reflects whatever selection is current when the tag is built.
 */
object TealiumTracker {

    /**
     * Base for tracked pages: auto tagging is switched on, and each page's tracking data starts
     * with the application name plus the default page keys.
     */
    abstract class TealiumPage : TrackingPageBase() {
        override val isAutoTaggingToggle: Boolean = true
        /**
         * A new map is built on each call, so a caller can add to it without affecting later
         * calls.
         */
        override fun getTrackingData(): HashMap<String, Any> =
            HashMap<String, Any>().apply {
                put("application.name", "APP")
                // The map is new here, so page.pillar, page.stream and page.flow are all filled by
                // this call.
                addDefaultPageKeys(this)
            }
        /**
         * Same value that addDefaultPageKeys writes into page.pillar when that key is absent.
         */
        override val pagePillar: String = "FLIGHTS"
    }

    /**
     * Builds one event payload and hands it to TaggingManager. Keys are written in the order
     * event_action, page.name, defaults, then extraData, so any key in extraData replaces the
     * earlier value, defaults included. A null extraData sends only the base keys. The event type
     * defaults to OTHER_CLICK.
     */
    fun trackEvent(
        eventAction: String,
        extraData: HashMap<String, Any>?,
        pageName: String,
        eventType: TaggingEvent = TaggingEvent.OTHER_CLICK
    ) {
        val eventData = HashMap<String, Any>().apply {
            put("event_action", eventAction)
            put("page.name", pageName)
            addDefaultPageKeys(this)
            extraData?.let { putAll(it) }
        }
        // The page name is sent both inside the payload and as a separate argument.
        TaggingManager.trackEvent(eventType, eventData, pageName)
    }

    /**
     * Page-view counterpart of trackEvent: page.name and application.name are set first, the
     * defaults are filled next and trackingData is merged last so its keys win; the result goes to
     * TaggingManager.trackPage6.
     */
    fun trackPage(
        pageName: String,
        trackingData: HashMap<String, Any>?
    ) {
        val pageData = HashMap<String, Any>().apply {
            put("page.name", pageName)
            put("application.name", "APP")
            addDefaultPageKeys(this)
            trackingData?.let { putAll(it) }
        }
        TaggingManager.trackPage6(pageName, pageData)
    }

    /**
     * Builds the itinerary part of a page tag from the current search and selection. The location
     * fields go through pickValue, so whether this is the loading page decides between the
     * searched value and the selected journey's value. Passenger counts default to 0 and fare
     * bundles to an empty string. jsonToMap filters every field at the end, so missing data drops
     * out rather than appearing as empty keys.
     */
    fun buildPageData(pageName: String = ""): HashMap<String, Any> {
        // Exact, case-sensitive match; with the default empty page name the function behaves as on
        // any page other than the loading page.
        val isLoadingPage = pageName == "APP/TSP/BOOKING/LOADING_PAGE"
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        // Only the first searched segment feeds the location fields; the second segment is read
        // later, and only as a fallback return date.
        val searchSegmentData: SearchSegmentData? = searchCriteria?.segments?.firstOrNull()
        val passengerCounts = searchCriteria?.passengerCounts
        // Keys 0 and 1 hold the outbound and return selections; either may be absent, and then the
        // fields derived from it fall back or stay empty.
        val firstJourney = ApiCaller.bookingContext.selectionState.selectedJourneyBySegmentIndex[0]
        val returnJourney = ApiCaller.bookingContext.selectionState.selectedJourneyBySegmentIndex[1]
        // A missing trip type is treated as RETURN for every key derived below.
        val resolvedTripType = searchCriteria?.tripMetadata?.tripType ?: TripType.RETURN
        val tripDurationKey = TealiumDataFormatter.getSearchTripDuration(resolvedTripType)
        val destinationAirportCode = pickValue(
            isLoadingPage,
            searchSegmentData?.destinationAirportCode,
            firstJourney?.flightCardDetails?.destinationCode,
            searchSegmentData?.let { it.requestedDesCode } ?: ""
        )
        // No journey value is passed here, so on pages other than the loading page the segment
        // fallback is always taken; the same holds for the country codes and the origin city code
        // below.
        val destinationCityCode = pickValue(
            isLoadingPage,
            searchSegmentData?.destinationCityCode,
            null,
            searchSegmentData?.let { it.requestedRetOriCode } ?: ""
        )
        val destinationCountryCode = pickValue(
            isLoadingPage,
            searchSegmentData?.destinationCountryCode,
            null,
            searchSegmentData?.let { it.requestedRetOriCountry } ?: ""
        )
        // On the loading page this is the searched raw origin, elsewhere the first journey's
        // origin code; both fall back to the segment value.
        val originAirportCode = pickValue(
            isLoadingPage,
            searchSegmentData?.rawOriginAirportCode,
            firstJourney?.flightCardDetails?.originCode,
            searchSegmentData?.let { it.requestedRetDesCode } ?: ""
        )
        val originCityCode = pickValue(
            isLoadingPage,
            searchSegmentData?.originCityCode,
            null,
            searchSegmentData?.let { it.requestedOriCode } ?: ""
        )
        val originCountryCode = pickValue(
            isLoadingPage,
            searchSegmentData?.originCountryCode,
            null,
            searchSegmentData?.let { it.requestedOriCountry } ?: ""
        )
        // Each count defaults to 0 when the search criteria carry no passenger counts.
        val infantCount = passengerCounts?.infants ?: 0
        val childCount = passengerCounts?.children ?: 0
        val youngAdultCount = passengerCounts?.youngAdults ?: 0
        val adultCount = passengerCounts?.adults ?: 0
        // Plain sum of the four counts, e.g. 2 adults, 1 child, 1 infant and no young adults give
        // 4.
        val totalPassengers = runBlocking { infantCount + childCount + youngAdultCount + adultCount }
        // The argument order here is adult, child, infant, young adult, which differs from the
        // order in which the counts are declared above.
        val paxCountCode = TealiumDataFormatter.getPaxCount(
            adultCount,
            childCount,
            infantCount,
            youngAdultCount
        )
        // Built from the city codes chosen above, so it follows the same loading-page rule.
        val routeSegmentKey = TealiumDataFormatter.getRouteKey(
            originCityCode,
            destinationCityCode,
            resolvedTripType
        )
        // One entry per selected journey, outbound first and then return, each holding that
        // journey's flight numbers joined by joinWithUnderscore; joinWithPipe then joins the
        // entries. With no journey selected the list stays empty.
        val flightNumbers = ArrayList<String>()
        firstJourney?.flightCardDetails?.flightNumberList?.let {
            flightNumbers.add(TealiumDataFormatter.joinWithUnderscore(it))
        }
        returnJourney?.flightCardDetails?.flightNumberList?.let {
            flightNumbers.add(TealiumDataFormatter.joinWithUnderscore(it))
        }
        val flightNumbersKey = TealiumDataFormatter.joinWithPipe(flightNumbers)
        // The searched date comes first; only when the search has none is the scheduled time of
        // the outbound journey's first segment formatted.
        val departureDate = searchSegmentData?.departureDate
            ?: TealiumDataFormatter.getDateTimeString(firstJourney?.segmentsFare?.firstOrNull()?.origin?.scheduledDateTime)
        // Zero-padded to at least two digits with a fixed US locale so the digits do not depend on
        // the device locale, e.g. 5 days give "05" and 123 give "123".
        val daysUntilDeparture = String.format(
            Locale.US,
            "%02d",
            TealiumDataFormatter.getDaysToDeparture(departureDate)
        )
        // A null date becomes the text "null" here; isNonEmpty in jsonToMap then removes that
        // value from the result.
        val departureDateKey = departureDate.toString()
        // Segment index 0 is the outbound fare; the same index also picks the outbound search
        // result for officeId below.
        val departFareIndex = 0
        // Uppercased with Locale.ROOT so the text passed to FareFamily.fromValue does not change
        // with the device language.
        val departFareClass = ApiCaller.bookingContext.selectionState
            .selectedFareBySegmentIndex[departFareIndex]?.fareClass?.code
            ?.uppercase(Locale.ROOT)
        val departBundleType = if (departFareClass != null) {
            FareFamily.fromValue(departFareClass).fareType.name
        } else null
        // An UNKNOWN fare type and a missing selected fare both end up as an empty string, which
        // jsonToMap drops.
        val departBundleTypeValue = (departBundleType?.takeIf { it != "UNKNOWN" }) ?: ""
        // Index 1 is the return leg; when nothing is selected there, the inbound value ends up
        // empty.
        val returnFareIndex = 1
        val returnFareClass = ApiCaller.bookingContext.selectionState
            .selectedFareBySegmentIndex[returnFareIndex]?.fareClass?.code
            ?.uppercase(Locale.ROOT)
        val returnBundleType = if (returnFareClass != null) {
            FareFamily.fromValue(returnFareClass).fareType.name
        } else null
        val returnBundleTypeValue = (returnBundleType?.takeIf { it != "UNKNOWN" }) ?: ""
        // The priority is the reverse of the outbound date: the return journey's first scheduled
        // time comes first, and the date of the second searched segment is used only when that
        // time is null.
        val returnDepartureDate =
            TealiumDataFormatter.getDateTimeString(returnJourney?.segmentsFare?.firstOrNull()?.origin?.scheduledDateTime)
                ?: searchCriteria?.segments?.getOrNull(1)?.departureDate
        val returnDepartureDateKey = returnDepartureDate.toString()
        // The raw class type goes into the model along with the readable name built from it.
        val cabinType = searchCriteria?.cabinClass?.classType ?: ""
        val cabinTypeName = TealiumDataFormatter.toCabinName(cabinType)
        val tripTypeCode = TealiumDataFormatter.getTripType(resolvedTripType)
        // Counts flight segments across both selected journeys, e.g. an outbound of 2 segments and
        // a return of 1 give 3.
        val segmentCount = (firstJourney?.segmentsFare?.size ?: 0) +
            (returnJourney?.segmentsFare?.size ?: 0)
        // Office id of the outbound search result, or empty when no result is cached at that
        // index.
        val officeId =
            ApiCaller.bookingContext.searchCache.results[departFareIndex]?.officeId ?: ""
        // Read from the context again; it is uppercased when the model is built and becomes an
        // empty string when absent.
        val promotionCode = ApiCaller.bookingContext.searchCriteria?.promotionCode
        // The first nineteen arguments are positional and all strings, so their order must match
        // the constructor; reordering them would compile and silently swap fields in the tag.
        val trackItineraryModel = TrackItineraryModel(
            tripTypeCode,
            tripDurationKey,
            departureDateKey,
            returnDepartureDateKey,
            cabinType,
            cabinTypeName,
            daysUntilDeparture,
            originCityCode,
            originCountryCode,
            originAirportCode,
            destinationCityCode,
            destinationCountryCode,
            destinationAirportCode,
            infantCount.toString(),
            childCount.toString(),
            youngAdultCount.toString(),
            adultCount.toString(),
            totalPassengers.toString(),
            paxCountCode,
            route = routeSegmentKey,
            flights = flightNumbersKey,
            outboundBrandedFare = departBundleTypeValue,
            inboundBrandedFare = returnBundleTypeValue,
            segmentCount = segmentCount.toString(),
            officeId = officeId,
            discountCode = promotionCode.toUpperOrNull() ?: ""
        )
        // Serializing and parsing back turns the model's fields into map entries under their JSON
        // names and lets jsonToMap drop the empty ones.
        val json = Gson().toJson(trackItineraryModel)
        return jsonToMap(json)
    }

    /**
     * Builds the Evlarex part of a tag from the order detail; a null order detail passes null to
     * the mapper.
     */
    fun tripInfoData(): HashMap<String, Any> {
        val orderDetail = ApiCaller.bookingContext.bookingSelection.orderDetail
        val trackEvlarexBusModel = EvlarexTealiumMapper.buildTagData(orderDetail?.evlarex)
        val json = Gson().toJson(trackEvlarexBusModel)
        return jsonToMap(json)
    }

    /**
     * Booking tag carrying the PNR and the fixed ticket-revenue type; a PNR that serializes as
     * blank or null is dropped by jsonToMap, leaving only the type.
     */
    fun ticketRevenueData(): HashMap<String, Any> {
        val pnr = ApiCaller.bookingContext.pnrInfo.pnr
        val trackBookingModel = TrackBookingModel(
            pnr = pnr,
            type = "AIR_TICKET-REVENUE"
        )
        val json = Gson().toJson(trackBookingModel)
        return jsonToMap(json)
    }

    /**
     * Mutates and returns the given map. In the promotion flow, page.flow is forced to PROMO even
     * if the caller already set it. The other keys are only filled when missing. trackEvent and
     * trackPage merge caller data after this call, so their callers can still override every
     * default, PROMO included.
     */
    fun addDefaultPageKeys(data: HashMap<String, Any>): HashMap<String, Any> {
        if (ApiCaller.bookingContext.isPromotionFlow) {
            data["page.flow"] = "PROMO"
        }
        if (!data.containsKey("page.pillar")) {
            data["page.pillar"] = "FLIGHTS"
        }
        if (!data.containsKey("page.stream")) {
            data["page.stream"] = "REV"
        }
        if (!data.containsKey("page.flow")) {
            data["page.flow"] = "FP"
        }
        return data
    }

    /**
     * Builds the per-segment itinerary tag. The outbound journey is always collected, with its
     * cabin data only when shouldAddCabin is true; the return journey and its cabin data are
     * collected only for return trips. Both calls append to the same collector, so outbound
     * entries come before return entries in every list.
     */
    fun buildSegmentInfo(shouldAddCabin: Boolean = true): HashMap<String, Any> {
        val selectionState = ApiCaller.bookingContext.selectionState
        val segmentDataTrackingModel = ItinerarySegmentCollector()
        val cabinData = if (shouldAddCabin) {
            selectionState.selectedFareOriginDataBySegmentIndex[0]
        } else {
            null
        }
        collectSegmentData(
            selectedJourney = selectionState.selectedJourneyBySegmentIndex[0],
            cabinData = cabinData,
            segmentDataTrackingModel = segmentDataTrackingModel
        )

        // Compared by value, and unlike buildPageData a missing trip type is not treated as RETURN
        // here, so without trip metadata only the outbound journey is collected.
        val tripType =
            ApiCaller.bookingContext.searchCriteria?.tripMetadata?.tripType?.value
        if (tripType == TripType.RETURN.value) {
            // The return cabin data is passed whatever shouldAddCabin is.
            collectSegmentData(
                selectedJourney = selectionState.selectedJourneyBySegmentIndex[1],
                cabinData = selectionState.selectedFareOriginDataBySegmentIndex[1],
                segmentDataTrackingModel = segmentDataTrackingModel
            )
        }

        // The first four lists are flattened to joined strings and the rest are passed as lists;
        // the arguments are positional, so their order must match the model's constructor.
        val trackItinerarySegmentModel = TrackItinerarySegmentModel(
            TealiumDataFormatter.joinWithPipe(segmentDataTrackingModel.rbds),
            TealiumDataFormatter.joinWithPipe(segmentDataTrackingModel.cabins),
            TealiumDataFormatter.joinWithPipe(segmentDataTrackingModel.airports),
            TealiumDataFormatter.joinWithPipe(segmentDataTrackingModel.carriers),
            segmentDataTrackingModel.airportDeparts,
            segmentDataTrackingModel.airportArrivals,
            segmentDataTrackingModel.carriers,
            segmentDataTrackingModel.cabins,
            segmentDataTrackingModel.datetimeDeparts,
            segmentDataTrackingModel.datetimeArrivals
        )
        val json = Gson().toJson(trackItinerarySegmentModel)
        return jsonToMap(json)
    }

    /**
     * Appends one journey's segment data and one cabin data's classes to the shared collector; a
     * null input just skips its part. Each segment adds one carrier, airport pair and time pair,
     * but the airports list gets a single entry per journey.
     */
    private fun collectSegmentData(
        selectedJourney: JourneyV2?,
        cabinData: CabinData?,
        segmentDataTrackingModel: ItinerarySegmentCollector
    ) {
        if (selectedJourney != null) {
            val routes = ArrayList<String>()
            val originAirports = ArrayList<String>()
            val destinationAirports = ArrayList<String>()
            val departureDateTimes = ArrayList<String>()
            val arrivalDateTimes = ArrayList<String>()
            // Per-segment values are gathered in local lists first so that the journey's airports
            // entry can be built from all its routes at once.
            selectedJourney.segmentsFare.forEachIndexed { index, segmentFare ->
                val carrier = segmentFare.carrierInfo
                // Each route is the segment's origin and destination joined by joinWithUnderscore;
                // joinWithDash later joins the routes into one airports entry.
                routes.add(
                    TealiumDataFormatter.joinWithUnderscore(
                        listOf(segmentFare.origin.airportCode, segmentFare.destination.airportCode)
                    )
                )
                originAirports.add(segmentFare.origin.airportCode)
                destinationAirports.add(segmentFare.destination.airportCode)
                departureDateTimes.add(segmentFare.origin.scheduledDateTime)
                arrivalDateTimes.add(segmentFare.destination.scheduledDateTime)
                // Falls back to the marketing carrier when no operating carrier is set
                segmentDataTrackingModel.carriers.add(
                    carrier.operatingCarrierCode.ifEmpty { carrier.marketingCarrierCode }
                )
                // Within a journey an underscore separates the segments; index restarts at 0 for
                // each journey, so each call starts without one.
                if (index == 0) {
                    segmentDataTrackingModel.flightsTag.append(carrier.operatingCarrierCode + carrier.operatingCarrierNumber)
                } else {
                    segmentDataTrackingModel.flightsTag.append("_")
                    segmentDataTrackingModel.flightsTag.append(carrier.operatingCarrierCode + carrier.operatingCarrierNumber)
                }
            }
            // One entry per journey, so after both journeys this list holds two items, which
            // buildSegmentInfo joins with joinWithPipe.
            segmentDataTrackingModel.airports.add(TealiumDataFormatter.joinWithDash(routes))
            segmentDataTrackingModel.airportDeparts.addAll(originAirports)
            segmentDataTrackingModel.airportArrivals.addAll(destinationAirports)
            segmentDataTrackingModel.datetimeDeparts.addAll(departureDateTimes)
            segmentDataTrackingModel.datetimeArrivals.addAll(arrivalDateTimes)
        }
        if (cabinData != null) {
            // A missing cabin class is stored as an empty string, but a missing RBD is skipped, so
            // cabins and rbds can end up with different lengths.
            for (cabinSegment in cabinData.segments) {
                segmentDataTrackingModel.cabins.add(cabinSegment.cabinClass.orEmpty())
                cabinSegment.rbd?.let { segmentDataTrackingModel.rbds.add(it) }
            }
        }
    }

    /**
     * Builds the product tag for the booking and returns an empty map when there is no payment
     * conclusion or breakdown. Ticket revenue is added first. Seats, baggage and insurance, plus
     * the Evlarex products when needBusProduct is true, follow only if that first step produced a
     * product id. The call order fixes the order of entries in the model's parallel lists.
     */
    fun buildBookingProducts(
        needBusProduct: Boolean = true
    ): HashMap<String, Any> {
        val paymentSummary = ApiCaller.bookingContext.tripBooking
        val paymentConclusion = paymentSummary.paymentConclusion ?: return HashMap()
        val productData = paymentConclusion.paymentBreakdown ?: return HashMap()

        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val searchSegmentData = searchCriteria?.segments?.firstOrNull()
        val tripType = searchCriteria?.tripMetadata?.tripType ?: TripType.RETURN
        // Origin and destination come from the segment's requestedRetDesCode and requestedDesCode
        // values; the ancillary and insurance steps reuse this route string.
        val routeString = TealiumDataFormatter.getRouteKey(
            searchSegmentData?.let { it.requestedRetDesCode } ?: "",
            searchSegmentData?.let { it.requestedDesCode } ?: "",
            tripType
        )
        val productCabinClass = searchCriteria?.cabinClass?.classType ?: ""
        val productCabinClassName =
            TealiumDataFormatter.toCabinName(productCabinClass)

        val trackProductModel = TrackProductModel()
        addRevenueProducts(trackProductModel, productData, routeString, productCabinClassName)
        // Fills only the ticket slashified list and adds no entries to the main product lists.
        addPaxFares(trackProductModel, productData, routeString, productCabinClassName, tripType)

        // Only addRevenueProducts has filled productIds at this point, so this checks that the
        // breakdown yielded ticket products.
        if (trackProductModel.productIds.isNotEmpty()) {
            addAncillaryProducts(trackProductModel, routeString)
            addInsuranceProducts(
                model = trackProductModel,
                route = routeString,
                tripType = tripType,
                cabinFullName = productCabinClassName
            )
            if (needBusProduct) {
                addMiscProducts(trackProductModel)
            }
        }

        val json = Gson().toJson(trackProductModel)
        return jsonToMap(json)
    }

    /**
     * Builds the transaction tag from the logged air prices and the order's travel extras.
     * Subtotal is the base fare plus travel extras, and total is the air total plus travel extras.
     * Surcharge and tax are passed to formatPrice as they are, possibly null.
     */
    fun buildPriceData(): HashMap<String, Any> {
        val logger = ApiCaller.bookingContext.analyticsLogger
        val bookingSelection = ApiCaller.bookingContext.bookingSelection
        val bookingId = ApiCaller.bookingContext.pnrInfo.pnr
        val orderId = TealiumDataFormatter.buildPnrKey(bookingId)
        // Holds the total amount's code, which is sent as the currency field.
        val pnrId = logger.tspPrices?.airPriceDetails?.totalAmount?.code ?: ""
        val transactionId = ApiCaller.bookingContext.pnrInfo.transactionId
        val clientUnitId = ApiCaller.bookingContext.pnrInfo.bookingId
        val totalSurcharge = logger.tspPrices?.airPriceDetails?.totalSurcharge?.rawValue
        val totalSurchargeFormatted = TealiumDataFormatter.formatPrice(totalSurcharge)
        val totalTax = logger.tspPrices?.airPriceDetails?.totalTax?.rawValue
        val totalTaxFormatted = TealiumDataFormatter.formatPrice(totalTax)
        // A missing base amount or extras amount counts as 0.0, so the subtotal is always a
        // number, e.g. 1000.0 + 150.0 gives 1150.0 before formatting.
        val baseAmount = logger.tspPrices?.airPriceDetails?.baseAmount?.rawValue ?: 0.0
        val travelExtraAmount = bookingSelection.orderDetail
            ?.prices
            ?.travelExtrasDetails
            ?.totalPrice
            ?.rawValue
            ?: 0.0
        val shoppingCartAmount = TealiumDataFormatter.formatPrice(baseAmount + travelExtraAmount)
        // Stays null when no total amount is logged; extras are added only to an existing total,
        // e.g. 1200.0 + 150.0 gives 1350.0.
        val totalAmount = logger.tspPrices?.airPriceDetails?.totalAmount
            ?.rawValue
            ?.let { it + travelExtraAmount }
        val totalAmountFormatted = TealiumDataFormatter.formatPrice(totalAmount)
        val trackTransactionModel = TrackTransactionModel(
            transactionId = transactionId,
            currency = pnrId,
            surcharge = totalSurchargeFormatted,
            tax = totalTaxFormatted,
            subtotal = shoppingCartAmount,
            total = totalAmountFormatted
        )
        val json = Gson().toJson(trackTransactionModel)
        return jsonToMap(json)
    }

    /**
     * Parses a JSON object string and keeps only the entries whose value is non-null and passes
     * isNonEmpty; each kept value stays in the form JsonMapper.parseJsonObject returns.
     */
    fun jsonToMap(jsonString: String): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        val moshi = JsonMapper.parseJsonObject(jsonString)

        moshi.keys.forEach { key ->
            val value = moshi[key]
            if (value != null && isNonEmpty(value)) {
                result[key] = value
            }
        }

        return result
    }

    /**
     * Tests the value's text form: a blank string, the text "[]", or the words "null" or "NULL"
     * count as empty. A number such as 0 prints as non-empty text and is kept.
     */
    private fun isNonEmpty(value: Any?): Boolean {
        if (value == null) return false

        val strValue = value.toString()
        return strValue.isNotBlank() &&
            strValue != "[]" &&
            strValue != "null" &&
            strValue != "NULL"
    }

    /**
     * Appends each product as one entry in each of the model's six parallel lists, so index i in
     * every list describes the same product; no other function in this object writes to those
     * lists.
     */
    private fun addProducts(
        model: TrackProductModel,
        productList: List<TrackProductSingleModel>
    ) {
        productList.forEach { product ->
            model.productCategories.add(product.productCategory)
            model.productIds.add(product.productId)
            model.productNames.add(product.productName)
            // The quantity is stored as text, and the subtotal goes through formatPrice.
            model.productQtys.add(product.productQty.toString())
            model.productSubTotal.add(TealiumDataFormatter.formatPrice(product.productSubTotal))
            model.productPaxType.add(product.productPaxType)
        }
    }

    /**
     * Adds one insurance product per traveler price of the first insurance offer. It adds nothing
     * when there is no order detail, insurance is not selected, or there are no offers or
     * per-traveler prices. Products are sorted by pax type before they are appended, and the
     * insurance slashified list is built from that same sorted list so both keep the same order.
     */
    private fun addInsuranceProducts(
        model: TrackProductModel,
        route: String,
        tripType: TripType,
        cabinFullName: String
    ) {
        val bookingSelection = ApiCaller.bookingContext.bookingSelection
        val orderDetail = bookingSelection.orderDetail ?: return

        // isSelected may be null; only an explicit true continues.
        if (orderDetail.insurance?.isSelected != true) return

        val insuranceOffers = ApiCaller.bookingContext.insurance?.offers ?: return
        // Only the first offer is priced; any later offers are not read.
        val pricingItems = insuranceOffers.firstOrNull()
            ?.prices
            ?.perTravelerPriceDetails
            ?: return

        val bounds = orderDetail.bounds
        val localProductList = ArrayList<TrackProductSingleModel>()

        val tripTypeCode = TealiumDataFormatter.getTripType(tripType)
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val searchSegmentData = searchCriteria?.segments?.firstOrNull()
        // Built from the same segment values as the route that buildBookingProducts passes in, and
        // used only in the slashified key.
        val currentRoute = TealiumDataFormatter.getRouteKey(
            searchSegmentData?.let { it.requestedRetDesCode } ?: "",
            searchSegmentData?.let { it.requestedDesCode } ?: "",
            tripType
        )
        pricingItems.forEach { insurancePrice ->
            val paxType = TealiumDataFormatter.toPaxTypeCode(insurancePrice.passengerTypeCode)
            // Name and category share the same parts, and the name adds the pax type, so travelers
            // of different types share one category but get different names.
            val productName = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf("INSURANCE", route, tripTypeCode, cabinFullName, paxType)
            )
            val productCategory = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf("INSURANCE", route, tripTypeCode, cabinFullName)
            )
            // An exception while resolving the first bound's fare family gives null, as does an
            // empty fare type name; the cabin name is then used alone.
            val bundleTypeCode = runCatching {
                FareFamily.fromValue(bounds.firstOrNull()?.fareFamilyName).fareType.name
            }.getOrNull()
                ?.takeIf { it.isNotEmpty() }
            // Example: cabin name X with bundle Y gives X-Y; with no bundle the value stays X.
            val formattedCabinClass = if (bundleTypeCode != null) {
                cabinFullName + "-" + bundleTypeCode
            } else cabinFullName
            val taxData = TealiumDataFormatter.ancillaryInsuranceKey(
                tripTypeCode,
                paxType,
                currentRoute,
                formattedCabinClass
            )
            TealiumDataFormatter.addProduct(
                localProductList,
                productName,
                "AIR-ANCILLARY_INSURANCE",
                productCategory,
                insurancePrice.totalPrice.rawValue,
                paxType,
                slashified = taxData
            )
        }
        // Sorting happens before both the product lists and the slashified list are filled, so
        // their positions match.
        val sortedProductList = TealiumDataFormatter.sortByPaxType(localProductList)
        addProducts(model, sortedProductList)
        fillProductSlashes(model.productInsuranceSlashified, sortedProductList)
    }

    /**
     * Adds seat and baggage products for every bound of the order and returns at once when there
     * are no bounds. Seats are read per flight and traveler, baggage per bound and traveler. Each
     * product's slashified details are grouped under a key made from product name, pax type and
     * price. Seats are appended before baggage, each group sorted by pax type, and then the seat
     * and baggage slashified lists are filled.
     */
    private fun addAncillaryProducts(
        model: TrackProductModel,
        route: String
    ) {
        val bookingCtx = ApiCaller.bookingContext.bookingSelection
        val bounds = bookingCtx.orderDetail?.bounds
        if (bounds.isNullOrEmpty()) return

        val localSeatList = ArrayList<TrackProductSingleModel>()
        val localBaggageList = ArrayList<TrackProductSingleModel>()
        val seatSlashifiedMap = LinkedHashMap<String, MutableList<SeatSlashifiedEntry>>()

        // Maps each traveler id to its position in the order's traveler list; for a duplicated id
        // the later position wins.
        val travelerIndexMap: Map<String, Int> =
            bookingCtx.orderDetail?.travelers?.mapIndexed { index, t ->
                Pair(t.travelerId, index)
            }?.toMap() ?: emptyMap()

        // For each key, maps a bound index to the tax data of the first baggage seen on that
        // bound.
        val baggageSlashifiedMap = LinkedHashMap<String, MutableMap<Int, String>>()
        val memberList = bookingCtx.travelerMembership
        val travelers = bookingCtx.orderDetail?.travelers ?: emptyList()

        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val firstSegment = searchCriteria?.segments?.firstOrNull()

        // boundIndex is used both for the route key and for the entries recorded in the slashified
        // maps.
        for (boundIndex in bounds.indices) {
            val currentBound = bounds[boundIndex]

            // These values are the same for every bound; only the bound index given to routeKeyAt
            // changes the route per bound.
            val outboundBoundOrigin = firstSegment?.let { it.requestedRetDesCode } ?: ""
            val outboundBoundDest = firstSegment?.let { it.requestedDesCode } ?: ""
            val tripType = searchCriteria?.tripMetadata?.tripType ?: TripType.RETURN
            val mainRoute = TealiumDataFormatter.routeKeyAt(
                outboundBoundOrigin,
                outboundBoundDest,
                tripType,
                boundIndex
            )

            // flightIndex counts flights within the bound and is stored with each seat entry.
            for ((flightIndex, flight) in currentBound.flights.withIndex()) {

                flight.seatPrices.travelerPrices.forEach { flightSeat ->
                    val mappedSeatType = TealiumDataFormatter.getSeatType(flightSeat.type)
                    val seatPriceCategory = TealiumDataFormatter.getSeatPriceType(flightSeat, memberList)
                    // A fare family key that cannot be resolved gives null, which leaves the cabin
                    // name empty.
                    val fareFamilyModel = runCatching { FareFamily.fromValue(flight.fareFamilyKey) }.getOrNull()
                    val cabinName = fareFamilyModel?.cabinType?.let { TealiumDataFormatter.getCabinType(it) } ?: ""
                    // Name, category and price attribute all carry the seat type and price
                    // category; the name adds route and cabin, the category adds the ancillary
                    // prefix, and the attribute adds only the route.
                    val seatProductName = TealiumDataFormatter.joinWithDoubleColon(mutableListOf(mappedSeatType, route, cabinName, seatPriceCategory))
                    val seatCategory = TealiumDataFormatter.joinWithDoubleColon(mutableListOf("AIR-ANCILLARY_" + mappedSeatType, seatPriceCategory))
                    val seatPriceAttr = TealiumDataFormatter.joinWithDoubleColon(mutableListOf(mappedSeatType, route, seatPriceCategory))
                    val flightSeatPrice = flightSeat.price.rawValue
                    val travelerPaxType = travelers.find { it.travelerId == flightSeat.travelerId }?.passengerTypeCode ?: ""
                    val traveler = TealiumDataFormatter.toPaxTypeCode(travelerPaxType)
                    // A seat whose traveler is not in the order's traveler list is skipped:
                    // return@forEach moves on to the next seat price, so neither a product nor a
                    // slashified entry is added for it.
                    val paxIdx = travelerIndexMap[flightSeat.travelerId] ?: return@forEach
                    // Gives cabin and fare type joined by a dash, e.g. cabin X and fare type Y
                    // give X-Y, or just the cabin name when the fare family or its type is missing
                    // or empty.
                    val bundleType = fareFamilyModel?.fareType.let { fareType ->
                        fareType?.name
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { fareTypeName -> cabinName + "-" + fareTypeName }
                    } ?: cabinName
                    val paxKey = TealiumDataFormatter.seatKey(
                        mappedSeatType,
                        seatPriceCategory,
                        traveler,
                        TealiumDataFormatter.joinWithUnderscore(listOf(flight.departure.airportCode, flight.arrival.airportCode)),
                        bundleType
                    )
                    // Seats with the same product name, pax type and price share one key, so their
                    // entries are collected together.
                    val key = TealiumDataFormatter.productKey(seatProductName, traveler, flightSeatPrice)

                    val slashifiedList = seatSlashifiedMap.getOrPut(key) { ArrayList() }
                    // Records where the seat sits by traveler, bound and flight position;
                    // appendSortedSeats orders these entries later.
                    slashifiedList.add(SeatSlashifiedEntry(paxIdx, boundIndex, flightIndex, paxKey))

                    // Every seat price adds its own product, even when its key already exists.
                    TealiumDataFormatter.addProduct(localSeatList, seatProductName, seatCategory, seatPriceAttr, flightSeatPrice, traveler)
                }
            }

            val boundBaggagePrices = currentBound.baggagePrices
            // A bound with no baggage prices, or an empty list of them, adds no baggage.
            if (boundBaggagePrices != null && boundBaggagePrices.travelerPrices.isNotEmpty()) {
                boundBaggagePrices.travelerPrices.forEach { baggage ->
                    val travelerPaxType = travelers.find { it.travelerId == baggage.travelerId }?.passengerTypeCode ?: ""
                    // Pieces and weight feed both the product route and the per-bound tax data.
                    val routeBaggage = TealiumDataFormatter.getBaggagePiecesAndWeight(baggage, currentBound.airBoundId, travelerPaxType, bookingCtx)
                    val routeString = TealiumDataFormatter.buildBaggageRoute(route, routeBaggage)
                    val baggageProductName = TealiumDataFormatter.buildBaggageSubRoute(route, routeBaggage)
                    val baggageSubTotal = baggage.price.rawValue
                    val paxType = TealiumDataFormatter.toPaxTypeCode(travelerPaxType)
                    val fareFamily = runCatching { FareFamily.fromValue(currentBound.fareFamilyName) }.getOrNull()
                    val cabinName = fareFamily?.cabinType?.let { TealiumDataFormatter.getCabinType(it) } ?: ""
                    val bundleType = fareFamily?.fareType.let { fareType ->
                        fareType?.name
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { fareTypeName -> cabinName + "-" + fareTypeName }
                    } ?: cabinName
                    // Uses mainRoute, the route for this bound, whereas the product name and route
                    // string use the route passed in.
                    val productTaxData = TealiumDataFormatter.ancillaryBaggageKey(paxType, mainRoute, routeBaggage, bundleType)
                    val key = TealiumDataFormatter.productKey(routeString, paxType, baggageSubTotal)
                    val baggageMap = baggageSlashifiedMap.getOrPut(key) { LinkedHashMap() }
                    // putIfAbsent keeps only the first tax data for a given key and bound; later
                    // travelers with the same key on that bound still add products but no new tax
                    // data.
                    baggageMap.putIfAbsent(boundIndex, productTaxData)
                    val productCategory = "AIR-ANCILLARY_BAGGAGE"
                    TealiumDataFormatter.addProduct(localBaggageList, routeString, productCategory, baggageProductName, baggageSubTotal, paxType)
                }
            }
        }
        // Seats and baggage are sorted separately and then appended, seats first.
        val sortedSeatList = TealiumDataFormatter.sortByPaxType(localSeatList)
        val sortedBaggageList = TealiumDataFormatter.sortByPaxType(localBaggageList)
        addProducts(model, sortedSeatList)
        addProducts(model, sortedBaggageList)
        fillSeatSlashes(model.productSeatSlashified, seatSlashifiedMap)
        // bounds.size is at least 1 here because empty bounds returned early.
        fillBaggageSlashes(model.productBaggageSlashified, sortedBaggageList, baggageSlashifiedMap, bounds.size)
    }

    /**
     * Appends the Evlarex products built from the order's evlarex data and the travelers' pax type
     * codes in order; without an order detail nothing is added. These products keep the mapper's
     * order and are not sorted here.
     */
    private fun addMiscProducts(model: TrackProductModel) {
        val orderDetail =
            ApiCaller.bookingContext.bookingSelection.orderDetail ?: return
        val evlarex = orderDetail.evlarex
        val paxTypes = orderDetail.travelers.map { it.passengerTypeCode }

        val built = EvlarexTealiumMapper.buildProductData(evlarex, paxTypes)

        addProducts(model, built.productModels)
        model.productBusSlashified.addAll(built.productBusSlashified)
    }

    /**
     * Builds one ticket revenue product per payment breakdown item and appends them sorted by pax
     * type.
     */
    private fun addRevenueProducts(
        model: TrackProductModel,
        productData: List<PaymentBreakdown>,
        route: String,
        cabinFullName: String
    ) {
        val ticketRevenueList = buildTicketRevenueProducts(
            productData = productData,
            route = route,
            cabinFullName = cabinFullName
        )
        val sortedTicketRevenueList = TealiumDataFormatter.sortByPaxType(ticketRevenueList)
        addProducts(model, sortedTicketRevenueList)
    }

    /**
     * Creates one product per breakdown item with the item's pax quantity and base amount; the
     * attribute ends with the pax type code, the name does not. Nothing is written to a model
     * here, so both the revenue step and the slashified step can use the result.
     */
    private fun buildTicketRevenueProducts(
        productData: List<PaymentBreakdown>,
        route: String,
        cabinFullName: String
    ): List<TrackProductSingleModel> {
        val localProductList = ArrayList<TrackProductSingleModel>()

        productData.forEach { paxListItem ->
            val paxRefId = TealiumDataFormatter.toPaxTypeCode(paxListItem.paxType)
            val productAttribute = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf(
                    "TKT-REV",
                    route,
                    cabinFullName,
                    paxRefId
                )
            )
            val productCategory = "AIR_TICKET-REVENUE"
            val productName = TealiumDataFormatter.joinWithDoubleColon(
                mutableListOf(
                    "TKT-REV",
                    route,
                    cabinFullName
                )
            )
            // Passed both as the positional price and as the named subtotal.
            val productSubTotal = paxListItem.paymentDetails.baseAmount.rawValue

            TealiumDataFormatter.addProduct(
                localProductList,
                productAttribute,
                productCategory,
                productName,
                productSubTotal,
                paxRefId,
                qty = paxListItem.paxQuantity,
                subTotal = paxListItem.paymentDetails.baseAmount.rawValue
            )
        }

        return localProductList
    }

    /**
     * Fills only the ticket slashified list: the ticket products are rebuilt from the same
     * breakdown, unsorted here, and combined with the fare strings for each pax type through
     * addTicketSlashified.
     */
    private fun addPaxFares(
        model: TrackProductModel,
        productData: List<PaymentBreakdown>,
        route: String,
        cabinFullName: String,
        tripType: TripType
    ) {
        val ticketRevenueList = buildTicketRevenueProducts(
            productData = productData,
            route = route,
            cabinFullName = cabinFullName
        )
        val selectionState = ApiCaller.bookingContext.selectionState
        // Pax type codes in breakdown order; duplicates are removed before the fares are built, so
        // each pax type gets one fare list.
        val paxIdsInBound = productData.map { paxListItem ->
            TealiumDataFormatter.toPaxTypeCode(paxListItem.paxType)
        }

        val paxSegmentFares = buildPaxSegmentFares(
            paxTypes = paxIdsInBound.distinct(),
            selectedJourneyBySegmentIndex = selectionState.selectedJourneyBySegmentIndex,
            selectedFareBySegmentIndex = selectionState.selectedFareBySegmentIndex,
            selectedFareOriginDataBySegmentIndex = selectionState.selectedFareOriginDataBySegmentIndex,
            tripType = tripType
        )

        TealiumDataFormatter.addTicketSlashified(
            model.productTicketSlashified,
            ticketRevenueList,
            paxSegmentFares
        )
    }

    /**
     * For each pax type, lists one revenue string per flight segment of the selected journeys, in
     * ascending segment index order. Each string combines trip type, pax type, the segment's
     * route, a cabin name and a bundle value. The strings differ between pax types only in the pax
     * part, e.g. two pax types and journeys of 2 and 1 segments give two lists of 3 strings each.
     * The result keeps the order of paxTypes.
     */
    fun buildPaxSegmentFares(
        paxTypes: Collection<String>,
        selectedJourneyBySegmentIndex: Map<Int, JourneyV2>,
        selectedFareBySegmentIndex: Map<Int, FlightBenefitsOfferDetails>,
        selectedFareOriginDataBySegmentIndex: Map<Int, CabinData>,
        tripType: TripType
    ): Map<String, List<String>> {
        val paxSegmentFare = LinkedHashMap<String, List<String>>()

        paxTypes.forEach { paxType ->
            val fareList = ArrayList<String>()

            // toSortedMap orders the journeys by segment index, so outbound segments come before
            // return ones whatever the map's own order.
            selectedJourneyBySegmentIndex.toSortedMap()
                .forEach { (segmentId, journeyData) ->
                    val selectedFare = selectedFareBySegmentIndex[segmentId]
                    val bundleTypeKey = selectedFare?.fareClass?.code
                    // fromValue receives null when no fare is selected for this segment index.
                    val fareFamily = FareFamily.fromValue(bundleTypeKey)
                    val cabinData = selectedFareOriginDataBySegmentIndex[segmentId]

                    journeyData.segmentsFare.forEach { segmentFare ->
                        // Prefer the cabin class of the matching cabin segment, else derive it from the segment itself
                        val operatingFareClass = if (cabinData?.segments != null) {
                            val matchedCabinSegment = cabinData.segments
                                ?.firstOrNull { it.segmentId == segmentFare.segmentID }
                                ?.cabinClass
                                ?.let { FareClass.fromClassType(it) }

                            // fromClassType can return null, so operatingFareClass may still be
                            // null after both attempts.
                            matchedCabinSegment ?: FareClass.fromClassType(segmentFare.cabinType.cabinTypeCode)
                        } else {
                            FareClass.fromClassType(segmentFare.cabinType.cabinTypeCode)
                        }

                        // With no operating class, the cabin name comes from the fare family's
                        // cabin type instead.
                        val revenueType = operatingFareClass
                            ?.let { TealiumDataFormatter.toCabinName(it.classType) }
                            ?: TealiumDataFormatter.getCabinType(fareFamily.cabinType)

                        // True when a known fare family's cabin differs from the cabin derived for
                        // the segment, e.g. a segment flown in a cabin other than the one its fare
                        // family belongs to.
                        val operatingCabinFareFamily =
                            fareFamily != FareFamily.UNKNOWN &&
                                    operatingFareClass != null &&
                                    CabinClassMapper.toCabinClass(operatingFareClass) != fareFamily.cabinType

                        val isNA = fareFamily.fareType.let {
                            operatingCabinFareFamily || it == BundleType.UNKNOWN
                        }
                        // NA is used for such a cabin mismatch or for an UNKNOWN fare type;
                        // otherwise the value is the fare type's name.
                        val bundle = if (isNA) {
                            "NA"
                        } else {
                            fareFamily.fareType.name
                        }

                        fareList.add(
                            TealiumDataFormatter.buildRevenue(
                                tripType,
                                paxType,
                                TealiumDataFormatter.joinWithUnderscore(
                                    listOf(
                                        segmentFare.origin.airportCode,
                                        segmentFare.destination.airportCode
                                    )
                                ),
                                revenueType,
                                bundle
                            )
                        )
                    }
                }

            // Stores a copy of the collected list under the pax type.
            paxSegmentFare[paxType] = fareList.toMutableList()
        }

        return paxSegmentFare
    }

    /**
     * Hands the sorted baggage products, the per-key bound data and the bound count to the
     * formatter, which fills target.
     */
    private fun fillBaggageSlashes(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>,
        baggageSlashifiedMap: Map<String, Map<Int, String>>,
        boundCount: Int
    ) {
        TealiumDataFormatter.addBoundSlashified(target, productModels, baggageSlashifiedMap, boundCount)
    }

    /**
     * Passes the same sorted list that was appended to the product lists, so the ids follow the
     * same order.
     */
    private fun fillProductSlashes(
        target: MutableList<String>,
        productModels: List<TrackProductSingleModel>
    ) {
        TealiumDataFormatter.addProductIds(target, productModels)
    }

    private fun fillSeatSlashes(
        target: MutableList<String>,
        seatSlashifiedMap: Map<String, List<SeatSlashifiedEntry>>
    ) {
        appendSortedSeats(target, seatSlashifiedMap)
    }

    /**
     * Flattens all seat entries, sorts them by SeatSlashifiedEntry's natural order and appends
     * each entry's slashified text. Grouping by key has no effect on the output order, which comes
     * only from that comparison.
     */
    fun appendSortedSeats(
        target: MutableList<String>,
        seatSlashifiedMap: Map<String, List<SeatSlashifiedEntry>>
    ) {
        target.addAll(seatSlashifiedMap.values.flatten().sorted().map { it.getSlashified() })
    }

    // On the loading page the searched value wins, elsewhere the selected journey's; both fall back to the segment value
    private fun pickValue(
        isLoadingPage: Boolean,
        searchValue: String?,
        journeyValue: String?,
        fallback: String
    ): String =
        if (isLoadingPage) searchValue ?: fallback else journeyValue ?: fallback

}
