package app.animation.tooling

import androidx.compose.animation.tooling.ComposeAnimation

/**
 * Tracks the duration of an animation of type [T] whose states are of type [TState].
 */
interface TrackedAnimation<T : ComposeAnimation, TState> {

    /**
     * Calculates the animation duration in milliseconds.
     */
    val duration: Long
}
