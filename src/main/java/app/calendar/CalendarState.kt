/*
 * Holds a calendar's month range and scroll position, and builds month grids on demand. Scrolling
 * goes straight to one private LazyListState whose item index is the month offset from startMonth.
 * The store builds each month once, keyed by that same offset. Only the two bounding months count
 * for equality and saved state.
 */
package app.calendar

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import app.flight.calendar.CalendarMonth
import app.flight.calendar.MonthView
import app.flight.calendar.firstDayOfMonth
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.time.temporal.WeekFields

class CalendarState(
    val startMonth: YearMonth,
    val endMonth: YearMonth
) : ScrollableState {
    private val lazyListState = LazyListState()
    val firstDayOfWeek: DayOfWeek by lazy { firstDayOfWeekDefault() }

    private val store = CalendarMonthStore(create = {
        this@CalendarState.createMonthState(it)
    }).also { it.clear() }

    override val isScrollInProgress: Boolean get() = lazyListState.isScrollInProgress
    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) {
        lazyListState.scroll(scrollPriority, block)
    }

    override fun dispatchRawDelta(delta: Float): Float {
        return lazyListState.dispatchRawDelta(delta)
    }

    fun getMonthStore(): CalendarMonthStore<CalendarMonth> = store

    /**
     * Both ends are inclusive: two months after startMonth gives 2, and any month outside the
     * range gives null, which scrollToMonth turns into no scroll.
     */
    fun monthIndexOf(month: YearMonth): Int? =
        if (month <= endMonth && month >= startMonth) {
            ChronoUnit.MONTHS.between(startMonth, month).toInt()
        } else {
            null
        }

    fun getListState(): LazyListState = lazyListState

    suspend fun scrollToMonth(month: YearMonth) {
        monthIndexOf(month)?.let { lazyListState.scrollToItem(it) }
    }

    override val canScrollForward: Boolean get() = lazyListState.canScrollForward
    override val canScrollBackward: Boolean get() = lazyListState.canScrollBackward

    /**
     * Scroll position is ignored, so states over the same months are equal however they are
     * scrolled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarState) return false
        return startMonth == other.startMonth && endMonth == other.endMonth
    }

    override fun hashCode(): Int = startMonth.hashCode() * 31 + endMonth.hashCode()

    override fun toString(): String = "CalendarState(startMonth=$startMonth, endMonth=$endMonth)"


    companion object {
        private const val DAYS_IN_WEEK = 7
        /**
         * Built once, with both months set to the current month at that time; initialState returns
         * this same instance every time.
         */
        private val init = CalendarState(YearMonth.now(), YearMonth.now())
        val initialState: CalendarState get() = init

        // The last month shown: monthsDiff months after startMonth.
        fun calculateEndMonth(startMonth: YearMonth, monthsDiff: Int): YearMonth =
            startMonth.plusMonths(monthsDiff.toLong())

        // Rotates the week so that it starts at the week definition's first day.
        private fun firstDayOfWeekDefault() =
            WeekFields.of(DayOfWeek.SUNDAY, 1).firstDayOfWeek.ordinal.let {
                // SUNDAY has ordinal 6, so one day is rotated: the list becomes SUNDAY then MONDAY
                // to SATURDAY, and its first element, SUNDAY, is used.
                val daysToRotate = DAYS_IN_WEEK - it
                DayOfWeek.entries.takeLast(daysToRotate).plus(DayOfWeek.entries.dropLast(daysToRotate))
            }.firstOrNull() ?: DayOfWeek.MONDAY

        private fun saveStateToList(scope: SaverScope, state: CalendarState) =
            listOf(state.startMonth, state.endMonth)

        /**
         * Missing entries fall back to the current month; an entry of another type makes the cast
         * throw.
         */
        private fun restoreStateFromList(list: List<Any>) = CalendarState(
            list.getOrNull(0) as YearMonth? ?: YearMonth.now(),
            list.getOrNull(1) as YearMonth? ?: YearMonth.now()
        )

        /**
         * Only the two months are saved, so a restored state starts scrolled to its first month.
         */
        val stateSaver: Saver<CalendarState, Any> = listSaver(
            save = { saveStateToList(this, it) },
            restore = { restoreStateFromList(it) }
        )

        // Builds the month grid with the padding days before and after the month.
        private fun CalendarState.createMonthState(monthOffsetFromStart: Int): CalendarMonth {
            val targetMonth = startMonth.plusMonths(monthOffsetFromStart.toLong())

            // This still reads the property; the next line declares a local of the same name that
            // holds a padding count, not a weekday.
            val leadingDays = targetMonth.firstDayOfMonth().dayOfWeek.ordinal - firstDayOfWeek.ordinal
            // Adding 7 keeps the count in 0..6: a month starting on Wednesday (ordinal 2) with
            // weeks starting Sunday (ordinal 6) gives (2 - 6 + 7) % 7 = 3 leading days.
            val firstDayOfWeek = (leadingDays + DAYS_IN_WEEK) % DAYS_IN_WEEK

            // With 31 days that example gives (3 + 31) % 7 = 6, so one trailing day completes a
            // 35-cell grid; a remainder of 0 needs no trailing days.
            val lastColumn = (firstDayOfWeek + (targetMonth.lengthOfMonth())) % DAYS_IN_WEEK
            val nextColumn = if (lastColumn != 0) DAYS_IN_WEEK - lastColumn else 0

            return MonthView(targetMonth, firstDayOfWeek, nextColumn).calendarMonth
        }

        /**
         * Its get never returns null: reading any key, even one outside the calendar's range,
         * builds and keeps a value through create, while containsKey and size see only values
         * already built.
         */
        class CalendarMonthStore<V>(
            private val store: MutableMap<Int, V> = HashMap(),
            private val create: (Int) -> V
        ) : MutableMap<Int, V> {
            fun getOrCreate(index: Int): V = store.getOrPut(index) { create(index) }
            fun count(): Int = store.size
            fun containsIndex(index: Int): Boolean = store.containsKey(index)
            override fun containsValue(value: V) = store.containsValue(value)

            override val entries get() = store.entries
            override val keys get() = store.keys
            override val values get() = store.values

            override val size get() = count()
            override fun isEmpty() = store.isEmpty()

            override fun clear() = store.clear()
            override fun containsKey(key: Int): Boolean = containsIndex(key)
            override fun get(key: Int): V? = getOrCreate(key)
            override fun put(key: Int, value: V): V? = store.put(key, value)
            override fun putAll(from: Map<out Int, V>) = store.putAll(from)
            override fun remove(key: Int): V? = store.remove(key)
        }

    }
}
