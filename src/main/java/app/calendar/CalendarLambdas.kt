/*
 * Two composables that run the supplied content lambda directly in the caller's composition. The
 * scope, index and month arguments come alongside it, and neither function adds any layout of its
 * own.
 */
package app.calendar

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.flight.calendar.CalendarMonth

// Calendar 中只负责渲染传入 content 的 Composable lambda。
object CalendarLambdas {

    @Composable
    fun CalendarDayLambda(
        columnScope: ColumnScope,
        index: Int,
        month: CalendarMonth,
        content: @Composable () -> Unit
    ) {
        content()
    }

    @Composable
    fun CalendarLambda(
        itemScope: LazyItemScope,
        month: CalendarMonth,
        content: @Composable () -> Unit
    ) {
        content()
    }
}
