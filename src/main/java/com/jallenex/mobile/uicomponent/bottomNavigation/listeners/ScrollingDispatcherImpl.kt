/*
 * Turns plain vertical scroll deltas into Compose nested scroll events. Each onScrolled call sends
 * the delta through one NestedScrollDispatcher as a drag, first as a pre-scroll and then as a
 * post-scroll. onScrollCompleted sends a post-fling with zero velocities on this object's own
 * coroutine scope. All events go through the single dispatcher, so they reach whatever nested
 * scroll parents are attached to it.
 */
package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ScrollingDispatcherImpl(
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : ContentPageScrollController, CoroutineScope {

    override var scrollToTop: (() -> Unit)? = null
    private val job: CompletableJob = Job()
    val dispatcher by lazy { NestedScrollDispatcher() }
    override var maxScroll: Dp = Int.MAX_VALUE.dp
    override var scrollExtent: Dp = 0.dp

    /**
     * Adding the job to defaultDispatcher makes every coroutine from onScrollCompleted run on that
     * dispatcher as a child of this job.
     */
    override val coroutineContext: CoroutineContext
        get() = defaultDispatcher + job

    override fun onScrollCompleted() {
        // dispatchPostFling is a suspend function, so a coroutine is needed to call it from this
        // plain callback.
        launch {
            dispatcher.dispatchPostFling(Velocity.Zero, Velocity.Zero)
        }
    }

    override fun onScrolled(dy: Int) {
        // Forward the vertical delta through the nested scroll chain as a drag
        val available = Offset(0f, dy.toFloat())
        // For example, with dy = 10 and a pre-scroll parent that consumes (0, 4), the post-scroll
        // step below receives (0, 6).
        val consumed = dispatcher.dispatchPreScroll(available, NestedScrollSource.Drag)
        // Nothing is consumed locally, so whatever the pre-scroll parents left goes to the post-scroll parents.
        dispatcher.dispatchPostScroll(Offset.Zero, available - consumed, NestedScrollSource.Drag)
    }

}
