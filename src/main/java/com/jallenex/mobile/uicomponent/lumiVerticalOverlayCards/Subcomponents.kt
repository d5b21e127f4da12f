/*
 * Builds the layers of an overlay card: a cropped full-width graphic, a vertical gradient that
 * darkens toward the bottom, and a centered block of title and description text capped at two
 * lines each. The preview stacks them in one Box as graphic, overlay, then content. Later Box
 * children draw over earlier ones, so this order keeps the text above the gradient and the
 * gradient above the image. OverlayLayer is a BoxScope extension because it aligns itself inside
 * that parent Box.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView
import com.jallenex.mobile.uicomponent.lumiText.BasicFormatted
import com.jallenex.mobile.uicomponent.lumiText.LumiTextView
import com.jallenex.mobile.uicomponent.utility.TagFormatting
import com.jallenex.mobile.uicomponent.utility.TextConstraints
import com.jallenex.mobile.uicomponent.utility.TextHtmlFormatting
import com.jallenex.mobile.uicomponent.utility.TextVisuals
import com.jallenex.mobile.uicomponent.utility.generateSentence

/**
 * Both this and graphicPlaceholderFallbackContent render the same GraphicPlaceholder in a
 * RowScope.
 */
internal val graphicPlaceholderContent: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }

internal val graphicPlaceholderFallbackContent: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }

/**
 * Shows the title and then the description, each only when not null or empty. Both use inverse
 * neutral bold text capped at two lines, with HTML tags ignored. If both are empty, the padded
 * column is still laid out with no children.
 */
@Composable
internal fun ContentLayer(
    contentMargin: Dp,
    title: String?,
    description: String?,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
    ) {
        Column(
            modifier = Modifier.padding(contentMargin),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title takes weight 1 with fill false, so Column measures the unweighted
            // description first. The title then gets at most the height left over, shrinking
            // rather than pushing the description out.
            if (!title.isNullOrEmpty()) {
                LumiTextView.BasicFormatted(
                    text = title,
                    modifier = Modifier.weight(1F, false),
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralInverse,
                        fontWeight = FontWeight.Bold,
                    ),
                    style = DesignSystem.typography.title2,
                    constraints = TextConstraints(
                        maxLines = 2,
                    ),
                    htmlFormatting = TextHtmlFormatting(
                        TagFormatting.Ignored,
                    )
                )
            }
            if (!description.isNullOrEmpty()) {
                LumiTextView.BasicFormatted(
                    text = description,
                    visuals = TextVisuals(
                        color = DesignSystem.colors.contentNeutralInverse,
                        fontWeight = FontWeight.Bold,
                    ),
                    style = DesignSystem.typography.body3,
                    constraints = TextConstraints(
                        maxLines = 2,
                    ),
                    htmlFormatting = TextHtmlFormatting(
                        TagFormatting.Ignored,
                    )
                )
            }
        }
    }
}

@Composable
internal fun GraphicLayer(
    graphic: Graphic,
) {
    // Crops the image to fill the width and passes empty placeholder and failure content, so
    // nothing extra is supplied for the loading or failed states.
    InternalLumiGraphicView(
        graphic = graphic,
        modifier = Modifier.fillMaxWidth(),
        contentScale = ContentScale.Crop,
        placeholder = {},
        failure = {},
    )
}

/**
 * Aligns to the bottom start of the parent Box and fills its height and two thirds of its width;
 * in the 219dp preview box that is about 146dp wide.
 */
@Composable
internal fun BoxScope.OverlayLayer(
    overlay: Color = DesignSystem.colors.overlayPrimary,
) {
    Box(
        modifier = Modifier
            .align(Alignment.BottomStart)
            .fillMaxHeight()
            .fillMaxWidth(0.6666667f)
            .background(
                // Gradient from transparent to the overlay color
                Brush.verticalGradient(
                    colors = listOf(
                        Color.Transparent,
                        overlay,
                    )
                )
            )
    )
}

@Preview
@Composable
private fun Preview() {
    Box(
        modifier = Modifier
            .size(219.dp)
            .background(Color.Black),
        contentAlignment = Alignment.BottomCenter,
        propagateMinConstraints = false,
    ) {
        // Drawn first so the overlay and text that follow render over it.
        GraphicLayer(Graphic(R.drawable.bg_content_card_load_fail, null))
        OverlayLayer()
        ContentLayer(
            contentMargin = DesignSystem.spacings.space12,
            title = generateSentence(numberOfWords = 20),
            description = generateSentence(numberOfWords = 30),
        )
    }
}
