/*
 * Maps a booking payment conclusion into the fare breakdown UI state. buildBelraVex turns each
 * passenger-type breakdown into a segment with fare, optional discount, carrier surcharges and
 * taxes. It then adds travel extras read from the current booking selection, a payment surcharge,
 * miles, a bottom-bar price and promotion data. buildBohExtras separately lists charges per
 * passenger type, ordered by PaxTypeComparator, and is skipped for a zero BOH price. toPrice and
 * toMoneyAmount turn a missing price into value "0" with an empty code, and the only outside state
 * read is the booking selection through currentBooking.
 */
package com.jallenex.mobile.module.ndcBooking.util

import app.booking3.CurrencyFormatter
import app.fare.breakdown.BasicPrice
import app.fare.breakdown.BelraVexCategory
import app.fare.breakdown.SummarySection
import app.payment.ui.AmountUtils
import booking.BookingSelectionState
import app.booking.passenger.PassengerType
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BohExtrasState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BreakdownCategoryState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.BelraVexContentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.FeeItem
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.FeeLineItem
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PaxSegmentState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.Price
import com.jallenex.cxmobile.tl.uicomponent.ui.components.belraVex.PromotionDiscountState
import com.jallenex.cxmobile.tl.uicomponent.ui.components.promotion.TspPromotionBannerUiState
import com.jallenex.cxmobile.tsp_aos.utils.ApiCaller
import com.jallenex.mobile.handlers.MessageHandler
import com.jallenex.mobile.payment.service.dataModel.OrderDetail
import flight.booking2.MOBPaymentBreakdown
import flight.booking2.MOBPaymentConclusion
import flight.booking2.Price2
import flight.booking2.TaxBreakdown
import kotlin.comparisons.compareValues

object BelraVexMapper : app.belravex.BelraVexMapper() {
    /**
     * Ranks breakdowns by passenger type: adult 0, young adult 1, children 2, infant 3. Any other
     * type gets 99 and sorts after all known ones. sortedWith is stable, so breakdowns with equal
     * rank keep their input order.
     */
    private class PaxTypeComparator : Comparator<MOBPaymentBreakdown> {
        override fun compare(a: MOBPaymentBreakdown, b: MOBPaymentBreakdown): Int {
            val priorityA = when (a.paxType) {
                PassengerType.ADULT.type -> 0
                PassengerType.YOUNG_ADULT.type -> 1
                PassengerType.CHILDREN.type -> 2
                PassengerType.INFANT.type -> 3
                else -> 99
            }
            val priorityB = when (b.paxType) {
                PassengerType.ADULT.type -> 0
                PassengerType.YOUNG_ADULT.type -> 1
                PassengerType.CHILDREN.type -> 2
                PassengerType.INFANT.type -> 3
                else -> 99
            }
            return compareValues(priorityA, priorityB)
        }
    }

    /**
     * With an empty tax code the label is the detail alone; otherwise detail and code are joined
     * by a hyphen, e.g. detail "Airport tax" and code "HK" give "Airport tax-HK".
     */
    fun formatFeeName(tax: TaxBreakdown): String =
        if (tax.taxCode.isEmpty()) tax.taxDetail
        else "${tax.taxDetail}-${tax.taxCode}"

    // Current booking selection, or null when it cannot be read
    val currentBooking: BookingSelectionState?
        get() = try {
            // Any exception thrown while reading the booking context is caught and yields null, so
            // callers treat an unreadable selection the same as an absent one.
            ApiCaller.bookingContext.bookingSelection
        } catch (e: Exception) {
            null
        }

    /**
     * A null flag counts as false, so quantity 3 with a null flag gives false, and quantity 1
     * gives false whatever the flag.
     */
    fun shouldShowPerPax(paxQuantity: Int, displayPerPaxType: Boolean?): Boolean =
        paxQuantity > 1 && displayPerPaxType == true

    /**
     * A null price gives value "0", code "" and rawValue 0.0; for a non-null price, each field
     * falls back on its own.
     */
    fun toMoneyAmount(price: Price2?): BasicPrice =
        BasicPrice(
            value = price?.value ?: "0",
            code = price?.code ?: "",
            rawValue = price?.rawValue ?: 0.0
        )

    /**
     * Uses the same fallbacks as toMoneyAmount but carries no rawValue, so these prices are for
     * display and not for summing.
     */
    fun toPrice(price: Price2?): Price =
        Price(
            value = price?.value ?: "0",
            code = price?.code ?: ""
        )

    /**
     * Pax segments keep the order of paymentBreakdown, unlike the sorted BOH list. totalPax sums
     * paxQuantity, e.g. 2 adults plus 1 child give "3".
     */
    fun buildBelraVex(
        paymentConclusion: MOBPaymentConclusion,
        isBOH: Boolean,
        paymentSurcharge: Price2?,
        orderDetail: OrderDetail?,
        bohExtra: BohExtrasState?
    ): BelraVexContentState {
        val breakdownList = paymentConclusion.paymentBreakdown
        val totalPax = breakdownList.sumOf { it.paxQuantity }

        val paxStates = breakdownList.map { breakdown ->
            val details = breakdown.paymentDetails
            val paymentDetail = breakdown.paymentDetails

            // A discount category exists only when both the total promotion amount and its
            // breakdown are present, and all of its prices are flagged waived. If either one is
            // null, the segment has no discount.
            val discountCategory = run {
                val totalDiscount =
                    paymentDetail.totalTicketPromotionAmount?.let { toPrice(it).copy(isWaived = true) }
                val discountBreakdown =
                    paymentDetail.totalTicketPromotionBreakdown?.map { tax ->
                        FeeItem(
                            content = formatFeeName(tax),
                            fee = toPrice(tax.amount).copy(isWaived = true)
                        )
                    }
                if (totalDiscount != null && discountBreakdown != null)
                    BreakdownCategoryState(
                        categoryTotal = totalDiscount,
                        feeItems = discountBreakdown,
                        isExpanded = false,
                        category = BelraVexCategory.DISCOUNT
                    )
                else null
            }

            // The header joins quantity and label, e.g. "2" and the adult label. Every category
            // starts collapsed.
            PaxSegmentState(
                paxType = toPassengerType(breakdown.paxType),
                paxHeader = "${breakdown.paxQuantity} ${breakdown.paxTypeLabel}",
                fareCharge = toPrice(details.baseAmount),
                discount = discountCategory,
                carrierSurcharges = BreakdownCategoryState(
                    categoryTotal = toPrice(details.surchargeAmount),
                    feeItems = details.carrierSurchargeBreakdown.map { tax ->
                        FeeItem(
                            content = formatFeeName(tax),
                            fee = toPrice(tax.amount)
                        )
                    },
                    isExpanded = false,
                    category = BelraVexCategory.SURCHARGES
                ),
                otherFees = BreakdownCategoryState(
                    categoryTotal = toPrice(details.taxAmount),
                    feeItems = details.taxBreakdown.map { tax ->
                        FeeItem(
                            content = formatFeeName(tax),
                            fee = toPrice(tax.amount)
                        )
                    },
                    isExpanded = false,
                    category = BelraVexCategory.TAXES
                ),
                subtotalPrice = toPrice(details.totalAmount),
                perPaxPrice = toPrice(details.pricePerPaxAmount),
                showPerPax = shouldShowPerPax(
                    breakdown.paxQuantity,
                    paymentConclusion.displayPerPaxType
                )
            )
        }

        // Travel extras come from the booking selection, not from the payment conclusion. When the
        // selection or any link in the chain is null, the extras list ends up empty and
        // finalTotalPrice uses its fallback.
        val details = currentBooking?.orderDetail?.prices?.travelExtrasDetails
        val travelExtras = if ((details != null)) {
            buildTravelExtras(details)
        } else null

        // Only the first travel extras entry feeds the final total; any later entries are still
        // listed but not added.
        val finalTotalPrice = travelExtras?.firstOrNull()?.subtotalPrice

        // Total = fare total from the API + subtotal of the first travel extras entry
        val fareSum = paymentConclusion.totalAmount.rawValue
        // Thousands separators are removed before parsing, so "1,234.50" becomes 1234.5. A missing
        // or unparseable value counts as 0.0, and the total is then the fare alone.
        val extrasRawValue = finalTotalPrice?.value?.replace(",", "")?.trim()?.toDoubleOrNull() ?: 0.0
        // Example: a fare rawValue of 5000.0 plus extras of 1234.5 gives 6234.5, which is
        // formatted in the fare currency.
        val totalRawValue = fareSum + extrasRawValue

        // The fare's currency code is reused for the combined total, for fareOpenFrom and for the
        // zero fallback of finalTotalPrice.
        val currencyCode = paymentConclusion.totalAmount.code

        val totalPrice = Price(
            code = currencyCode,
            value = CurrencyFormatter.formatCurrency(totalRawValue, currencyCode)
        )

        // A surcharge shows only when it is non-null, has a non-empty display value and has a raw
        // value above zero.
        val paymentSurchargePrice = if (paymentSurcharge != null && paymentSurcharge.value.isNotEmpty() && paymentSurcharge.rawValue > 0.0) {
            toPrice(paymentSurcharge)
        } else null

        // toInt drops any fraction. The result is null when there is no order detail or when miles
        // are zero or below.
        val asiaMilesAmount = orderDetail?.let {
            val miles = it.milesAmount.toInt()
            if (miles > 0) AmountUtils.formatAmount(miles.toString()) else null
        }

        // fareOpenFrom: for non-BOH, final order amount (finalAmount ?: amount); otherwise, total
        val fareOpenFrom = if (orderDetail != null && !isBOH) {
            // finalAmount is preferred, and amount is the fallback; the value is formatted with
            // the fare currency, not the order's own.
            val rawFrom = orderDetail.finalAmount ?: orderDetail.amount
            Price(
                code = currencyCode,
                value = CurrencyFormatter.formatCurrency(rawFrom, currencyCode)
            )
        } else totalPrice

        // Promotion banner and discount are shown only when a promotion code is present;
        // the discount comes from bookingSponsorshipAmount.
        val promoCode = paymentConclusion.promotionCode
        // The banner title replaces the {{promotionCode}} placeholder with the code. Even with a
        // code, the discount is null when bookingSponsorshipAmount is absent, and when present its
        // price is flagged waived.
        val (promotionBannerUiState, hasPromotionBanner, promotionDiscount) = if (promoCode != null) {
            val title = MessageHandler.getString("tsp.mobile.searchPanel.promotion.banner.title")
                .replace("{{promotionCode}}", promoCode)
            val banner = TspPromotionBannerUiState(title = title, content = "", showRightIcon = true)
            val sponsorshipAmount = paymentConclusion.bookingSponsorshipAmount
            val discount = sponsorshipAmount?.let {
                PromotionDiscountState(
                    promotionCode = promoCode,
                    amount = Price(
                        code = it.code,
                        value = it.value,
                        isWaived = true
                    )
                )
            }
            Triple(banner, true, discount)
        } else {
            Triple(null, false, null)
        }

        // The computed fareOpenFrom price feeds bottomBarPrice, while the fareOpenFrom field takes
        // a fixed summary section. ancillaryPrice is always empty strings, and the flight ticket
        // card is hidden for BOH.
        return BelraVexContentState(
            totalNumOfPax = totalPax.toString(),
            totalPrice = totalPrice,
            ancillaryPrice = Price("", ""),
            finalTotalPrice = finalTotalPrice ?: Price(
                code = currencyCode,
                value = "0"
            ),
            paxSegments = paxStates,
            travelExtras = travelExtras ?: emptyList(),
            paymentSurcharge = paymentSurchargePrice,
            asiaMilesAmount = asiaMilesAmount,
            bottomBarPrice = fareOpenFrom,
            bohExtras = bohExtra,
            showFlightTicketCard = !isBOH,
            fareOpenFrom = SummarySection.PAYMENT_SUMMARY,
            promotionBannerUiState = promotionBannerUiState,
            showPromotionBanner = hasPromotionBanner,
            promotionDiscount = promotionDiscount,
        )
    }

    fun buildBohExtras(
        bohPrices: BasicPrice,
        airPriceDetails: MOBPaymentConclusion
    ): BohExtrasState? {
        // No BOH section for a zero BOH price
        if (isZeroPrice(bohPrices)) return null
        // associateBy keeps the last quantity for a repeated pax type, so breakdowns that share a
        // type all get that single quantity.
        val paxQuantityMap =
            airPriceDetails.paymentBreakdown.associateBy(
                { it.paxType },
                { it.paxQuantity }
            )

        val fees =
            airPriceDetails.paymentBreakdown
                .sortedWith(PaxTypeComparator())
                .map { breakdown ->
                val quantity =
                    paxQuantityMap[breakdown.paxType] ?: 1
                val totalAmount =
                    breakdown.paymentDetails.totalAmount
                // Only infant lines whose total is zero or below are flagged negative; other types
                // never are.
                val isNegativeInfant =
                    totalAmount.rawValue <= 0.0 &&
                        breakdown.paxType == PassengerType.INFANT.type
                FeeLineItem(
                    label =
                    formatPassengerCount(
                        quantity,
                        breakdown.paxType
                    ),
                    price =
                    Price(
                        code =
                        totalAmount.code,
                        value = totalAmount.value,
                        isNegative = isNegativeInfant
                    )
                )
            }

        // The subtotal is taken as given from bohPrices and is not the sum of the line prices.
        return BohExtrasState(
            chargeItems = fees,
            subtotalPrice =
            Price(
                code = bohPrices.code,
                value = bohPrices.value
            )
        )
    }
}
