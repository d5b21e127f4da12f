/*
 * Shows a home-screen section whose content depends on a status: the loading slot, the error slot,
 * or, once completed, a horizontally scrolling row of the child items. The public function only
 * forwards its arguments to StatusControl, which picks the branch. In the completed branch, each
 * child is wrapped in its own Row, sized from that child's fields.
 */
package com.jallenex.mobile.uicomponent.homeScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun HomeScreenSwippableContainer(
    modifier: Modifier,
    list: List<HomeScreenContainerChildItem>,
    errorContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    onIndexChanged: (Int) -> Unit,
    status: HomeScreenContainerStatus
) {
    StatusControl(modifier, list, errorContent, loadingContent, onIndexChanged, status)
}

@Composable
private fun StatusControl(
    modifier: Modifier,
    list: List<HomeScreenContainerChildItem>,
    errorContent: @Composable () -> Unit,
    loadingContent: @Composable () -> Unit,
    onIndexChanged: (Int) -> Unit,
    status: HomeScreenContainerStatus
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The when covers LOADING, ERROR and COMPLETED, and only COMPLETED reads the list, so an
        // empty list there gives a LazyRow holding one item with no children.
        when (status) {
            HomeScreenContainerStatus.LOADING -> loadingContent()
            HomeScreenContainerStatus.ERROR -> {
                errorContent()
            }

            HomeScreenContainerStatus.COMPLETED -> {
                // The caller's modifier is applied both to the outer Column and to this
                // LazyRow, so any size or padding in it takes effect at both levels.
                LazyRow(modifier) {
                    populateLazyChildItems(list, this)
                }
            }
        }
    }
}

private fun populateLazyChildItems(
    list: List<HomeScreenContainerChildItem>,
    lazyListScope: LazyListScope
) {
    // All children go into a single lazy item, so the LazyRow composes them together rather than
    // as one lazy item per child.
    lazyListScope.item {
        ChildItem(list)
    }
}

@Composable
private fun ChildItem(list: List<HomeScreenContainerChildItem>) {
    // A non-null child.modifier is used exactly as given, because the elvis covers the whole
    // chain; the padding, height and width fields apply only when it is null.
    list.forEach { child ->
        val childModifier = child.modifier ?: Modifier
            .padding(start = child.leftPadding, end = child.rightPadding)
            .height(child.childHeight)
            .width(child.childWidth)

        Row(
            modifier = childModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            child.content()
        }
    }
}
