/*
 * Click modifiers that show no press indication. Passing null indication removes the ripple, and
 * `composed` lets the click be attached outside composable code.
 */
package com.jallenex.cxmobile.lrp_profile_aos.extension

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Nested scroll connections that each consume scrolling along one axis.
private val VerticalScrollConsumer = VerticalNestedScrollConsumer()
private val HorizontalScrollConsumer = HorizontalNestedScrollConsumer()

@Composable
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier {
    // `remember` keeps one interaction source across recompositions, so press state is not reset
    // each frame.
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = null,
    ) {
        onClick.invoke()
    }
}

/**
 * `composed` runs the composable builder once per element the modifier is applied to, giving each
 * element its own remembered source.
 */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed { clickableWithoutRipple(onClick) }
