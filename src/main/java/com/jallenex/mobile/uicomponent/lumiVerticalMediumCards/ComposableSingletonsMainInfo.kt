/*
 * Holds shared composable lambdas for the separator, the location highlight graphic and the
 * graphic placeholder as vals of one object, so every use refers to the same lambda instance.
 */
package com.jallenex.mobile.uicomponent.lumiVerticalMediumCards

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder
import com.jallenex.mobile.uicomponent.lumiGraphic.InternalLumiGraphicView

@Suppress("ClassName")
internal object ComposableSingletonsMainInfo {
    val separator: @Composable () -> Unit = { SeparatorView() }
    /**
     * Tints the default location graphic with the default highlight colour and sizes it to the
     * enclosing Box through matchParentSize.
     */
    val locationHighlightGraphic: @Composable BoxScope.() -> Unit = {
        InternalLumiGraphicView(
            graphic = DefaultLocationHighlightGraphic,
            modifier = Modifier.matchParentSize(),
            colorFilter = ColorFilter.tint(DefaultLocationHighlightColor)
        )
    }

    val graphicPlaceholder: @Composable BoxScope.() -> Unit = { GraphicPlaceholder() }
}
