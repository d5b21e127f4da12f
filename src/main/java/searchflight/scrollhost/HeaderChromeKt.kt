/*
 * Derives header chrome values from one layout snapshot: stickiness, collapse and hero exit
 * progress, alphas and a date bar translation. A remember keyed on the snapshot recomputes only
 * when its data changes.
 */
package searchflight.scrollhost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import app.fare.model.TravelDirection

private fun computeHeaderChromeState(layoutSnapshot: SearchFlightHeaderChromeLayoutSnapshot): SearchFlightHeaderChromeUiState {
    val expandedHeaderHeightPx = layoutSnapshot.expandedHeaderHeightPx
    val stickyHeaderHeightPx = layoutSnapshot.stickyHeaderHeightPx
    val navBarHeightPx = layoutSnapshot.navBarHeightPx

    // The 1px slack treats a bar up to one pixel below the nav bar as sticky.
    val isSticky = layoutSnapshot.stickyDateBarOffsetPx <= navBarHeightPx + 1f
    val collapseProgress = computeCollapseProgress(
        scrollOffsetPx = layoutSnapshot.scrollOffsetPx,
        expandedHeaderHeightPx = expandedHeaderHeightPx,
        stickyHeaderHeightPx = stickyHeaderHeightPx,
        isSticky = isSticky,
    )

    // A returning bound treats the hero as fully gone, so its expanded header alpha is 0 and its
    // overlay bar is opaque.
    val heroExitProgress = when (layoutSnapshot.boundType) {
        TravelDirection.DEPARTING -> collapseProgress
        TravelDirection.RETURNING -> 1f
    }

    // Pushes the bar down while it sits above the nav bar, e.g. nav 120 and offset 80 give 40,
    // while offset 200 clamps to 0.
    val stickyDateBarTranslationPx = (navBarHeightPx - layoutSnapshot.stickyDateBarOffsetPx)
        .coerceIn(0f, navBarHeightPx.coerceAtLeast(0f))

    val overlayTopBarAlpha = when (layoutSnapshot.boundType) {
        TravelDirection.DEPARTING -> heroExitProgress
        TravelDirection.RETURNING -> 1f
    }

    val expandedHeaderAlpha = (1f - heroExitProgress).coerceIn(0f, 1f)
    return SearchFlightHeaderChromeUiState(
        isSticky = isSticky,
        collapseProgress = collapseProgress,
        heroExitProgress = heroExitProgress,
        overlayTopBarAlpha = overlayTopBarAlpha,
        expandedHeaderAlpha = expandedHeaderAlpha,
        stickyDateBarTranslationPx = stickyDateBarTranslationPx,
        contentTranslationYPx = stickyDateBarTranslationPx,
    )
}

private fun computeCollapseProgress(
    scrollOffsetPx: Float,
    expandedHeaderHeightPx: Float,
    stickyHeaderHeightPx: Float,
    isSticky: Boolean,
): Float {
    return if (isSticky) {
        1f
    } else {
        // Clamped to at least 1 to avoid dividing by zero; e.g. 600 expanded, 100 sticky and 250
        // scrolled give 0.5.
        val rawCollapseStart = (expandedHeaderHeightPx - stickyHeaderHeightPx).coerceAtLeast(1f)
        (scrollOffsetPx / rawCollapseStart).coerceIn(0f, 1f)
    }
}

@Composable
internal fun rememberSearchFlightHeaderChromeUiState(layout: SearchFlightHeaderChromeLayoutSnapshot): SearchFlightHeaderChromeUiState {
    return remember(layout) { computeHeaderChromeState(layout) }
}
