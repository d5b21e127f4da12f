/*
 * Renders the benefits-section icon slot from a Glide subcomposition. While the request is loading
 * or has failed it shows an IconPlaceholder filling the slot. On success it draws the loaded
 * painter at IconSize, centred in a full-size box. The object holds the function as a single
 * stored lambda value.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState

@OptIn(ExperimentalGlideComposeApi::class)
internal object TripPlanningInsuranceBenefitsSectionSingletons {
  val benefitsSectionLambda: @Composable (GlideSubcompositionScope) -> Unit = { glideState -> benefitsSectionContent(glideState) }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun benefitsSectionContent(glideState: GlideSubcompositionScope) {
  // Loading and Failure share one branch, so a failed load keeps the placeholder instead of
  // leaving the slot empty.
  when (val state = glideState.state) {
    is RequestState.Loading, is RequestState.Failure -> {
      IconPlaceholder(
        modifier = Modifier.fillMaxSize(),
        width = IconSize,
        null
      )
    }
    is RequestState.Success -> {
      Box(
        modifier = Modifier.fillMaxSize()
      ) {
        // Like the placeholder, the image is sized with IconSize, so the icon takes the same
        // footprint before and after loading.
        Image(
          painter = glideState.painter,
          contentDescription = null,
          modifier = Modifier.size(IconSize).align(Alignment.Center),
          contentScale = ContentScale.Fit
        )
      }
    }
  }
}
