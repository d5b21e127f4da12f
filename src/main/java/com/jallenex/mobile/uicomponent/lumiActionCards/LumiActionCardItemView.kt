package com.jallenex.mobile.uicomponent.lumiActionCards

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphicPlaceholder.GraphicPlaceholder

@Composable
fun RowScope.LumiActionCardPlaceholder() {
    // Takes no size arguments, so the placeholder's size comes from GraphicPlaceholder's defaults
    // rather than the card sizes in LumiActionCards.
    GraphicPlaceholder()
}

@Composable
fun RowScope.LumiActionCardPlaceholderSecond() {
    // The body is the same as LumiActionCardPlaceholder, so any change to one should be made to
    // the other.
    GraphicPlaceholder()
}
