/*
 * Renders the insurance header's hero image from a Glide subcomposition. It picks one painter,
 * either a bundled placeholder drawable or the Glide painter, and draws it with a single Image.
 * Because only the painter changes, the layout stays the same across states.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import cn.ixtafen.cxmobile.R
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import com.bumptech.glide.integration.compose.RequestState

@OptIn(ExperimentalGlideComposeApi::class)
internal object TripPlanningInsuranceHeaderSingletons {
  val headerSectionLambda: @Composable (GlideSubcompositionScope) -> Unit = { glideState -> headerSectionContent(glideState) }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun headerSectionContent(glideState: GlideSubcompositionScope) {
  val state = glideState.state
  val painter =
    if (state is RequestState.Loading || state == RequestState.Failure) {
      painterResource(R.drawable.trip_planning_insurance_hero_placeholder)
    } else {
      glideState.painter
    }
  // Crop fills the slot and clips any overflow, so the placeholder and the loaded hero cover the
  // same area.
  Image(
    painter = painter,
    contentDescription = null,
    modifier = Modifier
      .fillMaxSize(),
    contentScale = ContentScale.Crop
  )
}
