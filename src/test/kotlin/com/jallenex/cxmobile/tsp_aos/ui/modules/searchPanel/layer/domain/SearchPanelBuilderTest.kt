package com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.layer.domain

import app.fare.model.TripType
import app.search.SearchPanelOriginDestination
import app.search.SearchPanelSelectionBoxState
import com.jallenex.cxmobile.tsp_aos.ui.modules.searchPanel.view.components.selectCabinAndPassenger.SelectCabinAndPassengerState
import com.jallenex.cxmobile.tsp_aos.ui.pages.activties.main.layer.data.SearchSegmentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import travel.dates.ODInfo
import travel.dates.SelectTravelDateState
import java.time.LocalDate

/** The search panel's "Search flights": checks the form, then builds the search the results page runs. */
class SearchPanelBuilderTest {

    private fun port(code: String, country: String) =
        SearchPanelOriginDestination(code, code, code, country, code, code, "", null)

    private val hkg = port("HKG", "HK")
    private val lhr = port("LHR", "GB")
    private val out = LocalDate.of(2030, 3, 2)
    private val back = LocalDate.of(2030, 3, 9)

    private fun dates(from: LocalDate?, to: LocalDate?) = SelectTravelDateState(
        TripType.RETURN, origin = ODInfo("HKG", "HKG", from, ODInfo.ORIGIN), destination = ODInfo("LHR", "LHR", to, ODInfo.DESTINATION)
    )

    private fun segment(index: Int, from: String, to: String, date: LocalDate) =
        SearchSegmentData(index, from, from, from, from, "", to, to, to, to, "", date)

    @Test
    fun returnSearchGoesOutAndBackWithTheChosenPassengersAndTrimmedPromotionCode() {
        val result = SearchPanelBuilder().buildSearchResult(
            TripType.RETURN, SearchPanelSelectionBoxState(origin = hkg, destination = lhr, promotionCode = " SALE "),
            dates(out, back), SelectCabinAndPassengerState.INIT, emptyList(), emptyList(), null
        )
        val data = when (result) {
            is SearchResultState.Proceed -> result.searchFlightData
            is SearchResultState.Blocked -> result.searchFlightData
            else -> throw AssertionError("expected a search, got $result")
        }
        assertEquals(listOf("HKG-LHR $out", "LHR-HKG $back"),
            data.segments.map { "${it.originAirportCode}-${it.destinationAirportCode} ${it.departureDate}" })
        assertEquals(1, data.selectedAdults)
        assertEquals("SALE", data.promotionCode)
    }

    @Test
    fun missingFieldsGiveTheirInlineErrorCodes() {
        val checker = SearchErrorChecker()
        assertEquals(2 to 4, checker.validateSearch(TripType.RETURN, null, null, null, null))
        assertEquals(0 to -1, checker.validateSearch(TripType.RETURN, null, lhr, out, back))
        assertEquals(-1 to 6, checker.validateSearch(TripType.RETURN, hkg, lhr, out, null))
        assertNull(checker.validateSearch(TripType.ONE_WAY, hkg, lhr, out, null))
        val invalid = SearchPanelBuilder().buildDefaultResult(
            SearchPanelSelectionBoxState(origin = hkg), dates(out, back), SelectCabinAndPassengerState.INIT, null
        )
        assertEquals(SearchResultState.Invalid(normalInlineError = 1 to -1), invalid)
    }

    @Test
    fun multiCityLegsAreCheckedInOrderAndMirroredLegsBecomeAReturnTrip() {
        val builder = SearchPanelBuilder()
        assertEquals(3, builder.getAirportErrorCode(hkg, hkg))
        assertEquals(11, builder.getDateErrorCode(out, back))
        assertEquals(-1, builder.getDateErrorCode(out, out))
        assertEquals(TripType.RETURN, builder.determineTripType(listOf(segment(0, "HKG", "LHR", out), segment(1, "LHR", "HKG", back))))
        assertEquals(TripType.MULTI_CITY, builder.determineTripType(listOf(segment(0, "HKG", "LHR", back), segment(1, "LHR", "HKG", out))))
        assertEquals(TripType.ONE_WAY, builder.determineTripType(listOf(segment(0, "HKG", "LHR", out))))
    }
}
