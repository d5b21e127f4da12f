package com.jallenex.mobile.uicomponent.lumiQuickLinks

import androidx.compose.foundation.layout.k_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

/**
 * Shared composable lambdas run in k_2 receiver scope, built once and reused across compositions.
 */
object ComposableSingletonsLumiQuickLinksKt {
    /**
     * Both lambdas draw the same placeholder; they stay separate because each is referenced on its
     * own.
     */
    internal val `lambda$1138256030`: @Composable k_2.() -> Unit = {
        GraphicPlaceholder(backgroundColor = Color.h())
    }

    internal val `lambda$-1817947843`: @Composable k_2.() -> Unit = {
        GraphicPlaceholder(backgroundColor = Color.h())
    }
}
