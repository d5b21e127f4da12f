/*
 * Draws the search result overlay top bar from its UI state, fading it by the state's alpha and
 * passing back presses to onBackClick.
 */
package app.search.overlay

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.jallenex.cxmobile.tsp_aos.ui.components.CustomTopBar

@Composable
fun SearchFlightOverlayTopBar(
    uiState: SearchFlightOverlayTopBarUiState,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    CustomTopBar(
        title = uiState.titleText,
        modifier = modifier.graphicsLayer {
            // Alpha set in the graphics layer changes only drawing, not layout.
            alpha = uiState.alpha
        },
        onBackButton = onBackClick,
        label = "SearchResultPage",
        showBackButton = uiState.showBackButton,
        backButtonEnabled = uiState.backEnabled
    )
}
