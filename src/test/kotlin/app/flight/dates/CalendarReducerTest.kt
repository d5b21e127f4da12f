package app.flight.dates

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.LocalDate

/** The bus-transfer calendar booked with a flight: departure first, then return, confirmed together. */
class CalendarReducerTest {

    private val mar = { day: Int -> LocalDate.of(2030, 3, day) }

    private fun session(swapped: Boolean = false, vararg picked: LocalDate?) = LtmsCalendarSessionState(
        LtmsSelectTravelDatesState(
            segments = listOf(LegType.OUTBOUND, LegType.RETURN).mapIndexed { i, type -> LtmsSegment(type, "A", "B", picked.getOrNull(i)) },
            flightDates = listOf(mar(10), mar(12)),
            calendarConfig = LtmsCalendarConfig(isSwapped = swapped)
        )
    )

    private fun LtmsCalendarSessionState.run(vararg actions: CalendarAction) = actions.fold(this, CalendarReducer::reduce)

    @Test
    fun departureThenReturnAreConfirmedAndTheSheetCloses() {
        val opened = session().run(CalendarAction.Open)
        assertTrue(opened.isBottomSheetVisible)
        val picked = opened.run(CalendarAction.SelectDate(mar(4)))
        assertEquals(1, picked.draftState.activeSegmentIndex)
        val done = picked.run(CalendarAction.SelectDate(mar(14)), CalendarAction.Confirm)
        assertFalse(done.isBottomSheetVisible)
        assertEquals(listOf(mar(4), mar(14)), done.confirmedState.segments.map { it.selectedDate })
    }

    @Test
    fun returnWaitsForADepartureAndOtherTabsAreIgnored() {
        val noDeparture = session().run(CalendarAction.Open, CalendarAction.SwitchTab(1))
        assertEquals(SelectionError.SELECT_DEPARTURE_FIRST, noDeparture.draftState.validationMessage)
        assertEquals(0, noDeparture.draftState.activeSegmentIndex)
        val stillOpen = noDeparture.run(CalendarAction.Confirm)
        assertTrue(stillOpen.isBottomSheetVisible)
        assertEquals(stillOpen, stillOpen.run(CalendarAction.SwitchTab(5)))
        val cleared = session(false, mar(4), mar(14)).run(CalendarAction.ResetAll)
        assertEquals(listOf(null, null), cleared.confirmedState.segments.map { it.selectedDate })
    }

    @Test
    fun departureAfterTheReturnFlightClearsTheReturnAndBlocksFurtherPicks() {
        val late = session(true, null, mar(12)).run(CalendarAction.Open, CalendarAction.SelectDate(mar(13)))
        assertEquals(listOf(mar(13), null), late.draftState.segments.map { it.selectedDate })
        assertEquals(SelectionError.NO_AVAILABLE_RETURNING_DATE, late.draftState.validationMessage)
        val refused = late.run(CalendarAction.SelectDate(mar(11)))
        assertEquals(late.draftState.segments, refused.draftState.segments)
    }

    @Test
    fun closingWithoutConfirmKeepsTheConfirmedDates() {
        val closed = session(false, mar(4), mar(14)).run(CalendarAction.Open, CalendarAction.SelectDate(mar(6)), CalendarAction.Close)
        assertEquals(listOf(mar(4), mar(14)), closed.confirmedState.segments.map { it.selectedDate })
    }
}
