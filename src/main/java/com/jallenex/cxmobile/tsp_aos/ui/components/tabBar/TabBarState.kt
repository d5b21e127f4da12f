/*
 * Models what one tab shows: a plain text tab with a position, or a cabin-class tab with price,
 * colour and fare class.
 */
package com.jallenex.cxmobile.tsp_aos.ui.components.tabBar

import androidx.compose.ui.graphics.Color
import app.fare.model.FareClass

sealed class TabBarState {
    companion object {
        /**
         * Position codes for NormalTabBarState, where CENTER is the default.
         */
        const val START = 0
        const val END = 1
        const val CENTER = 2
    }

    data class NormalTabBarState(
        val text: String,
        val position: Int = CENTER
    ) : TabBarState()

    data class CabinClassTabBarState(
        val text: String,
        val price: String,
        val color: Color,
        val cabinClass: FareClass
    ) : TabBarState()
}
