package com.jallenex.cxmobile.tsp_aos.ui.components

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import theme.Theme

/**
 * Skeleton placeholder background: a band of the primary background colour sweeps left to right
 * across the skeleton fill, over and over, while the content loads.
 */
fun Modifier.skeletonAnimatedGradient(): Modifier = composed {
    val skeleton = colorResource(Theme.colors.fillSkeleton)
    val highlight = colorResource(Theme.colors.backgroundPrimary)
    val transition = rememberInfiniteTransition(label = "skeletonAnimatedGradient")
    val offset = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1200, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "skeletonAnimatedGradientOffset"
    )
    background(
        Brush.linearGradient(
            colors = listOf(skeleton, highlight, skeleton),
            start = Offset(offset.value - 500f, 0f),
            end = Offset(offset.value, 0f)
        )
    )
}
