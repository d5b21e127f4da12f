/*
 * Holds the computed header chrome values: stickiness, progress fractions, alphas and vertical
 * translations in pixels.
 */
package searchflight.scrollhost

internal data class SearchFlightHeaderChromeUiState(
    val isSticky: Boolean,
    val collapseProgress: Float,
    val heroExitProgress: Float,
    val overlayTopBarAlpha: Float,
    val expandedHeaderAlpha: Float,
    val stickyDateBarTranslationPx: Float,
    val contentTranslationYPx: Float,
) {
    /**
     * Visible while the overlay bar has any opacity or the date bar is sticky.
     */
    val isVisible: Boolean
        get() = overlayTopBarAlpha > 0f || isSticky
}
