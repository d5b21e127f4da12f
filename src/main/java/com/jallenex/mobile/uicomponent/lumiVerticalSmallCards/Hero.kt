/*
 * Draws a card's top image area, which is a full-width container with a white background showing
 * either a 50dp placeholder or the loaded graphic. An optional tag is overlaid at the top-start
 * corner. During the measuring phase the graphic is never loaded. Since the container's height
 * follows only from its width, the measured height matches the final one. The tag passes through
 * onDisplayable, so it appears only when it has a leading icon or displayable text.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalSmallCards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.lumiVerticalMediumCards.LocalIsMeasuringPhase
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@Composable
fun Hero(
    graphic: Graphic,
    params: LumiVerticalSmallCardsView.TagParams?,
    scale: ContentScale
) {
    val isMeasuringPhase = LocalIsMeasuringPhase.current
    // With propagateMinConstraints false, the tag is not stretched to the box's minimum size and
    // keeps its own size at top-start.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // aspectRatio(1.5f) makes the height width / 1.5; for example, 300dp wide gives 200dp
        // high, regardless of the image or its load state.
        GraphicContainer(
            null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
                .background(DesignSystem.colors.backgroundNeutralWhite)
        ) {
            // Loading and Failed both fall back to the same placeholder used while measuring; only
            // Ready draws the graphic, using the caller's content scale.
            when {
                isMeasuringPhase -> GraphicPlaceholder(
                    size = 50.dp,
                    backgroundColor = DesignSystem.colors.backgroundNeutralWhite
                )

                else -> when (val loadable = graphic.rememberAsLocalGraphic()) {
                    is Loading, is Failed -> GraphicPlaceholder(
                        size = 50.dp,
                        backgroundColor = DesignSystem.colors.backgroundNeutralWhite
                    )

                    is Ready -> LocalGraphicRenderer(
                        graphic = loadable.value,
                        contentScale = scale
                    )
                }
            }
        }

        // Placed after the container inside the Box, so the tag draws on top of the image, inset
        // by space12 from the corner.
        params.onDisplayable {
            LumiTagView(
                modifier = Modifier.padding(DesignSystem.spacings.space12),
                preset = it.preset,
                size = LumiTagView.Size.Medium,
                leadingIcon = it.leadingIcon,
                text = it.text
            )
        }
    }
}

// Runs the block only when the tag has an icon or displayable text
private inline fun LumiVerticalSmallCardsView.TagParams?.onDisplayable(
    block: (LumiVerticalSmallCardsView.TagParams) -> Unit
) {
    // A null tag returns without calling the block; otherwise a tag whose text fails isDisplayable
    // is still shown if it has a leading icon.
    if (this == null) return
    if (leadingIcon != null || text.isDisplayable()) {
        block(this)
    }
}
