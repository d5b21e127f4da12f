package app.animation.tooling

import androidx.compose.ui.tooling.animation.j_2
import states.StateRange

/**
 * Keeps track of the duration of a single animation.
 *
 * @param animation the wrapper for the animation being tracked.
 */
class SingleAnimationTracker<T>(
    val animation: j_2<T>
) : TrackedAnimation<j_2<T>, StateRange<T>> {

    private var state: StateRange<T> = StateRange(animation.a().i(), animation.a().p())

    /**
     * Rounds up, so a 1 ns animation reports 1 ms.
     */
    override val duration: Long
        get() = nanosToMs(animation.a().q())
}
