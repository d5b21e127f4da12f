/*
 * Draws a banner card whose graphic fills the whole card. While the graphic is still loading, a
 * shimmer block stands in for the entire card. Once the graphic is ready or has failed, three
 * layers are stacked in one Box: the graphic or a placeholder, then a fading gradient from the
 * private helper, then the text and button content.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.graphicContainer.GraphicContainer
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.localGraphicRenderer.LocalGraphicRenderer
import com.jallenex.mobile.uicomponent.lumiOverlay.LumiOverlayLayout
import com.jallenex.mobile.uicomponent.shimmerBlock.ShimmerBlock
import com.jallenex.mobile.uicomponent.utility.Failed
import com.jallenex.mobile.uicomponent.utility.Loading
import com.jallenex.mobile.uicomponent.utility.Ready
import com.jallenex.mobile.uicomponent.utility.rememberAsLocalGraphic

@Composable
fun LumiFullGraphicBannerCardView(
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    title: String,
    subtitle: String? = null,
    ctaText: String,
    graphic: Graphic,
    onClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null
) {
    val loadableGraphic = graphic.rememberAsLocalGraphic()
    // The loading state is read once and checked twice: this outer when swaps the whole card for a
    // shimmer, and the inner when picks what fills the graphic area. The caller's modifier is not
    // passed to the shimmer, so its size or padding only applies once loading ends.
    when (loadableGraphic) {
        is Loading -> ShimmerBlock.LumiBannerCardView()
        else -> {
            Box(modifier = modifier) {
                // matchParentSize sizes this layer to the Box only after the other children are
                // measured, so the graphic never sets the card's size. Only the modifier and the
                // Layout below do.
                GraphicContainer(
                    contentDescription = graphic.contentDescription,
                    modifier = Modifier.matchParentSize()
                ) {
                    // Loading never reaches here because the outer when already handled it, so its
                    // empty branch draws nothing.
                    when (loadableGraphic) {
                        is Ready -> {
                            // Crop fills the whole card area and clips the graphic wherever its
                            // aspect ratio differs.
                            LocalGraphicRenderer(
                                graphic = loadableGraphic.value,
                                contentScale = ContentScale.Crop
                            )
                        }
                        is Failed -> GraphicPlaceholder()
                        is Loading -> {}
                    }
                }
                // Drawn after the graphic and before the Layout, so it sits between the image and
                // the text.
                GradientOverlay(Modifier.matchParentSize())
                Layout(
                    top = {
                        Content(
                            content = header,
                            title = title,
                            body = subtitle,
                            buttonText = ctaText,
                            inverse = true,
                            onButtonClick = onButtonClick
                        )
                    },
                    bottom = {},
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
private fun GradientOverlay(modifier: Modifier = Modifier) {
    val gradientStartColor = DesignSystem.colors.overlayPrimary
    // Alpha 0 makes the end colour fully transparent, so the overlay fades from overlayPrimary at
    // the top to clear at the bottom.
    val gradientEndColor = Color(0xFF9E9E9E).copy(alpha = 0f)
    val gradient = Brush.verticalGradient(
        colors = listOf(gradientStartColor, gradientEndColor)
    )

    Box(
        modifier
            .background(gradient)
            .fillMaxHeight()
    )
}

@Composable
private fun MyPreview() {
    LumiOverlayLayout { }
}
