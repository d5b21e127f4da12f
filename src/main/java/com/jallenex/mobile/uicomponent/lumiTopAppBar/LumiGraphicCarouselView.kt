/*
 * Shows a carousel of banner cards, one per overlay header, each drawing its graphic at a 1.5
 * width-to-height ratio, and overlays a tag at the bottom centre of the same Box. Each card
 * resolves its graphic to a local graphic and shows a placeholder until that graphic is ready,
 * then the cropped image. The tag appears only when there is at least one card and tag parameters
 * are given.
 */
package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiCarousel.LumiBannerCardCarouselView
import com.jallenex.mobile.uicomponent.lumiTag.LumiTagView
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@Composable
internal fun LumiGraphicCarouselView(list: List<LumiTopAppBarView.OverlayHeaderParams>, params: LumiTopAppBarView.TagParams? = null) {
    // The Box stacks its children, and the tag is drawn after the carousel, so it sits above the
    // cards.
    Box {
        LumiBannerCardCarouselView {
            // The index is discarded, and each list item adds exactly one card, in list order.
            list.forEachIndexed { _, overlayParams ->
                card {
                    // Use GraphicContainer for aspect-ratio sizing
                    GraphicContainer(
                        contentDescription = overlayParams.graphic.contentDescription,
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1.5f)
                    ){
                        // Loading and Failed both show GraphicPlaceholder, so a card never stays
                        // empty when its graphic cannot be drawn.
                        when (val result = overlayParams.graphic.rememberAsLocalGraphic()) {
                            is Loading, is Failed -> GraphicPlaceholder()
                            is Ready -> LocalGraphicRenderer(
                                graphic = result.value,
                                contentScale = ContentScale.Crop
                            )
                        }
                    }
                }
            }
        }
        if (list.isNotEmpty() && params != null) {
            // Only the top-end corner is rounded, and with more than one card the tag is lifted
            // 12.dp off the bottom, while with a single card it sits flush.
            LumiTagView(
                preset = params.preset,
                leadingIcon = params.leadingIcon,
                text = params.text,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = DesignSystem.spacings.space8,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (list.size > 1) 12.dp else 0.dp),
            )
        }
    }
}
