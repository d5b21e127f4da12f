/*
 * Sample composables that fill a banner card with fixed placeholder text and flat gray graphics.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter

import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiBannerCard.LumiFullGraphicBannerCardView
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView

@Composable
fun renderBannerTag() {
    LumiBannerCardTagView(
        leading = Graphic(ColorPainter(Color.Gray), null),
        text = "Hey"
    )
}
@Composable
fun renderBannerCard (index: Int) {
    // The title is the template repeated twice with no separator, so index 2 gives "(2) Title with
    // bold highlighted content(2) Title with bold highlighted content".
    LumiFullGraphicBannerCardView(
        header = { renderBannerTag() },
        title = "($index) Title with bold highlighted content".repeat(2),
        subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
        ctaText = "BUTTON",
        graphic = Graphic(
            ColorPainter(
                Color.LightGray
            ),
            null
        )
    )
}

/**
 * The RowScope receiver means this can only be called inside a row-scoped content lambda.
 */
@Composable
fun RowScope.renderNextButton() {
    Text("Next")
}
