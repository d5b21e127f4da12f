/*
 * Renders a section of insurance benefits: an optional one-line heading above a vertical list of
 * rows, each pairing a remotely loaded round icon with a title and a description.
 * TripPlanningInsuranceBenefitsSection walks the list and hands each BenefitModel to BenefitItem,
 * which passes the icon URL to BenefitIcon. BenefitIcon loads that URL through Glide and shows
 * IconPlaceholder, which draws a bundled drawable, whenever the load has not succeeded. Nothing
 * here holds state; spacing and colors come from DesignSystem.
 */
package com.jallenex.mobile.module.tripPlanningInsurance.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.ixtafen.cxmobile.R

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideSubcomposition
import com.bumptech.glide.integration.compose.RequestState
import com.jallenex.mobile.services.promotionService.dataModel.BenefitModel
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Sizes only the placeholder drawable; the circular frame around it stays 60dp as set in
 * BenefitIcon.
 */
internal val IconSize = 40.dp


/**
 * The circle clip and gray background sit on the Glide container, so the frame looks the same
 * while loading, after a failure and once the image is in.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun BenefitIcon(iconUrl: String) {
    GlideSubcomposition(
        model = iconUrl,
        modifier = Modifier
            .size(60.dp)
            .clip(CircleShape)
            .background(DesignSystem.colors.backgroundNeutralMediumgray),
    ) {
        // Show the brand placeholder until the icon has loaded
        if (state is RequestState.Success) {
            // state and painter come from the Glide subcomposition scope, and painter is used only
            // in the Success branch.
            Image(painter = painter, contentDescription = null)
        } else {
            // Reached for every state other than Success, so a failed load keeps showing the
            // placeholder instead of an empty circle.
            IconPlaceholder(width = IconSize)
        }
    }
}

/**
 * One benefit row: the icon keeps a fixed size and the text column takes the rest of the width.
 */
@Composable
fun BenefitItem(model: BenefitModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BenefitIcon(model.iconRenditionURL)
        // weight(1f) gives the text all the width left after the 60dp icon and the 16dp gap, so
        // long text wraps instead of pushing the icon out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // title
            LumiTextView.BasicFormatted(
                text = model.title,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = FontFamilies.gtWalsheim,
                ),
            )
            // description
            LumiTextView.BasicFormatted(
                text = model.description,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontSize = 14.sp,
                    fontFamily = FontFamilies.gtWalsheim,
                )
            )
        }

    }
}

/**
 * width sizes only the drawable and the Box wraps it; passing color = null leaves the Box without
 * a background.
 */
@Composable
fun IconPlaceholder(
    modifier: Modifier = Modifier,
    width: Dp = 100.dp,
    color: Color? = DesignSystem.colors.backgroundNeutralMediumgray
) {
    // The caller's modifier comes before the background, so any size or padding it sets decides
    // the area the color fills.
    Box(
        modifier = modifier.then(
            if (color == null) Modifier else Modifier.background(
                color = color
            )
        ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.ic_3_0_brushwing),
            contentDescription = null,
            modifier = Modifier.size(width),
        )
    }
}


/**
 * The section has 24dp side padding; the heading and the list are 16dp apart, while benefit rows
 * are 24dp apart.
 */
@Composable
fun TripPlanningInsuranceBenefitsSection(
    title: String,
    benefitsList: List<BenefitModel>
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = DesignSystem.spacings.space24),
        verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // title
        if (title.isNotBlank()) {
            // Drawn only for a non-blank title, so an empty or whitespace-only title leaves no gap
            // above the list; maxLines = 1 keeps it to one line.
            LumiTextView.Plain(
                text = title,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentNeutralPrimary,
                    fontSize = 20.sp,
                    fontFamily = FontFamilies.gtWalsheim,
                ),
                constraints = TextConstraints(maxLines = 1),
            )
        }

        // features list
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space24),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // key(benefit) ties each row's composition, including its icon load, to the benefit
            // value instead of its position, so reordering keeps each row's state with its
            // benefit; an empty list renders no rows.
            benefitsList.forEach { benefit ->
                key(benefit) {
                    BenefitItem(benefit)
                }
            }
        }
    }
}
