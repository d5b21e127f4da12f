/*
 * Supplies the default local graphic for the half-page error view.
 */
package com.jallenex.mobile.uicomponent.lumiHalfPageError

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic

object LumiHalfPageErrorView {
    val DefaultGraphic: Graphic.Local.WithPainter
        /**
         * The getter is composable because painterResource only works during composition, so this
         * value can only be read inside a composable.
         */
        @Composable
        get() = Graphic(
            painter = painterResource(id = R.drawable.half_page_error_default_graphic),
            null,
        )
}
