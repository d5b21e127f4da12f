/*
 * Renders one accordion item as a column with a full-width clickable header above its content
 * area. The component keeps no expanded state of its own: it reads the flag for its index from the
 * caller's expandedStates list and reports header taps by index through onPressIndicator. For the
 * item to open or close, the caller must update that list in response to the tap. The same flag
 * decides both the header's expanded look and whether the content is visible.
 */
package com.jallenex.mobile.uicomponent.lumiAccordion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.LumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.R

/**
 * Draws a fixed full-width, 150dp tall light gray box.
 */
@Composable
fun renderBoxContent(isItemExpanded: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.dp)
            .background(Color.LightGray)
    )
}

/**
 * This is an extension on LumiAccordionView, so it is called through that object's scope.
 */
@Composable
fun LumiAccordionView.ItemRenderer(
    label: LumiTextView.Plain.Params,
    index: Int,
    variant: LumiAccordionView.Variant,
    expandedStates: List<Boolean>,
    onPressIndicator: (Int) -> Unit,
    leadingGraphicProperties: LumiGraphicView.Params? = null,
    alternateBackgroundColor: Color? = null,
    modifyAccordionButtonWidthToLabelEndMargin: Boolean = true,
    accordionLabel: @Composable (Boolean) -> Unit,
) {
    // An index outside the list, for example 3 with two entries, gives a collapsed item instead of
    // an exception.
    val isContentExpanded = expandedStates.getOrNull(index) ?: false
    // Remembered so the same source survives recompositions; together with the null indication, a
    // press shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                ) {
                    onPressIndicator(index)
                }
                .padding(
                    horizontal = LumiAccordionView.Item.HorizontalSpacing,
                    vertical = LumiAccordionView.Item.VerticalSpacing
                )
        ) {
            HeaderRow(
                variant = variant,
                leadingGraphic = leadingGraphicProperties,
                label = label,
                isContentExpanded = isContentExpanded,
                alternateBackgroundColor = alternateBackgroundColor
            )
        }

        // This sits outside the clickable box, so taps inside the content do not toggle the item.
        ContentContainer(
            contentVisible = isContentExpanded,
            modifyAccordionButtonWidthToLabelEndMargin = modifyAccordionButtonWidthToLabelEndMargin,
            accordionLabel = accordionLabel
        )
    }
}

@Composable
@Preview(showBackground = true, backgroundColor = 0xFFF2EE)
private fun MyPreview() {
    // The title is "Hey " repeated 25 times, giving a 100-character string to test wrapping.
    LumiAccordionView.Item(
        title = LumiTextView.Plain.Params(
            "Hey ".repeat(25)
        ),
        leadingGraphic = LumiGraphicView.Params(
            graphic = Graphic(R.drawable.ic_3_0_image_filled, null)
        )
    ) {}
}
