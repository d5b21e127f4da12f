/*
 * Converts between a slider's thumb position and whole miles, keeping the thumb and the value sent
 * to callers in step. With includeZero the track runs 0..virtualMax: the first unit (segmentOne)
 * covers 0 up to minMiles and the rest spreads minMiles..maxMiles linearly; otherwise the track is
 * miles directly. TLSlider shares three remembered states with the drag handlers: position, a
 * dragging flag and the last emitted value. Drags emit only changed values, and drag end snaps the
 * thumb onto the final value.
 */
package com.jallenex.cxmobile.tl.uicomponent.ui.components.slider

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem

import kotlin.math.roundToInt

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SliderTrack(
    enabled: Boolean,
    sliderState: SliderState,
) {
    // All four track colors are one divider color, so the filled and unfilled parts look alike,
    // and the zero gap leaves the track unbroken under the thumb.
    SliderDefaults.Track(
        sliderState = sliderState,
        enabled = enabled,
        colors = SliderDefaults.colors(
            activeTrackColor = DesignSystem.colors.dividerSecondary,
            inactiveTrackColor = DesignSystem.colors.dividerSecondary,
            disabledActiveTrackColor = DesignSystem.colors.dividerSecondary,
            disabledInactiveTrackColor = DesignSystem.colors.dividerSecondary,
        ),
        thumbTrackGapSize = 0.dp,
    )
}

/**
 * Called on each drag movement: setting the dragging flag stops TLSlider's LaunchedEffect from
 * overwriting the position, the raw position lets the thumb follow freely, and comparing with
 * lastEmittedValue turns many small moves within one mile into a single callback.
 */
private fun handleDragDelta(
    includeZero: Boolean,
    minMiles: Int,
    maxMiles: Int,
    virtualMax: Float,
    segmentOne: Float,
    onValueChange: (Int) -> Unit,
    isDragging: MutableState<Boolean>,
    sliderPosition: MutableFloatState,
    lastEmittedValue: MutableIntState,
    position: Float,
) {
    if (!isDraggingState(isDragging)) {
        setDragging(isDragging, true)
    }
    setSliderPosition(sliderPosition, position)
    val roundedMiles = positionToMiles(
        position = position,
        includeZero = includeZero,
        minMiles = minMiles,
        maxMiles = maxMiles,
        virtualMax = virtualMax,
        segmentOne = segmentOne,
    )
    if (roundedMiles != getLastEmittedValue(lastEmittedValue)) {
        onValueChange(roundedMiles)
        setLastEmittedValue(lastEmittedValue, roundedMiles)
    }
}

/**
 * Ends a drag by clearing the flag, snapping, and emitting the final miles even when they equal
 * the last emitted value.
 */
private fun handleDragFinished(
    includeZero: Boolean,
    segmentOne: Float,
    minMiles: Int,
    maxMiles: Int,
    virtualMax: Float,
    virtualMin: Float,
    onValueChange: (Int) -> Unit,
    isDragging: MutableState<Boolean>,
    sliderPosition: MutableFloatState,
    lastEmittedValue: MutableIntState,
) {
    setDragging(isDragging, false)
    // Below segmentOne only 0 and minMiles are stopping points: release at or under 0.05 rests on
    // 0, anything else there jumps to segmentOne, e.g. 0.4 moves to 1.
    if (includeZero) {
        if (getSliderPosition(sliderPosition) > 0.05f && getSliderPosition(sliderPosition) < segmentOne) {
            setSliderPosition(sliderPosition, segmentOne)
        } else if (getSliderPosition(sliderPosition) <= 0.05f) {
            setSliderPosition(sliderPosition, 0f)
        }
    }

    val finalMiles = positionToMiles(
        position = getSliderPosition(sliderPosition),
        includeZero = includeZero,
        minMiles = minMiles,
        maxMiles = maxMiles,
        virtualMax = virtualMax,
        segmentOne = segmentOne,
    )
    // Re-deriving the position removes the rounding remainder: with min 5, max 105, virtualMax 11,
    // release at 6.03 gives 5 + round(0.503 * 100) = 55 miles, and the thumb moves to 1 + 0.5 * 10
    // = 6.
    setSliderPosition(
        sliderPosition,
        milesToPosition(
            miles = finalMiles,
            includeZero = includeZero,
            minMiles = minMiles,
            maxMiles = maxMiles,
            virtualMax = virtualMax,
            virtualMin = virtualMin,
            segmentOne = segmentOne,
        ),
    )
    onValueChange(finalMiles)
    setLastEmittedValue(lastEmittedValue, finalMiles)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TLSlider(
    modifier: Modifier = Modifier,
    currentMiles: Int,
    minMiles: Int,
    maxMiles: Int,
    enabled: Boolean,
    includeZero: Boolean = true,
    virtualMax: Float = 11f,
    onValueChange: (Int) -> Unit,
) {
    val sliderRange = if (includeZero) 0f..virtualMax else minMiles.toFloat()..maxMiles.toFloat()

    // Keyed on the range inputs so a new range rebuilds the position from currentMiles; changes of
    // currentMiles alone go through the LaunchedEffect.
    val sliderState = remember(minMiles, maxMiles, includeZero, virtualMax) {
        mutableFloatStateOf(
            milesToPosition(
                miles = currentMiles,
                includeZero = includeZero,
                minMiles = minMiles,
                maxMiles = maxMiles,
                virtualMax = virtualMax,
                virtualMin = 0f,
                segmentOne = 1f,
            ),
        )
    }
    val isDragging = remember { mutableStateOf(false) }
    // Starting at currentMiles means a drag that stays on that value emits nothing until release.
    val lastEmittedValue = remember { mutableIntStateOf(currentMiles) }

    // Applies outside changes of currentMiles only while no drag is running, so a parent echoing
    // values mid-drag cannot make the thumb jump; lastEmittedValue is reset to the new value.
    LaunchedEffect(currentMiles, includeZero, virtualMax) {
        if (!isDraggingState(isDragging)) {
            setSliderPosition(
                sliderState,
                milesToPositionValue(
                    miles = currentMiles,
                    includeZero = includeZero,
                    minMiles = minMiles,
                    maxMiles = maxMiles,
                    virtualMax = virtualMax,
                    virtualMin = 0f,
                    segmentOne = 1f,
                ),
            )
            updateLastEmittedValue(lastEmittedValue, currentMiles)
        }
    }

    Slider(
        value = getSliderPosition(sliderState),
        onValueChange = { position ->
            handleDragDelta(
                includeZero = includeZero,
                minMiles = minMiles,
                maxMiles = maxMiles,
                virtualMax = virtualMax,
                segmentOne = 1f,
                onValueChange = onValueChange,
                isDragging = isDragging,
                sliderPosition = sliderState,
                lastEmittedValue = lastEmittedValue,
                position = position,
            )
        },
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 16.dp),
        enabled = enabled,
        onValueChangeFinished = {
            handleDragFinished(
                includeZero = includeZero,
                segmentOne = 1f,
                minMiles = minMiles,
                maxMiles = maxMiles,
                virtualMax = virtualMax,
                virtualMin = 0f,
                onValueChange = onValueChange,
                isDragging = isDragging,
                sliderPosition = sliderState,
                lastEmittedValue = lastEmittedValue,
            )
        },
        colors = SliderDefaults.colors(
            thumbColor = DesignSystem.colors.contentBrandJadeActive,
            activeTrackColor = DesignSystem.colors.dividerSecondary,
            inactiveTrackColor = DesignSystem.colors.dividerSecondary,
            disabledThumbColor = DesignSystem.colors.contentBrandJadeActive,
            disabledActiveTrackColor = DesignSystem.colors.dividerSecondary,
            disabledInactiveTrackColor = DesignSystem.colors.dividerSecondary,
           ),
        thumb = TLSliderSingletons.lambda,
        track = { sliderTrackState ->
            SliderTrack(enabled = enabled, sliderState = sliderTrackState)
        },
        valueRange = sliderRange,
    )
}

/**
 * Zero-inclusive: up to 0.05 is 0, up to segmentOne is minMiles, beyond that linear with rounding;
 * e.g. min 5, max 105, virtualMax 11, position 3.5 gives progress 0.25 and 30 miles. An empty or
 * inverted range returns minMiles instead of dividing by zero.
 */
internal fun positionToMiles(
    position: Float,
    includeZero: Boolean,
    minMiles: Int,
    maxMiles: Int,
    virtualMax: Float,
    segmentOne: Float,
): Int {
    if (!includeZero) return position.roundToInt().coerceIn(minMiles, maxMiles)
    if (position <= 0.05f) return 0
    if (position <= segmentOne || maxMiles <= minMiles) return minMiles
    val progress = (position - segmentOne) / (virtualMax - segmentOne)
    return minMiles + (progress * (maxMiles - minMiles)).roundToInt()
}

/**
 * Inverse of positionToMiles: 0 or less sits at virtualMin, miles under minMiles scale into the
 * first segment (2 of min 5 gives 0.4, which maps back to minMiles), and minMiles..maxMiles spread
 * over segmentOne..virtualMax.
 */
internal fun milesToPosition(
    miles: Int,
    includeZero: Boolean,
    minMiles: Int,
    maxMiles: Int,
    virtualMax: Float,
    virtualMin: Float,
    segmentOne: Float,
): Float {
    if (!includeZero) return miles.toFloat().coerceIn(minMiles.toFloat(), maxMiles.toFloat())
    if (miles <= 0) return virtualMin
    if (miles < minMiles) return miles.toFloat() / minMiles * segmentOne
    if (maxMiles <= minMiles) return segmentOne
    val progress = (miles - minMiles).toFloat() / (maxMiles - minMiles)
    return segmentOne + progress * (virtualMax - segmentOne)
}

/**
 * Thin wrappers over the shared states; after creation every read and write of them in this file
 * goes through these helpers.
 */
private fun getSliderPosition(state: MutableFloatState): Float = state.floatValue

private fun setSliderPosition(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

private fun isDragging(state: MutableState<Boolean>): Boolean = state.value

private fun setDragging(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun getLastEmittedValue(state: MutableIntState): Int = state.intValue

private fun setLastEmittedValue(state: MutableIntState, value: Int) {
    state.intValue = value
}

/**
 * Same mapping as milesToPosition, used by the LaunchedEffect.
 */
private fun milesToPositionValue(
    miles: Int,
    includeZero: Boolean,
    minMiles: Int,
    maxMiles: Int,
    virtualMax: Float,
    virtualMin: Float,
    segmentOne: Float,
): Float = milesToPosition(
    miles = miles,
    includeZero = includeZero,
    minMiles = minMiles,
    maxMiles = maxMiles,
    virtualMax = virtualMax,
    virtualMin = virtualMin,
    segmentOne = segmentOne,
)

private fun isDraggingState(state: MutableState<Boolean>): Boolean = isDragging(state)

private fun updateLastEmittedValue(state: MutableIntState, value: Int) {
    setLastEmittedValue(state, value)
}
