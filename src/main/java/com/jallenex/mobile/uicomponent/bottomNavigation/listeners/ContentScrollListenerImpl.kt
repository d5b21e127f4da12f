package com.jallenex.mobile.uicomponent.bottomNavigation.listeners

import androidx.recyclerview.widget.RecyclerView

class ContentScrollListenerImpl(private val scrollListener: ContentPageScrollController?) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Completion is reported only on idle, not when a fling settles into dragging.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrollListener?.onScrollCompleted()
        }
    }

    /**
     * A null controller makes every scroll event a no-op.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The controller expects the delta with the opposite sign of the RecyclerView's
        scrollListener?.onScrolled(-dy)
    }

}
