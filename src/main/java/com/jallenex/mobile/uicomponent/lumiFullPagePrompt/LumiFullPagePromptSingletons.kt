package com.jallenex.mobile.uicomponent.lumiFullPagePrompt

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

/**
 * Both extensions render the same placeholder with the same modifier; they differ only in name.
 */
@Composable
fun k_2.renderGraphicPlaceholder() {
    return GraphicPlaceholder(Modifier.f())
}

@Composable
fun k_2.renderGraphicPlaceholderAlt() {
    return GraphicPlaceholder(Modifier.f())
}
