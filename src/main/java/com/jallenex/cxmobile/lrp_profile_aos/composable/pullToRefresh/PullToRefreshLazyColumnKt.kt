/*
 * Wraps a LazyColumn in a pull-to-refresh gesture and puts the refresh indicator in as the list's
 * first item, ahead of the caller's content. A pull calls launchRefresh, which runs the optional
 * suspend callback in the lifecycle scope. It sets a remembered refreshing flag to true before the
 * call and back to false after it. That flag feeds both rememberPullRefreshState and the indicator
 * animation. The file-level OptIn is needed because the compose material pullrefresh API is
 * experimental.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.jallenex.cxmobile.lrp_profile_aos.composable.pullToRefresh

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun PullToRefreshLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState,
    backgroundColor: Color,
    indicatorOffset: Dp = 0.dp,
    refreshWithLoading: (suspend () -> Unit)? = null,
    content: LazyListScope.() -> Unit,
) {
    // Despite its name, this holds the lifecycleScope. Refresh coroutines launched in it are
    // cancelled when that lifecycle is destroyed.
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycleScope
    // Because refreshing.value is read during composition, each flip recomposes and hands the new
    // value to rememberPullRefreshState.
    val refreshing = remember { mutableStateOf(false) }
    val pullState =
        rememberPullRefreshState(refreshing.value, onRefresh = {
            launchRefresh(lifecycleOwner, refreshWithLoading, refreshing)
        })

    LazyColumn(
        modifier = modifier.fillMaxSize().pullRefresh(pullState),
        state = state,
    ) {
        // Passes the LazyListScope receiver explicitly so the helper can add the indicator item
        // and then the caller's items.
        addRefreshItem(content, backgroundColor, pullState, indicatorOffset, refreshing, this)
    }
}

/**
 * If refreshWithLoading is null, the flag goes to true and straight back to false in the same
 * coroutine, with no suspension in between.
 */
private fun launchRefresh(
    scope: CoroutineScope,
    refreshWithLoading: (suspend () -> Unit)?,
    refreshing: MutableState<Boolean>,
) {
    scope.launch {
        // Set before the callback so the indicator stays in its refreshing state for the whole
        // suspend call.
        refreshing.value = true
        refreshWithLoading?.invoke()
        refreshing.value = false
    }
}

@Composable
private fun drawRefreshIndicator(
    backgroundColor: Color,
    pullState: PullRefreshState,
    indicatorOffset: Dp,
    refreshing: MutableState<Boolean>,
    itemScope: LazyItemScope,
) {
    // The background color fills the indicator item, so the pulled-open area matches the list's
    // backdrop.
    val modifier = Modifier.background(backgroundColor)
    // pullState.progress is passed as the pull fraction the arc is drawn from.
    PullRefreshAnimation(
        refreshing = refreshing.value,
        state = pullState,
        modifier = modifier,
        refreshingOffset = indicatorOffset,
        progress = pullState.progress,
    )
}

// The refresh indicator is the first list item, followed by the caller's content.
private fun addRefreshItem(
    content: LazyListScope.() -> Unit,
    backgroundColor: Color,
    pullState: PullRefreshState,
    indicatorOffSet: Dp,
    refreshing: MutableState<Boolean>,
    scope: LazyListScope,
) {
    // Because the indicator is a list item and not an overlay, it scrolls with the content. Here,
    // this is the item's LazyItemScope.
    scope.item { drawRefreshIndicator(backgroundColor, pullState, indicatorOffSet, refreshing, this) }
    scope.content()
}
