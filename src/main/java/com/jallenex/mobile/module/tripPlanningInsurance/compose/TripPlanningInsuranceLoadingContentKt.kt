/*
 * Shows the page's loading state as a looping Lottie skeleton animation, with the top app bar laid
 * over it. The bar's action is wired to the caller's onClose, so the user can leave before loading
 * finishes. The composition is loaded from assets, and the progress value is derived from it.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Full-width Lottie skeleton (`lottieAnimation/insurance_skeletonloading.json`) shown while the insurance page loads.
 */
@Composable
fun TripPlanningInsuranceLoadingContent(onClose: () -> Unit) {
    // The composition is null until the asset has been parsed. Until then the animation below has
    // nothing to draw.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("lottieAnimation/insurance_skeletonloading.json")
    )
    // IterateForever keeps the progress looping for as long as this composable stays in the
    // composition.
    val progress by
        animateLottieCompositionAsState(composition = composition, iterations = LottieConstants.IterateForever)
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // Progress is passed as a lambda, so each frame is read when drawing and does not
        // recompose this function.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.TopCenter
        )
        // The bar is declared after the animation, so it draws on top. It has an empty title and
        // is fixed at zero collapse.
        TripPlanningInsuranceTopAppBar(
            title = "",
            collapseFraction = 0f,
            isPriorityDown = true,
            onAction = onClose
        )
    }
}
