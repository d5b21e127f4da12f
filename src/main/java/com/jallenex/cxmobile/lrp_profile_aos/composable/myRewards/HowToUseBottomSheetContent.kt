/*
 * Renders a list of how-to-use steps as a column with one row per HowToUseStep. Each row has a
 * grey circular badge holding the icon at the same index in HOW_TO_USE_STEP_ICONS, followed by the
 * step's header and description. Steps and icons are matched only by position, so the caller's
 * order decides which icon each step gets.
 */
package com.jallenex.cxmobile.lrp_profile_aos.composable.myRewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextVisuals

/**
 * Icons are picked by step position, so index 0 takes the first drawable. There are only three
 * entries, so a fourth or later step gets no icon.
 */
private val HOW_TO_USE_STEP_ICONS = listOf(
    R.drawable.ic_self_service,
    R.drawable.ic_how_to_use_email,
    R.drawable.ic_membership,
)

/**
 * Draws every entry of steps in list order. An empty list yields just the padded, empty column.
 */
@Composable
fun HowToUseBottomSheetContent(steps: List<HowToUseStep>) {
    // The two paddings stack, so the bottom space is the navigation bar inset plus space40.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .padding(top = DesignSystem.spacings.space24, bottom = DesignSystem.spacings.space40),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The first row gets no extra top padding, since the column's own top spacing already
        // separates it from the edge. Each later row sits space24 below the row above it.
        steps.forEachIndexed { index, step ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (index == 0) 0.dp else DesignSystem.spacings.space24),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The badge is drawn even when no icon exists for the index, which keeps the text
                // columns aligned across rows.
                Box(
                    modifier = Modifier
                        .size(DesignSystem.spacings.space40)
                        .background(
                            DesignSystem.colors.backgroundNeutralLightgray,
                            CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // getOrNull leaves the badge empty, rather than throwing, when there are more
                    // steps than icons.
                    HOW_TO_USE_STEP_ICONS.getOrNull(index)?.let { icon ->
                        Image(
                            painter = painterResource(icon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(DesignSystem.spacings.space24),
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
                // weight(1f) gives the text all the width left after the badge and the 12dp gap,
                // so long descriptions wrap.
                Column(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Auto-sizing is disabled, so the header keeps the title2 size however long it
                    // is.
                    LumiTextView.BasicFormatted(
                        step.header,
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentNeutralPrimary,
                            fontWeight = FontWeight.Normal,
                        ),
                        autoSize = TextAutoSize.Disabled,
                        style = DesignSystem.typography.title2,
                    )
                    // The description sits directly under the header, in body3 Roboto and the
                    // darker secondary grey.
                    LumiTextView.BasicFormatted(
                        step.description,
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
                            fontFamily = FontFamilies.roboto,
                        ),
                        autoSize = TextAutoSize.Disabled,
                        style = DesignSystem.typography.body3,
                    )
                }
            }
        }
    }
}

/**
 * Holds three sample steps, one for each entry of HOW_TO_USE_STEP_ICONS, so every sample row gets
 * its own icon.
 */
private val PREVIEW_STEPS = listOf(
    HowToUseStep(
        header = "Start upgrade",
        description = "Upgrade when you are at Green, Silver or Gold membership status.",
    ),
    HowToUseStep(
        header = "Confirmation email",
        description = "Upon successful upgrade, you will receive a confirmation email from us.",
    ),
    HowToUseStep(
        header = "Instant membership upgrade",
        description = "Your Diamond membership will commence immediately.",
    ),
)
