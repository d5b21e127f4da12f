/*
 * Builds the display state for one flight card from a journey, the chosen cabin and an optional
 * previous fare. createFromJourney picks that cabin's price and passes it through resolvePrice,
 * which fills in a missing price and keeps the discount only when strike-through is requested.
 * PriceDifferenceFormatter then turns the price and the previous fare into a difference prefix and
 * a display amount, which are joined with the price code into the fee text. Every other field is
 * copied or derived from the journey's flightCardDetails.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.searchResultPage.view.components.flightCard

import app.cabin.CabinType
import app.flight.model.JourneyPrice
import app.flight.model.JourneyV2
import app.fare.model.TransportType
import app.pricing.Price2
import com.jallenex.cxmobile.tsp_aos.utils.PriceDifferenceFormatter
import modifiers.wrapBold

/**
 * createFromJourney fills every field from a single journey.
 */
data class FlightCardState(
    val flightDuration: String,
    val flightDurationValueInMin: Int?,
    val departureTime: String,
    val arrivalTime: String,
    val arrivalTimeDayDiff: String,
    val originCode: String,
    val destinationCode: String,
    val numOfFeeDigit: Int,
    val journeyPrice: JourneyPrice,
    val flightFee: String,
    val hasStop: Boolean,
    val hasStopOver: Boolean,
    val stopText: String?,
    val isLowestPrice: Boolean,
    val isDiffCabin: Boolean,
    val isOtherCarrier: Boolean,
    val otherCarrierString: String,
    val isPromotion: Boolean,
    val numOfSeats: Int?,
    val showNumOfSeats: Boolean,
    val transpirationTypes: List<TransportType>,
    val isEvlarex: Boolean,
    val flightNumberListText: String,
    val journeyIndex: Int,
) {
    // The top remark rows show when either segment has a remark (promotion, mixed cabin, lowest
    // fare or seat count); each row's placeholder keeps both segments aligned.
    val isHighlightOrFlown: Boolean
        get() = isPromotion || isDiffCabin || isLowestPrice || (showNumOfSeats && numOfSeats != null)

    companion object {
        // Because showNumOfSeats is set exactly when minNumOfSeats is non-null, isHighlightOrFlown
        // and hasHighlight give the same answer for states built here.
        fun createFromJourney(
            journey: JourneyV2,
            journeyIndex: Int,
            previousFarePrice: Price2?,
            selectedCabin: CabinType?,
            shouldStrikeThrough: Boolean?
        ): FlightCardState {
            val flightCardDetails = journey.flightCardDetails
            val numberOfStop = flightCardDetails.numOfStop
            // These counts only feed the hasStop and hasStopOver flags below, where any value
            // above zero counts as having a stop.
            val numberOfStopover = flightCardDetails.numOfStopover
            // A null or unlisted cabin, or no journeyPriceByCabin, leaves the price null; resolvePrice
            // then substitutes an empty JourneyPrice.
            val priceForCabin = when (selectedCabin) {
                CabinType.ECONOMY -> flightCardDetails.journeyPriceByCabin?.economy
                CabinType.PREMIUM_ECONOMY -> flightCardDetails.journeyPriceByCabin?.premiumEconomy
                CabinType.BUSINESS -> flightCardDetails.journeyPriceByCabin?.business
                CabinType.FIRST -> flightCardDetails.journeyPriceByCabin?.first
                else -> null
            }
            // The discount survives only when no previous fare is given and shouldStrikeThrough is
            // true; a null shouldStrikeThrough counts as false. Once a previous fare is given, the
            // card shows a difference instead of a struck-through price.
            val resolvedPriceForCabin = resolvePrice(
                priceForCabin,
                previousFarePrice == null && shouldStrikeThrough == true
            )
            // Both parts come back as strings; numOfFeeDigit adds their lengths and leaves out the
            // price code. For example, a 1-character difference and a 3-character display give 4.
            val (difference, diffDisplay) = PriceDifferenceFormatter.journeyPriceDifference(
                resolvedPriceForCabin,
                previousFarePrice
            )

            // The duration in minutes adds up days, hours and minutes, so 1 day, 2 hours and 30
            // minutes gives 1440 + 120 + 30 = 1590. In flightFee only the display amount is
            // wrapped in bold.
            return FlightCardState(
                flightDuration = flightCardDetails.duration,
                flightDurationValueInMin =
                journey.duration.day.toInt() * 24 * 60 + journey.duration.hour.toInt() * 60 + journey.duration.min.toInt(),
                departureTime = flightCardDetails.departureTime,
                arrivalTime = flightCardDetails.arrivalTime,
                arrivalTimeDayDiff = flightCardDetails.arrivalTimeDayDiff,
                originCode = flightCardDetails.originCode,
                destinationCode = flightCardDetails.destinationCode,
                numOfFeeDigit = difference.length + diffDisplay.length,
                flightFee = difference +
                        resolvedPriceForCabin.code +
                        diffDisplay.wrapBold(),
                journeyPrice = resolvedPriceForCabin,
                hasStop = numberOfStop > 0,
                hasStopOver = numberOfStopover > 0,
                isLowestPrice = resolvedPriceForCabin.isLowest,
                stopText = flightCardDetails.stopText,
                isDiffCabin = flightCardDetails.listOfDiffCabin.isNotEmpty(),
                otherCarrierString = flightCardDetails.otherCarrierText ?: "",
                isOtherCarrier = flightCardDetails.listOfOtherCarrier.isNotEmpty(),
                isPromotion = resolvedPriceForCabin.hasPromotion,
                numOfSeats = flightCardDetails.minNumOfSeats,
                showNumOfSeats = (flightCardDetails.minNumOfSeats != null),
                transpirationTypes = journey.segmentsFare.map {
                    // Each fare segment adds one transport type, in segment order, so the list is
                    // as long as segmentsFare.
                    TransportType.fromCode(
                        it.carrierInfo.carrierType
                    )
                },
                isEvlarex = flightCardDetails.isEvlarex,
                flightNumberListText = flightCardDetails.flightNumberListText.orEmpty(),
                journeyIndex = journeyIndex,
            )
        }
    }
}
