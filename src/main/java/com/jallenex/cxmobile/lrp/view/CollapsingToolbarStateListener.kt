/*
 * Turns AppBarLayout offset updates into three coarse states and calls the subclass's
 * onStateChanged only when the state changes, not on every offset. The state starts as
 * INTERMEDIATE, so the first offset that is fully expanded or fully collapsed reports a change.
 */
package com.jallenex.cxmobile.lrp.view

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

abstract class CollapsingToolbarStateListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        INTERMEDIATE
    }

    private var mCurrentState = State.INTERMEDIATE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        val newState: State = when {
            i == 0 -> {
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED)
                }
                State.EXPANDED
            }
            // Offsets are zero or negative, so with a range of 300, -300 counts as collapsed and
            // -150 as intermediate.
            abs(i) >= appBarLayout.totalScrollRange -> {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED)
                }
                State.COLLAPSED
            }
            else -> {
                if (mCurrentState != State.INTERMEDIATE) {
                    onStateChanged(appBarLayout, State.INTERMEDIATE)
                }
                State.INTERMEDIATE
            }
        }
        mCurrentState = newState
    }
    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?)
}
