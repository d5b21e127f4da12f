/*
 * Supplies the tag used by the half-graphic banner card preview: a LumiBannerCardTagView with
 * sample text and a gray leading graphic.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView

/** Holds the composable tag content used by the half-graphic banner card preview. */
object ComposableSingletonsLumiHalfGraphicBannerCardView {
  @Suppress("TestFunctionName")
  @Composable
  internal fun halfGraphicTagPreview() {
    // ColorPainter fills its whole bounds with Gray, so the leading slot shows a plain gray block.
    LumiBannerCardTagView(
      text = "Hey",
      leading = Graphic.Local(ColorPainter(Color.Gray), null),
    )
  }
}
