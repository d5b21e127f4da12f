/*
 * Picks a scale factor for composable content so that it fits its bounds when auto sizing is
 * enabled, and renders it at scale 1 otherwise. In the enabled case a SubcomposeLayout calls
 * measureAutoSized. That function gives searchFit the configured scale range and tolerance plus a
 * probe, doesTextFit, which subcomposes the content at a candidate scale and compares its height
 * with the available height. The chosen scale is composed again under the "text" slot, measured
 * against the real constraints, clamped and placed at the top-left. A preview stacks sample texts
 * to show both modes.
 */
package com.jallenex.mobile.uicomponent.lumiText

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.searchFit

/**
 * A container that auto-sizes the given [content] according to the configuration of [size].
 *
 * @param size Auto size configuration
 * @param modifier [Modifier] for the container.
 * @param content Content to auto size
 */

@Composable
fun AutoSizedContainer(
    size: TextAutoSize,
    modifier: Modifier = Modifier,
    content: @Composable (scaleFactor: Float) -> Unit
) {
    // propagateMinConstraints passes the Box's minimum size on to its child, so the content or the
    // subcompose layout is at least as large as the box.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
        propagateMinConstraints = true
    ) {
        // Only Enabled goes through probing and subcomposition; the other two cases compose the
        // content once, unscaled.
        when (size) {
            is TextAutoSize.Disabled, is TextAutoSize.Unspecified ->
                content(1f)
            is TextAutoSize.Enabled ->
                SubcomposeLayout { constraints ->
                    measureAutoSized(size, content, this, constraints)
                }
        }
    }
}

/**
 * Stacks four formatted texts in a 300 dp square, mixing disabled and enabled auto size with
 * fixed, bounded and weighted sizes, and colours each background to show its bounds.
 */
@Composable
private fun MyPreview() {
    val fullText = "<i>Hello <a>World</a></i> ".repeat(10)
    val partText = "hey ".repeat(50)

    Column(modifier = Modifier.size(300.dp)) {
        LumiTextView.BasicFormatted(
            fullText, // Stress Test
            modifier = Modifier
                .padding(start = 80.dp, bottom = 10.dp) //Padding
                .background(Color.Gray), // Visualise the bounds
            autoSize = TextAutoSize.Disabled,
            style = DesignSystem.typography.title1
        )

        LumiTextView.BasicFormatted(
            partText, // Stress Test
            modifier = Modifier
                .widthIn(100.dp, 120.dp)
                .heightIn(80.dp, 150.dp)
                .background(Color.Blue), // Visualise the bounds
            autoSize = TextAutoSize.Enabled() // Auto size
        )

        LumiTextView.BasicFormatted(
            "<i><u>Hello <b>World</b></u></i>",
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth() //FullWidth
                .background(Color.Gray), // Visualise the bounds
            autoSize = TextAutoSize.Disabled
        )

        // This text and the third one both use weight 1f, so they split the column height that the
        // first two texts leave.
        LumiTextView.BasicFormatted(
            fullText, // Stress Test
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth() //FullWidth
                .padding(top = 15.dp, end = 10.dp) //Padding
                .background(Color.Blue), // Visualise the bounds
            autoSize = TextAutoSize.Enabled(), // Auto size
            style = DesignSystem.typography.icon3
        )
    }
}

/**
 * A null placeable, when the subcomposition emitted nothing, places nothing.
 */
fun placeTextPlaceable(placeable: Placeable?, placementScope: Placeable.PlacementScope) {
    placeable?.let { with(placementScope) { it.place(0, 0) } }
}

@Composable
fun invokeFitContent(content: @Composable (Float) -> Unit, scale: Float) {
    content(scale)
}

/**
 * Returns a negative value when the content at scale is shorter than maxHeight, zero when equal
 * and positive when taller. For example, a measured height of 180 against a maxHeight of 150 gives
 * a positive value. searchFit is given this sign to choose a scale.
 */
fun doesTextFit(
    subcomposeMeasureScope: SubcomposeMeasureScope,
    constraints: Constraints,
    content: @Composable (Float) -> Unit,
    scale: Float
): Int {
    // The slot key includes the scale, for example "text_test_1.0", so each candidate scale is
    // composed in its own slot.
    val testMeasurables =
        subcomposeMeasureScope.subcompose("text_test_$scale") {
            invokeFitContent(
                content,
                scale
            )
        }

    // Intrinsic height of the content at the available width
    val measuredHeight = testMeasurables.firstOrNull()?.maxIntrinsicHeight(constraints.maxWidth) ?: 0

    // If the subcomposition is empty, the height is 0, which compares below any positive
    // maxHeight. With an unbounded maxHeight, every probe compares below it.
    return measuredHeight.compareTo(constraints.maxHeight)
}

@Composable
fun invokeMeasuredContent(content: @Composable (Float) -> Unit, scale: Float) {
    content(scale)
}

fun measureAutoSized(
    size: TextAutoSize,
    content: @Composable (Float) -> Unit,
    measureScope: SubcomposeMeasureScope,
    constraints: Constraints,
): MeasureResult {
    // Precondition: only called with Enabled; any other subtype makes this cast throw
    // ClassCastException.
    val enabledAutoSize: TextAutoSize.Enabled = size as TextAutoSize.Enabled

    // Find the scale factor for the container
    val sp =
        searchFit(
            enabledAutoSize.minimumScaleFactor..enabledAutoSize.maximumScaleFactor,
            enabledAutoSize.tolerance
        ) { scale ->
            doesTextFit(
                measureScope,
                constraints,
                content,
                scale
            )
        }

    // Measure with found scale factor
    val placeable = measureScope.subcompose("text") { invokeMeasuredContent(content, sp) }
        .firstOrNull()?.measure(constraints)

    // Clamps the measured size into the min and max constraints. With no placeable, this yields
    // the minimum. For example, a min width of 100 and a max of 120 give 100.
    val width: Int = constraints.constrainWidth(placeable?.width ?: 0)
    val height: Int = constraints.constrainHeight(placeable?.height ?: 0)

    // The layout takes the clamped size, and the content is placed at offset (0, 0).
    return measureScope.layout(width, height) { placeTextPlaceable(placeable, this) }
}
