/*
 * Creates a lazy list state and remembers one ViewportState bound to it.
 */
package searchflight.scrollhost

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun rememberSearchFlightViewportState(): ViewportState {
    val listState = rememberLazyListState()
    // Keyed on the list state, so the measured heights persist across recompositions.
    return remember(listState) { ViewportState(listState) }
}
