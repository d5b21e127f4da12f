/*
 * Composables for the parts of an accordion item. ContentContainer wraps the body: it hides it
 * when not visible, optionally pads it, and passes the same visibility flag to the label lambda.
 * HeaderRow lays out an optional leading graphic, the label and an expand arrow in one row, with
 * the variant controlling alignment, line limits and whether the graphic appears. Callers supply
 * the expansion state to both, so the arrow direction and body visibility follow the same flag.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.lumiText.Plain
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.Visibility
import com.jallenex.mobile.uicomponent.utility.visibility

/*
    Private content
 */

private val MaxLeadingIconSize = 48.dp

/*
    Composables
 */

@Composable
fun ContentContainer(
    contentVisible: Boolean,
    modifyAccordionButtonWidthToLabelEndMargin: Boolean,
    accordionLabel: @Composable (Boolean) -> Unit
) {
    // The container fills the width and maps false to Visibility.Gone, so a collapsed item's body
    // is hidden rather than merely empty.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .visibility(
                when (contentVisible) {
                    true -> Visibility.Visible
                    else -> Visibility.Gone
                }
            )
            .padding(
                when (modifyAccordionButtonWidthToLabelEndMargin) {
                    // Padding applies only when the flag is true; otherwise zero padding lets the
                    // content span the full container.
                    true -> LumiAccordionView.Item.ContainerPadding
                    else -> PaddingValues(0.dp)
                }
            )
    ) {
        // The label gets the same flag that drove visibility, so it can react to whether it is
        // shown.
        accordionLabel(contentVisible)
    }
}

@Composable
fun HeaderRow(
    variant: LumiAccordionView.Variant,
    leadingGraphic: LumiGraphicView.Params?,
    label: LumiTextView.Plain.Params,
    isContentExpanded: Boolean,
    alternateBackgroundColor: Color?,
) {
    // Every child in the row is separated by the design system's space8 gap.
    val horizontalArrangement = Arrangement.spacedBy(DesignSystem.spacings.space8)

    // GraphicFocused centers the single-line label against the graphic, while TextFocused aligns
    // to the top because its label may wrap onto many lines.
    val verticalAlignment = when (variant) {
        LumiAccordionView.Variant.GraphicFocused -> Alignment.CenterVertically
        LumiAccordionView.Variant.TextFocused -> Alignment.Top
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = verticalAlignment
    ) {
        // A non-null graphic is ignored under TextFocused and is drawn only for GraphicFocused.
        if (leadingGraphic != null && variant == LumiAccordionView.Variant.GraphicFocused) {
            // The graphic is capped at 48dp in both width and height.
            LumiGraphicView(
                leadingGraphic.withDefault(
                    Modifier
                        .widthIn(max = MaxLeadingIconSize)
                        .heightIn(max = MaxLeadingIconSize)
                )
            )
        }

        // Weight 1f gives the label all remaining width, pushing the arrow to the row's end.
        Box(modifier = Modifier.weight(1f)) {
            LumiTextView.Plain(
                label.withDefault(
                    constraints = TextConstraints(
                        maxLines = when (variant) {
                            // GraphicFocused truncates to one line, while TextFocused is
                            // effectively unlimited.
                            LumiAccordionView.Variant.GraphicFocused -> 1
                            else -> Int.MAX_VALUE
                        }
                    ),
                    style = DesignSystem.typography.title2
                )
            )
        }

        // expand arrow
        val expandArrowImageId = when (isContentExpanded) {
            // The arrow points up when expanded and down when collapsed.
            true -> R.drawable.ic_3_0_up_outlined
            else -> R.drawable.ic_3_0_down_outlined
        }
        // The arrow is decorative, with no content description, and fixed at 24dp. It is tinted
        // only when an alternate background color is given; otherwise the color filter is null.
        LocalGraphicRenderer(
            graphic = Graphic(resourceId = expandArrowImageId, contentDescription = null),
            modifier = Modifier.size(24.dp),
            colorFilter = alternateBackgroundColor?.let { ColorFilter.tint(it) }
        )
    }
}
