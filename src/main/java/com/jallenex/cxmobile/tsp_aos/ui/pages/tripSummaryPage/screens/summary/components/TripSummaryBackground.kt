/*
 * Draws a fixed-height header backdrop: Glide loads the image from the state's background value
 * and crops it to fill the area, and a color-resource mask is layered on top. Because
 * bookingDataState.value is read during composition, a change to the State recomposes this view
 * with the new image.
 */
package com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.jallenex.cxmobile.tsp_aos.ui.pages.tripSummaryPage.screens.summary.TripSummaryState
import com.jallenex.tsp.R

/**
 * The opt-in is required because GlideImage is marked as an experimental API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun TripSummaryBackground(
    bookingDataState: State<TripSummaryState>,
) {
    // The outer Box fixes the height at 188dp, and both children use fillMaxSize to cover exactly
    // that area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(188.dp),
    ) {
        GlideImage(
            model = bookingDataState.value.background,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // Declared after the image, so it is drawn above it and tints the whole backdrop with the
        // mask color.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.mask_trip_summary_background))
        )
    }
}
