/*
 * Renders the trip planning insurance header: a full-width hero image loaded with Glide, followed
 * by an inset block holding an optional title and an optional description. The outer column puts a
 * fixed 19dp gap between the hero and the text block. The text block uses design-system padding
 * and spacing. Hero is public and accepts a nullable URL, while the section always passes a
 * non-null one.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextPositioning
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * If both title and description are blank, the inner column still takes a slot with zero height,
 * so the 19dp gap below the hero remains.
 */
@Composable
fun TripPlanningInsuranceHeaderSection(
    imageUrl: String,
    title: String,
    description: String,
) {
    // The outer column is given a bare Modifier rather than one from the caller, so its size comes
    // only from its children.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(19.dp),
    ) {
        Hero(imageUrl = imageUrl)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DesignSystem.spacings.space24),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        ) {
            // Blank texts are skipped entirely
            if (title.isNotBlank()) {
                // The title is capped at two lines, so at 24sp with a 32sp line height it is at
                // most 64sp tall.
                LumiTextView.BasicFormatted(
                    text = title,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontSize = 24.sp,
                        fontFamily = FontFamilies.gtWalsheim,
                    ),
                    positioning = TextPositioning(
                        lineHeight = 32.sp,
                    ),
                    constraints = TextConstraints(
                        maxLines = 2,
                    ),
                )
            }
            if (description.isNotBlank()) {
                // The description has no maxLines, so it grows with its text.
                LumiTextView.BasicFormatted(
                    text = description,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralPrimary,
                        fontSize = 14.sp,
                        fontFamily = FontFamilies.roboto,
                    ),
                    positioning = TextPositioning(
                        lineHeight = 22.sp,
                    ),
                )
            }
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun Hero(imageUrl: String?) {
    // The box is twice as wide as it is tall. For example, 360dp wide gives 180dp tall. Only the
    // bottom-start corner is rounded by the clip.
    GlideSubcomposition(
        model = imageUrl,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2f)
            .clip(RoundedCornerShape(bottomStart = DesignSystem.radii.radius48)),
    ) {
        // The painter comes from the Glide subcomposition scope. Crop scales the image to fill the
        // 2:1 box and cuts off the overflow. A null contentDescription marks the image as
        // decorative for accessibility services.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}
