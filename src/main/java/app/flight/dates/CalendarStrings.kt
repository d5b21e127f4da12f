/*
 * Supplies the calendar's localized labels. Each property is a getter, so every read calls
 * LocalizedStrings again rather than caching a value. getPanelTitle picks the departure or the
 * return heading.
 */
package app.flight.dates

import localization.LocalizedStrings

object CalendarStrings {

    /**
     * With a single segment, the title follows oneWayActiveTab, and INBOUND gives the return
     * title. With several segments, it follows the current segment's type. Anything other than
     * RETURN, including a null segment, falls back to the departure title.
     */
    fun getPanelTitle(state: LtmsSelectTravelDatesState): String {
        val currentSegment = if (state.segments.size == 1)
            if (state.oneWayActiveTab == Direction.INBOUND) LegType.RETURN else LegType.OUTBOUND
        else
            state.getCurrentSegment()?.type
        return if (currentSegment == LegType.RETURN) selectReturningDateLabel else selectDepartureDateLabel
    }

    val resetLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.reset")
    val continueLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.continue")
    val selectDepartureDateLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.selectDepartureDate")
    val selectReturningDateLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.selectReturningDate")
    val selectingReturningDateLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.selectingReturningDate")
    val noAvailableReturningDateLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.no.available.ReturningDate")
    val selectDepartureFirstLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.selectDepartureFirst")
    val oneWayLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.oneWay")
    val departureFieldLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.panel.departureFieldLabel")
    val arrivalFieldLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.panel.arrivalFieldLabel")
    val doneLabel get() = LocalizedStrings.getLocalizedString("tsp.mobile.busSearchPage.calendar.done")
}
