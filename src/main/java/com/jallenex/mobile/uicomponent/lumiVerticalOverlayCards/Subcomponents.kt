package com.jallenex.mobile.uicomponent.lumiVerticalOverlayCards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

/**
 * Both lambdas render the same GraphicPlaceholder, so the loaded and fallback slots look identical
 * here.
 */
internal val graphicPlaceholderContent: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }

internal val graphicPlaceholderFallbackContent: @Composable RowScope.() -> Unit = { GraphicPlaceholder() }
