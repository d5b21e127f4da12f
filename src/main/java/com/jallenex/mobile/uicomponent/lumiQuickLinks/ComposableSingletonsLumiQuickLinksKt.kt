package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

/**
 * Shared composable lambdas run in BoxScope receiver scope, built once and reused across compositions.
 */
object ComposableSingletonsLumiQuickLinksKt {
    /**
     * Both lambdas draw the same placeholder; they stay separate because each is referenced on its
     * own.
     */
    internal val `lambda$1138256030`: @Composable BoxScope.() -> Unit = {
        GraphicPlaceholder(backgroundColor = Color.LightGray)
    }

    internal val `lambda$-1817947843`: @Composable BoxScope.() -> Unit = {
        GraphicPlaceholder(backgroundColor = Color.LightGray)
    }
}
