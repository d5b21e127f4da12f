/*
 * Turns a payment details context into the fare breakdown view state. buildBelraVexContent is the
 * entry point: it takes the air price details, the optional booking-on-hold prices and the
 * optional travel extras, then hands them to builders for passenger segments, extras categories,
 * hold extras and promotion state. Every builder treats a price whose raw value is zero or below
 * as free, and then drops it or falls back to another price. Amounts are copied as code and value
 * strings into Price objects, with empty strings when a source is missing. Promotion and insurance
 * inputs are read from the shared ApiCaller.bookingContext rather than passed in, so results
 * depend on that state at call time.
 */
package app.belravex

import app.fare.breakdown.BelraVexCategory
import app.fare.breakdown.FareUtils
import app.pricing.BasicPrice
import app.pricing.BookingOnHoldPrices
import app.pricing.PaymentBreakdown
import app.pricing.PaymentConclusion
import app.pricing.PerPassengerTypePrice
import booking.PaymentDetailsContext
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BohExtrasState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BreakdownCategoryState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.FeeItem
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.FeeLineItem
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PaxSegmentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PromotionDiscountState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.TravelExtrasState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.cxmobile.tsp_aos.utils.SessionTokenCache
import com.jallenex.cxmobile.tsp_aos.utils.renderMustache
import localization.LocalizedStrings
import tsp.model.TspTravelExtrasDetails
import uicomponent.promotion.PromotionBannerStyle

/**
 * Builds the fare breakdown view states ([BelraVexContentState], [PaxSegmentState],
 * [TravelExtrasState] and promotion states) from the API models ([PaymentBreakdown],
 * [BookingOnHoldPrices], [TspTravelExtrasDetails]).
 */
open class BelraVexMapper : FareUtils() {

    /**
     * Zero and negative raw values both count as free, and every skip-or-hide decision below goes
     * through this check.
     */
    fun isFree(price: BasicPrice) = price.rawValue <= 0.0

    fun buildBelraVexContent(
        paymentDetailsContext: PaymentDetailsContext,
    ): BelraVexContentState? {
        // Without a total or air price details there is nothing to show, so the whole content is
        // null rather than partly filled.
        val totalPrice = paymentDetailsContext.totalPrice ?: return null
        val airPriceDetails = paymentDetailsContext.airPriceDetails ?: return null
        val bohPriceDetails = paymentDetailsContext.bohPriceDetails
        val travelExtrasDetails = paymentDetailsContext.travelExtrasDetails

        // Built once here for the banner fields; buildPaxSegments builds it again for each segment
        // that carries a discount.
        val promotionState = buildPromotionBanner(airPriceDetails)
        val travelExtras = travelExtrasDetails
            ?.let { buildTravelExtras(it) }
            ?: emptyList()
        // True when the extras list is empty, which covers both absent details and a free extras
        // total.
        val hasBackendTravelExtrasData = travelExtras.isEmpty()

        // Example: entries of 2 adults and 1 child give totalPax 3 and two distinct types, so
        // hasMultiplePaxTypes is true.
        val totalPax = airPriceDetails.paymentBreakdown.sumOf { it.paxQuantity }
        // Empty pax type strings are dropped before counting, so they never make the booking look
        // multi-type.
        val hasMultiplePaxTypes = airPriceDetails.paymentBreakdown
            .mapNotNull { it.paxType.takeIf { t -> t.isNotEmpty() } }
            .distinct().size > 1
        // Subtotals appear when passengers differ in type or when extras are present.
        val showSubTotal = hasMultiplePaxTypes || !hasBackendTravelExtrasData

        // The ancillary price is always empty here. Per-pax pricing at this level needs more than
        // one passenger, a single type and no extras: 3 adults with no extras show it, while 3
        // adults with priced seats do not.
        return BelraVexContentState(
            totalNumOfPax = totalPax.toString(),
            totalPrice = resolveFarePrice(
                bohPriceDetails,
                airPriceDetails,
                totalPrice
            ),
            ancillaryPrice = Price("", ""),
            paxSegments = buildPaxSegments(airPriceDetails, showSubTotal),
            travelExtras = travelExtras,
            finalTotalPrice = resolveTotalPrice(bohPriceDetails, totalPrice),
            bohExtras = bohPriceDetails?.let { buildBohExtras(it, airPriceDetails) },
            promotionDiscount = promotionState.promotionDiscount,
            promotionBannerUiState = promotionState.promotionBannerUiState,
            showPromotionBanner = promotionState.showPromotionBanner,
            showPerPax = totalPax > 1 && !hasMultiplePaxTypes && hasBackendTravelExtrasData,
        )
    }

    /**
     * Returns the fare price to display.
     * Uses the air total amount when the BOH total price is non-free,
     * otherwise falls back to [totalPrice].
     */
    fun resolveFarePrice(
        bohPriceDetails: BookingOnHoldPrices?,
        airPriceDetails: PaymentConclusion?, totalPrice: BasicPrice?
    ): Price {
        val bohTotal = bohPriceDetails?.totalPrices
        // A missing or free hold total falls through to the plain total, so a zero-priced hold
        // behaves like no hold at all.
        return if (bohTotal != null && !isFree(bohTotal)) {
            // With a priced hold the fare line shows the air total amount, while resolveTotalPrice
            // shows the hold total for the final amount.
            Price(
                airPriceDetails?.totalAmount?.code ?: "", airPriceDetails?.totalAmount?.value ?: ""
            )
        } else {
            // Null parts become empty strings, so a Price is always returned.
            Price(totalPrice?.code ?: "", totalPrice?.value ?: "")
        }
    }

    /**
     * Returns the total due price; uses BOH totalPrices when extras are present.
     * Mirrors [resolveFarePrice] guard logic.
     */
    fun resolveTotalPrice(bohPriceDetails: BookingOnHoldPrices?, totalPrice: BasicPrice?): Price {
        val bohTotal = bohPriceDetails?.totalPrices
        return if (bohTotal != null && !isFree(bohTotal)) {
            // Same guard as resolveFarePrice, so the fare line and the final total switch to hold
            // pricing together.
            Price(bohTotal.code, bohTotal.value)
        } else {
            Price(totalPrice?.code ?: "", totalPrice?.value ?: "")
        }
    }

    /** Joins a tax detail and its code with a dash; the detail alone when the code is empty. */
    fun formatTaxLabel(taxCode: String, taxDetail: String): String {
        // Example: detail "Airport tax" with code "XY" gives "Airport tax-XY", and an empty code
        // gives just "Airport tax".
        if (taxCode.isEmpty()) return taxDetail
        return "$taxDetail-$taxCode"
    }

    /** Maps BOH per-pax-type prices to [FeeLineItem] rows, sorted ADULT → YOUNG_ADULT → CHILDREN → INFANT. */
    fun buildBohExtras(
        bohPrices: BookingOnHoldPrices, airPriceDetails: PaymentConclusion
    ): BohExtrasState? {
        // No hold extras section for a missing or free hold total, matching the guard in
        // resolveFarePrice.
        val bohTotal = bohPrices.totalPrices ?: return null
        if (isFree(bohTotal)) return null
        // If two breakdown entries share a pax type, associate keeps the quantity of the later
        // one.
        val paxQtyByType = airPriceDetails.paymentBreakdown
            .associate { it.paxType to it.paxQuantity }
        val lineItems =
            bohPrices.perPassengerTypePrices.orEmpty().sortedWith(PassengerTypeComparator()).map { ptp ->
                val quantity = paxQtyByType[ptp.passengerTypeCode] ?: 1
                // Unknown type codes give an empty row label rather than failing.
                val displayPax = formatPassengerCount(quantity, ptp.passengerTypeCode)
                // The third Price argument is true only for a free infant row; free rows of other
                // types are still listed with it false.
                FeeLineItem(
                    displayPax,
                    Price(
                        ptp.totalPrice.code,
                        ptp.totalPrice.value,
                        isFree(ptp.totalPrice) && ptp.passengerTypeCode == PassengerType.INFANT.type
                    )
                )
            }
        return BohExtrasState(lineItems, Price(bohTotal.code, bohTotal.value))
    }

    /** Sort comparator ordering passenger-type prices: ADULT → YOUNG_ADULT → CHILDREN → INFANT. */
    private class PassengerTypeComparator : Comparator<PerPassengerTypePrice> {
        /**
         * Unrecognised codes rank 99 and sort after infants; sortedWith is stable, so equal ranks
         * keep their input order.
         */
        private fun typeOrder(code: String): Int = when (code) {
            PassengerType.ADULT.type -> 0
            PassengerType.YOUNG_ADULT.type -> 1
            PassengerType.CHILDREN.type -> 2
            PassengerType.INFANT.type -> 3
            else -> 99
        }

        /**
         * Only the ranks are compared, so two prices of the same type compare equal.
         */
        override fun compare(a: PerPassengerTypePrice, b: PerPassengerTypePrice): Int {
            return typeOrder(a.passengerTypeCode).compareTo(typeOrder(b.passengerTypeCode))
        }
    }

    /**
     * Builds the seats, baggage, evlarex and insurance breakdowns,
     * skipping those that are absent or free.
     */
    fun buildTravelExtrasBreakdowns(travelExtras: TspTravelExtrasDetails): List<BreakdownCategoryState> {
        // Categories are appended in call order, and that order is what the view receives.
        val breakdowns = mutableListOf<BreakdownCategoryState>()
        val seats = travelExtras.seats
        // Seats appear only when a total exists and is not free; unit prices are then listed as
        // given, free ones included.
        seats.totalPrice?.let { seatsTotal ->
            if (!isFree(seatsTotal)) {
                breakdowns.add(
                    BreakdownCategoryState(
                        categoryTotal = Price(seatsTotal.code, seatsTotal.value),
                        feeItems = seats.unitPrice.map { seatUnitPrice ->
                            FeeItem(
                                content = seatUnitPrice.seatTypeDetail,
                                fee = Price(
                                    seatUnitPrice.price.code,
                                    seatUnitPrice.price.value
                                )
                            )
                        },
                        false,
                        category = BelraVexCategory.SEATS
                    )
                )
            }
        }
        // Baggage gets a single row whose fee repeats the category total next to the baggage
        // detail text.
        travelExtras.baggage.totalPrice?.let { baggagePrice ->
            if (!isFree(baggagePrice)) {
                breakdowns.add(
                    BreakdownCategoryState(
                        categoryTotal = Price(baggagePrice.code, baggagePrice.value),
                        feeItems = arrayListOf(
                            FeeItem(travelExtras.baggage.baggageDetail, Price(baggagePrice.code, baggagePrice.value))
                        ),
                        false,
                        category = BelraVexCategory.BAGGAGE
                    )
                )
            }
        }
        // Category order is fixed: seats, baggage, evlarex, then insurance.
        buildEvlarexBreakdown(travelExtras)?.let { breakdowns.add(it) }
        // Each of these builders returns null when its extra is absent or free, so nothing is
        // added for it.
        buildInsuranceBreakdown(travelExtras)?.let { breakdowns.add(it) }
        return breakdowns
    }

    /**
     * Builds an [BreakdownCategoryState] for insurance including all per-passenger-type prices.
     * Returns null when the insurance extra is absent or totals zero.
     */
    fun buildInsuranceBreakdown(travelExtras: TspTravelExtrasDetails): BreakdownCategoryState? {
        // Insurance is optional, but once present its total is read directly and only a free total
        // hides it.
        val insurance = travelExtras.insurance ?: return null
        val total = insurance.totalPrice
        if (isFree(total)) return null

        val items = mutableListOf<FeeItem>()

        // Display messages come from the shared booking context, not from travelExtras, so the
        // levy row depends on state set elsewhere.
        val insuranceMessages = ApiCaller.bookingContext.insuranceContext.displayMessages
        // The levy row goes first, before any per-type price rows.
        insuranceMessages?.includeLevyLabel?.let { label ->
            // Levy label row carries no amount.
            items.add(FeeItem(label, Price("", "")))
        }

        // Per-type rows are copied without a free check, so zero-priced rows still appear under a
        // priced total.
        for (perType in insurance.perPassengerTypePrices) {
            items.add(FeeItem(perType.displayLabel, Price(perType.totalPrice.code, perType.totalPrice.value)))
        }

        return BreakdownCategoryState(
            categoryTotal = Price(total.code, total.value),
            feeItems = items,
            false,
            category = BelraVexCategory.INSURANCE
        )
    }

    /** Builds an [BreakdownCategoryState] for evlarex transportation extras; null when absent or free. */
    fun buildEvlarexBreakdown(travelExtras: TspTravelExtrasDetails): BreakdownCategoryState? {
        val evlarex = travelExtras.evlarex ?: return null
        // A missing total hides evlarex entirely, even with per-type prices present.
        val total = evlarex.totalPrices ?: return null
        if (isFree(total)) return null

        // A null label becomes empty row text, and rows keep source order without filtering free
        // prices.
        val items = evlarex.perPassengerTypePrices.map { perType ->
            FeeItem(
                content = perType.displayLabel.orEmpty(),
                fee = Price(perType.totalPrice.code, perType.totalPrice.value)
            )
        }

        return BreakdownCategoryState(
            categoryTotal = Price(total.code, total.value),
            feeItems = items,
            false,
            category = BelraVexCategory.EVLAREX
        )
    }

    /**
     * Example: count 2 with the adult code gives "2 " followed by the plural adult string; an
     * unrecognised code or an empty label gives an empty string, never a bare number.
     */
    fun formatPassengerCount(count: Int, type: String): String {
        val passengerType = PassengerType.fromCode(type) ?: return ""
        val typeLabel = passengerTypeLabel(passengerType, count)
        if (typeLabel.isEmpty()) return ""
        return "$count $typeLabel"
    }

    fun passengerTypeLabel(passengerType: PassengerType, count: Int): String {
        // Only counts above one use the plural key, so a count of zero or one takes the singular
        // string.
        val plural = count > 1
        return when (passengerType) {
            PassengerType.ADULT -> pickLocalizedString(
                "tsp.mobile.common.adults",
                "tsp.mobile.common.adult",
                plural
            )

            PassengerType.CHILDREN -> pickLocalizedString(
                "tsp.mobile.common.children",
                "tsp.mobile.common.child",
                plural
            )

            PassengerType.INFANT -> pickLocalizedString(
                "tsp.mobile.common.infants",
                "tsp.mobile.common.infant",
                plural
            )

            PassengerType.YOUNG_ADULT -> pickLocalizedString(
                "tsp.mobile.common.youngAdults",
                "tsp.mobile.common.youngAdult",
                plural
            )
        }
    }

    /**
     * Maps each [PaymentBreakdown] entry to a [PaxSegmentState] with its label,
     * surcharge, tax and discount breakdowns and per-passenger pricing fields.
     */
    fun buildPaxSegments(
        airPriceDetails: PaymentConclusion?,
        showSubTotal: Boolean
    ): List<PaxSegmentState> {
        // Otherwise each breakdown entry yields one segment, in source order.
        if (airPriceDetails == null) return emptyList()
        return airPriceDetails.paymentBreakdown.map { paxItem ->
            val ticketPromotionAmount = paxItem.paymentDetails.totalTicketPromotionAmount
            val paymentDetails2 = paxItem.paymentDetails
            // The header can be empty for an unknown type code, while paxType below still falls
            // back to ADULT.
            val paxLabel = formatPassengerCount(paxItem.paxQuantity, paxItem.paxType)

            // The fare charge is the base amount, shown apart from surcharges, taxes and any
            // discount.
            val segmentTotalFare =
                Price(paymentDetails2.baseAmount.code, paymentDetails2.baseAmount.value)
            // Surcharge and tax categories are always built, even with empty item lists or zero
            // totals.
            val surchargeBreakdown = BreakdownCategoryState(
                categoryTotal = Price(
                    paymentDetails2.surchargeAmount.code, paymentDetails2.surchargeAmount.value
                ),
                feeItems = paymentDetails2.carrierSurchargeBreakdown.map { surcharge ->
                    FeeItem(
                        content = formatTaxLabel(surcharge.taxCode, surcharge.taxDetail),
                        fee = Price(surcharge.amount.code, surcharge.amount.value)
                    )
                },
                false,
                category = BelraVexCategory.SURCHARGES
            )
            val taxBreakdown = BreakdownCategoryState(
                categoryTotal = Price(paymentDetails2.taxAmount.code, paymentDetails2.taxAmount.value),
                feeItems = paymentDetails2.taxBreakdown.map { tax ->
                    FeeItem(
                        content = formatTaxLabel(tax.taxCode, tax.taxDetail),
                        fee = Price(tax.amount.code, tax.amount.value)
                    )
                },
                false,
                category = BelraVexCategory.TAXES
            )
            // The subtotal is the entry's total amount; whether it shows is decided once for all
            // segments by the caller.
            val subTotal = Price(
                paymentDetails2.totalAmount.code, paymentDetails2.totalAmount.value
            )
            val pricePerPax = Price(
                paymentDetails2.pricePerPaxAmount.code, paymentDetails2.pricePerPaxAmount.value
            )
            // A null displayPerPaxType counts as false; with the flag true, 2 children show the
            // per-pax price and 1 child never does.
            val showPriceDisplay = paxItem.paxQuantity > 1 && airPriceDetails.displayPerPaxType == true
            val passengerType = PassengerType.fromCode(paxItem.paxType) ?: PassengerType.ADULT

            // A discount section exists only when the entry has a ticket promotion amount; both
            // total and row are flagged negative, and the row label is the promotion code read
            // again from the shared context.
            val discountBreakdown = ticketPromotionAmount?.let { discountAmount ->
                BreakdownCategoryState(
                    categoryTotal = Price(
                        discountAmount.code,
                        discountAmount.value,
                        isNegative = true
                    ),
                    feeItems = listOf(
                        FeeItem(
                            buildPromotionBanner(airPriceDetails).promotionCode,
                            Price(
                                discountAmount.code,
                                discountAmount.value,
                                isNegative = true
                            )
                        )
                    ),
                    false,
                    category = BelraVexCategory.DISCOUNT
                )
            }

            PaxSegmentState(
                paxType = passengerType,
                paxHeader = paxLabel,
                fareCharge = segmentTotalFare,
                discount = discountBreakdown,
                carrierSurcharges = surchargeBreakdown,
                otherFees = taxBreakdown,
                subtotalPrice = subTotal,
                perPaxPrice = pricePerPax,
                showPerPax = showPriceDisplay,
                showSubTotal = showSubTotal
            )
        }
    }

    /**
     * Returns at most one element, wrapping all extras categories with the overall extras total.
     */
    fun buildTravelExtras(travelExtrasDetails: TspTravelExtrasDetails): List<TravelExtrasState> {
        // A free extras total yields an empty list, which buildBelraVexContent treats as
        // having no extras.
        if (isFree(travelExtrasDetails.totalPrice)) return emptyList()
        val totalPrice = Price(travelExtrasDetails.totalPrice.code, travelExtrasDetails.totalPrice.value)
        // The overall total is used as given and is not recomputed from the breakdowns, which skip
        // free categories.
        val breakdowns = buildTravelExtrasBreakdowns(travelExtrasDetails)
        return arrayListOf(TravelExtrasState(breakdowns, totalPrice))
    }

    fun buildPromotionBanner(airPriceDetails: PaymentConclusion): BelraVexPromotionState {
        // A missing search criteria or code becomes an empty promotion code.
        val searchCriteria = ApiCaller.bookingContext.searchCriteria
        val promotionCode = searchCriteria?.promotionCode.orEmpty()
        // The key passed to renderMustache includes the braces around promotionCode.
        val bannerTitle = LocalizedStrings.getLocalizedString("tsp.mobile.searchPanel.promotion.banner.title")
            .renderMustache(mapOf("{{promotionCode}}" to promotionCode))
        // The banner needs a non-empty code and an existing otpSession. The code is not trimmed
        // here, so a whitespace-only code can show the banner while buildPromotionDiscount returns
        // null.
        return BelraVexPromotionState(
            promotionCode = promotionCode,
            promotionDiscount = buildPromotionDiscount(
                promotionCode,
                airPriceDetails.bookingSponsorshipAmount
            ),
            promotionBannerUiState = TspPromotionBannerUiState(
                type = PromotionBannerStyle.BANNER, title = bannerTitle, content = ""
            ),
            showPromotionBanner = promotionCode.isNotEmpty() && ApiCaller.bookingContext.promotionState.otpSession != null,
        )
    }

    /**
     * Wraps a non-blank [promotionCode] and a positive [bookingSponsorshipAmount] into a
     * [PromotionDiscountState]. Returns null when either input is absent or non-positive.
     */
    fun buildPromotionDiscount(
        promotionCode: String?,
        bookingSponsorshipAmount: BasicPrice?
    ): PromotionDiscountState? {
        // Trimming before the empty check rejects whitespace-only codes, and the trimmed code is
        // what gets stored.
        val code = promotionCode?.trim().orEmpty().takeIf { it.isNotEmpty() } ?: return null
        // Written as not-greater-than-zero, so a NaN raw value is rejected too; rawValue 0.0 or
        // -5.0 gives null, while 12.5 gives a negative-flagged discount.
        if (bookingSponsorshipAmount == null || !(bookingSponsorshipAmount.rawValue > 0.0)) return null
        return PromotionDiscountState(
            promotionCode = code,
            amount = Price(
                bookingSponsorshipAmount.code,
                bookingSponsorshipAmount.value,
                isNegative = true
            )
        )
    }
}
