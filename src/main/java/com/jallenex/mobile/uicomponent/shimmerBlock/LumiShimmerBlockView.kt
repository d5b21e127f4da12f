/*
 * Plays a shimmer animation from a Lottie asset in an endless loop, scaled to fit inside its
 * bounds. When LocalGraphicRendererContext provides a value, the animation also applies
 * matchParentSize within that value's scope, so it fills the enclosing container. Otherwise only
 * the caller's modifier sets its size.
 */
package com.jallenex.mobile.uicomponent.shimmerBlock

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext

@Composable
fun LumiShimmerBlockView(
    modifier: Modifier = Modifier
) {
    // The composition is null until the asset has loaded, and the animation draws nothing until
    // then.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("lottieAnimation/shimmer_block.json"))
    val rendererContext = LocalGraphicRendererContext.current

    LottieAnimation(
        composition = composition,
        iterations = Int.MAX_VALUE,
        contentScale = ContentScale.Fit,
        // Fill the surrounding graphic container when one is provided
        modifier = modifier
            .then(rendererContext?.run { Modifier.matchParentSize() } ?: Modifier)
    )
}

@Composable
private fun MyPreview() {
    LumiShimmerBlockView(
        modifier = Modifier
            .width(100.dp)
            .height(50.dp)
    )
}
