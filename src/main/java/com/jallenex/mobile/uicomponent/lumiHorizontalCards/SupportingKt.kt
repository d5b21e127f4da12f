/*
 * Draws a card's supporting row: an optional 16dp icon tinted with the text color, followed by
 * single-line body3 text. The text color comes from params, or falls back to the default secondary
 * gray. While LocalIsMeasuringPhase is true the icon is never resolved, and a same-sized spacer
 * holds its place. supportingIsDisplayable lets callers check in advance whether this row has
 * anything to show.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Used whenever params is null or its textColor is null.
 */
private val TextColor = DesignSystem.colors.contentNeutralSecondaryDarkgray

@Composable
internal fun Supporting(params: LumiHorizontalDefaultCardsView.SupportingParams?) {
    val isMeasuringPhase = LocalIsMeasuringPhase.current
    val textColor = params?.textColor ?: TextColor
    // Resolving is skipped while measuring, so parsedIcon stays null and the branch below falls to
    // the spacer.
    val parsedIcon = if (isMeasuringPhase) null else (params?.icon).rememberAsLocalGraphic()

    Row(
        modifier = Modifier
            .padding(top = DesignSystem.spacings.space4),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (params?.icon != null) {
            // The 16dp spacer matches the icon's size, so the row measures the same while loading
            // as once the icon is Ready. A result that is neither Loading nor Ready draws nothing.
            if (isMeasuringPhase || parsedIcon is Loading) {
                Spacer(modifier = Modifier.size(16.dp))
            } else if (parsedIcon is Ready) {
                LocalGraphicRenderer(
                    graphic = parsedIcon.value,
                    modifier = Modifier
                        .size(16.dp),
                    colorFilter = ColorFilter.tint(textColor),
                )
            }
        }

        val text = params?.text
        // Null or empty text draws no text view, so an icon can still appear on its own.
        if (!text.isNullOrEmpty()) {
            LumiTextView.Plain(
                text = text,
                visuals = TextVisuals(
                    textColor,
                ),
                constraints = TextConstraints(maxLines = 1),
                style = DesignSystem.typography.body3,
            )
        }
    }
}

/**
 * False when supporting is null. True if the text passes isDisplayable or any icon is set, even
 * one that later fails to resolve.
 */
internal fun supportingIsDisplayable(cardParams: LumiHorizontalDefaultCardsView.CardParams) = with(cardParams) {
    supporting?.text.isDisplayable() || supporting?.icon != null
}
