/*
 * Renders a card's third section, a column of up to three text lines: subtitle, primary sub-info
 * and secondary sub-info. Each line is drawn only when its text is non-null and non-empty. Each
 * color argument falls back to a file-level default when it is Color.Unspecified.
 * section3IsDisplayable answers the matching question from CardParams without composing anything.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

/**
 * Fallbacks used by takeOrElse below; CardParams sets every color to Color.Unspecified by default,
 * so these apply unless a caller picks a color.
 */
private val DefaultSubtitleColor = DesignSystem.colors.contentNeutralSecondaryDarkgray
private val DefaultSubInfoPrimaryColor = DesignSystem.colors.contentNeutralPrimary
private val DefaultSubInfoSecondaryColor = DesignSystem.colors.contentNeutralSecondaryDarkgray

@Composable
fun SecondaryInfo(
    subtitle: String?,
    subInfoPrimary: String?,
    subInfoSecondary: String?,
    subtitleColor: Color,
    subInfoPrimaryColor: Color,
    subInfoSecondaryColor: Color,
) {
    Column(Modifier) {
        if (!subtitle.isNullOrEmpty()) {
            // takeOrElse keeps a specified color and only otherwise evaluates the lambda, e.g.
            // Color.Red stays Color.Red while Color.Unspecified becomes DefaultSubtitleColor.
            val color = subtitleColor
                .takeOrElse { DefaultSubtitleColor }
            LumiTextView.BasicFormatted(
                text = subtitle,
                visuals = TextVisuals(color = color),
                constraints = TextConstraints(maxLines = 1),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.subtitle2
            )
        }
        // Primary sub-info uses the larger title1 style and may wrap to two lines, unlike the
        // single-line subtitle.
        if (!subInfoPrimary.isNullOrEmpty()) {
            val color = subInfoPrimaryColor
                .takeOrElse { DefaultSubInfoPrimaryColor }
            LumiTextView.BasicFormatted(
                text = subInfoPrimary,
                visuals = TextVisuals(color = color),
                constraints = TextConstraints(maxLines = 2),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.title1
            )
        }
        if (!subInfoSecondary.isNullOrEmpty()) {
            val color = subInfoSecondaryColor
                .takeOrElse { DefaultSubInfoSecondaryColor }
            LumiTextView.BasicFormatted(
                text = subInfoSecondary,
                visuals = TextVisuals(color = color),
                constraints = TextConstraints(maxLines = 2),
                htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                style = DesignSystem.typography.subtitle2
            )
        }
    }
}

/**
 * True when any of the three fields passes the utility isDisplayable check, which is a separate
 * test from the isNullOrEmpty checks SecondaryInfo applies to each line.
 */
fun section3IsDisplayable(cardParams: LumiVerticalMediumCardsView.CardParams): Boolean {
    return cardParams.subtitle.isDisplayable()
            || cardParams.subInfoPrimary.isDisplayable()
            || cardParams.subInfoSecondary.isDisplayable()
}
