/*
 * Renders a sample half-page error inside a column, with a remote image, a fixed title and both
 * button labels.
 */
package com.jallenex.mobile.uicomponent.lumiHalfPageError

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.jallenex.mobile.uicomponent.graphic.Graphic

@Composable
fun ColumnScope.SampleContent() {
    LumiHalfPageErrorView(
        graphic = Graphic(
            url = "https://picsum.photos/100/100",
            null,
        ),
        title = "My Title",
        body = "error! ".repeat(50),
        primaryButtonText = "primary",
        secondaryButtonText = "secondary",
    )
}
