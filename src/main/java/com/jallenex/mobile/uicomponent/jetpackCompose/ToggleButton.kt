/*
 * Draws an animated on/off switch on a Canvas: a rounded track whose color blends from the off
 * color to the on color, and a circular thumb with a soft layered shadow that slides between the
 * track's rounded ends. A remembered Animatable holds progress from 0 to 1, and a LaunchedEffect
 * keyed on checked animates it toward the new target, so each frame redraws the track color and
 * thumb position from that one value. Clicks reach onClick only while enabled, and the caller owns
 * checked and must flip it, as the preview does. Colors are read from color resources through
 * composable getters.
 */
package com.jallenex.mobile.uicomponent.jetpackCompose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.utility.interpolate
import kotlinx.coroutines.launch

/**
 * [ToggleButton] is a composable that represents a button that can be toggled on or off.
 *
 * The switch supports the following features:
 * - Smooth animation when toggling the switch state.
 * - Click handling through the `onClick` lambda parameter.
 *
 *
 * @param checked The current state of the toggle button. `true` if the switch is toggled on; `false` otherwise.
 * @param modifier Modifier to be applied to the layout.
 * @param enabled Whether the toggle button is enabled. Defaults to `true`.
 * @param onClick Callback triggered when the switch is clicked while enabled.
 *
 */
@Composable
fun ToggleButton(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: (() -> Unit)? = null
) {

    // Starts at the final position for the first checked value, so the switch does not animate on
    // first display; because it is remembered, later changes to checked move it only through the
    // effect below.
    val animation = remember { Animatable(if (checked) 1f else 0f) }

    val thumbColor =
        if (enabled) {
            ThumbColor
        } else {
            ThumbDisabledColor
        }
    // While enabled, the track color follows animation.value between the off and on colors; when
    // disabled it is one fixed color, although the thumb still slides.
    val trackColor =
        if (enabled) {
            interpolate(
                TrackOffColor, TrackOnColor, animation.value
            )
        } else {
            TrackDisabledColor
        }

    // Keyed on checked, so flipping checked mid-animation cancels the running effect and the new
    // animateTo continues from the current value instead of jumping.
    LaunchedEffect(checked) {
        if (checked) {
            launch {
                animation.animateTo(
                    targetValue = 1f,
                    animationSpec = tween()
                )
            }
        } else {
            launch {
                animation.animateTo(
                    targetValue = 0f,
                    animationSpec = tween()
                )
            }
        }
    }

    // The caller's modifier comes first in the chain, so its size constraints win over the default
    // 52 by 32 dp, which the preview's 80 by 20 and 55 by 40 switches rely on.
    Canvas(
        modifier = modifier
            .width(52.dp)
            .height(32.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // The ripple is turned off with a null indication, and a disabled switch still
                // takes the click but drops it.
                if (enabled) {
                    onClick?.invoke()
                }
            }
    ) {
        // For the default 52 by 32 dp size, center is 16 dp and radius is 14 dp, leaving a 2 dp
        // gap above and below the thumb, and the 16 dp corner radius makes the track ends fully
        // round.
        val center = size.height.div(2)
        val radius = center.minus(2.dp.toPx())

        val thumb = radius
        val startX = center
        // The thumb center travels from x = 16 dp to 52 - 16 = 36 dp; for the 80 by 20 dp preview
        // it goes from 10 to 70 dp with an 8 dp radius.
        val endX = size.width.minus(center)
        // The thumb slides between both rounded ends of the track as the animation progresses.
        val thumbCenter = interpolate(
            Offset(
                x = startX,
                y = center
            ),
            Offset(
                x = endX,
                y = center
            ),
            animation.value
        )

        // Drawn first because later draw calls paint over it: track, then shadow, then thumb.
        drawRoundRect(
            color = trackColor,
            topLeft = Offset.Zero,
            size = size,
            cornerRadius = CornerRadius(center, center),
            blendMode = BlendMode.SrcOver
        )
        drawCircleShadow(
            center = thumbCenter,
            radius = radius
        )
        drawCircle(
            color = thumbColor,
            radius = thumb,
            center = thumbCenter,
            blendMode = BlendMode.SrcOver,
            style = Fill,
            colorFilter = null,
            alpha = 1f
        )
    }
}

/**
 * Paints nine overlapping black circles around the thumb, each larger and fainter than the last,
 * so the stacked alpha is strongest just outside the thumb edge.
 */
private fun DrawScope.drawCircleShadow(
    center: Offset,
    radius: Float
) {
    var shadowRadius = radius.plus(1.dp.toPx())
    val shadowColor = Color.Black
    val shadowSteps = 9
    val maxShadowRadius = shadowRadius.plus(14.dp.toPx())
    // With a 14 dp thumb, the first circle is 15 dp and each step adds 14/9 dp, so the last is
    // about 27.4 dp; the loop stops before reaching maxShadowRadius.
    val stepRadius = maxShadowRadius.minus(shadowRadius).div(shadowSteps)
    val alphaStart = .01f
    val alphaEnd = .00f
    // Negative, about -0.0011, so alpha falls from 0.01 to about 0.0011 on the ninth circle and
    // never reaches alphaEnd.
    val stepAlpha = alphaEnd.minus(alphaStart).div(shadowSteps)

    for (i in 0 until shadowSteps) {
        val alpha = alphaStart.plus(i.times(stepAlpha))
        drawCircle(
            color = shadowColor.copy(alpha = alpha),
            radius = shadowRadius,
            center = center,
            blendMode = BlendMode.SrcOver,
            style = Fill,
            colorFilter = null,
            alpha = 1f
        )
        shadowRadius = shadowRadius.plus(stepRadius)
    }
}

@NightModePreview
@Composable
private fun Preview() {
    // State is hoisted here and flipped in onClick, because ToggleButton does not change checked
    // by itself.
    var toggleButton1Checked by remember { mutableStateOf(false) }
    var toggleButton2Checked by remember { mutableStateOf(true) }
    var toggleButton3Checked by remember { mutableStateOf(false) }
    var toggleButton4Checked by remember { mutableStateOf(false) }

    Surface {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement
                .spacedBy(8.dp),
            horizontalAlignment = Alignment
                .CenterHorizontally
        ) {
            ToggleButton(
                checked = toggleButton1Checked,
                onClick = { toggleButton1Checked = !toggleButton1Checked }
            )
            ToggleButton(
                checked = toggleButton2Checked,
                onClick = { toggleButton2Checked = !toggleButton2Checked }
            )
            // Disabled examples pass no onClick and fixed values, since their clicks are ignored
            // anyway.
            ToggleButton(
                checked = false,
                enabled = false
            )
            ToggleButton(
                checked = true,
                enabled = false
            )
            ToggleButton(
                checked = toggleButton3Checked,
                modifier = Modifier
                    .width(80.dp)
                    .height(20.dp),
                onClick = { toggleButton3Checked = !toggleButton3Checked }
            )
            ToggleButton(
                checked = toggleButton4Checked,
                modifier = Modifier
                    .width(55.dp)
                    .height(40.dp),
                onClick = { toggleButton4Checked = !toggleButton4Checked }
            )
        }
    }
}

/**
 * Read through colorResource during composition, so the colors follow the current configuration,
 * such as night mode in the preview.
 */
private val ThumbColor: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.neutral_100)

private val ThumbDisabledColor: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.neutral_300)

private val TrackDisabledColor: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.neutral_300)

private val TrackOffColor: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.neutral_300)

private val TrackOnColor: Color
    @Composable
    @ReadOnlyComposable
    get() = colorResource(R.color.dark_green_300)
