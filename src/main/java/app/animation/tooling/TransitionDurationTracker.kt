package app.animation.tooling

import androidx.compose.animation.core.f1_2
import androidx.compose.animation.core.q_2
import androidx.compose.animation.core.t0_2
import androidx.compose.animation.core.u0_2
import androidx.compose.ui.tooling.animation.g_2
import states.StateRange

/**
 * Keeps track of the duration of a transition and its child animations.
 *
 * @param animation the transition wrapper.
 */
class TransitionDurationTracker(
    val animation: g_2,
    private val maxDuration: () -> Long
) : TrackedAnimation<g_2, StateRange<Any?>> {

    private var state: StateRange<Any?> = StateRange(0, 0)

    /**
     * Reports whichever is longer in milliseconds: the longest child or the maxDuration supplier.
     */
    override val duration: Long
        get() = maxOf(getMaxChildDuration(), maxDuration())

    /**
     * Calculates the duration for a child animation.
     */
    fun <T, V : q_2> getChildDuration(child: u0_2.a_2<T, V>): Long {
        // A child whose spec is not a t0_2 throws ClassCastException here.
        val spec = child.e() as t0_2<T>
        // Reverse repeat counts the b() part twice.
        val repeatMultiplier = if (spec.g() == f1_2.Reverse) 2 else 1
        return spec.f().a(child.n()).let {
            // Millisecond sum converted to nanoseconds, e.g. 100 + 300×2 = 700 ms → 700,000,000
            // ns.
            msToNanos(it.d().toLong() + it.b().times(repeatMultiplier))
        }
    }

    /**
     * Calculates the longest child animation duration.
     *
     * @return the duration in milliseconds.
     */
    fun getMaxChildDuration(): Long {
        // With no children the result is 0. Whole-millisecond values survive the round trip
        // exactly.
        return nanosToMs(
            animation.b().g().map {
                getChildDuration(it)
            }.maxOrNull() ?: 0
        )
    }
}
