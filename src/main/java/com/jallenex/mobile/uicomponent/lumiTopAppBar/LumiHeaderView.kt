/*
 * Draws a header that shows a carousel of image cards, one per overlay entry, and can lay a title
 * over its lower-left corner. Each card loads its graphic through rememberAsLocalGraphic, shows a
 * placeholder until it is ready, then renders it cropped, with an optional tint on top. The title
 * sits in the same outer Box as the carousel, so it is drawn over the cards. Its bottom padding
 * grows when there is more than one card.
 */
package com.jallenex.mobile.uicomponent.lumiTopAppBar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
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
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Caps the title at two lines through TextConstraints.
 */
private const val MaxLine = 2

@Composable
fun LumiHeaderView(title: String? = null, overlays: List<LumiTopAppBarView.OverlayHeaderParams>) {
    // True only for two or more overlays, so an empty or one-item list keeps it false.
    val showIndicator = overlays.size > 1
    // For example, three overlays give 32 + 12 = 44.dp of bottom padding, and one overlay gives
    // 32.dp.
    val textBottomPadding = if (showIndicator) {
        32.dp + 12.dp
    } else {
        32.dp
    }
    // A fixed 64.dp box for the title text, whatever the title's length.
    val headerHeight = 32.dp * 2
    Box {
        LumiBannerCardCarouselView(
            shape = RoundedCornerShape(bottomStart = 48.dp)
        ) {
            // Adds one card per entry, in list order. An empty list gives a carousel with no
            // cards.
            overlays.forEach {
                card {
                    Box(modifier = Modifier.fillMaxSize()) {
                        // aspectRatio(2f) makes each card twice as wide as it is tall.
                        GraphicContainer(
                            contentDescription = it.graphic.contentDescription,
                            modifier = Modifier.fillMaxSize().aspectRatio(2f)
                        ) {
                            // Loading and Failed share the placeholder, so a failed graphic looks
                            // the same as one that is still loading.
                            when (val graphic = it.graphic.rememberAsLocalGraphic()) {
                                is Loading, is Failed -> GraphicPlaceholder()
                                is Ready -> LocalGraphicRenderer(
                                    graphic = graphic.value,
                                    contentScale = ContentScale.Crop,
                                )
                            }
                        }
                        // matchParentSize makes the tint cover the image box without changing the
                        // box's size. A null overlay draws nothing.
                        it.overlay?.let { overlay -> Box(modifier = Modifier.matchParentSize().background(overlay)) }
                    }
                }
            }
        }
        // A null or empty title skips the text box entirely.
        if (!title.isNullOrEmpty()) {
            // The padding comes before the height, so the 64.dp is the space inside the padding.
            Box(
                contentAlignment = Alignment.BottomStart,
                modifier = Modifier
                    .padding(
                        start = DesignSystem.spacings.space16,
                        top = 0.dp,
                        end = DesignSystem.spacings.space16,
                        bottom = textBottomPadding
                    )
                    .align(Alignment.BottomStart)
                    .height(headerHeight),
            ) {
                // The text uses header1 recoloured with the inverse content colour so it stands
                // out against the images.
                LumiTextView.BasicFormatted(
                    text = title,
                    constraints = TextConstraints(maxLines = MaxLine),
                    htmlFormatting = TextHtmlFormatting(TagFormatting.Ignored),
                    style = DesignSystem.typography.header1.copy(color = DesignSystem.colors.contentNeutralInverse),
                )
            }
        }
    }
}
