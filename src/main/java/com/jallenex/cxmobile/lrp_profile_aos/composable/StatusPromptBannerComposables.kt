/*
 * Renders a tappable prompt banner from a PersonalizedPromptsState: a logo, a title and
 * description, and a trailing arrow on an elevated rounded card. StatusPromptBanner merges the
 * app's base tagging context with the page settings from tagMilaNexDetails and reports one
 * impression. It then hands layout to bannerContent. Any tap on the card goes to the caller's
 * onClick.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.jallenex.cxmobile.lrp.model.TaggingContext
import com.jallenex.cxmobile.lrp.model.mergeWithConfig
import com.jallenex.cxmobile.lrp.utils.AdobeTaggingTracker
import com.jallenex.cxmobile.lrp.utils.trackImpression
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.R as UiComponentR
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import app.ui.theme.AppConstants
import app.dependencies.LocalAppDependencies
import rewards.voucher.PersonalizedPromptsState

@Composable
fun StatusPromptBanner(state: PersonalizedPromptsState, onClick: () -> Unit) {
    // The safe cast gives null when the composition's context is not an AppCompatActivity, which
    // skips impression tracking instead of throwing.
    val activity = LocalContext.current as? AppCompatActivity
    val taggingContext = LocalAppDependencies.current.baseTaggingContext
    // The function reference is passed as the builder configuration, so the pillar and name it
    // sets are applied on top of the base tagging context.
    val context = taggingContext.mergeWithConfig(::tagMilaNexDetails)
    // The impression is only reported when the banner is hosted in an AppCompatActivity.
    LaunchedEffect(Unit) {
        if (activity != null) {
            // Keyed on Unit, this effect runs once when the banner enters composition. Recomposing
            // with a different state sends no further impression, and the state used is the one
            // captured on that first run.
            AdobeTaggingTracker(activity).trackImpression(context, state.taggingImpression)
        }
    }
    // The 64.dp minimum height matches the inner Box so the content fills the card, and the
    // clickable modifier makes the whole card one tap target.
    Surface(
        modifier =
            Modifier.fillMaxWidth().heightIn(min = 64.dp).clickable { onClick.invoke() },
        shape = RoundedCornerShape(8.dp),
        contentColor = Color.Transparent,
        elevation = 10.dp
    ) {
        bannerContent(state)
    }
}

/**
 * Tags this banner under the MEMBER pillar with the MILANEX_DETAILS page name.
 */
private fun tagMilaNexDetails(builder: TaggingContext.Builder) {
    // These two values identify the banner's page in every impression it reports.
    builder.setPillar("MEMBER")
    builder.setName("MILANEX_DETAILS")
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun bannerContent(state: PersonalizedPromptsState) {
    // The three children overlap inside this Box and are placed by their own alignment and
    // padding: the logo at top-start, the text column at center-start and the arrow at top-end.
    // The text start and end paddings must clear the 40.dp logo and the arrow to avoid overlap.
    Box(
        modifier = Modifier.fillMaxWidth().heightIn(min = 64.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier =
                Modifier.padding(start = AppConstants.horizontalPadding, top = AppConstants.verticalPadding)
                    .size(40.dp)
        ) {
            // The same placeholder drawable is shown while the logo loads and when the load fails.
            GlideImage(
                model = state.logoUrl,
                contentDescription = "image",
                contentScale = ContentScale.Crop,
                loading = placeholder(R.drawable.placeholder_cathay_image),
                failure = placeholder(R.drawable.placeholder_cathay_image)
            )
        }

        Column(
            modifier =
                Modifier.heightIn(min = 40.dp)
                    .padding(vertical = AppConstants.verticalPadding)
                    .padding(start = AppConstants.textStartPadding, end = AppConstants.textEndPadding)
                    .align(Alignment.CenterStart),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is limited to one line and the description to two, both ellipsized, so
            // long text cannot grow the card past its content height.
            Text(
                state.title,
                color = DesignSystem.colors.contentNeutralPrimary,
                fontSize = AppConstants.font12,
                fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_bold)),
                lineHeight = AppConstants.font18,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                state.desc,
                color = DesignSystem.colors.contentFunctionalDisabled,
                fontSize = AppConstants.font12,
                fontFamily = FontFamily(Font(UiComponentR.font.cathay_sans_regular)),
                lineHeight = AppConstants.font18,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
        // With 24.dp top padding and a 13.dp height, the arrow spans 24 to 37.dp. On the 64.dp
        // minimum-height card that puts its middle near the 32.dp midpoint.
        Box(
            modifier =
                Modifier.padding(top = 24.dp, end = 23.dp)
                    .size(width = 8.dp, height = 13.dp)
                    .align(Alignment.TopEnd)
        ) {
            Icon(
                painter = painterResource(id = UiComponentR.drawable.icon_arrow_action_sheet_item),
                contentDescription = "right arrow",
                modifier = Modifier.fillMaxSize(),
                tint = DesignSystem.colors.contentFunctionalDisabled
            )
        }
    }
}
