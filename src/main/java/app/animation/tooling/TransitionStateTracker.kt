package app.animation.tooling

import androidx.compose.ui.tooling.animation.c_2
import states.TransitionStates

/**
 * Keeps track of the duration of a transition between two [TransitionStates] values.
 *
 * @param animation the wrapper for the transition being tracked.
 */
class TransitionStateTracker(
    val animation: c_2
) : TrackedAnimation<c_2, TransitionStates> {

    /**
     * The initial direction depends on animation.a().i(): true gives TrueToFalse.
     */
    var state: TransitionStates =
        if (animation.a().i()) TransitionStates.TrueToFalse
        else TransitionStates.FalseToTrue
        private set

    /**
     * When animation.b() is null, the reported duration is 0.
     */
    override val duration: Long
        get() = nanosToMs(animation.b()?.q() ?: 0L)

    /**
     * Moves the transition to the targets of the current state at the given time in nanoseconds.
     */
    fun updateAnimation(animationTimeNanos: Long) {
        // The targets always follow the current state, so changing state changes where the
        // transition moves.
        val (initialState, targetState) = computeTargets(state)
        animation.a().F(initialState, targetState, animationTimeNanos)
    }

    /**
     * Given a [TransitionStates] state value returns the initial and target boolean values of the
     * Transition.
     */
    fun computeTargets(state: TransitionStates): Pair<Boolean, Boolean> {
        // Only FalseToTrue maps to false→true; any other value maps to true→false.
        return if (state == TransitionStates.FalseToTrue) false to true else true to false
    }
}
