/*
 * Draws one clickable card as a shadowed, clipped box holding a column of hero graphic, divider,
 * text content and an optional highlight. A composition-local flag switches between two layouts.
 * In the measuring pass every part keeps its natural size. Otherwise the column fills the card and
 * the text area takes the leftover height. The preview shows a card three grid columns plus two
 * gutters wide.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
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
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.shadow

@Composable
fun Card(params: LumiVerticalMediumCardsView.CardParams, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // When true, the card lays out at its content's own size instead of filling the space it is
    // given.
    val isMeasuringPhase = LocalIsMeasuringPhase.current

    PressableBox(modifier, true, onClick) {
        // propagateMinConstraints hands incoming minimum constraints, such as the preview's 400.dp
        // minimum height, down to the column so it stretches to at least that size.
        Box(
            modifier = Modifier
                .shadow(DesignSystem.shadows.small, LumiVerticalMediumCardsView.cardShape)
                .clip(LumiVerticalMediumCardsView.cardShape),
            propagateMinConstraints = true
        ) {
            // While measuring, the content keeps its natural size; afterwards it fills the card
            Column(
                modifier = if (isMeasuringPhase) Modifier.wrapContentSize() else Modifier.fillMaxSize()
            ) {
                Hero(params.graphic, params.tag)

                Divider(color = DesignSystem.colors.dividerSecondary)

                // weight(1f) gives the text area all height the hero, divider and highlight leave
                // over, so in a taller card the highlight stays at the bottom.
                TextContent(
                    params,
                    if (isMeasuringPhase) Modifier.wrapContentSize() else Modifier.weight(1f)
                )

                // Skipped both when no highlight is given and when its text fails isDisplayable.
                params.highlight?.also { highlight ->
                    if (highlight.text.isDisplayable()) {
                        Highlight(highlight)
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun MyPreview() {
    Box(modifier = Modifier.padding(16.dp)) {
        Card(
            modifier = Modifier
                .width(LumiGridSystem.getColumns(3).plus(LumiGridSystem.getGutters(2)))
                .heightIn(min = 400.dp),
            params = LumiVerticalMediumCardsView.CardParams(
                graphic = Graphic("", null),
                tag = LumiVerticalMediumCardsView.TagParams(
                    text = "Text",
                    leadingIcon = Graphic(R.drawable.ic_3_0_image_filled, null)
                ),
                highlight = LumiVerticalMediumCardsView.HighlightParams(
                    text = "Highlight contents"
                )
            ),
            onClick = {}
        )
    }
}
