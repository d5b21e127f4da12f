package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jallenex.mobile.uicomponent.FontFamilies
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView

import images.Images
import painters.toPainter

/**
 * List Item
 *
 *
 * @param modifier Modifier for the Item container.
 * @param leadingContent Optional leading content. Could be Icon or Image.
 * @param graphic Optional graphic to display (used instead of leadingContent if provided).
 * @param title Title text.
 * @param titleColor Title color to apply if enabled and no checked state.
 * @param supportingText Optional supporting text.
 * @param supportingTextColor Supporting text color to apply if enabled.
 * @param trailingContent Optional trailing content. Could be Icon or Image.
 * @param enabled Flag to control the enablement of the Item.
 * @param checked Flag to indicate if the Item is checked and display a check mark.
 * @param pressedEnabled Flag to enable pressed state.
 * @param onClick Callback to perform action on click.
 * @param highlighted Flag to indicate if the Item has a highlight color background.
 * @param highlightColor Optional highlight color used if highlighted flag is true.
 */
@Composable
fun Item(
    modifier: Modifier = Modifier,
    leadingContent: @Composable ((enabled: Boolean) -> Unit)? = null,
    graphic: Graphic? = null,
    title: String,
    titleColor: Color = DesignSystem.colors.contentNeutralPrimary,
    supportingText: String? = null,
    supportingTextColor: Color = DesignSystem.colors.contentNeutralSecondaryDarkgray,
    trailingContent: @Composable ((enabled: Boolean) -> Unit)? = null,
    enabled: Boolean = true,
    checked: Boolean = false,
    pressedEnabled: Boolean = true,
    onClick: (() -> Unit)? = null,
    highlighted: Boolean = false,
    highlightColor: Color = DesignSystem.colors.contentNeutralInverse,
) {
    // Local press flag that drives the pressed background. It is only set while a press is in
    // progress and is reset on release or cancel.
    var pressed by remember { mutableStateOf(false) }
    val currentEnabled by rememberUpdatedState(enabled)
    val currentPressedEnabled by rememberUpdatedState(pressedEnabled)
    val currentOnClick by rememberUpdatedState(onClick)
    Row(
        modifier = modifier
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        if (currentEnabled) {
                            // When pressedEnabled is false, taps still reach onClick, but the row
                            // never shows the pressed background.
                            if (currentPressedEnabled) {
                                pressed = true
                            }
                            // tryAwaitRelease returns false when the gesture is cancelled, such as
                            // a drag away or a parent scroll. The flag is cleared in both cases,
                            // but onClick runs only on a real release.
                            val released = tryAwaitRelease()
                            pressed = false
                            if (released) {
                                currentOnClick?.invoke()
                            }
                        }
                    }
                )
            }
            .fillMaxWidth()
            .let {
                // The pressed colour takes precedence over the highlight. A highlighted row
                // therefore flashes the pressed colour while held and returns to highlightColor
                // after release.
                if (enabled && pressedEnabled && pressed) {
                    it.background(Color(0xFFE9F3F2))
                } else if (highlighted) {
                    it.background(highlightColor)
                } else {
                    it
                }
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A non-null graphic replaces leadingContent entirely, so leadingContent is ignored when
        // both are passed.
        if (graphic != null) {
            LumiGraphicView(
                graphic,
                modifier = Modifier
                    .size(32.dp)
                    // Reduced alpha indicates the disabled state.
                    .alpha(if (enabled) 1f else 0.38f),
            )
        } else {
            // leadingContent receives enabled so it can draw its own disabled look. Nothing else
            // dims it.
            leadingContent?.invoke(enabled)
        }
        TextColumn(
            title = title,
            titleColor = titleColor,
            supportingText = supportingText,
            supportingTextColor = supportingTextColor,
            enabled = enabled,
            checked = checked
        )
        // The tick replaces trailingContent only when the item is both enabled and checked. A
        // disabled checked item shows its trailingContent and no tick.
        if (enabled && checked) {
            TrailingItemLimitBox {
                drawItemTick()
            }
        } else {
            // With no trailingContent and no tick, no trailing box is added, so nothing is
            // reserved at the end.
            trailingContent?.let {
                TrailingItemLimitBox {
                    it.invoke(enabled)
                }
            }
        }
    }
}

/**
 * Supporting text used in list item
 *
 * @param text text
 * @param color color used if enabled
 * @param enabled flag to determine if color states disabled state
 */
@Composable
private fun SupportingText(text: String, color: Color, enabled: Boolean) {
    // Supporting text is limited to two lines and ellipsized. The title has no such limit and may
    // wrap freely.
    Text(
        text = text,
        color = if (enabled) color else DisabledColor,
        fontSize = 12.sp,
        fontFamily = FontFamilies.roboto,
        fontWeight = FontWeight.Normal,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
}

/**
 * Text column between leading and trailing content
 *
 * @param title title
 * @param titleColor title color used if enabled
 * @param supportingText text
 * @param supportingTextColor supporting text color used if enabled
 * @param enabled flag to determine if color states disabled state
 * @param checked flag to determine if color evaluates to selected color if enabled
 */
@Composable
private fun RowScope.TextColumn(
    title: String,
    titleColor: Color,
    supportingText: String?,
    supportingTextColor: Color,
    enabled: Boolean,
    checked: Boolean
) {
    // weight(1f) gives the text all width left over by the leading and trailing content. This
    // keeps the trailing content pinned to the end of the row.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Title(
            title = title,
            color = titleColor,
            enabled = enabled,
            checked = checked
        )
        // An empty string is treated like null, so no blank second line or gap is added under the
        // title.
        if (!supportingText.isNullOrEmpty()) {
            SupportingText(
                supportingText,
                supportingTextColor,
                enabled
            )
        }
    }
}

/**
 * Title text used in list item
 *
 * @param title title
 * @param color color used if enabled and not selected
 * @param enabled flag to determine if color states disabled state
 * @param checked flag to determine if color evaluates to selected color if enabled
 */
@Composable
private fun Title(
    title: String,
    color: Color,
    enabled: Boolean,
    checked: Boolean
) {
    // Colour priority is checked-and-enabled, then enabled with the given color, then
    // DisabledColor. The given titleColor is ignored while checked. The weight follows the same
    // checked-and-enabled rule.
    Text(
        text = title,
        color = if (checked && enabled) Color(0xFF367878) else if (enabled) color else DisabledColor,
        fontSize = 16.sp,
        fontFamily = FontFamilies.gtWalsheim,
        fontWeight = if (checked && enabled) FontWeight.Bold else FontWeight.Normal,
        lineHeight = 22.sp
    )
}

/**
 * Shows the checked, highlighted state. The tick replaces any trailing content here.
 */
@Preview(showBackground = true, name = "Table Cell View")
@Composable
private fun Preview() {
    Item(
        leadingContent = {
            drawItemDivider(it)
        },
        title = "My Title",
        supportingText = "My Supporting Text",
        enabled = true,
        checked = true,
        highlighted = true
    )
}

/**
 * Uses the graphic path, so leadingContent would be ignored if passed.
 */
@Preview(showBackground = true, name = "Table Cell View with graphic")
@Composable
private fun PreviewWithGraphic() {
    Item(
        graphic = Graphic(Images.image.toPainter(), null),
        title = "My Title",
        titleColor = Color(0xFFF6A86A),
        supportingText = "My Supporting Text",
        supportingTextColor = Color(0xFF6668FA),
        enabled = true,
        checked = false,
        highlighted = true
    )
}

/**
 * Shared by the title and the supporting text whenever the item is disabled.
 */
private val DisabledColor = Color(0xFF66686A)

/**
 * Bounds the trailing content of an Item to at most 44dp in each direction.
 */
@Composable
private fun TrailingItemLimitBox(content: @Composable () -> Unit) {
    // sizeIn sets only maximums, so smaller content keeps its own size and is centred. Larger
    // content is constrained to 44dp in each direction.
    Box(
        modifier = Modifier.sizeIn(maxWidth = 44.dp, maxHeight = 44.dp),
        contentAlignment = Alignment.Center,
        content = {
            content()
        }
    )
}
