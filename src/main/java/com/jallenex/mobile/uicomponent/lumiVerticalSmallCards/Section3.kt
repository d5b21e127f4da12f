/*
 * Renders a card section of up to three stacked text rows (subtitle, primary sub-info, secondary
 * sub-info) in a column aligned top and start. Any row whose text is null or empty is skipped.
 * Each row uses the caller's colour unless that colour is Color.Unspecified, in which case a
 * design-system default applies. HTML tags in the text are ignored. section3IsDisplayable answers,
 * from a card's params, whether any of the three fields passes isDisplayable.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Fallback colours, chosen only when the matching colour argument equals Color.Unspecified.
 */
private val DefaultSubtitleColor = DesignSystem.colors.contentNeutralSecondaryDarkgray
private val DefaultSubInfoPrimaryColor = DesignSystem.colors.contentNeutralPrimary
private val DefaultSubInfoSecondaryColor = DesignSystem.colors.contentNeutralSecondaryDarkgray

/**
 * The colour parameters have no defaults, so callers pass Color.Unspecified to get a fallback; for
 * example, subtitleColor = Color.Unspecified renders the subtitle in
 * contentNeutralSecondaryDarkgray.
 */
@Composable
fun Section3(subtitle: String?,
             subInfoPrimary: String?,
             subInfoSecondary: String?,
             subtitleColor: Color,
             subInfoPrimaryColor: Color,
             subInfoSecondaryColor: Color) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Null and "" both skip the row, so it takes no space in the column; whitespace-only text
        // still renders.
        if (!subtitle.isNullOrEmpty()) {
            LumiTextView.BasicFormatted(
                text = subtitle,
                visuals = TextVisuals(color =
                    if (subtitleColor != Color.Unspecified)
                        subtitleColor
                    else
                        DefaultSubtitleColor),
                constraints = TextConstraints(maxLines = 1),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.subtitle2)
        }
        // The primary sub-info is the emphasised row: title2 style and up to two lines, against
        // one line for the subtitle.
        if (!subInfoPrimary.isNullOrEmpty()) {
            LumiTextView.BasicFormatted(
                text =  subInfoPrimary,
                visuals = TextVisuals(color =
                    if (subInfoPrimaryColor != Color.Unspecified)
                        subInfoPrimaryColor
                    else
                        DefaultSubInfoPrimaryColor),
                constraints = TextConstraints(maxLines = 2),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.title2)
        }
        // Same style as the subtitle, but it may wrap to two lines.
        if (!subInfoSecondary.isNullOrEmpty()) {
            LumiTextView.BasicFormatted(
                text = subInfoSecondary,
                visuals = TextVisuals(color =
                    if (subInfoSecondaryColor != Color.Unspecified)
                        subInfoSecondaryColor
                    else
                        DefaultSubInfoSecondaryColor),
                constraints = TextConstraints(maxLines = 2),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.subtitle2)
        }
    }
}

/**
 * True if any one of the three fields passes isDisplayable; this uses isDisplayable rather than
 * the isNullOrEmpty tests inside Section3.
 */
fun section3IsDisplayable(cardParams: LumiVerticalSmallCardsView.CardParams) =
    cardParams.subtitle.isDisplayable() ||
    cardParams.subInfoPrimary.isDisplayable() ||
    cardParams.subInfoSecondary.isDisplayable()
