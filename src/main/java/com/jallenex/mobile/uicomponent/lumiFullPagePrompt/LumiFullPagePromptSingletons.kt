/*
 * Two BoxScope extensions, each drawing a GraphicPlaceholder sized to fill the whole enclosing
 * box. Their bodies are identical, so either one renders the same placeholder.
 */
package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

@Composable
fun BoxScope.renderGraphicPlaceholder() {
    return GraphicPlaceholder(Modifier.fillMaxSize())
}

@Composable
fun BoxScope.renderGraphicPlaceholderAlt() {
    return GraphicPlaceholder(Modifier.fillMaxSize())
}
