/*
 * Draws a single-line tag: a clipped, backgrounded row with an optional leading icon, the text,
 * and an optional trailing icon that can take clicks. The preset overload takes colors, icons and
 * background from a Preset and passes them to the explicit overload, which does all the layout.
 * Each icon is converted with rememberAsLocalGraphic and drawn only when that result is Ready. The
 * Size value sets padding, icon size and text style through private extensions. Two Preset
 * extensions pick a disabled or selective preset from state flags, and the previews show sizes,
 * truncation and every listed preset.
 */
package com.jallenex.mobile.uicomponent.lumiTag

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView.Preset
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView.Size
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Preset-driven entry point. Icons, icon colors, text color and background default to the preset's
 * values, and any argument passed explicitly replaces that value. Size and shape never come from
 * the preset: they default to Large and a rounded shape of LumiTagView.DefaultCornerRadius.
 */
@Composable
fun LumiTagView(
    modifier: Modifier = Modifier,
    preset: Preset,
    size: Size = Size.Large,
    leadingIcon: Graphic? = preset.leadingIcon,
    leadingIconColor: Color? = preset.leadingIconColor,
    text: String,
    textColor: Color = preset.textColor,
    trailingIcon: Graphic? = preset.trailingIcon,
    trailingIconColor: Color? = preset.trailingIconColor,
    background: Background = preset.background,
    shape: Shape = RoundedCornerShape(LumiTagView.DefaultCornerRadius),
    onClickTrailingIcon: (() -> Unit)? = null,
) {
    LumiTagView(
        modifier = modifier,
        size = size,
        leadingIcon = leadingIcon,
        leadingIconColor = leadingIconColor,
        text = text,
        textColor = textColor,
        trailingIcon = trailingIcon,
        trailingIconColor = trailingIconColor,
        background = background,
        shape = shape,
        onClickTrailingIcon = onClickTrailingIcon,
    )
}

/**
 * Explicit overload that does the layout. With no colors or background given, it uses
 * Preset.general.dark's values, and both icons default to null.
 */
@Composable
fun LumiTagView(
    modifier: Modifier = Modifier,
    size: Size = Size.Large,
    leadingIcon: Graphic? = null,
    leadingIconColor: Color? = Preset.general.dark.leadingIconColor,
    text: String,
    textColor: Color = Preset.general.dark.textColor,
    trailingIcon: Graphic? = null,
    trailingIconColor: Color? = Preset.general.dark.trailingIconColor,
    background: Background = Preset.general.dark.background,
    shape: Shape = RoundedCornerShape(LumiTagView.DefaultCornerRadius),
    onClickTrailingIcon: (() -> Unit)? = null,
) {
    // Each icon is remembered in its converted form. Any result other than Ready leaves that icon
    // slot out of the row, so the tag can shrink to just padded text.
    val leadingIconLocal = leadingIcon.rememberAsLocalGraphic()
    val trailingIconLocal = trailingIcon.rememberAsLocalGraphic()
    // Modifier order matters here. Clip comes first so the background follows the shape, and
    // padding follows the background so the padded area is filled. IntrinsicSize.Max sizes the row
    // to the maximum intrinsic width of its children, and the children are spaced 2dp apart.
    Row(
        modifier = modifier
            .clip(shape)
            .background(background)
            .padding(size.contentPadding)
            .width(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (leadingIconLocal is Ready) {
            Icon(
                size = size,
                leadingIcon = leadingIconLocal.value,
                color = leadingIconColor,
            )
        }
        // weight(1f, fill = false) lets the text give up width when the row is constrained, so the
        // icons keep their size. It still never stretches the text past its own content. With
        // maxLines = 1 the text stays on one line.
        LumiTextView.Plain(
            text = text,
            modifier = Modifier.weight(1f, fill = false),
            visuals = TextVisuals(color = textColor),
            constraints = TextConstraints(maxLines = 1),
            style = size.getTextStyle(),
        )
        // The trailing icon goes through the same Icon helper, reusing its leadingIcon parameter.
        // It is the only icon that gets the click callback.
        if (trailingIconLocal is Ready) {
            Icon(
                size = size,
                leadingIcon = trailingIconLocal.value,
                color = trailingIconColor,
                onClick = onClickTrailingIcon,
            )
        }
    }
}

/**
 * Draws one local graphic as a square of the size's iconSize. It adds a click handler only when
 * onClick is non-null.
 */
@Composable
private fun Icon(
    size: Size,
    leadingIcon: Graphic.Local,
    color: Color?,
    onClick: (() -> Unit)? = null,
) {
    LocalGraphicRenderer(
        graphic = leadingIcon,
        modifier = Modifier
            .size(size.iconSize)
            .run {
                if (onClick == null) {
                    this
                } else {
                    // The interaction source is remembered only in the clickable branch.
                    // indication = null below means a tap shows no ripple or other press feedback.
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                    )
                }
            },
        // An explicit color tints the icon; otherwise the graphic's own filter applies
        colorFilter = color?.let { ColorFilter.tint(it) } ?: leadingIcon.colorFilter,
    )
}

/**
 * Large maps to typography subtitle2 and Medium to subtitle3. Adding a Size value means extending
 * this, iconSize and contentPadding together.
 */
@Composable
private fun Size.getTextStyle(): TextStyle = when (this) {
    Size.Large -> DesignSystem.typography.subtitle2
    Size.Medium -> DesignSystem.typography.subtitle3
}

/**
 * Large icons are 16dp and Medium icons 12dp. With Large padding of 4dp top and bottom, a Large
 * tag with an icon is at least 16 + 4 + 4 = 24dp tall.
 */
private val Size.iconSize: Dp
    get() = when (this) {
        Size.Large -> 16.dp
        Size.Medium -> 12.dp
    }

/**
 * Large pads 8dp left and right and 4dp top and bottom. Medium pads 4dp on every side.
 */
private val Size.contentPadding: PaddingValues
    get() = when (this) {
        Size.Large -> PaddingValues(
            horizontal = 8.dp,
            vertical = 4.dp
        )
        Size.Medium -> PaddingValues(
            all = 4.dp,
        )
    }

// Only the general light preset has a selective variant.
fun Preset.selectiveState(isEnabled: Boolean, isDefault: Boolean): Preset {
    // The disabled check comes first, so a disabled tag gets a disabled preset whatever isDefault
    // is.
    if (!isEnabled) {
        return toDisabledState()
    }
    // Example: general.light with isEnabled = true and isDefault = false returns
    // generalSelective.light. general.dark with the same flags falls through and returns itself
    // unchanged.
    if (!isDefault && this == Preset.general.light) {
        return Preset.generalSelective.light
    }
    return this
}

/**
 * Only the receiver's isDarkTheme is used: a dark preset maps to disabled.dark and any other to
 * disabled.light. Its colors and icons are dropped.
 */
fun Preset.toDisabledState(): Preset =
    if (isDarkTheme) Preset.disabled.dark else Preset.disabled.light

// region Preview ----------------------------------------------------------------------------------

@Preview(showBackground = true)
@Composable
private fun LargeTagPreview() {
    // Large preview: white leading icon and text on a solid black background, with no trailing
    // icon.
    LumiTagView(
        size = Size.Large,
        leadingIcon = Graphic.Local(painterResource(R.drawable.ic_3_0_message_notification), null),
        leadingIconColor = Color(0xFFFFFFFF),
        text = "There",
        textColor = Color(0xFFFFFFFF),
        trailingIcon = null,
        trailingIconColor = Preset.general.dark.trailingIconColor,
        background = Background.Solid(color = Color(0xFF000000)),
    )
}

/**
 * Medium preview with the same content. The icon color comes from general.dark, so it shows the
 * smaller icon and padding.
 */
@Preview(showBackground = true)
@Composable
private fun MediumTagPreview() {
    LumiTagView(
        size = Size.Medium,
        leadingIcon = Graphic.Local(
            painterResource(R.drawable.ic_3_0_message_notification), null
        ),
        leadingIconColor = Preset.general.dark.leadingIconColor,
        text = "Hey",
        textColor = Color(0xFFFFFFFF),
        trailingIcon = null,
        trailingIconColor = Preset.general.dark.trailingIconColor,
        background = Background.Solid(color = Color(0xFF000000)),
    )
}

/**
 * Three groups are stacked: a scrolling row of short tags, one overlong tag, then one labelled tag
 * per entry in Presets.
 */
@Composable
private fun AllPresetsPreview() {

    Column {

        Row(Modifier.horizontalScroll(rememberScrollState())) {
            // Builds twenty Large tags labelled H0 through H19. The horizontal scroll lets them
            // run past the screen width.
            repeat(20) { LumiTagView(size = Size.Large, text = "H$it") }
        }

        // "Long " repeated 20 times is 100 characters, which tests single-line truncation inside
        // the weighted text.
        LumiTagView(size = Size.Large, text = "Long ".repeat(20))

        Presets.forEach { (presetName, preset) ->
            Column {
                Text(text = presetName)
                LumiTagView(preset = preset, text = "Hey")
            }
        }
    }
}

/**
 * Label and preset pairs for the preview. Most families list a light and a dark variant.
 * membershipDiamondPlus is read directly as a single preset.
 */
private val Presets: List<Pair<String, Preset>>
    @Composable get() = listOf(
        "General Light" to Preset.general.light,
        "General Dark" to Preset.general.dark,
        "Member Light" to Preset.member.light,
        "Member Dark" to Preset.member.dark,
        "Promotion Light" to Preset.promotion.light,
        "Promotion Dark" to Preset.promotion.dark,
        "Disabled Light" to Preset.disabled.light,
        "Disabled Dark" to Preset.disabled.dark,
        "Membership Green Light" to Preset.membershipGreen.light,
        "Membership Green Dark" to Preset.membershipGreen.dark,
        "Membership Silver Light" to Preset.membershipSilver.light,
        "Membership Silver Dark" to Preset.membershipSilver.dark,
        "Membership Gold Light" to Preset.membershipGold.light,
        "Membership Gold Dark" to Preset.membershipGold.dark,
        "Membership Diamond Light" to Preset.membershipDiamond.light,
        "Membership Diamond Dark" to Preset.membershipDiamond.dark,
        "Membership Diamond+" to Preset.membershipDiamondPlus,
        "Cabin Economy Light" to Preset.cabinEconomy.light,
        "Cabin Economy Dark" to Preset.cabinEconomy.dark,
        "Cabin Premium Economy Light" to Preset.cabinPremiumEconomy.light,
        "Cabin Premium Economy Dark" to Preset.cabinPremiumEconomy.dark,
        "Cabin Business Light" to Preset.cabinBusiness.light,
        "Cabin Business Dark" to Preset.cabinBusiness.dark,
        "Cabin First Light" to Preset.cabinFirst.light,
        "Cabin First Dark" to Preset.cabinFirst.dark,
    )

// endregion Preview -------------------------------------------------------------------------------
