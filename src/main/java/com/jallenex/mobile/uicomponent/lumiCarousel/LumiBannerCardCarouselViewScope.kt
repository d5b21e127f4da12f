/*
 * Collects card composables into a list in the order card and cards are called.
 */
package com.jallenex.mobile.uicomponent.lumiCarousel

import androidx.compose.runtime.Composable

class LumiBannerCardCarouselViewScope {
    internal val contents = mutableListOf<@Composable () -> Unit>()
    fun card(content: @Composable () -> Unit) {
        contents.add(content)
    }
    fun cards(
        count: Int,
        content: @Composable (index: Int) -> Unit,
    ) {
        // A count of zero or less adds nothing; each lambda keeps its own index.
        for (index in 0 until count) {
            contents.add { content(index) }
        }
    }
}
