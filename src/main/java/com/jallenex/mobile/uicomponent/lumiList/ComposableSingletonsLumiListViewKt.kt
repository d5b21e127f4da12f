/*
 * Fills a LumiListViewScope with five placeholder items, numbered 1 through 5 in title and
 * subtitle.
 */
package com.jallenex.mobile.uicomponent.lumiList

import androidx.compose.runtime.Composable

/* Sample Helper */
@Composable
internal fun LumiListViewScope.addSampleItems() {
    for (index in 1..5) {
        Item(
            title = "My Title $index",
            subtitle = "My Supporting Text $index"
        )
    }
}
