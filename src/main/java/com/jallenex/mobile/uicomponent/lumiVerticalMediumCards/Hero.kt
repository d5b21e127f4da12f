/*
 * Renders a card's hero area: a graphic cropped to fill a full-width 3:2 frame, with an optional
 * tag laid over it. The graphic is turned into a local form and drawn once that is Ready, while
 * loading or failure shows a placeholder. The tag appears only when tag params exist and carry an
 * icon or displayable text.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.isDisplayable
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@Composable
fun Hero(
    graphic: Graphic,
    params: LumiVerticalMediumCardsView.TagParams?
) {
    // Read once per composition; when true, rememberAsLocalGraphic is never called, so no load
    // starts.
    val isMeasuringPhase = LocalIsMeasuringPhase.current
    Box {
        // aspectRatio(1.5f) sets the height to two thirds of the width, e.g. 300 px wide gives 200
        // px tall.
        GraphicContainer(
            null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.5f)
        ) {
            // While measuring, only a placeholder is shown instead of loading the graphic.
            if (isMeasuringPhase) {
                GraphicPlaceholder()
            } else {
                val localResult = graphic.rememberAsLocalGraphic()
                // Loading and Failed share the placeholder, so a failed load looks the same as one
                // still in progress.
                when (localResult) {
                    is Loading, is Failed -> GraphicPlaceholder()
                    is Ready -> LocalGraphicRenderer(
                        graphic = localResult.value,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
        if (params != null && (params.leadingIcon != null || params.text.isDisplayable())) {
            // Drawn after the graphic container, so it sits on top of it at the Box's top-start
            // corner, inset by space16.
            LumiTagView(
                modifier = Modifier.padding(DesignSystem.spacings.space16),
                preset = params.preset,
                size = LumiTagView.Size.Large,
                leadingIcon = params.leadingIcon,
                text = params.text
            )
        }
    }
}

private fun LumiVerticalMediumCardsView.TagParams?.onDisplayable(
    block: LumiVerticalMediumCardsView.TagParams.() -> Unit
) {
    // Runs block only for a non-null receiver that has a leading icon or displayable text, the
    // same test Hero applies inline.
    if (this == null || (leadingIcon == null && !text.isDisplayable())) return
    block(this)
}
