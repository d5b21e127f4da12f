/*
 * Turns an evlarex order into Tealium bus tracking data. buildTagData takes the ORIGIN and
 * DESTINATION bounds from findSegmentByType and fills the trip type, route, prices, dates and
 * times from them. buildProductData calls buildTagData first and continues only when the route and
 * trip type are non-blank. It then counts travelers per pax type to make one product per pax type,
 * and makes one key per product unit and segment. The object has no fields, so calls can come in
 * any order.
 */
package com.jallenex.cxmobile.tsp_aos.utils.tealium.helper

import com.jallenex.cxmobile.tsp_aos.utils.DateFormatter
import com.jallenex.cxmobile.tsp_aos.utils.tealium.TealiumDataFormatter
import app.tracking.model.TrackEvlarexBusModel
import app.tracking.model.TrackProductSingleModel
import tsp.model.TspOrderEvlarex
import tsp.model.TspOrderEvlarexBound

/**
 * Maps an evlarex order to bus data for Tealium tracking.
 */
object EvlarexTealiumMapper {

    /**
     * Builds the bus tag data from the evlarex order bounds.
     *
     * @param evlarex The evlarex order
     * @return The bus tag data, empty when there is neither an origin nor a destination bound
     */
    fun buildTagData(evlarex: TspOrderEvlarex?): TrackEvlarexBusModel {
        // Only the first bound of each type is used, so a second ORIGIN or DESTINATION bound is
        // ignored.
        val origin = evlarex?.bounds?.findSegmentByType("ORIGIN")
        val destination =
            evlarex?.bounds?.findSegmentByType("DESTINATION")

        // With neither bound there is nothing to describe, so a default model is returned rather
        // than one whose fields are all formatted from null.
        if (origin == null && destination == null) return TrackEvlarexBusModel()

        val totalPrice = evlarex?.totalPrices
        return TrackEvlarexBusModel(
            busTripType = tripTypeFor(origin, destination),
            busRoute = joinCodes(origin, destination) { segment ->
                segment.origin to segment.destination
            },
            busTotalPrice = formatAmount(totalPrice?.rawValue),
            busCurrency = totalPrice?.code ?: "",
            busOutboundDate = formatDateOnly(origin?.schedule?.departureDateTime),
            busOutboundTime = formatDateTime(origin?.schedule?.departureDateTime),
            busOutboundPrice = formatAmount(origin?.prices?.totalPrices?.rawValue),
            busInboundDate = formatDateOnly(destination?.schedule?.departureDateTime),
            busInboundTime = formatDateTime(destination?.schedule?.departureDateTime),
            busInboundPrice = formatAmount(destination?.prices?.totalPrices?.rawValue)
        )
    }

    fun buildProductData(
        evlarex: TspOrderEvlarex?,
        travelerPassengerTypeCodes: List<String>
    ): EvlarexBusProductTaggingData {
        if (evlarex == null) return EvlarexBusProductTaggingData()
        val tagData = buildTagData(evlarex)
        // A blank route means no present bound had both codes filled; in that case, and likewise
        // for a blank trip type, no product data is built.
        val busRoute = tagData.busRoute.takeIf { it.isNotBlank() } ?: return EvlarexBusProductTaggingData()
        val rawTripType = tagData.busTripType.takeIf { it.isNotBlank() } ?: return EvlarexBusProductTaggingData()
        // Both "departure" and "return" give "O", "departure_return" gives "R", and any other
        // value gives an empty code.
        val tripTypeCode = tripTypeCode(rawTripType)

        // Bus quantity by pax type
        val paxTypeCounts = travelerPassengerTypeCodes.groupingBy(TealiumDataFormatter::toPaxTypeCode).eachCount()
        // Prices are grouped with the same toPaxTypeCode mapping as the traveler counts, so the
        // pax-type lookup in the loop matches on both sides.
        val perPassengerPricesByPaxType = evlarex.perPassengerTypePrices.groupBy {
            TealiumDataFormatter.toPaxTypeCode(it.passengerTypeCode)
        }
        val productModels = mutableListOf<TrackProductSingleModel>()

        // The base key joins "BUS", the route and the trip code with "::"; each product id then
        // adds its pax type the same way, as in "BUS::<route>::R::<pax>".
        val baseKey = listOf(
            "BUS",
            busRoute,
            tripTypeCode
        ).joinToString("::")

        paxTypeCounts.forEach { (paxType, count) ->
            val key = listOf(baseKey, paxType).joinToString("::")
            // Only the first price entry for a pax type is used, and a pax type with no entry is
            // priced at 0.0; a count of 2 at a base price of 50.0 gives a subtotal of 100.0.
            val price = perPassengerPricesByPaxType[paxType]
                ?.firstOrNull()
                ?.basePrice
                ?.rawValue
                ?: 0.0
            TealiumDataFormatter.addProduct(
                list = productModels,
                id = key,
                category = "GROUND-ANCILLARY_BUS",
                name = baseKey,
                price = price,
                paxType = paxType,
                qty = count,
                subTotal = count * price
            )
        }
        // Sorting happens before the keys below are built, so the key order follows the sorted
        // products.
        val sortedProductModels = TealiumDataFormatter.sortByPaxType(productModels)
        // Segments missing either code or a departure date-time are dropped, so each kept pair has
        // both a segment key and a date.
        val segmentPairs = getOriginAndDestination(evlarex).mapNotNull { segment ->
            val segmentKey = listOf(
                segment.origin,
                segment.destination
            ).takeIf { codes -> codes.all { it.isNotBlank() } }?.let(TealiumDataFormatter::joinWithUnderscore)
                ?: return@mapNotNull null
            val segmentDate = segment.schedule.departureDateTime.takeIf { it.isNotBlank() }
                ?: return@mapNotNull null
            segmentKey to segmentDate
        }
        // One key is added per unit of quantity per kept segment: quantities 2 and 1 with both
        // bounds kept give (2 + 1) × 2 = 6 keys.
        val productBusSlashified = buildList {
            sortedProductModels.forEach { productModel ->
                repeat(productModel.productQty) {
                    segmentPairs.forEach { (segmentKey, segmentDate) ->
                        add(
                            TealiumDataFormatter.groundAncillaryKey(
                                tripTypeCode,
                                productModel.productPaxType,
                                segmentKey,
                                segmentDate
                            )
                        )
                    }
                }
            }
        }

        return EvlarexBusProductTaggingData(
            productModels = sortedProductModels,
            productBusSlashified = productBusSlashified
        )
    }

    /**
     * Only whether each argument is null matters: origin only gives "departure", destination only
     * gives "return", and both give "departure_return".
     */
    private fun <T> tripTypeFor(
        outbound: T?,
        inbound: T?
    ): String {
        return when {
            outbound != null && inbound != null -> "departure_return"

            outbound != null -> "departure"

            inbound != null -> "return"

            else -> ""
        }
    }

    private fun tripTypeCode(busTripType: String): String = when (busTripType) {
        "return" -> "O"

        "departure_return" -> "R"

        "departure" -> "O"

        else -> ""
    }

    /**
     * Origin comes before destination, and a missing bound is left out rather than kept as null.
     */
    private fun getOriginAndDestination(evlarex: TspOrderEvlarex): List<TspOrderEvlarexBound> = listOfNotNull(
        evlarex.bounds.findSegmentByType("ORIGIN"),
        evlarex.bounds.findSegmentByType("DESTINATION")
    )

    /**
     * Finds the first segment matching the given type (case-insensitive).
     */
    fun List<TspOrderEvlarexBound>.findSegmentByType(
        type: String
    ): TspOrderEvlarexBound? = find { it.type.equals(type, ignoreCase = true) }

    /**
     * Extracts the date-only part from a datetime string.
     */
    private fun formatDateOnly(dateTime: String?): String = TealiumDataFormatter.getDateTimeString(dateTime)?.toString().orEmpty()

    /**
     * Formats a price amount.
     */
    private fun formatAmount(rawValue: Double?): String = TealiumDataFormatter.formatPrice(rawValue)

    /**
     * Formats a datetime string with DateFormatter.formatTime.
     */
    private fun formatDateTime(dateTime: String?): String = dateTime?.let { DateFormatter.formatTime(it) }.orEmpty()

    /**
     * Generic helper to join segment codes from outbound and inbound segments.
     * Joins the codes within each segment, then the segments by pipe.
     */
    private fun <T> joinCodes(
        outbound: T?,
        inbound: T?,
        getCodes: (T) -> Pair<String, String>
    ): String = listOfNotNull(outbound, inbound).mapNotNull { segment ->
        val codes = getCodes(segment).toList()
            .takeIf { it.all { code -> code.isNotBlank() } }
            ?: return@mapNotNull null
        // A segment with any blank code was dropped above, so one usable segment gives a route
        // with no pipe and none gives an empty string.
        TealiumDataFormatter.joinWithUnderscore(codes)
    }.joinToString("|")
}
