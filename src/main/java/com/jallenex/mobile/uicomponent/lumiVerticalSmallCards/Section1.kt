/*
 * Renders the top text section of a small vertical card as a Column with, from top to bottom, an
 * optional lead-in line, a title, a location highlight row and a body. Each text block is emitted
 * only when its string is non-empty. Title and body take the default colors when given
 * Color.Unspecified, and unlimited lines when their max-lines argument is null. The location row
 * places an icon, its text and an optional "+N" count suffix side by side, and reads
 * LocalIsMeasuringPhase to choose between drawing the icon and only reserving its space.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable

private val DefaultTitleColor: Color = DesignSystem.colors.contentNeutralPrimary

private val DefaultBodyColor: Color = DesignSystem.colors.contentNeutralPrimary

internal val DefaultLocationHighlightColor: Color =
    DesignSystem.colors.contentNeutralSecondaryDarkgray

internal val DefaultLocationHighlightGraphic: Graphic.Local.WithResourceId =
    Graphic(R.drawable.ic_3_0_location, "Location")

@Composable
private fun LocationHighlight(params: LumiVerticalSmallCardsView.LocationHighlightParams?) {
    // A null params emits nothing, so the title and body stack directly with no gap left for the
    // row.
    params ?: return

    val isMeasuringPhase = LocalIsMeasuringPhase.current
    val graphic = params.graphic ?: DefaultLocationHighlightGraphic
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        LocationHighlightIcon(
            isMeasuringPhase = isMeasuringPhase,
            graphic = graphic
        )
        Spacer(Modifier.size(4.dp))
        // weight(1f, fill = false) lets the text shrink to leave room for the suffix without
        // stretching when short. With no count it may wrap freely; with a count it is held to one
        // ellipsized line so the suffix sits beside it.
        LocationHighlightText(
            text = params.text,
            modifier = Modifier.weight(1f, fill = false),
            color = DefaultLocationHighlightColor,
            maxLines = if (params.count == null) Int.MAX_VALUE else 1
        )
        // The suffix is laid out after the weighted text, so it keeps its full width and the
        // location text is ellipsized first.
        params.locationCountSuffix()?.let {
            LocationHighlightText(
                text = it,
                modifier = Modifier.padding(start = DesignSystem.spacings.space2),
                color = DefaultLocationHighlightColor,
                maxLines = 1
            )
        }
    }
}

@Composable
private fun LocationHighlightIcon(isMeasuringPhase: Boolean, graphic: Graphic) {
    // Both branches use the same 1.dp vertical padding and 16.dp size, giving an 18.dp-tall slot,
    // so the measured height matches the drawn height.
    if (isMeasuringPhase) {
        // Reserve the icon's space without drawing it while measuring
        Spacer(
            modifier = Modifier
                .padding(vertical = 1.dp)
                .size(16.dp)
        )
    } else {
        // The default tint applies only when the graphic carries no colorFilter of its own. Empty
        // placeholder and failure lambdas draw nothing while loading or after an error, but the
        // size modifier still holds the 16.dp slot.
        InternalLumiGraphicView(
            graphic,
            Modifier
                .padding(vertical = 1.dp)
                .size(16.dp),
            colorFilter = graphic.colorFilter ?: ColorFilter.tint(DefaultLocationHighlightColor),
            placeholder = { },
            failure = { }
        )
    }
}

@Composable
private fun LocationHighlightText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    maxLines: Int
) {
    LumiTextView.Plain(
        text = text,
        modifier = modifier,
        visuals = TextVisuals(
            color = color,
            fontWeight = FontWeight.Normal
        ),
        constraints = TextConstraints(
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis
        ),
        style = DesignSystem.typography.body3
    )
}

/**
 * Converts with toInt() and clamps to 0..99 before adding the plus sign. For example, 7 gives
 * "+7", 150 gives "+99", -3 gives "+0", and a null count gives null, which hides the suffix.
 */
private fun LumiVerticalSmallCardsView.LocationHighlightParams.locationCountSuffix(): String? {
    return count?.toInt()?.coerceIn(0, 99)?.let { "+$it" }
}

@Composable
fun Section1(
    leadInText: String?,
    title: String?,
    locationHighlight: LumiVerticalSmallCardsView.LocationHighlightParams? = null,
    body: String?,
    titleMaxLines: Int?,
    bodyMaxLines: Int?,
    titleColor: Color,
    bodyColor: Color
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isNotEmpty only rejects null and "", so a whitespace-only lead-in still renders as a
        // single line in the reminder color.
        if (leadInText?.isNotEmpty() == true) {
            LumiTextView.Plain(
                text = leadInText,
                visuals = TextVisuals(
                    color = DesignSystem.colors.contentFunctionalReminder
                ),
                constraints = TextConstraints(maxLines = 1),
                style = DesignSystem.typography.subtitle2
            )
        }

        if (title?.isNotEmpty() == true) {
            // Title and body both pass TagFormatting.Ignored to the formatted text view, while the
            // lead-in and location text use the plain view.
            LumiTextView.BasicFormatted(
                text = title,
                visuals = TextVisuals(
                    color = if (titleColor != Color.Unspecified) titleColor else DefaultTitleColor
                ),
                constraints = TextConstraints(maxLines = titleMaxLines ?: Int.MAX_VALUE),
                htmlFormatting = TextHtmlFormatting(
                    TagFormatting.Ignored
                ),
                style = DesignSystem.typography.title2
            )
        }

        LocationHighlight(locationHighlight)

        if (body?.isNotEmpty() == true) {
            LumiTextView.BasicFormatted(
                text = body,
                visuals = TextVisuals(
                    color = if (bodyColor != Color.Unspecified) bodyColor else DefaultBodyColor
                ),
                constraints = TextConstraints(maxLines = bodyMaxLines ?: Int.MAX_VALUE),
                htmlFormatting = TextHtmlFormatting(
                    TagFormatting.Ignored
                ),
                style = DesignSystem.typography.body3
            )
        }
    }
}

/**
 * Returns true when any one of the four texts passes isDisplayable. A location highlight with only
 * a count and no displayable text does not count.
 */
fun LumiVerticalSmallCardsView.CardParams.section1IsDisplayable(): Boolean {
    return leadInText.isDisplayable()
            || title.isDisplayable()
            || locationHighlight?.text.isDisplayable()
            || body.isDisplayable()
}
