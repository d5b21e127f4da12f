/*
 * Sizes Compose layouts in grid units by turning LumiGridSystem spans into Dp, through Modifier
 * and Arrangement extensions that all call Span.toDp. That conversion reads the Context from a
 * CompositionLocal. When no Context has been provided, it builds one from the screen width
 * instead. GridOverlay paints the margins, columns and gutters as coloured strips so the layout
 * can be checked against the grid.
 */
package com.jallenex.mobile.uicomponent.lumiGrid

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem as LG

/**
 * Acts as a sentinel: toDp compares against this exact instance with ===, so a separately built
 * Context holding equal values counts as provided. GridOverlay still reads its column count of 4
 * when nothing is provided.
 */
private val DefaultGridSystemContext = LG.Context(0.dp, columnCount = 4)

@SuppressLint("LogUsage")
private val LocalGridSystemContext = compositionLocalOf {
    DefaultGridSystemContext
}

/**
 * Exposes the private local so code outside this file can provide or read a Context.
 */
val localGridSystemContext
    get() = LocalGridSystemContext

/* -------------------------------
 * ///  Extensions of Modifier  ///
 * ------------------------------- */

@Composable
fun Modifier.width(span: LG.Span): Modifier = width(span.toDp())

/**
 * Converts through the same context as Span.toDp, so a vertical span uses the same unit as a
 * horizontal one.
 */
@Composable
fun Modifier.height(span: LG.Span): Modifier = height(span.toDp())

/**
 * Each side is converted on its own through toDp, so all four use the same Context.
 */
@Composable
fun Modifier.padding(
    start: LG.Span = LG.Span.Zero,
    top: LG.Span = LG.Span.Zero,
    end: LG.Span = LG.Span.Zero,
    bottom: LG.Span = LG.Span.Zero,
): Modifier = padding(
    start = start.toDp(),
    top = top.toDp(),
    end = end.toDp(),
    bottom = bottom.toDp()
)

/**
 * The offset is converted through the same Context as the sizes, so an element can be shifted by
 * whole columns, gutters or margins.
 */
@Composable
fun Modifier.offset(
    x: LG.Span = LG.Span.Zero,
    y: LG.Span = LG.Span.Zero
): Modifier = offset(
    x = x.toDp(),
    y = y.toDp()
)

/** apply padding of the span on all sides */
@Composable
fun Modifier.padding(span: LG.Span): Modifier = padding(all = span.toDp())

/** apply vertical, horizontal padding */
@Composable
fun Modifier.padding(
    vertical: LG.Span = LG.Span.Zero,
    horizontal: LG.Span = LG.Span.Zero,
): Modifier = padding(vertical = vertical.toDp(), horizontal = horizontal.toDp())

/* -------------------------------
 * ///  Extensions of Arrangement  ///
 * ------------------------------- */

@Suppress("unused")
@Composable
fun Arrangement.spacedBy(span: LG.Span): Arrangement.HorizontalOrVertical = spacedBy(space = span.toDp())

@Suppress("unused")
@Composable
fun Arrangement.spacedBy(
    span: LG.Span,
    alignment: Alignment.Horizontal
): Arrangement.Horizontal = spacedBy(space = span.toDp(), alignment = alignment)

/**
 * 1.gutters only resolves inside with(LG), because that scope is what makes gutters available on
 * Int.
 */
@Suppress("unused")
@Composable
fun Arrangement.spacedByGutter(): Arrangement.HorizontalOrVertical = spacedBy(space = with(LG) { 1.gutters }.toDp())

@Suppress("unused")
@Composable
fun Arrangement.spacedByGutter(
    alignment: Alignment.Horizontal
): Arrangement.Horizontal = spacedBy(
    space = with(LG) { 1.gutters }.toDp(),
    alignment = alignment
)

@Suppress("unused")
@Composable
fun Arrangement.spacedBy(
    span: LG.Span,
    alignment: Alignment.Vertical
): Arrangement.Vertical = spacedBy(space = span.toDp(), alignment = alignment)

@Suppress("unused")
@Composable
fun Arrangement.spacedByGutter(
    alignment: Alignment.Vertical
): Arrangement.Vertical = spacedBy(space = with(LG) { 1.gutters }.toDp(), alignment = alignment)

/* -----------------------
 * ///  LG extiensions ///
 * ----------------------- */

@SuppressLint("ConfigurationScreenWidthHeight")
@Composable
fun LG.Span.toDp(): Dp {
    val configuration = LocalConfiguration.current
    val provided = LocalGridSystemContext.current
    // The Span is measured against the provided LocalGridSystemContext; when none is provided, a
    // fresh Context built from the current screen width is used. Recomposes when either changes.
    val context = if (provided === DefaultGridSystemContext) {
        LG.Context(configuration.screenWidthDp.dp)
    } else {
        provided
    }
    // with puts context in scope as the receiver, so the Span is measured against it. this@toDp
    // names the Span, because a plain this there is the context.
    return with(context) { this@toDp.toDp() }
}

/* ----------------------
 * ///  Render grid  ///
 * --------------------- */

@Composable
private fun Col(span: LG.Span, color: Color) {
    // The strip's width comes from the span, and its height fills the parent Row, which already
    // fills the screen height.
    Box(modifier = Modifier
        .width(span)
        .fillMaxHeight()
        .background(color = color))
}

@Composable
internal fun GridOverlay(alpha: Float) {
    // Reads the provided context for the column count; widths of each cell come from Span.toDp,
    // which uses the same provided context.
    val context = LocalGridSystemContext.current

    // Alpha is applied to the whole Row, so every strip fades by the same amount.
    Row(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight()
        .alpha(alpha)) {
        Col(with(LG) { 1.margins }, Color.Red)

        // With columnCount 4, the strips run margin, column, gutter, column, gutter, column,
        // gutter, column, margin: 4 columns, 3 gutters and 2 margins. With 0, only the two margins
        // are drawn.
        repeat(context.columnCount) { i ->
            Col(with(LG) { 1.columns }, Color.Blue)
            // A gutter is skipped after the last column, so there are columnCount - 1 gutters and
            // a margin closes the row.
            if (i != context.columnCount - 1) {
                Col(with(LG) { 1.gutters }, Color.Yellow)
            }
        }

        Col(with(LG) { 1.margins }, Color.Red)
    }
}
