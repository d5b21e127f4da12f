/*
 * Holds two composable lambdas, each created once as an object field so callers can pass the same
 * instance on every composition: one draws a shimmer block clipped to 4dp rounded corners, the
 * other a 24dp graphic placeholder.
 */
package com.jallenex.mobile.uicomponent.lumiPromotionalCard

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.shimmerBlock.LumiShimmerBlockView

object ComposableSingletonsLumiPromotionalCardViewKt {
    internal val `lambda$1788291355`: @Composable () -> Unit = {
        LumiShimmerBlockView(Modifier.clip(RoundedCornerShape(4.dp)))
    }

    internal val `lambda$-1499994694`: @Composable () -> Unit = {
        GraphicPlaceholder(size = 24.dp)
    }
}
