/*
 * Decides whether the skeleton is drawn and how it scales; the default is shown and fitted.
 */
package skeleton.ui

import androidx.compose.ui.layout.ContentScale

data class TSPSkeletonLoadingViewState(
    val isLoading: Boolean = true,
    val contentScale: ContentScale = ContentScale.Fit
)
