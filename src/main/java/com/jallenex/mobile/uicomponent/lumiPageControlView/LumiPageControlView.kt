/*
 * Draws a horizontal row of small rounded bars, one per page, where the bar at selectedIndex is
 * wider and uses a different color. Each bar keeps its own remembered boolean holder and sets it
 * from selectedIndex on every composition. That holder is passed to updateTransition, and the
 * bar's width and color targets are chosen from its current value. Both colors are read from
 * Android color resources through the current context.
 */
package com.jallenex.mobile.uicomponent.lumiPageControlView

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R

@Composable
fun LumiPageControlView(
    count: Int,
    selectedIndex: Int
) {
    // The context is needed only to resolve the two color resources below.
    val context = LocalContext.current
    val indicatorHeight = 4.dp
    val smallIndicatorSize = 8.dp
    val indicatorSpace = 4.dp
    // A selected bar is 8 dp × 3 = 24 dp wide.
    val largerIndicatorSize = smallIndicatorSize * 3
    // 4 dp × 3.75 gives a 15 dp corner radius, which is more than half the 4 dp bar height.
    val cornerRadius = indicatorHeight * 3.75f
    val selectedColor = Color(
        context.getColor(R.color.home_screen_indicator_selected_color)
    )
    val unselectedColor = Color(
        context.getColor(R.color.home_screen_indicator_unselected_color)
    )

    // Example: count 3 gives 24 + 8 + 8 dp of bars plus 2 × 4 dp of gaps, so 48 dp, plus 48 dp of
    // horizontal padding.
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .padding(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(indicatorSpace),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A count of zero or less draws no bars, leaving only the padding.
        for (i in 0 until count) {
            // The remembered state is tied to the loop position, so the bar at index i keeps the
            // same holder across recompositions.
            val selected = remember { mutableStateOf(false) }
            // If selectedIndex is outside 0 until count, every bar is unselected.
            selected.value = i == selectedIndex
            // The transition is driven by the state holder; the targets read its current value.
            val transition = updateTransition(selected, label = "")
            // The width target switches between 8 dp and 24 dp, using a 500 ms linear tween.
            val indicatorWidth by transition.animateDp(
                transitionSpec = { tween(durationMillis = 500, easing = LinearEasing) },
                label = ""
            ) {
                if (it.value) {
                    largerIndicatorSize
                } else {
                    smallIndicatorSize
                }
            }
            // No transitionSpec is given, so the color uses the default spec.
            val color by transition.animateColor(
                label = ""
            ) {
                if (it.value) {
                    selectedColor
                } else {
                    unselectedColor
                }
            }
            // The box takes its width from the animated value, and the color is read inside the
            // draw lambda.
            Box(modifier = Modifier
                .height(indicatorHeight)
                .width(indicatorWidth)
                .drawBehind {
                    // toPx converts the 15 dp radius using the draw scope's density, so the same
                    // radius applies on every screen density.
                    drawRoundRect(
                        color = color,
                        cornerRadius = CornerRadius(
                            cornerRadius.toPx(),
                            cornerRadius.toPx()
                        )
                    )
                })
        }
    }
}
