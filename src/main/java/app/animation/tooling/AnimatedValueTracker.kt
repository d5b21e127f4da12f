package app.animation.tooling

import androidx.compose.animation.core.f_2
import androidx.compose.animation.core.q_2
import androidx.compose.animation.core.r1_2
import androidx.compose.ui.tooling.animation.a_2
import states.StateRange

/**
 * Keeps track of the duration of an animated value.
 *
 * @param animation the wrapper for the animation being tracked.
 */
class AnimatedValueTracker<T, V : q_2>(
    val animation: a_2<T, V>
) : TrackedAnimation<a_2<T, V>, StateRange<T>> {

    private var clockTimeNanos: Long = 0L

    /**
     * Starts with from and to set to the same value, so the range holds a single value.
     */
    var state: StateRange<T> = StateRange(animation.b().n(), animation.b().n())
        private set

    private var currentValue: T = animation.d().value

    /**
     * Must stay below state, because createAnimation reads state's bounds while this initializer
     * runs.
     */
    private var currAnimation: r1_2<T, V> = createAnimation()

    /**
     * The value from currAnimation is treated as nanoseconds and rounded up to whole milliseconds.
     */
    override val duration: Long
        get() = nanosToMs(currAnimation.d())

    /**
     * Creates an animation equivalent to the animated value being tracked.
     */
    fun createAnimation(): r1_2<T, V> {
        return f_2.a(
            animationSpec = animation.c(),
            typeConverter = animation.b().m(),
            initialValue = state.fromState,
            targetValue = state.toState,
            initialVelocity = animation.b().o()
        )
    }
}
