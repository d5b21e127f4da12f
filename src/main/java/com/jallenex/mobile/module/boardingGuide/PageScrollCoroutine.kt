/*
 * Stores the selected page in shared Compose state, then passes that stored value to the scroll
 * callback.
 */
package com.jallenex.mobile.module.boardingGuide

import androidx.compose.runtime.MutableIntState

class PageScrollCoroutine(
    private val onPageScrollTo: (Int) -> Unit,
    private val currentPage: MutableIntState
) {
    suspend fun onPageChanged(page: Int) {
        currentPage.intValue = page
        onPageScrollTo(currentPage.intValue)
    }
}
