/*
 * Draws a tappable banner showing the expected tier and, for four tier types, a rollover section
 * below it that shows carried-over status points. The tier type in StatusPointRolloverData picks
 * the gradient, the icon, the tier name and whether the rollover section appears, while
 * rolloverPoints fills in the rollover text. The two private semantics helpers give screen readers
 * localized descriptions for the title and the tier name. A tap anywhere in the outer column,
 * including the rollover section, calls onClick.
 */
package app.mellania

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jallenex.cxmobile.lrp_profile_aos.R
import com.jallenex.cxmobile.lrp_profile_aos.composable.IconAndTextBottomSection
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.jetpackCompose.constants.PADDING_24
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TextAutoSize
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import app.lrp.profile.TierType
import app.ui.theme.AppConstants
import localization.LocalizedStrings

@Composable
fun StatusPointRolloverBanner(statusPointRolloverData: StatusPointRolloverData, onClick: () -> Unit) {
    // Only GO, DM, DX and DP show the rollover section. The same flag picks the corner shape, so
    // the banner has a flat bottom edge exactly when that section sits beneath it.
    val hasRollover = statusPointRolloverData.tierType in listOf(
        TierType.GO, TierType.DM, TierType.DX, TierType.DP
    )
    // With a rollover section below, only the top corners of the banner are rounded
    val shape = if (hasRollover) {
        RoundedCornerShape(AppConstants.padding8, AppConstants.padding8, 0.dp, 0.dp)
    } else {
        RoundedCornerShape(AppConstants.padding8)
    }

    // The click handler sits on the outer column rather than the banner, so the rollover section
    // is tappable too. A null indication means no ripple is shown, and the remembered interaction
    // source survives recomposition.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = PADDING_24)
            .padding(top = AppConstants.padding16)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    ) {
        // The background comes before the padding in this modifier chain, so the tier gradient
        // fills the padded area as well, clipped to the chosen shape.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(statusPointRolloverData.tierType.getYTDMainBannerGradient(), shape)
                .padding(
                    vertical = AppConstants.padding12,
                    horizontal = AppConstants.padding16
                )

        ) {
            // SpaceBetween pushes the title and tier block to the start and the arrow icon to the
            // end of the row.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    val expectedStatusTitle =
                        LocalizedStrings.getLocalizedString("profile.ytdProgress.expectedStatus")
                    // The visible text is the localized title, but its semantics give screen
                    // readers a sentence that names the expected tier instead.
                    LumiTextView.BasicFormatted(
                        text = expectedStatusTitle,
                        modifier = Modifier.semantics {
                            applyExpectedStatusSemantics(
                                statusPointRolloverData,
                                expectedStatusTitle
                            )
                        },
                        visuals = TextVisuals(
                            color = DesignSystem.colors.contentBrandGold
                        ),
                        autoSize = TextAutoSize.Disabled,
                        style = DesignSystem.typography.subtitle1
                    )
                    Spacer(modifier = Modifier.height(AppConstants.smallSpacing))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The tier icon has an empty description so screen readers skip it, and
                        // Color.Unspecified leaves the drawable's own colors untinted.
                        Icon(
                            painter = painterResource(statusPointRolloverData.tierType.tierIcon()),
                            modifier = Modifier.size(AppConstants.padding24),
                            contentDescription = "",
                            tint = Color.Unspecified
                        )
                        Spacer(modifier = Modifier.width(AppConstants.padding8))
                        LumiTextView.BasicFormatted(
                            text = statusPointRolloverData.tierType.tierName,
                            modifier = Modifier.semantics {
                                applyTierNameSemantics(
                                    statusPointRolloverData
                                )
                            },
                            visuals = TextVisuals(
                                fontWeight = FontWeight.Bold
                            ),
                            autoSize = TextAutoSize.Disabled,
                            style = DesignSystem.typography.title1
                        )

                    }
                }
                // If the localized accessibility string is empty, the arrow falls back to the
                // literal description "right arrow".
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_black_arrow),
                    contentDescription = LocalizedStrings.getLocalizedString("profile.accessibility.tapForMoreDetails")
                        .ifEmpty {
                            "right arrow"
                        },
                    modifier = Modifier
                        .size(AppConstants.padding24),
                    tint = DesignSystem.colors.contentFunctionalDisabled,
                )
            }
        }
        if (hasRollover) {
            // The {{numberOf}} placeholder gets the raw integer, so rolloverPoints of 1200 shows
            // as "1200" with no grouping separators.
            val rolloverText =
                LocalizedStrings.getLocalizedString("profile.ytdProgress.spRollover")
                    .replace("{{numberOf}}", statusPointRolloverData.rolloverPoints.toString())
            IconAndTextBottomSection(
                statusPointRolloverData.tierType,
                rolloverText
            )
        }


    }
}

/**
 * Fills the localized banner template by replacing {{expectedStatus}} with the tier name; inside
 * with, this is the filled string. If the template is empty, the result stays empty, and the
 * visible title becomes the description instead.
 */
private fun SemanticsPropertyReceiver.applyExpectedStatusSemantics(
    statusPointRolloverData: StatusPointRolloverData,
    visibleTitle: String
) = with(
    LocalizedStrings.getLocalizedString("profile.accessibility.mellaNia.expectedStatusBanner")
        .replace("{{expectedStatus}}", statusPointRolloverData.tierType.tierName)
) {
    contentDescription = (this.ifEmpty { visibleTitle })
}

/**
 * Sets the tier name's description to the tier name itself, so screen readers read it exactly as
 * it is shown.
 */
private fun SemanticsPropertyReceiver.applyTierNameSemantics(statusPointRolloverData: StatusPointRolloverData) = with(
    statusPointRolloverData.tierType.tierName
) {
    contentDescription = this
}
