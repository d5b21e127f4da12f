/*
 * Supplies preview content for the full-graphic banner card: a sample tag header, a composable
 * that draws nothing, and a preview card whose card and button clicks each show a toast. Both
 * click handlers use the toast controller read from LocalToastController. The two private helpers
 * give that controller a content lambda, and the lambda draws a LumiToastView with a fixed title.
 */
package com.jallenex.mobile.uicomponent.lumiBannerCard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiTag.LumiBannerCardTagView
import com.jallenex.mobile.uicomponent.lumiToast.LumiToastView
import com.jallenex.mobile.uicomponent.lumiToast.LocalToastController

/** Holds the composable content used by the full-graphic banner card and its preview. */
object ComposableSingletonsLumiFullGraphicBannerCardView {
  /**
   * The lambda's receiver is passed on as the context argument of cardClickToastContent, which
   * does not otherwise use it.
   */
  private fun showCardClickToast(controller: LumiToastView.Controller) {
    controller.show { cardClickToastContent(this) }
  }

  private fun showButtonClickToast(controller: LumiToastView.Controller) {
    controller.show { buttonClickToastContent(this) }
  }

  @Suppress("TestFunctionName")
  @Composable
  internal fun bannerTagPreview() {
    LumiBannerCardTagView(text = "Hey")
  }

  @Suppress("TestFunctionName")
  @Composable
  internal fun emptyContent() {
  }

  @Suppress("TestFunctionName")
  @Composable
  internal fun fullGraphicBannerCardPreview() {
    // Read once during composition, so both click lambdas below capture this same controller
    // instance.
    val toastController = LocalToastController.current
    // The title is the sample sentence repeated twice to make one longer string, and the graphic
    // is a flat light-gray painter.
    LumiFullGraphicBannerCardView(
      header = {
        bannerTagPreview()
      },
      title = "Title with bold highlighted content".repeat(2),
      subtitle = "Lorem ipsum dolor sit amet, consectetur adipiscing (Optional)",
      ctaText = "",
      graphic = Graphic.Local(ColorPainter(Color.LightGray), null),
      onButtonClick = { showButtonClickToast(toastController) },
      onClick = { showCardClickToast(toastController) },
    )
  }

  @Suppress("TestFunctionName")
  @Composable
  internal fun cardClickToastContent(context: LumiToastView.Controller.Context) {
    LumiToastView(title = "Card Click!")
  }

  @Suppress("TestFunctionName")
  @Composable
  internal fun buttonClickToastContent(context: LumiToastView.Controller.Context) {
    LumiToastView(title = "Button click!")
  }
}
