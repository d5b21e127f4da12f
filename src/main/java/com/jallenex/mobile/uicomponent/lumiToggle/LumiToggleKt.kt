/*
 * Draws a 44 by 24 dp toggle on a Canvas from a LumiToggle.State, flipping it on tap or on drag
 * release and reporting changes through onChanged. The state's flows are collected as Compose
 * state, and isOn drives a 300 ms float animation. That animated progress picks the colors through
 * getContainerColor and getCircleColor and places the thumb in drawToggle. Gestures only write
 * state.isOn, and the callback comes from observing that value, so writes made to the state from
 * outside also reach onChanged.
 */
package com.jallenex.mobile.uicomponent.lumiToggle

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.utility.interpolate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * Subtracted from the thumb radius, leaving a gap between the thumb and the edge of the track.
 */
private val CircleMargin: Dp = DesignSystem.spacings.space2

/**
 * A [Composable] Toggle button composable.
 *
 * @param modifier The [Modifier] to be applied to this toggle.
 * @param state Holds the on/off and enabled status of the toggle.
 * @param onChanged Callback that receives the toggle's new on/off value.
 */
@Composable
fun LumiToggle(
    modifier: Modifier = Modifier,
    state: LumiToggle.State = rememberToggleState(),
    onChanged: ((Boolean) -> Unit)? = null
) {
    val isOnState = state.isOnFlow().collectAsState()
    val isEnabledState = state.isEnabledFlow().collectAsState()

    val isOn = isOnState.value

    // Lets the effect, which starts only once, call the newest onChanged lambda without being
    // restarted.
    val currentOnChanged by rememberUpdatedState(onChanged)

    // Starts once; drop(1) skips the value current at start, so onChanged never
    // fires for the initial state.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow { isOnState.value }
            .drop(1)
            .distinctUntilChanged().collect {
                currentOnChanged?.invoke(it)
            }
    }

    // While disabled the target still follows isOn, so an outside write to isOn still animates the
    // thumb.
    val progress = if (isOn) 1f else 0f
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 300),
        label = "Toggle Animation"
    )
    // The delegated property reads the state on each access, so the gesture handlers, which are
    // never restarted, see the current enabled value rather than one captured at start.
    val isEnabled by isEnabledState
    val circleColor = getCircleColor(isEnabled, animatedProgress)
    val containerColor = getContainerColor(isEnabled, animatedProgress)
    // Null means no drag is in progress, and onDragStart resets it to zero. Horizontal deltas are
    // summed, and on release a positive total turns the toggle on while zero or a negative total
    // turns it off. For example, drags of +10 and -4 px sum to 6, which turns it on.
    var totalDragAmount: Float? by remember { mutableStateOf(null) }

    val toggleModifier = modifier
        .width(44.dp)
        .height(24.dp)
        .pointerInput(Unit) {
            // Taps are ignored while disabled; the state flips and the animation follows through
            // isOnState.
            detectTapGestures(
                onTap = {
                    if (isEnabled) state.isOn = !state.isOn
                }
            )
        }.pointerInput(Unit) {
            detectDragGestures(
                onDragStart = { totalDragAmount = 0f },
                onDragEnd = {
                    totalDragAmount?.let { if (isEnabled) state.isOn = it > 0 }
                    totalDragAmount = null
                },
                onDrag = { change, dragAmount ->
                    change.consume()
                    totalDragAmount?.let { totalDragAmount = it + dragAmount.x }
                }
            )
        }

    Canvas(
        modifier = toggleModifier
    ) {
        drawToggle(containerColor, circleColor, animatedProgress)
    }
}

@Preview
@Composable
private fun MyPreview() {
    // Waits one second, then flips isOn, and a second later flips isEnabled, repeating so the
    // preview shows every combination.
    val state = rememberToggleState()

    LaunchedEffect(key1 = Unit) {
        delay(1000)
        while (true) {
            state.isOn = !state.isOn
            delay(1000)
            state.isEnabled = !state.isEnabled
            delay(1000)
        }
    }
    LumiToggle(state = state)
}

private fun DrawScope.drawToggle(
    containerColor: Color,
    circleColor: Color,
    progress: Float
) {
    // Used as the radius: half the height minus the margin. The centre moves from height/2 to
    // width minus height/2, so at 44 by 24 dp its x goes from 12 dp to 32 dp.
    val circleSize = size.height / 2 - CircleMargin.toPx()
    val circleOffsetStart = Offset(size.height / 2, size.height / 2)
    val circleOffsetEnd = Offset(size.width - size.height / 2, size.height / 2)
    val circleOffset = interpolate(circleOffsetStart, circleOffsetEnd, progress)

    // Background
    drawRoundRect(
        color = containerColor,
        topLeft = Offset.Zero,
        size = size,
        cornerRadius = CornerRadius(size.height / 2, size.height / 2)
    )

    // Circle
    drawCircle(
        color = circleColor,
        radius = circleSize,
        center = circleOffset
    )
}
