/*
 * Draws a fixed placeholder icon centered on a colored box. Inside a GraphicContainer it reads
 * that container's BoxScope and stretches to fill it. Otherwise it keeps whatever size the
 * caller's modifier gives.
 */
package com.jallenex.mobile.uicomponent.graphicPlaceholder

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.designSystem.DesignSystem
import com.jallenex.mobile.uicomponent.graphicContainer.LocalGraphicRendererContext

@Composable
public fun GraphicPlaceholder(
  modifier: Modifier = Modifier,
  size: Dp = 100.dp,
  backgroundColor: Color = DesignSystem.colors.backgroundNeutralMediumgray,
) {
  val graphicRendererContext = LocalGraphicRendererContext.current

  Box(
    modifier =
      modifier
        .background(color = backgroundColor)
        .then(
          graphicRendererContext?.run {
            // matchParentSize can only be called in a BoxScope, so running on the provided scope
            // both grants access and skips the call when there is no container. It fills the
            // parent without changing the parent's measured size.
            Modifier.matchParentSize()
          } ?: Modifier
        ),
    contentAlignment = Alignment.Center,
  ) {
    // The size parameter sizes only the icon. The box's size comes from the modifier or the
    // container.
    Image(
      painter = painterResource(id = R.drawable.ic_3_0_brushwing),
      contentDescription = null,
      modifier = Modifier.size(size),
    )
  }
}

@Preview(
  name = "GraphicPlaceholder",
  widthDp = 480,
  heightDp = 800,
  backgroundColor = 0xFFFFFFFF,
  showBackground = true,
)
@Composable
private fun MyPreview() =
  DesignSystem.Provider {
    Box(modifier = Modifier.background(color = Color.Transparent)) {
      // No container here, so the box is 48dp from its modifier, inset by 18dp padding, with a
      // 24dp icon centered in it.
      GraphicPlaceholder(
        modifier = Modifier.padding(18.dp).size(48.dp),
        size = 24.dp,
      )
    }
  }
