/*
 * Lays out a toast's body: an optional icon on the left, a formatted description of up to three
 * lines, and an optional tappable button label. One SubcomposeLayout measures the icon first and
 * gives the remaining width to the content. It measures the button before the description, because
 * the button's width decides the arrangement. A button no wider than ButtonWidthThreshold sits at
 * the top right beside a fixed-width description; a wider one goes right-aligned below the row
 * that holds the icon and description.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import android.annotation.SuppressLint

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals

@SuppressLint("KotlinListGet")
@Composable
internal fun TextAndButton(
    description: String,
    buttonLabel: String?,
    onActionClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    iconPadding: Dp = 0.dp
) {
    SubcomposeLayout(
        modifier = modifier
    ) { constraints ->
        // Measure icon
        val iconPlaceable =
            icon?.let { subcompose("icon", it).firstOrNull() }?.measure(constraints)
        // Zero when there is no icon, so the padding is dropped too and the description starts at
        // x = 0.
        val iconWidthWithPadding = iconPlaceable?.width
            ?.plus(iconPadding.roundToPx()) ?: 0

        // measure content horizontal constraints
        val contentAvailableWidth = (constraints.maxWidth - iconWidthWithPadding)
            .coerceAtLeast(0)
        // The minimum width is reset to 0 so the description and button may measure narrower than
        // the parent's minimum.
        val contentConstraints = constraints.copy(
            minWidth = 0,
            maxWidth = contentAvailableWidth
        )
        val contentMeasurables =
            subcompose(
                "content",
            ) {
                LumiTextView.BasicFormatted(
                    description,
                    visuals = TextVisuals(DesignSystem.colors.contentNeutralInverse),
                    constraints = TextConstraints(maxLines = 3),
                    htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                    style = DesignSystem.typography.body3
                )
                // A null or empty label emits no second child, so contentMeasurables holds only
                // the description. A label with a null onActionClick is still shown, but tapping
                // it does nothing.
                if (!buttonLabel.isNullOrEmpty()) {
                    Text(
                        text = buttonLabel,
                        modifier = Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onActionClick?.invoke() }
                        ),
                        color = DesignSystem.colors.contentNeutralInverse,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = DesignSystem.typography.body3
                    )
                }
            }
        // The description is always emitted first, so it is always at index 0; the button, if any,
        // is at index 1.
        val descriptionMeasurable = contentMeasurables[0]
        val buttonMeasurable = contentMeasurables.getOrNull(1)
        val buttonPlaceable = buttonMeasurable?.measure(contentConstraints)
        // A narrow button sits beside the description, which then gets the remaining width
        val descriptionPlaceable = if (buttonPlaceable != null) {
            // A wide button goes on its own line below, so the description may use the whole
            // content width.
            if (buttonPlaceable.width > LumiToastView.ButtonWidthThreshold.toPx()) {
                descriptionMeasurable.measure(contentConstraints)
            } else {
                // Fixed width left beside the button, e.g. 300 - 80 - 8 = 212 px. Clamped at
                // zero, so a button near the threshold on a very narrow toast leaves no width
                // rather than a negative one.
                val dW =
                    (contentAvailableWidth - buttonPlaceable.width - LumiToastView.HorizontalTextToButtonSpacing.toPx())
                        .toInt()
                        .coerceAtLeast(0)
                descriptionMeasurable.measure(
                    contentConstraints.copy(
                        minWidth = dW,
                        maxWidth = dW
                    )
                )
            }
        } else descriptionMeasurable.measure(contentConstraints)

        val iconHeight = iconPlaceable?.height ?: 0
        val contentHeight: Int
        if (buttonPlaceable == null) {
            // With no button, the height is the taller of the description and the icon.
            contentHeight = descriptionPlaceable.height.coerceAtLeast(iconHeight)
        } else {
            // For example, a description 40 px high, an icon 24 px high, 8 px spacing and a 20 px
            // button give 40 + 8 + 20 = 68 px.
            if (buttonPlaceable.width > LumiToastView.ButtonWidthThreshold.toPx()) {
                // A wide button goes below the description
                contentHeight =
                    (descriptionPlaceable.height.coerceAtLeast(iconHeight) +
                        LumiToastView.VerticalTextToButtonSpacing.toPx() +
                        buttonPlaceable.height).toInt()
            } else {
                // A button placed beside the description shares its row, so the tallest of the
                // three children sets the height.
                contentHeight = maxOf(
                    descriptionPlaceable.height,
                    buttonPlaceable.height,
                    iconHeight
                )
            }
        }

        // The layout always takes the parent's full maximum width, so a right-aligned button lands
        // at the parent's right edge.
        val layoutWidth = constraints.maxWidth
        // The icon and the description are centred against each other within this row. For
        // example, an icon 24 px high beside a description 40 px high is placed at y = 8.
        val textRowHeight = descriptionPlaceable.height.coerceAtLeast(iconHeight)
        layout(
            width = layoutWidth,
            height = contentHeight,
        ) {
            iconPlaceable?.let {
                it.place(
                    x = 0,
                    y = (textRowHeight - it.height) / 2
                )
            }
            // The description is offset by the icon width plus padding, and it is never drawn
            // under the icon.
            descriptionPlaceable.place(
                x = iconWidthWithPadding,
                y = (textRowHeight - descriptionPlaceable.height) / 2
            )
            buttonPlaceable?.let {
                if (it.width > LumiToastView.ButtonWidthThreshold.toPx()) {
                    // A wide button is placed below the text row plus the vertical spacing. It is
                    // right-aligned across the full layout width, not only the width beside the
                    // icon.
                    it.place(
                        x = layoutWidth - it.width,
                        y = (textRowHeight + LumiToastView.VerticalTextToButtonSpacing.toPx()).toInt()
                    )
                } else {
                    // A narrow button is top-aligned at y = 0 rather than centred against the text
                    // row.
                    it.place(
                        x = layoutWidth - it.width,
                        y = 0
                    )
                }
            }
        }
    }
}
