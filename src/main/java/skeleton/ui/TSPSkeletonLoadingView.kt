/*
 * Shows a looping skeleton-loading Lottie animation, read from the app's assets, only while the
 * state is loading. The state also sets how the animation is scaled within the modifier's bounds.
 */
package skeleton.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun TSPSkeletonLoadingView(
    modifier: Modifier = Modifier,
    state: TSPSkeletonLoadingViewState = TSPSkeletonLoadingViewState()
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.Asset("lottieAnimation/skeleton_loading.json"))
    // Int.MAX_VALUE iterations keeps the animation repeating for as long as it stays composed.
    val animatedProgression = animateLottieCompositionAsState(composition = composition.value, iterations = Int.MAX_VALUE)
    // The composition and progress above are set up even when loading is false; only the drawing
    // is skipped.
    if (state.isLoading) {
        LottieAnimation(composition.value, { animatedProgression.progress }, modifier, contentScale = state.contentScale)
    }
}
