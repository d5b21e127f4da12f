package com.jallenex.mobile.uicomponent.lumiGrid

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times

object LumiGridSystem {
    /**
     * One margin on each side of the usable width.
     */
    const val MARGIN_COUNT = 2

    val Int.columns: Span get() = Span(columns = toDouble())

    val Int.gutters: Span get() = Span(gutters = toDouble())

    val Int.margins: Span get() = Span(margins = toDouble())

    val Double.columns: Span get() = Span(columns = this)

    val Double.gutters: Span get() = Span(gutters = this)

    val Double.margins: Span get() = Span(margins = this)

    /**
     * Each part is counted separately so one span can mix units, and fractional counts such as
     * half a column are allowed.
     */
    data class Span(
        val margins: Double = 0.0,
        val columns: Double = 0.0,
        val gutters: Double = 0.0
    ) {
        // Adds part by part, which lets callers write spans like 2.columns + 1.gutters.
        operator fun plus(other: Span): Span {
            return Span(
                margins + other.margins,
                columns + other.columns,
                gutters + other.gutters
            )
        }

        companion object {
            val Zero = Span()
        }
    }

    data class Context(
        val width: Dp,
        val marginWidth: Dp = 16.dp,
        val gutterWidth: Dp = 16.dp,
        val columnCount: Int = 4
    ) {
        /**
         * A single column has no gutters, and the count never goes negative when columnCount is
         * zero or less.
         */
        val gutterCount: Int get() = (columnCount - 1).coerceAtLeast(0)

        fun Span.toDp(): Dp {
            // Calculate the width needed for margins
            val marginTotal = MARGIN_COUNT * marginWidth

            // Calculate remaining width for columns and gutters
            val remainingWidth = width - marginTotal

            // Calculate the width needed for gutters
            val gutterTotal = gutterCount * gutterWidth

            // Calculate the width available for columns
            val columnTotal = remainingWidth - gutterTotal

            // Calculate the width of each column
            val columnWidth = columnTotal / columnCount

            // Combine all the widths
            val marginPart = margins.toFloat() * marginWidth
            // With the 16dp defaults and a 360dp width, 328dp is left after margins, then 280dp
            // after three gutters, so each column is 70dp and Span(columns = 2.0, gutters = 1.0)
            // resolves to 2 * 70 + 16 = 156dp.
            val columnPart = columns.toFloat() * columnWidth
            val gutterPart = gutters.toFloat() * gutterWidth

            return marginPart + columnPart + gutterPart
        }
    }

    /**
     * Provides the framework for using layout grid with line boxes to align visual elements in a
     * consistent manner across screen sizes.
     *
     * @param marginWidth The spacing of the margins surrounding the usable space. Defaults to 16.dp.
     * @param gutterWidth The spacing between columns. Defaults to 16.dp.
     * @param columnCount The number of columns. Defaults to 4.
     * @param content The content to be placed inside the layout grid.
     * @param showGrid Whether to show the grid overlay - defaults to false
     * @param gridAlpha The opacity of the grid overlay (0.0 to 1.0) - defaults to 0.2
     */
    /** Span of [column] columns (fractions allowed); callers turn it into Dp with toDp(). */
    fun getColumns(column: Number): Span = Span(columns = column.toDouble())

    /** Span of [column] gutters. */
    fun getGutters(column: Number): Span = Span(gutters = column.toDouble())

    /** Span of [column] margins. */
    fun getMargins(column: Number): Span = Span(margins = column.toDouble())

    @Composable
    internal fun Layout(
        marginWidth: Dp = 16.dp,
        gutterWidth: Dp = 16.dp,
        columnCount: Int = 4,
        showGrid: Boolean = false,
        gridAlpha: Float = 0.2f,
        content: @Composable () -> Unit
    ) {
        BoxWithConstraints {
            val density: Density = LocalDensity.current

            // The grid is rebuilt only when the available width, the density or a grid setting changes.
            val context: Context = remember(constraints.maxWidth, density, marginWidth, gutterWidth, columnCount) {
                Context(
                    width = with(density) { constraints.maxWidth.toDp() },
                    marginWidth,
                    gutterWidth,
                    columnCount
                )
            }

            CompositionLocalProvider(
                localGridSystemContext provides context
            ) {
                content()

                // The overlay is placed after the content in the same box, so it draws on top of
                // the content.
                if (showGrid) {
                    GridOverlay(gridAlpha)
                }
            }
        }
    }
}
