/*
 * Builds the display state for a fare benefits card from flight offer details. The header holds
 * the fare name, a localized subtitle and a signed price difference, and the detail rows cover
 * seat, checked baggage, change fee and pre-cancellation. fromOfferDetails is the entry point. It
 * looks up conditions by feature key and sends the change-booking condition through the charge
 * helpers, which branch on whether its type is FTF. When an accumulated price is given, the
 * discount fields stay null; otherwise they come from the per-adult price's discount.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.melmeLioPage.view.components.belbeRen

import app.fare.model.FareClass2
import app.fare.model.FareFeature
import app.pricing.Price2
import app.pricing.TspTellaTro
import app.tsp.benefits.FlightBenefitsOfferDetails
import com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.screens.searchResult.layer.ui.SearchResultUiMapper
import com.jallenex.cxmobile.tsp_aos.utils.PriceDifferenceFormatter
import localization.LocalizedStrings

/**
 * Holds display-ready strings and flags. The two discount fields are null whenever
 * accumulatedPrice is given, and the inline change-fee text is null unless the charge is FTF.
 */
data class BelbeRenState(
    // Header
    val belbeRenTitle: String,
    val belbeRenSubtitle: String,
    val belbeRenAmountSign: String,
    val belbeRenAmountCode: String,
    val belbeRenAmountValue: String,
    val fareClassCode: String,
    // Details
    val seatTitle: String,
    val seatContent: String,
    val checkInBaggageTitle: String,
    val checkInBaggageContent: String,
    val changeBookingFeeTitle: String,
    val changeBookingFeeContent: String,
    val showChangeBookingFeeTooltip: Boolean,
    val changeBookingFeeTooltipText: String,
    val preCancellationTitle: String,
    val preCancellationContent: String,
    val showRecommendedLabel: Boolean,
    val displayOriginalPrice: String?,
    val displayPriceOffText: String?,
    val changeBookingFeeInlineText: String?,
) {
    companion object {

        fun formatChargeText(condition: TspTellaTro?, isFtfType: Boolean): String {
            // Non-FTF charges show the condition's content unchanged, and a null condition gives
            // an empty string.
            if (!isFtfType) return condition?.content ?: ""
            val currency = condition?.currency
            val value = condition?.value
            val fallback = condition?.content ?: ""
            // For example, currency " HKD" and value "200 " give "HKD<b>200</b>"; if either part
            // is missing, the content is used instead.
            return formatPriceWithFallback(currency, value, fallback)
        }

        fun formatChargeTooltip(condition: TspTellaTro?, isFtfType: Boolean): String {
            // Only FTF charges get a tooltip, matching showChangeBookingFeeTooltip; all other
            // charges get an empty string.
            if (!isFtfType) return ""
            return buildFtfTooltip(condition?.currency, condition?.value)
        }

        fun buildFtfTooltip(currency: String?, value: String?): String {
            // No bold markup is added here, so "USD" and "50" give "USD50". If either part is
            // blank, the amount is empty, and the placeholder is replaced by nothing rather than
            // left in the text.
            val formattedPrice = if (!currency.isNullOrBlank() && !value.isNullOrBlank()) {
                "${currency.trim()}${value.trim()}"
            } else {
                ""
            }
            return LocalizedStrings.getLocalizedString(
                "tsp.mobile.melmeLioPage.promotion.FTF.flightChangeFee.tooltipText"
            ).replace("{{amount}}", formattedPrice)
        }

        // Shows the value in bold after the currency; uses the fallback when either part is missing.
        fun formatPriceWithFallback(currency: String?, value: String?, fallback: String): String {
            // Whitespace-only parts trim to empty and so count as missing.
            val safeCurrency = currency?.trim() ?: ""
            val safeValue = value?.trim() ?: ""
            return if (safeCurrency.isNotEmpty() && safeValue.isNotEmpty()) {
                "$safeCurrency<b>$safeValue</b>"
            } else {
                fallback
            }
        }

        /**
         * The first matching condition wins when keys repeat. A null key matches only a condition
         * whose key is also null, and no match gives an empty string.
         */
        fun findConditionText(conditions: List<TspTellaTro>, key: String?): String =
            conditions.find { it.key == key }?.content ?: ""

        fun fromOfferDetails(
            offerDetails: FlightBenefitsOfferDetails,
            accumulatedPrice: Price2?,
        ): BelbeRenState {
            val fareClassCode = offerDetails.fareClass?.code ?: ""
            val priceCode = offerDetails.perAdultPriceTotal.code
            // The sign and value come from PriceDifferenceFormatter.fareDifference, given the
            // per-adult total and the accumulated price, which may be null.
            val (amountSign, amountValue) = PriceDifferenceFormatter.fareDifference(
                offerDetails.perAdultPriceTotal,
                accumulatedPrice
            )

            // The change-booking condition is looked up once in the flexibility list and reused
            // for the content, tooltip, flag and inline text.
            val changeBookingCharge =
                offerDetails.tellaTro.flexibility.find { it.key == FareFeature.CHANGE_BOOKING_CHARGE.key }
            // A null type yields false here, so a missing condition counts as non-FTF. Case is
            // ignored, so "ftf" also matches.
            val isFtfType = changeBookingCharge?.type.equals(
                CHANGE_BOOKING_FEE_TYPE_FTF,
                ignoreCase = true
            )

            // A fare code that FareClass2.fromCode does not recognise, or one with no subtitle
            // key, leaves the subtitle empty.
            val belbeRenSubtitle = FareClass2.fromCode(fareClassCode)
                ?.subtitleKey?.let { LocalizedStrings.getLocalizedString(it) } ?: ""

            return BelbeRenState(
                belbeRenTitle = offerDetails.fareClass?.fareName ?: "",
                belbeRenSubtitle = belbeRenSubtitle,
                belbeRenAmountSign = amountSign,
                belbeRenAmountCode = priceCode,
                belbeRenAmountValue = amountValue,
                fareClassCode = fareClassCode,
                seatTitle = FareFeature.getFeeTitle(FareFeature.PRE_SELECT_SEAT),
                seatContent = findConditionText(
                    offerDetails.tellaTro.seat,
                    FareFeature.PRE_SELECT_SEAT.key
                ),
                checkInBaggageTitle = FareFeature.getFeeTitle(FareFeature.BAGGAGE),
                checkInBaggageContent = findConditionText(
                    offerDetails.tellaTro.baggage,
                    FareFeature.BAGGAGE.key
                ),
                changeBookingFeeTitle = FareFeature.getFeeTitle(FareFeature.CHANGE_BOOKING_CHARGE),
                changeBookingFeeContent = formatChargeText(
                    changeBookingCharge,
                    isFtfType
                ),
                showChangeBookingFeeTooltip = isFtfType,
                changeBookingFeeTooltipText = formatChargeTooltip(
                    changeBookingCharge,
                    isFtfType
                ),
                preCancellationTitle = FareFeature.getFeeTitle(FareFeature.PRE_CANCELLATION),
                preCancellationContent = findConditionText(
                    offerDetails.tellaTro.flexibility,
                    FareFeature.PRE_CANCELLATION.key
                ),
                showRecommendedLabel = FareClass2.fromCode(fareClassCode) ==
                        FareClass2.ECONESSENT,
                displayOriginalPrice = if (accumulatedPrice == null)
                    offerDetails.perAdultPriceTotal.discount?.displayOriginalPrice
                else null,
                displayPriceOffText = if (accumulatedPrice == null)
                    SearchResultUiMapper.formatDiscountText(
                        offerDetails.perAdultPriceTotal.discount,
                        priceCode,
                        needBold = true
                    )
                else null,
                changeBookingFeeInlineText = if (isFtfType)
                    LocalizedStrings.getLocalizedString(
                        "tsp.mobile.melmeLioPage.promotion.FTF.flightChangeFee"
                    )
                else null
            )
        }

        /**
         * Compared ignoring case in fromOfferDetails.
         */
        private const val CHANGE_BOOKING_FEE_TYPE_FTF = "FTF"
    }
}
