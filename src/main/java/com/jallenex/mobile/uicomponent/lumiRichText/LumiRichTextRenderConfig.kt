package com.jallenex.mobile.uicomponent.lumiRichText

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Bundles the H4, H5 and body text styles with the vertical spacing between blocks for internal
 * rich-text rendering, compared by value as a data class.
 */
internal data class LumiRichTextRenderConfig(
    val h4Style: TextStyle,
    val h5Style: TextStyle,
    val bodyStyle: TextStyle,
    val blockVerticalSpacing: Dp
)
