/*
 * Builds a fixed-height, full-width card whose corners are clipped to a rounded shape and whose
 * whole area goes to PressableBox for clicks. Card passes its layers to Container, which wraps
 * them in a clipped Box inside PressableBox. The layers stack in call order: the graphic first,
 * then an optional colour overlay, then the title and body.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.jallenex.mobile.uicomponent.PressableBox
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.utility.generateSentence

@Composable
fun Card(
    modifier: Modifier = Modifier,
    height: Dp,
    padding: Dp,
    params: LumiVerticalOverlayCardsView.CardParams,
    onClick: (() -> Unit)?
) {
    // The content lambda runs in BoxScope, so each later layer is drawn on top of the earlier
    // ones.
    Container(modifier, height, onClick) {
        GraphicLayer(params.graphic)
        // The overlay is added only when overlayColor is non-null. Without it, the text layer sits
        // directly on the graphic.
        params.overlayColor?.let { OverlayLayer(it) }
        ContentLayer(padding, params.title, params.body)
    }
}

@Composable
fun Container(
    modifier: Modifier = Modifier,
    height: Dp,
    onClick: (() -> Unit)?,
    content: @Composable (BoxScope.() -> Unit)
) {
    PressableBox(
        modifier = modifier,
        onClick = onClick
    ) {
        // The height is fixed and the width fills what the caller's modifier allows. Clipping this
        // inner Box cuts every layer to radius8 corners.
        Box(
            modifier = Modifier
                .height(height)
                .fillMaxWidth()
                .clip(RoundedCornerShape(DesignSystem.radii.radius8))
        ) {
            content()
        }
    }
}

@DenimMobilePreviews
@Composable
private fun MyPreview() {
    // The preview uses a solid black graphic and generated title and body text, and sets no
    // overlay colour.
    Card(
        params = LumiVerticalOverlayCardsView.CardParams(
            title = generateSentence(20),
            body = generateSentence(30),
            graphic = Graphic(ColorPainter(Color.Black), null),
        ),
        height = 219.dp,
        padding = DesignSystem.spacings.space12,
        onClick = {}
    )
}
