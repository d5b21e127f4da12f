/*
 * Draws a chip whose background, border, title styling and optional leading icon follow its
 * enabled and selected state. LumiChipView resolves the background and border through getFor,
 * attaches a click handler only while enabled, and then lays out the icon and TextColumn in a row
 * inside a column whose padding depends on the variant. The icon's three graphics load through
 * rememberAsLocalGraphic, and the icon is drawn only once all three are Ready. Title and Body take
 * their typography and colors from DesignSystem, and the body appears only in the Fixed variant.
 */
package com.jallenex.mobile.uicomponent.lumiChip

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiChip.LumiChipView.Background
import com.jallenex.mobile.uicomponent.lumiChip.LumiChipView.Border
import com.jallenex.mobile.uicomponent.lumiChip.LumiChipView.LeadingIcon
import com.jallenex.mobile.uicomponent.lumiChip.LumiChipView.Variant
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loadable
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic
import kotlinx.coroutines.delay

@Composable
private fun MyPreview() {
    // Tapping the chip flips selected, while the effect below flips enabled every two seconds, so
    // the preview cycles through all four state combinations.
    val selected = remember { mutableStateOf(false) }
    val enabled = remember { mutableStateOf(true) }
    // Keyed on Unit, the effect starts once and its endless loop runs until the preview leaves
    // composition.
    LaunchedEffect(Unit) {
        while (true) {
            delay(2000)
            enabled.value = !enabled.value
        }
    }

    LumiChipView(
        title = "What's up?",
        body = "What are you talking about? ".repeat(100),
        variant = LumiChipView.Variant.Fixed,
        modifier = Modifier.aspectRatio(3.0f),
        enabled = enabled.value,
        selected = selected.value
    ) {
        // This runs only while enabled is true, because the disabled branch adds no clickable
        // modifier.
        selected.value = !selected.value
    }
}

@Composable
fun LumiChipView(
    modifier: Modifier = Modifier,
    variant: Variant = Variant.Fixed,
    enabled: Boolean = true,
    selected: Boolean = false,
    icon: LeadingIcon? = null,
    title: String,
    body: String? = null,
    chipBackground: Background = Background.default,
    border: Border = Border.default,
    onClick: (() -> Unit)? = null
) {
    // Merge background color, border color by [enabled] [selected] state
    val background = chipBackground.getFor(enabled, selected)
    val borderStroke = border.getFor(enabled, selected)

    // A disabled chip can't be clicked
    val newModifier = if (enabled) {
        val interactionSource = remember { MutableInteractionSource() }
        // Passing indication = null means a press draws no ripple. With a null onClick the chip
        // still takes the click but does nothing.
        modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = { onClick?.invoke() }
        )
    } else { modifier }

    // Merge increasing modifiers
    newModifier
        .background(background, LumiChipView.shape)
        .border(borderStroke, LumiChipView.shape)
        .let { theModifier ->
            Box(
                modifier = theModifier,
                contentAlignment = Alignment.Center
            ) {
                // Flow pads 12 horizontally and 4 vertically, which suits a one-line title. Fixed
                // pads 8 on every side around the title and body.
                val padding = when (variant) {
                    Variant.Flow -> PaddingValues(
                        horizontal = DesignSystem.spacings.space12,
                        vertical = DesignSystem.spacings.space4
                    )
                    Variant.Fixed -> PaddingValues(DesignSystem.spacings.space8)
                }
                Column(
                    modifier = Modifier.padding(padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space4),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With no icon, the row holds only the text column, so no spacing is added
                        // before it.
                        icon?.also { Icon(enabled, selected, it) }
                        TextColumn(variant, enabled, selected, title, body)
                    }
                }
            }
        }
}

@Composable
private fun Icon(enabled: Boolean, selected: Boolean, icon: LeadingIcon) {
    val realIcon = rememberAsLocalLeadingIcon(icon)

    // While any graphic is Loading or Failed, nothing is drawn and no 20dp slot is reserved, so
    // the text shifts once the icon appears.
    if (realIcon is Ready) {
        LocalGraphicRenderer(
            realIcon.value.getFor(enabled, selected),
            Modifier.size(20.dp)
        )
    }
}

// Converts a LeadingIcon to its local version
@Composable
private fun rememberAsLocalLeadingIcon(icon: LeadingIcon): Loadable<LocalLeadingIcon, Any> {
    val default = icon.default.rememberAsLocalGraphic()
    val selected = icon.selected.rememberAsLocalGraphic()
    val disabled = icon.disabled.rememberAsLocalGraphic()

    return when {
        // The result is Ready only when all three graphics are Ready.
        default is Ready && selected is Ready && disabled is Ready ->
            Ready(
                LocalLeadingIcon(
                    default.value,
                    selected.value,
                    disabled.value
                )
            )
        // Failures are checked in the order default, selected, disabled. For example, a Loading
        // default with a Failed selected returns the selected Failed, and any other mix falls to
        // Loading.
        default is Failed -> default
        selected is Failed -> selected
        disabled is Failed -> disabled
        else -> Loading
    }
}

@Composable
private fun TextColumn(
    variant: Variant,
    enabled: Boolean,
    selected: Boolean,
    title: String,
    body: String?
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(variant, selected, enabled, title)
        // An empty body is treated like null, and Flow chips never show a body even when one is
        // given.
        if (variant == Variant.Fixed && !body.isNullOrEmpty())
            Body(body)
    }
}

@Composable
private fun Title(
    variant: Variant,
    selected: Boolean,
    enabled: Boolean,
    text: String
) {
    // Merge font weight and color by [enabled] [selected] state
    val original = DesignSystem.typography.subtitle1
    // SemiBold applies only when the chip is both enabled and selected. A disabled chip keeps the
    // subtitle1 weight even while selected.
    val fontWeight = when {
        !enabled -> original.fontWeight
        selected -> FontWeight.SemiBold
        else -> original.fontWeight
    }
    // Enabled chips use the primary color whether or not they are selected, so among enabled chips
    // selection shows only through weight. Disabled chips switch to secondary dark gray.
    val color = when {
        !enabled -> DesignSystem.colors.contentNeutralSecondaryDarkgray
        selected -> DesignSystem.colors.contentNeutralPrimary
        else -> DesignSystem.colors.contentNeutralPrimary
    }

    // Fixed allows unlimited title lines, while Flow cuts the title to one line with an ellipsis.
    Text(
        text = text,
        color = color,
        fontWeight = fontWeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = when (variant) {
            Variant.Fixed -> Int.MAX_VALUE
            Variant.Flow -> 1
        },
        style = DesignSystem.typography.subtitle1
    )
}

@Composable
private fun Body(text: String) {
    // The body color stays secondary dark gray whatever the enabled or selected state.
    Text(
        text = text,
        color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
        overflow = TextOverflow.Ellipsis,
        maxLines = Int.MAX_VALUE,
        style = DesignSystem.typography.body3
    )
}
