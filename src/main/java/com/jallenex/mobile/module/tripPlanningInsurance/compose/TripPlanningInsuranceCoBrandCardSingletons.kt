/*
 * Renders the co-brand card image slot from a Glide subcomposition. It shows a default
 * IconPlaceholder while the request is loading or after it fails, and the loaded painter once it
 * succeeds. The object stores the function as a single lambda value.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState

@OptIn(ExperimentalGlideComposeApi::class)
internal object TripPlanningInsuranceCoBrandCardSingletons {
  val coBrandCardLambda: @Composable (GlideSubcompositionScope) -> Unit = { glideState -> coBrandCardContent(glideState) }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun coBrandCardContent(glideState: GlideSubcompositionScope) {
  when (val state = glideState.state) {
    is RequestState.Loading, is RequestState.Failure -> {
      // This call uses the placeholder's default arguments, unlike the benefits section.
      IconPlaceholder()
    }
    is RequestState.Success -> {
      // Fit scales the whole image into the slot and keeps its aspect ratio, so the image may not
      // fill one side.
      Image(
        painter = glideState.painter,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
      )
    }
  }
}
