package com.jallenex.mobile.uicomponent.lumiHorizontalOverlayCards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

// Default placeholder content shown in place of a card graphic
private val graphicPlaceholderPreview: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }
/**
 * Builds the same placeholder as the value above, but as a separate lambda value of the same
 * RowScope content type.
 */
private val graphicPlaceholderPreviewAlt: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }
