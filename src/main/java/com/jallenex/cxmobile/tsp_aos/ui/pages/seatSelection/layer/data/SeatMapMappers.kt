/*
 * Normalizes parsed seat map models by returning data class copies where null lists become empty
 * lists, a null flag becomes false, null wing indices become 0 and a non-positive seat span
 * becomes 1. The clean functions are the entry points that KotlinDefaultValueAdapterFactory calls,
 * and each one only forwards to the matching normalize function. No normalizer changes its input
 * object; each builds a new instance with copy.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.seatmap.model.CabinSection
import app.seatmap.model.Legend
import app.seatmap.model.SeatElement
import app.seatmap.model.SeatMap
import app.seatmap.model.SeatRow
import app.seatmap.model.TspAncillarySeatMapRetrievalResponse

object SeatMapMappers {
    fun cleanSummary(summary: CabinSection) = normalizeSummary(summary)

    fun cleanSeatInfo(seatInfo: SeatElement) = normalizeSeatInfo(seatInfo)

    fun cleanZone(zone: Legend) = normalizeZone(zone)

    fun cleanDeck(deck: SeatRow) = normalizeDeck(deck)

    fun cleanSeatMap(seatMap: SeatMap) = normalizeSeatMap(seatMap)

    fun cleanSelection(selection: TspAncillarySeatMapRetrievalResponse) = normalizeSelection(selection)

    fun normalizeSummary(summary: CabinSection) =
        summary.copy(
            name = if (summary.name.isEmpty()) "" else summary.name,
            cabinClass = if (summary.cabinClass.isEmpty()) "" else summary.cabinClass,
            layout = if (summary.layout.isEmpty()) "" else summary.layout,
        )

    /**
     * span is forced to at least 1, so span -2 or 0 becomes 1 while span 3 stays 3; a null
     * displayColumnLetter becomes false.
     */
    fun normalizeSeatInfo(seatInfo: SeatElement) =
        seatInfo.copy(
            type = if (seatInfo.type.isEmpty()) "" else seatInfo.type,
            travelerSpecificAvailability = seatInfo.travelerSpecificAvailability ?: emptyList(),
            features = seatInfo.features ?: emptyList(),
            displayColumnLetter = seatInfo.displayColumnLetter ?: false,
            span = if (seatInfo.span <= 0) 1 else seatInfo.span,
        )

    /**
     * Only travelerPriceHint gets a real default here: null becomes an empty list.
     */
    fun normalizeZone(zone: Legend) =
        zone.copy(
            itemType = if (zone.itemType.isEmpty()) "" else zone.itemType,
            key = if (zone.key.isEmpty()) "" else zone.key,
            description = if (zone.description.isEmpty()) "" else zone.description,
            travelerPriceHint = zone.travelerPriceHint ?: emptyList(),
        )

    /**
     * Returns a plain copy with every field as parsed; no defaults are filled in for rows.
     */
    fun normalizeDeck(deck: SeatRow) = deck.copy()

    /**
     * aircraftType and aircraftConfig stay null when absent, while missing wing indices become 0,
     * so a map without them yields startWingsIndex 0 and endWingsIndex 0.
     */
    fun normalizeSeatMap(seatMap: SeatMap) =
        seatMap.copy(
            transportIdentifier = if (seatMap.transportIdentifier.isEmpty()) "" else seatMap.transportIdentifier,
            aircraftType = if (seatMap.aircraftType?.isEmpty() == true) "" else seatMap.aircraftType,
            aircraftConfig = if (seatMap.aircraftConfig?.isEmpty() == true) "" else seatMap.aircraftConfig,
            legend = seatMap.legend ?: emptyList(),
            rows = seatMap.rows ?: emptyList(),
            startWingsIndex = seatMap.startWingsIndex ?: 0,
            endWingsIndex = seatMap.endWingsIndex ?: 0,
            seatOptions = seatMap.seatOptions ?: emptyList(),
        )

    /**
     * Returns a copy with seatMap carried over as it is; no default is applied at this level.
     */
    fun normalizeSelection(selection: TspAncillarySeatMapRetrievalResponse) =
        selection.copy(
            seatMap = selection.seatMap,
        )
}
