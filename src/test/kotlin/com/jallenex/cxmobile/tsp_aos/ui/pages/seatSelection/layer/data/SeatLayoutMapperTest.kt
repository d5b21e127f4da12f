package com.jallenex.cxmobile.tsp_aos.ui.pages.seatSelection.layer.data

import app.cabin.CabinType
import app.seatmap.model.CabinSection
import app.seatmap.model.SeatElement
import app.seatmap.model.SeatMap
import app.seatmap.model.SeatPrice
import app.seatmap.model.SeatRow
import app.seatmap.model.TravelerSpecificAvailability
import app.seatmap2.SeatItem
import app.seatmap4.SeatType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The seat map screen's layout: the service's cabin sections and rows become the seats, aisles and facilities drawn. */
class SeatLayoutMapperTest {

    private fun element(type: String, column: String?, seatType: String = "", status: String = "AVAILABLE",
                        features: List<String> = emptyList(), price: Double? = null) =
        SeatElement(column, column, true, features, status, null,
            price?.let { listOf(TravelerSpecificAvailability("T1", status, SeatPrice(it, "HKD"))) }, type, null, seatType, 1)

    private fun section(start: Int, end: Int, headers: List<List<String>>) =
        CabinSection("Economy", "Y", false, 12, 13, start, end, "2-1", headers)

    private fun row(index: Int, vararg elements: SeatElement) = SeatRow("Y", elements.toList(), "${12 + index}", 0f, index)

    private fun describe(item: SeatItem) = when (item) {
        is SeatItem.Seat -> "${item.seatNumber} ${item.status} ${item.seatLegendType}"
        is SeatItem.Facility -> "${item.facilityType}"
    }

    @Test
    fun cabinRowsBecomeNumberedSeatsWithTheirAisleStatusTypeAndPrice() {
        val map = SeatMap("CX251", "A350", "3-3-3", false, null, listOf(section(0, 0, listOf(listOf("A", "B"), listOf("C")))),
            listOf(row(0, element("SEAT", "A", "PREFERRED_SEAT", price = 200.0),
                element("SEAT", "B", "REGULAR_SEAT", "UNAVAILABLE", listOf(" infant bassinet ")), element("SEAT", "C", "REGULAR_SEAT"))),
            null, null, null)
        val ui = SeatLayoutMapper.buildSeatMap(map)!!
        assertEquals("A350 (3-3-3)", ui.aircraftType)
        val cabin = ui.cabinSections.single()
        assertEquals(CabinType.ECONOMY, cabin.cabinType)
        val items = cabin.rows.single().cabinElements
        assertEquals(listOf("12A AVAILABLE PREFERRED", "12B UNAVAILABLE INFANT", "AISLE", "12C AVAILABLE REGULAR"), items.map(::describe))
        assertEquals("200", (items[0] as SeatItem.Seat).seatTravelerPriceInfos!!.single().price)
    }

    @Test
    fun aRowWithoutANumberStillBuildsTheMap() {
        val galleyRow = SeatRow("Y", listOf(element("GALLEY", "A")), "", 0f, 1)
        val map = SeatMap("CX251", "A350", "3-3-3", false, null, listOf(section(0, 1, listOf(listOf("A")))),
            listOf(row(0, element("SEAT", "A")), galleyRow), null, null, null)
        val rows = SeatLayoutMapper.buildSeatMap(map)!!.cabinSections.single().rows
        assertEquals(listOf("12A AVAILABLE REGULAR", "GALLEY"), rows.flatMap { it.cabinElements }.map(::describe))
    }

    @Test
    fun seatTypeTakesInfantThenPreferredThenExtraLegroomEachWithSpecialFeatures() {
        assertEquals(SeatType.INFANT_PREFERRED, SeatLayoutMapper.resolveSeatLegendType("PREFERRED_SEAT", listOf("Infant")))
        assertEquals(SeatType.PREFERRED_SPECIAL, SeatLayoutMapper.resolveSeatLegendType("PREFERRED_SEAT", listOf("special")))
        assertEquals(SeatType.EXL_SPECIAL, SeatLayoutMapper.resolveSeatLegendType("EXTRA_LEGROOM_SEAT", listOf("SPECIAL")))
        assertEquals(SeatType.REGULAR, SeatLayoutMapper.resolveSeatLegendType("", emptyList()))
    }

    @Test
    fun galleyGrowsUpToTheAisleAndStopsAtAColumnAnotherElementTakes() {
        val header = listOf("A", "B", "C", "-", "D")
        val alone = SeatLayoutMapper.buildRowLayout(header, listOf(element("GALLEY", "C")))
        assertEquals(listOf("GALLEY" to 3, "AISLE" to 1, "SPAN" to 1), alone.map { it.type to it.span })
        val withSeat = SeatLayoutMapper.buildRowLayout(header, listOf(element("GALLEY", "C"), element("SEAT", "A")))
        assertEquals(listOf("SEAT" to 1, "GALLEY" to 2, "AISLE" to 1, "SPAN" to 1), withSeat.map { it.type to it.span })
    }

    @Test
    fun sectionsTakeTheRowsBetweenTheirIndicesInEitherOrderAndNoneForAnUnknownIndex() {
        val rows = listOf(row(0, element("SEAT", "A")), row(1, element("SEAT", "A")), row(2, element("SEAT", "A")))
        val headers = listOf(listOf("A"))
        val mapped = SeatLayoutMapper.mapRowsToSections(listOf(section(2, 1, headers), section(0, 7, headers)), rows)
        assertEquals(listOf(listOf(1, 2), emptyList()), mapped.values.map { r -> r.map { it.index } })
    }
}
