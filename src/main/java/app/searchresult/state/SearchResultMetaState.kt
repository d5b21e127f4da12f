package app.searchresult.state

import androidx.compose.runtime.Immutable

/**
 * Flags used to drive UI timing, the retry date index and the scroll reset counter.
 */
@Immutable
data class SearchResultMetaState(
    val shouldShowSplash: Boolean = false,
    val hasTransitionFinished: Boolean = false,
    val isResultLanded: Boolean = false,
    val selectedDateIndexForRetry: Int = -1,
    val scrollResetVersion: Int = 0,
    val hasShownPromotionToast: Boolean = false
) {
    companion object {
        private val INIT = SearchResultMetaState()
        val initial: SearchResultMetaState
            get() = INIT
    }
}
