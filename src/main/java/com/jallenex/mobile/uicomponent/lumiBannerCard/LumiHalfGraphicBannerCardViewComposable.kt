/*
 * Renders a banner card whose look depends on the graphic's load state: a shimmer block stands in
 * while it loads, and after that a layout pairs a text and CTA content block with the graphic
 * area. The graphic area shows the cropped image if loading succeeded, or a placeholder if it
 * failed. onClick goes to the layout and onCtaClick to the content block, so the two handlers stay
 * separate. A black gradient scrim helper and a preview with sample data follow.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.background.Background
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.background
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

/**
 * Every parameter after ctaText is optional: with no slot content, description or handlers, the
 * card shows only title, CTA text and graphic on the default background.
 */
@Composable
internal fun LumiHalfGraphicBannerCardView(
    title: String,
    graphic: Graphic,
    ctaText: String,
    modifier: Modifier = Modifier,
    slotContent: (@Composable () -> Unit)? = null,
    description: String? = null,
    background: Background = LumiHalfGraphicBannerCardView.Background.flight,
    onCtaClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {
    // The load state is remembered across recompositions, so the card moves from Loading to Ready
    // or Failed without starting the load again.
    val loadable = graphic.rememberAsLocalGraphic()
    if (loadable is Loading) {
        // While loading, the shimmer replaces the whole card, background and text included, not
        // just the graphic area.
        ShimmerBlock.LumiBannerCardView()
    } else {
        Layout(
            modifier.background(background),
            { Content(slotContent, title, description, ctaText, false, onCtaClick) },
            {
                // Only the bottom-start corner is rounded, at 40dp, and the image fills the width
                // and is cropped. Because the outer check already handled Loading, the inner
                // Loading branch is never reached here.
                GraphicContainer(
                    contentDescription = graphic.contentDescription,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(
                            RoundedCornerShape(
                                bottomStart = 40.dp,
                            ),
                        ),
                    content = {
                        when (loadable) {
                            is Loading -> {}
                            is Ready -> LocalGraphicRenderer(loadable.value, contentScale = ContentScale.Crop)
                            is Failed -> {
                                loadable.error
                                // On failure the placeholder takes the image's place, while the
                                // title, description and CTA still render.
                                GraphicPlaceholder()
                            }
                        }
                    },
                )
            },
            onClick,
        )
    }
}

/**
 * With startX infinite, Compose uses the full width, so fraction 0 sits at the right edge and
 * fraction 1 at x = 0. At the stop at 0.48, roughly halfway across, alpha has already reached 60%.
 */
@Composable
private fun GradientOverlay(modifier: Modifier = Modifier) {
    // Black scrim whose opacity grows from the end edge (transparent) towards the start edge (80%)
    Box(
        modifier = modifier
            .background(
                Brush.horizontalGradient(
                    0f to Color.Black.copy(alpha = 0f),
                    0.1f to Color.Black.copy(alpha = 0.03f),
                    0.18f to Color.Black.copy(alpha = 0.08f),
                    0.24f to Color.Black.copy(alpha = 0.14f),
                    0.29f to Color.Black.copy(alpha = 0.21f),
                    0.32f to Color.Black.copy(alpha = 0.28f),
                    0.36f to Color.Black.copy(alpha = 0.36f),
                    0.4f to Color.Black.copy(alpha = 0.44f),
                    0.43f to Color.Black.copy(alpha = 0.52f),
                    0.48f to Color.Black.copy(alpha = 0.6f),
                    0.54f to Color.Black.copy(alpha = 0.66f),
                    0.62f to Color.Black.copy(alpha = 0.72f),
                    0.72f to Color.Black.copy(alpha = 0.76f),
                    0.85f to Color.Black.copy(alpha = 0.79f),
                    1f to Color.Black.copy(alpha = 0.8f),
                    startX = Float.POSITIVE_INFINITY,
                    endX = 0f,
                ),
            )
            .fillMaxWidth(),
    )
}

@Composable
private fun MyPreview() {
    // The title is repeated twice to give a long string, and the default background is used with
    // no click handlers.
    LumiHalfGraphicBannerCardView(
        title = "Title with bold highlighted content".repeat(2),
        graphic = Graphic("https://fastly.picsum.photos/id/363/200/200.jpg?hmac=SBPURboHSIW7ZkMg7-1Avrd7YtNzsNwXdOLrhu75mf4", null),
        ctaText = "BUTTON",
        slotContent = {},
        description = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
    )
}
