/*
 * Small composables that render the parts of the onboarding tooltip: a formatted title and body, a
 * one-line progress label, an optional icon and a skip text button, each styled or sized from
 * DesignSystem tokens. Title, Body and ProgressText pass their strings to BasicFormattedText as
 * HTML, so markup in the text is formatted rather than shown literally. ProgressText and
 * SkipButton are limited to one line and end in an ellipsis when too long. They share no state and
 * the caller decides their layout and order.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow

import com.jallenex.mobile.uicomponent.basicFormattedText.BasicFormattedText
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Ready

/**
 * Renders the text as HTML in secondary dark gray at body2 size, with no line limit.
 */
@Composable
internal fun Body(
    text: String
) {
    BasicFormattedText(
        html = text,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        style = DesignSystem.typography.body2,
        fontWeight = FontWeight.Normal
    )
}

@Composable
internal fun Icon(
    icon: Loadable<Graphic.Local, Any>?
) {
    // Only a loaded graphic is drawn; other states render nothing
    if (icon is Ready) {
        LocalGraphicRenderer(
            modifier = Modifier.size(DesignSystem.spacings.space24),
            graphic = icon.value,
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Like Body in colour and style, but kept to one line so a long label cannot grow the tooltip's
 * height.
 */
@Composable
internal fun ProgressText(
    modifier: Modifier = Modifier,
    text: String
) {
    BasicFormattedText(
        modifier = modifier,
        html = text,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        style = DesignSystem.typography.body2,
        fontWeight = FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
internal fun SkipButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (() -> Unit)?
) {
    // Plain Text, not HTML; a null indication removes the ripple, and the remembered interaction
    // source survives recomposition. With a null onClick, taps are still taken but do nothing.
    Text(
        modifier = modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            role = null,
            onClick = { onClick?.invoke() }
        ),
        text = text,
        color = DesignSystem.colors.contentBrandJadeDefault,
        style = DesignSystem.typography.subtitle1,
        fontWeight = FontWeight.Normal,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
internal fun Title(
    text: String
) {
    // Uses the primary colour and title2 style, setting the heading apart from the body text.
    BasicFormattedText(
        html = text,
        color = DesignSystem.colors.contentNeutralPrimary,
        style = DesignSystem.typography.title2,
        fontWeight = FontWeight.Normal
    )
}
