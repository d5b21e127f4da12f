/*
 * Renders a pressable small vertical card: a shadowed, clipped box around a column holding the
 * hero image with an optional tag, a divider, the text content, and an optional highlight. The
 * layout mode comes from LocalIsMeasuringPhase. While measuring, the column and the text section
 * wrap their content, so the card takes its natural height. Otherwise the column fills the height
 * it is given, and the text section absorbs whatever space is left.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGrid.LumiGridSystem
import com.jallenex.mobile.uicomponent.lumiGrid.width
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.shadow

@Composable
fun Card(
    params: LumiVerticalSmallCardsView.CardParams,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Read once and shared by both `when` branches below, so the column and the text section are
    // always in the same layout mode.
    val isMeasuringPhase = LocalIsMeasuringPhase.current
    PressableBox(
        modifier = modifier,
        onClick = onClick
    ) {
        // The clip comes after the shadow in the chain, so it limits the content drawn inside it
        // and not the shadow. Because propagateMinConstraints is true, a caller's minimum size,
        // such as the preview's 400dp minimum height, reaches the column.
        Box(
            modifier = Modifier
                .shadow(shadow = DesignSystem.shadows.small, shape = LumiVerticalSmallCardsView.cardShape)
                .clip(LumiVerticalSmallCardsView.cardShape),
            propagateMinConstraints = true
        ) {
            Column(
                modifier = when {
                    // fillMaxHeight outside measuring lets the column grow to the box's height,
                    // which is what makes the weighted text section below meaningful.
                    isMeasuringPhase -> Modifier.wrapContentHeight()
                    else -> Modifier.fillMaxHeight()
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Hero(graphic = params.graphic, params = params.tag, scale = params.graphicContentScale)

                Divider(color = DesignSystem.colors.dividerSecondary)

                TextContent(
                    params = params,
                    modifier = when {
                        // In normal layout, weight(1f) gives the text every pixel left after the
                        // hero, divider and highlight, which pins the highlight to the bottom.
                        // While measuring there is no weight, so the text keeps its intrinsic
                        // height.
                        isMeasuringPhase -> Modifier.wrapContentHeight()
                        else -> Modifier.weight(weight = 1f)
                    }
                )

                // Copying to a local lets the null check smart-cast it; nothing is drawn when it
                // is null or when isDisplayable rejects its text.
                val highlight = params.highlight
                if (highlight != null && highlight.text.isDisplayable()) {
                    Highlight(params = highlight)
                }
            }
        }
    }
}

/**
 * The preview is two grid columns plus one gutter wide with at least 400dp of height, so the fill
 * and weight path has spare space to distribute.
 */
@Preview(showBackground = true)
@Composable
private fun MyPreview() {
    Box(modifier = Modifier.padding(16.dp), contentAlignment = Alignment.TopStart) {
        Card(
            params = LumiVerticalSmallCardsView.CardParams(
                graphic = Graphic("", null),
                tag = LumiVerticalSmallCardsView.TagParams(
                    text = "Text",
                    leadingIcon = Graphic(R.drawable.ic_3_0_image_filled, null)
                ),
                highlight = LumiVerticalSmallCardsView.HighlightParams(
                    text = "Highlight contents"
                )
            ),
            modifier = Modifier
                .width(LumiGridSystem.getColumns(2) + LumiGridSystem.getGutters(1))
                .heightIn(min = 400.dp),
            onClick = {}
        )
    }
}
