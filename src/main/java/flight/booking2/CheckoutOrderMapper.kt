/*
 * Turns a retrieved order response into the models that the checkout payment screen and the
 * payment service consume. buildCheckoutResponse is the entry point. It converts bounds into
 * journeys and segments and nests infants under adults. It picks the price details by booking
 * flow, then passes the derived segments and amount into buildOrderDetail, which calls
 * buildAirlineData and formatDeliveryDate. resolveOrderAmount and holdFee set the payable amount:
 * the hold fee for the on-hold booking flow and the order total for any other flow.
 * buildOrderChanel builds the order-change request body and wraps it in a channel chosen by the
 * same booking flow string.
 */
package flight.booking2

import android.content.Context
import app.fare.model.BookingHoldType
import app.flight.model.ResponseModelV2
import app.helper.TextHelper
import app.pricing.BasicPrice
import app.pricing.PaymentConclusion
import app.pricing.Promotion
import com.jallenex.cxmobile.cxServiceProfile.dataProvider.LrpMemberAccountDetailProvider
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.CXMobileApplication
import com.jallenex.mobile.core.utils.DateFormatPattern
import com.jallenex.mobile.handlers.DateFormatHandler
import com.jallenex.mobile.payment.service.dataModel.AirlineData
import com.jallenex.mobile.payment.service.dataModel.AirlineLegDetails
import com.jallenex.mobile.payment.service.dataModel.AirlinePassengerDetails
import com.jallenex.mobile.payment.service.dataModel.CppAdditionalData
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import com.jallenex.mobile.payment.service.dataModel.OrderDetail.OrderChanel
import com.jallenex.mobile.payment.service.dataModel.PromotionPaymentRules
import com.jallenex.mobile.payment.service.dataModel.TspOrderChangeRequestBody
import com.jallenex.mobile.payment.service.dataModel.TspOrderChangeRequestBody.TspPax
import com.jallenex.mobile.payment.service.dataModel.TspOrderChangeRequestBody.TspRequestFlightInfo
import com.google.gson.Gson
import tsp.model.TspBound
import tsp.model.TspRetrieveOrderResponseModel
import tsp.model.TspTraveler
import java.util.Locale

object CheckoutOrderMapper {

    /**
     * The amount and currency come from the caller's totalAmount, which buildCheckoutResponse
     * takes from resolveOrderAmount. flightFare is the order's totalFare raw value, or the
     * air-price base amount when totalFare is null. So for an on-hold booking, amount is the hold
     * fee while flightFare still carries the fare.
     */
    fun buildOrderDetail(
        retrieveOrderRsp: TspRetrieveOrderResponseModel,
        segments: List<Segment2>,
        mOrderChannel: OrderChanel?,
        mOrderID: String,
        totalAmount: Price2
    ): OrderDetail {
        // Member data is read through the application context, not a passed-in one. When there is
        // no member record or a field is null, shopperReference and shopperMemberTierLevel become
        // empty strings rather than null.
        val fareMember = LrpMemberAccountDetailProvider.getData(CXMobileApplication.getAppContext())
        val memberNumber = fareMember?.profile?.customerRecord?.memberNumber ?: ""
        val rawTierCode = fareMember?.profile?.customerRecord?.rawTierCode ?: ""

        return OrderDetail().apply {
            flightFare = retrieveOrderRsp.prices.totalFare?.rawValue
                ?: retrieveOrderRsp.prices.airPriceDetails.baseAmount.rawValue
            currency = totalAmount.code
            amount = totalAmount.rawValue
            brand = retrieveOrderRsp.brand
            market = retrieveOrderRsp.market
            salesPort = retrieveOrderRsp.salesPort
            tpAppRef = retrieveOrderRsp.tspId
            // Takes the first traveler flagged as contact person; if none is flagged or it has no
            // email, an empty string is sent.
            shopperEmail = retrieveOrderRsp.travelers.find { it.isContactPerson }?.contactDetails?.email?.rawAddress ?: ""
            shopperReference = memberNumber
            shopperMemberTierLevel = rawTierCode

            cppAdditionalData = CppAdditionalData().apply {
                airlineData = buildAirlineData(retrieveOrderRsp, segments)
                // With an empty segment list, formatDeliveryDate receives null and the delivery
                // date is an empty string.
                deliveryDate = formatDeliveryDate(segments.firstOrNull())
            }
            orderCreationDateTime = retrieveOrderRsp.creationDateTime
            paymentTimeLimitDateTime = retrieveOrderRsp.paymentTimeLimit ?: ""
            salesReference = retrieveOrderRsp.pnr
            // A null channel skips the assignment, so OrderDetail keeps whatever value it starts
            // with.
            mOrderChannel?.let { this.orderChanel = it }
            this.orderID = mOrderID
        }
    }

    /**
     * Copies code, rawValue and value positionally; every Price2 built in this object follows that
     * same argument order.
     */
    fun toAmount(tspPrice: BasicPrice) = Price2(tspPrice.code, tspPrice.rawValue, tspPrice.value)

    /** The booking-on-hold total; zero when the order carries no hold prices. */
    private fun holdFee(retrieveOrderRsp: TspRetrieveOrderResponseModel): Price2 =
        retrieveOrderRsp.prices.bohPriceDetails.totalPrices?.let { toAmount(it) } ?: Price2("", 0.0, "")

    /**
     * Infants never become top-level entries; each one is nested under the traveler whose
     * travelerId equals its accompanyingTravelerId. For example, travelers A (ADT, id "1"), B
     * (INF, accompanying "1") and C (INF, accompanying blank) yield one entry for A with B as its
     * infant, and C appears nowhere.
     */
    fun buildPassengerList(tspTravelers: List<TspTraveler>): List<MOBPassengerInfo> {
        val infantsByAccompanyingAdult = tspTravelers
            .filter { it.passengerTypeCode == "INF" && !it.accompanyingTravelerId.isNullOrBlank() }
            .groupBy { it.accompanyingTravelerId ?: "" }

        val passengers = mutableListOf<MOBPassengerInfo>()
        for (t in tspTravelers.filter { it.passengerTypeCode != "INF" }) {
            // When several infants point at the same adult, only the first is kept. An infant
            // whose accompanying id matches no listed traveler is not returned.
            val infant = infantsByAccompanyingAdult[t.travelerId]?.firstOrNull()
            passengers += MOBPassengerInfo(
                titleName = t.name.title,
                firstName = t.name.firstName,
                lastName = t.name.lastName,
                paxRefID = t.travelerId,
                infant = infant?.let {
                    // The nested infant entry has infant = null, so the nesting is only one level
                    // deep.
                    MOBPassengerInfo(
                        titleName = it.name.title,
                        firstName = it.name.firstName,
                        lastName = it.name.lastName,
                        paxRefID = it.travelerId,
                        infant = null,
                    )
                }
            )
        }
        return passengers
    }

    /**
     * Trims and uppercases the code before matching, so " j " maps to "2" and "y" maps to "5". A
     * null, blank or unlisted code such as "3" gives an empty string. The result feeds journeys,
     * segment cabinType and, through TextHelper, the cabin display name.
     */
    fun mapCabinClass(cabinClass: String?): String {
        return when (cabinClass?.trim()?.uppercase()) {
            "F", "1" -> "1"
            "C", "2", "J" -> "2"
            "W", "4" -> "4"
            "Y", "5" -> "5"
            else -> ""
        }
    }

    /**
     * The payment value comes from resolveOrderAmount, so an on-hold booking sends the hold fee.
     * The currency code is always read from totalPrice. The built body is the same for every flow;
     * only the channel variant that wraps it changes.
     */
    fun buildOrderChanel(
        retrieveOrderRsp: TspRetrieveOrderResponseModel,
        orderID: String,
        mTraceId: String,
        tspId: String
    ): OrderChanel {
        val orderChangeRequestBody = TspOrderChangeRequestBody().apply {
            order.orderID = retrieveOrderRsp.pnr
            order.airline = retrieveOrderRsp.brand

            paymentInfo.paymentInfoID = tspId
            paymentInfo.amount.code = retrieveOrderRsp.prices.totalPrice.code
            paymentInfo.amount.value = resolveOrderAmount(retrieveOrderRsp).rawValue
            paymentInfo.typeCode = "CC"

            // Flight info is read from the first result in the shared booking-context search
            // cache, not from the retrieved order. If that result or its requestFlightInfo is
            // null, an empty list is sent.
            requestFlightInfo = (ApiCaller.bookingContext
                .searchCache
                .results[0] as ResponseModelV2?)?.requestFlightInfo?.map {
                    TspRequestFlightInfo(it.flightOrigin, it.flightDestination, it.flightDate)
                } ?: emptyList()

            this.traceId = mTraceId

            // Every traveler, infants included, becomes its own pax entry here, unlike
            // buildPassengerList. A missing email becomes an empty string.
            paxList = retrieveOrderRsp.travelers.map { t ->
                TspPax(
                    paxRefID = t.travelerId,
                    paxType = t.passengerTypeCode,
                    title = t.name.title,
                    familyName = t.name.lastName,
                    givenName = t.name.firstName,
                    email = t.contactDetails?.email?.address ?: ""
                )
            }

            // The OMS order id is the caller's orderID, whereas order.orderID above carries the
            // PNR.
            omsOrderId = orderID
        }
        // bookingFlow is compared with each enum's toString(). Any unmatched value, including
        // null-like or differently cased text, falls through to TSP, just as REVENUE does.
        return when (retrieveOrderRsp.bookingFlow) {
            BookingHoldType.REVENUE.toString() -> OrderChanel.TSP(orderChangeRequestBody)
            BookingHoldType.ON_HOLD_BOOKING.toString() -> OrderChanel.BOH(orderChangeRequestBody)
            BookingHoldType.ON_HOLD_CONFIRMATION.toString() -> OrderChanel.BOHTOCONFIRM(orderChangeRequestBody)
            else -> OrderChanel.TSP(orderChangeRequestBody)
        }
    }

    /**
     * This is an exact, case-sensitive comparison with the enum's toString() text.
     */
    fun isOnHoldBooking(flow: String) = flow == BookingHoldType.ON_HOLD_BOOKING.toString()

    /**
     * Only the first four segments become leg details; a fifth segment or later is left out.
     * Passenger details reuse the PNR as the customer reference and take their name fields from
     * the first traveler.
     */
    fun buildAirlineData(
        retrieveOrderRsp: TspRetrieveOrderResponseModel,
        segments: List<Segment2>
    ): AirlineData {
        val airlineData = AirlineData()
        airlineData.airlineLegDetails = segments.take(4).map { seg ->
            AirlineLegDetails().apply {
                departAirport = seg.departure.code
                destinationCode = seg.arrival.code
                dateOfTravel = seg.departure.cppScheduledDateTime
                carrierCode = seg.carrierInfo.marketingCarrierCode
                flightNumber = seg.carrierInfo.marketingCarrierNumber
                // hasStopOver is set in buildSegments from the flight's stops or its bound's
                // transit flag; a stop-over yields "0" and none yields "X".
                stopOverCode = if (seg.hasStopOver) "0" else "X"
                classOfTravel = seg.rbd
            }
        }
        airlineData.airlinePassengerDetails = AirlinePassengerDetails().apply {
            airlineDesignatorCode = "CX"
            airlineCode = "160"
            pnr = retrieveOrderRsp.pnr
            customerReferenceNumber = retrieveOrderRsp.pnr
            ticketNumber = ""
            ticketIssueAddress = retrieveOrderRsp.posId
            travelAgencyCode = ""
            // With no travelers, the name fields stay unset. The name is "LAST/FIRST" cut to 49
            // characters; for example, a 30-character surname plus a 25-character given name makes
            // 56 characters, trimmed to 49.
            retrieveOrderRsp.travelers.getOrNull(0)?.let { traveler ->
                passengerName = "${traveler.name.lastName}/${traveler.name.firstName}".take(49)
                givenName = traveler.name.firstName
                surname = traveler.name.lastName
            }
        }
        return airlineData
    }

    /**
     * Passes the first segment's departure scheduledDateTime, the two pattern strings, the
     * departure airport code and the US locale to DateFormatHandler. A null segment yields an
     * empty string without calling it.
     */
    fun formatDeliveryDate(firstSegment: Segment2?): String =
        firstSegment?.let {
            DateFormatHandler.reformatLocalDate(
                it.departure.scheduledDateTime,
                DateFormatPattern.DATE_FORMAT_FULL_DATE_VALUE.format,
                DateFormatPattern.DATE_FORMAT_JODA_TIME.format,
                it.departure.code,
                Locale.US
            )
        } ?: ""

    /**
     * Only ON_HOLD_BOOKING pays the hold fee; REVENUE, ON_HOLD_CONFIRMATION and unknown flows pay
     * totalPrice. When the order has no hold prices, the hold fee is a zero amount with empty code
     * and value strings.
     */
    fun resolveOrderAmount(retrieveOrderRsp: TspRetrieveOrderResponseModel): Price2 =
        if (isOnHoldBooking(retrieveOrderRsp.bookingFlow))
            holdFee(retrieveOrderRsp)
        else
            toAmount(retrieveOrderRsp.prices.totalPrice)

    /**
     * Builds one journey per bound. The cabin code and label come from the bound's first flight,
     * so a bound with no flights gets empty strings for both.
     */
    fun buildFlightBounds(bounds: List<TspBound>): List<MOBJourney> =
        bounds.map { bound ->
            MOBJourney(
                bound.flights.map { it.flightId },
                bound.airBoundId,
                mapCabinClass(bound.flights.firstOrNull()?.cabinClass),
                bound.flights.firstOrNull()?.displayCabinLabel ?: ""
            )
        }

    /**
     * Flattens the flights of all bounds in order, one segment per flight. That order matters
     * because buildAirlineData keeps the first four segments and formatDeliveryDate uses the
     * first. A bound with transit marks every one of its flights as having a stop-over.
     */
    fun buildSegments(bounds: List<TspBound>): List<Segment2> =
        bounds.flatMap { bound ->
            bound.flights.map { flight ->
                Segment2(
                    segmentID = flight.flightId,
                    arrival = MobAirportInfo(
                        flight.arrival.airportCode,
                        flight.arrival.dateTime,
                        flight.arrival.dateTimeWithTimeZone ?: ""
                    ),
                    departure = MobAirportInfo(
                        flight.departure.airportCode,
                        flight.departure.dateTime,
                        flight.departure.dateTimeWithTimeZone ?: ""
                    ),
                    dayDiff = flight.arrivalTimeDayDiff,
                    carrierInfo = CarrierInfo(
                        operatingCarrierCode = flight.operationAirline.code,
                        operatingCarrierNumber = flight.operationAirline.flightNumber,
                        marketingCarrierCode = flight.marketingAirline.code,
                        marketingCarrierNumber = flight.marketingAirline.flightNumber,
                    ),
                    isDiffCabin = isCabinClassMismatch(
                        bound.isValteTix, flight.cabinClass, bound.fareFamilyName
                    ),
                    aircraftTypeCode = flight.aircraftCode,
                    cabinType = mapCabinClass(flight.cabinClass),
                    cabinDisplayName = TextHelper.cabinClassCodeFromString(mapCabinClass(flight.cabinClass)),
                    rbd = flight.rbd,
                    hasStopOver = flight.hasStops || bound.hasTransit
                )
            }
        }

    /**
     * Copies each price through toAmount. promotionRawData is the promotion as Gson JSON, which is
     * the text "null" when there is no promotion. Optional amounts such as
     * bookingSponsorshipAmount stay null when absent instead of becoming zero.
     */
    fun buildTspPaymentDetails(
        tsp: PaymentConclusion,
        promotion: Promotion?
    ): MOBPaymentConclusion {
        return MOBPaymentConclusion(
            promotionRawData = Gson().toJson(promotion),
            promotionCode = promotion?.code,
            totalAmount = toAmount(tsp.totalAmount),
            baseAmount = toAmount(tsp.baseAmount),
            totalTax = toAmount(tsp.totalTax),
            totalSurcharge = toAmount(tsp.totalSurcharge),
            totalBaseAndSurcharge = toAmount(tsp.totalBaseAndSurcharge),
            totalTaxAndSurcharge = toAmount(tsp.totalTaxAndSurcharge),
            airTransportationCharge = toAmount(tsp.airTransportationCharge),
            paymentBreakdown = tsp.paymentBreakdown.map { b ->
                MOBPaymentBreakdown(
                    paxRefID = b.paxRefID,
                    paxType = b.paxType,
                    paxTypeLabel = b.paxTypeLabel,
                    paxQuantity = b.paxQuantity,
                    paymentDetails = PaymentDetails2(
                        totalAmount = toAmount(b.paymentDetails.totalAmount),
                        baseAmount = toAmount(b.paymentDetails.baseAmount),
                        pricePerPaxAmount = toAmount(b.paymentDetails.pricePerPaxAmount),
                        totalTicketPromotionAmount = b.paymentDetails.totalTicketPromotionAmount?.let { toAmount(it) },
                        surchargeAmount = toAmount(b.paymentDetails.surchargeAmount),
                        airTransportationCharge = toAmount(b.paymentDetails.airTransportationCharge),
                        taxAmount = toAmount(b.paymentDetails.taxAmount),
                        totalTicketPromotionBreakdown = b.paymentDetails.totalTicketPromotionAmount?.let {
                            // A passenger type with a ticket promotion amount gets a one-entry
                            // list that shows the promotion as a breakdown line. That line has an
                            // empty tax code and the promotion code, or an empty string, as its
                            // detail. Without a promotion amount, the list is null rather than
                            // empty.
                            listOf(
                                TaxBreakdown(
                                    amount = toAmount(it),
                                    taxCode = "",
                                    taxDetail = promotion?.code ?: "",
                                    addTaxType = null
                                )
                            )
                        },
                        taxBreakdown = b.paymentDetails.taxBreakdown.map { t ->
                            TaxBreakdown(
                                amount = toAmount(t.amount),
                                taxCode = t.taxCode,
                                taxDetail = t.taxDetail,
                                addTaxType = t.addTaxType
                            )
                        },
                        carrierSurchargeBreakdown = b.paymentDetails.carrierSurchargeBreakdown.map { s ->
                            TaxBreakdown(
                                amount = toAmount(s.amount),
                                taxCode = s.taxCode,
                                taxDetail = s.taxDetail,
                                addTaxType = s.addTaxType
                            )
                        }
                    )
                )
            },
            bookingSponsorshipAmount = tsp.bookingSponsorshipAmount?.let { toAmount(it) },
            displayPerPaxType = tsp.displayPerPaxType
        )
    }

    /**
     * Segments are built once into flightInfo and reused for the order detail, so the airline legs
     * match the displayed segments. The layer total always comes from resolveOrderAmount, while
     * the detailed breakdown depends on the flow.
     */
    fun buildCheckoutResponse(
        retrieveOrderRsp: TspRetrieveOrderResponseModel,
        context: Context,
        orderChannel: OrderChanel?,
        orderID: String,
        promotionPaymentRules: PromotionPaymentRules?,
    ): PaymentModel {
        val flightInfo = MOBFlightInfoModel(
            journeys = buildFlightBounds(retrieveOrderRsp.bounds),
            segments = buildSegments(retrieveOrderRsp.bounds),
            displayJourneyFareFamily = retrieveOrderRsp.bounds.firstOrNull()?.ifDisplayJourneyFareFamily == true
        )

        val passengerList = MOBPassengerListModel(buildPassengerList(retrieveOrderRsp.travelers))

        // Built for every flow, not only on-hold ones. Missing hours become 0, missing expiry and
        // city names become empty strings, and the price is a zero amount when there are no hold
        // prices.
        val bookingOnHoldInfo = BookingOnHoldInfo(
            totalBookingOnHoldPrice = holdFee(retrieveOrderRsp),
            totalBookingHours = retrieveOrderRsp.bookingOnHold.holdingHours ?: 0,
            bohDisplayExpiryDateTime = retrieveOrderRsp.bookingOnHold.bohDisplayExpiryDateTime ?: "",
            displayCityName = retrieveOrderRsp.bounds.firstOrNull()?.originCityName ?: ""
        )

        val totalAmount = resolveOrderAmount(retrieveOrderRsp)

        // For an on-hold booking, the breakdown describes only the hold fee. Total, base and air
        // transportation are set to the fee, and tax and surcharge are zero. Each passenger type's
        // quantity is looked up in the air-price breakdown. For example, with hold prices for ADT
        // and CHD but only ADT with quantity 2 in the air-price breakdown, the result is ADT 2 and
        // CHD 0.
        val priceDetails = if(retrieveOrderRsp.bookingFlow == BookingHoldType.ON_HOLD_BOOKING.toString()) {
            // In this branch the inner value equals the outer totalAmount, since
            // resolveOrderAmount also returns the hold fee for this flow.
            val totalAmount = holdFee(retrieveOrderRsp)
            MOBPaymentConclusion(
                totalAmount = totalAmount,
                baseAmount = totalAmount,
                totalTax = Price2("", 0.0, ""),
                totalSurcharge = Price2("", 0.0, ""),
                totalBaseAndSurcharge = Price2("", 0.0, ""),
                totalTaxAndSurcharge = Price2("", 0.0, ""),
                airTransportationCharge = totalAmount,
                paymentBreakdown = retrieveOrderRsp.prices.bohPriceDetails.perPassengerTypePrices.orEmpty().map { p ->
                    MOBPaymentBreakdown(
                        paxRefID = emptyList(),
                        paxType = p.passengerTypeCode,
                        paxTypeLabel = p.passengerTypeCode,
                        paxQuantity = retrieveOrderRsp.prices.airPriceDetails.paymentBreakdown.find { it.paxType == p.passengerTypeCode }?.paxQuantity ?: 0,
                        paymentDetails = PaymentDetails2(
                            totalAmount = toAmount(p.totalPrice),
                            baseAmount = toAmount(p.basePrice),
                            pricePerPaxAmount = toAmount(p.totalPrice),
                            surchargeAmount = Price2("", 0.0, ""),
                            airTransportationCharge = toAmount(p.totalPrice),
                            taxAmount = Price2("", 0.0, ""),
                            taxBreakdown = emptyList(),
                            carrierSurchargeBreakdown = emptyList()
                        )
                    )
                }
            )
        } else {
            // For other flows, the full air-price breakdown is used. When totalFare is present,
            // only baseAmount is replaced with it and the other fields stay unchanged. Either
            // branch is then wrapped with the outer totalAmount.
            retrieveOrderRsp.prices.totalFare?.let { calculatedPrice ->
                buildTspPaymentDetails(retrieveOrderRsp.prices.airPriceDetails, retrieveOrderRsp.promotion).copy(
                    baseAmount = toAmount(calculatedPrice)
                )
            } ?: buildTspPaymentDetails(retrieveOrderRsp.prices.airPriceDetails, retrieveOrderRsp.promotion)
        }.let { PriceLayerModel(totalAmount, it) }

        // Passes the formatted value of the total, not its rawValue, along with its currency code.
        val paymentMethod = PaymentMethodLayerModel(
            totalAmount.code,
            totalAmount.value,
            retrieveOrderRsp.freeCancelMessage,
            buildOrderDetail(retrieveOrderRsp, flightInfo.segments, orderChannel, orderID, totalAmount),
            promotionPaymentRules = promotionPaymentRules
        )
        // The booking flow string is passed through as is, so consumers can repeat the same flow
        // comparisons.
        return PaymentModel(
            flightInfo,
            passengerList,
            bookingOnHoldInfo,
            priceDetails,
            paymentMethod,
            retrieveOrderRsp.bookingFlow
        )
    }
}
