/*
 * Draws a pull-to-refresh indicator. While the user pulls, an arc grows, turns and brightens. Once
 * refreshing starts, it crossfades to a spinning CircularProgressIndicator. PullRefreshAnimation
 * sizes the container from the caller's progress and picks which indicator to show.
 * CircularIndicator reads PullRefreshState.progress on every draw and turns it into angles through
 * calculateArc. Opacity is animated separately and only switches targets at the full-pull
 * threshold.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.jallenex.cxmobile.lrp_profile_aos.composable.pullToRefresh

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

private const val MAX_ALPHA = 1f
private const val MIN_ALPHA = 0.3f
private const val MAX_PROGRESS_ARC = 0.8f

private val ArcRadius = 7.5.dp
private val StrokeWidth = 1.dp
private val AlphaTween = tween<Float>(300, easing = FastOutSlowInEasing)

@Composable
private fun CircularIndicator(
    state: PullRefreshState,
    color: Color,
    modifier: Modifier,
    size: Dp
) {
    // derivedStateOf stops the target from changing on every progress tick. Only crossing progress
    // 1 flips it between 1 and 0.3, which then drives the 300 ms alpha animation.
    val alphaTarget = remember(state) {
        derivedStateOf { if (state.progress >= 1f) MAX_ALPHA else MIN_ALPHA }
    }

    val density = LocalDensity.current
    val indicatorSize = with(density) { Size(size.toPx(), size.toPx()) }

    val alpha = animateFloatAsState(alphaTarget.value, AlphaTween)

    Canvas(modifier.padding(bottom = 13.dp)) {
        val arc = calculateArc(state.progress)
        val alphaValue = alpha.value

        val strokePx = StrokeWidth.toPx()
        val center = center
        val topLeft = Offset(
            x = center.x - indicatorSize.width / 2f,
            y = center.y - indicatorSize.height / 2f
        )

        // The sweep, endAngle - startAngle, equals 288 × adjustedPercent. So the arc's length
        // depends only on the pull up to full, while overshoot only turns it.
        rotate(arc.rotation, center) {
            drawArc(
                color = color,
                startAngle = arc.startAngle,
                sweepAngle = arc.endAngle - arc.startAngle,
                useCenter = false,
                topLeft = topLeft,
                size = indicatorSize,
                alpha = alphaValue,
                style = Stroke(width = strokePx, cap = StrokeCap.Butt)
            )
        }
    }
}

// Maps the pull progress to the arc's rotation and its start/end angles in degrees.
private fun calculateArc(progress: Float): ArcSpec {
    // Maps progress 0.4..1 onto 0..1, so there is no arc below 0.4 and it is clamped at 1. For
    // example, 0.7 gives 0.5.
    val adjustedPercent = max(min(1f, progress) - 0.4f, 0f) * 5 / 3
    // This is the pull beyond full, capped at 2. Because of abs, a negative progress counts by its
    // magnitude.
    val overshootPercent = (abs(progress) - 1f).coerceIn(0f, 2f)
    // Eases the overshoot so that 1 gives 0.75 and 2 gives 1, meaning further stretching adds less
    // turn.
    val tensionPercent = overshootPercent - overshootPercent.pow(2) / 4
    val rotation = (0.4f * adjustedPercent - 0.25f + tensionPercent) * 0.5f

    val startAngle = rotation * 360
    // Progress 1 gives rotation 0.075, start 27 and end 315. Progress 0.7 gives rotation -0.025,
    // start -9 and end 135.
    val endAngle = (MAX_PROGRESS_ARC * adjustedPercent + rotation) * 360

    return ArcSpec(rotation, startAngle, endAngle)
}

@Composable
fun PullRefreshAnimation(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    refreshingOffset: Dp = 0.dp,
    color: Color = DesignSystem.colors.contentBrandJadeDefault,
    progress: Float
) {
    // Height is fixed at 40 dp while refreshing. Otherwise it grows 20 dp per unit of the caller's
    // progress, so 0.5 gives 10 dp. refreshingOffset is added in both cases.
    val finalHeight = if (refreshing) {
        40.dp
    } else {
        (20 * progress).roundToInt().dp
    }
    // (7.5 + 1) × 2.5 = 21.25 dp, shared by both indicators so the swap keeps the same size.
    val indicatorSize = (ArcRadius + StrokeWidth) * 2.5f

    Box(
        modifier
            .fillMaxWidth()
            .height(finalHeight + refreshingOffset),
        contentAlignment = Alignment.Center
    ) {
        // Fades between the pulled arc and the spinner over 100 ms each time refreshing toggles.
        Crossfade(
            targetState = refreshing,
            modifier = Modifier,
            animationSpec = tween(durationMillis = 100),
            content = { isRefreshing ->
                if (!isRefreshing) {
                    CircularIndicator(
                        state = state,
                        color = color,
                        modifier = Modifier,
                        size = indicatorSize
                    )
                } else {
                    CircularProgressIndicator(
                        modifier = Modifier.size(indicatorSize),
                        color = color,
                        strokeWidth = StrokeWidth
                    )
                }
            })
    }
}
