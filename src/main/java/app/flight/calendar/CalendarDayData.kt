package app.flight.calendar

import java.time.LocalDate

/**
 * A day cell of a month view; [position] is 1 for the previous month, 2 for the shown month,
 * 3 for the next month and 0 otherwise.
 */
data class CalendarDay(
    val date: LocalDate,
    val position: Int,
) {

    /**
     * Equality needs both the same date and the same position, so one date shown in two adjacent
     * month grids gives two unequal cells.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is CalendarDay && other.date == date && other.position == position
    }

    /**
     * Combines the same two fields that equals compares, keeping equal cells in one hash bucket.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }
}
