/*
 * Draws the sticky date bar above flight search results, choosing between nothing, a skeleton
 * placeholder and the real DateBar according to DateBarState. SearchFlightStickyDateBar wraps
 * SearchResultDateBarSection in a full-width column with a background. The skeleton case goes
 * through DateBarSkeletonLoading, which fills a non-scrolling LazyColumn with the placeholder
 * cells from StickyDateBarComposables and draws a divider beneath them.
 */
package app.ui.stickydatebar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import color.resolve
import com.jallenex.cxmobile.tsp_aos.ui.components.DateBar
import theme.Theme

@Composable
fun SearchFlightStickyDateBar(modifier: Modifier = Modifier, dateBarState: DateBarState, onSelect: (Int) -> Unit) {
    Column(
        modifier = modifier
            .background(Theme.colors.background.resolve())
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SearchResultDateBarSection(state = dateBarState, onSelect = onSelect)
    }
}

@Composable
fun SearchResultDateBarSection(state: DateBarState, onSelect: (Int) -> Unit) {
    // For Hidden the section emits nothing, so the wrapping column has no content.
    when (state) {
        DateBarState.Hidden -> Unit
        DateBarState.Skeleton -> DateBarSkeletonLoading()
        is DateBarState.Content -> DateBar(
            state.dateBarStateList,
            selectedIndex = state.selectedDateIndex,
            onSelect = onSelect,
        )
    }
}

fun LazyListScope.dateBarSkeletonItems() {
    // Always emits ten placeholder cells with no keys; the count is fixed no matter how many dates
    // are later loaded.
    items(count = 10, key = null, itemContent = StickyDateBarComposables.stickyDateBarLambda)
}

@Composable
fun DateBarSkeletonLoading() {
    Column(
        modifier = Modifier.background(Theme.colors.background.resolve()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // User scrolling is turned off so the placeholder list cannot be dragged while it stands
        // in for the real bar.
        LazyColumn(
            userScrollEnabled = false,
        ) {
            dateBarSkeletonItems()
        }

        // The divider belongs to the skeleton only; the Content case draws DateBar without one
        // here.
        HorizontalDivider(thickness = 1.dp, color = Theme.colors.divider.resolve())
    }
}
