/*
 * Builds an overlay card as stacked layers inside a pressable, fixed-height, full-width box
 * clipped to the card shape. Card passes its CardParams into Container's content lambda: the
 * graphic first, then an optional color overlay, then title, body and button. The preview renders
 * a black graphic with generated sentences.
 */
package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.tooling.preview.Preview
import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.generateSentence

/**
 * Only for the IDE preview; the empty onClick makes the card pressable.
 */
@Composable
@Preview
private fun MyPreview() {
    val mockPreviewParams = LumiHorizontalOverlayCardsView.CardParams(
        graphic = Graphic(ColorPainter(Color.Black), null),
        title = generateSentence(10, false),
        body = generateSentence(10, false),
        button = LumiHorizontalOverlayCardsView.ButtonParams.MediumButton(generateSentence(1, false)),
    )

    Card(params = mockPreviewParams, onClick = {})
}

@Composable
internal fun Card(
    params: LumiHorizontalOverlayCardsView.CardParams,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
) {
    // Box draws its children in order, so the graphic sits behind the overlay and the overlay
    // behind the content.
    Container(modifier, onClick) {
        GraphicLayer(graphic = params.graphic)
        // The overlay is added only when overlayColor is set; `this` is the inner Box's scope.
        // ContentLayer still receives overlayColor, which may be null.
        params.overlayColor?.let { OverlayLayer(this, overlayColor = it) }
        ContentLayer(
            title = params.title,
            body = params.body,
            buttonParams = params.button,
            overlayColor = params.overlayColor,
            titleColor = params.titleColor,
            bodyColor = params.bodyColor,
        )
    }
}

@Composable
internal fun Container(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)?,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier goes on the pressable wrapper, while size and clipping stay on the
    // inner Box, so every layer is cut to cardShape.
    PressableBox(
        modifier = modifier,
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier
                .height(LumiHorizontalOverlayCardsView.cardHeight)
                .fillMaxWidth()
                .clip(LumiHorizontalOverlayCardsView.cardShape),
            contentAlignment = Alignment.Center,
        ) {
            // Layers are centered within the card by the Box's contentAlignment.
            content()
        }
    }
}
