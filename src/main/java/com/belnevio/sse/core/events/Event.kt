package com.belnevio.sse.core.events

/**
 * Simple event that can notify subscribed listeners of an event about to happen or have occurred.
 *
 * @param T Specify the type of object to pass to any subscribers of this event.
 */
internal class Event<T> {
    /**
     * Not synchronized, and listeners are called on whatever thread invokes the event.
     */
    private val listeners = mutableListOf<(T) -> Unit>()

    /**
     * Subscribe to the event. To unsubscribe, pass what ever object was being used to subscribe into
     * [minusAssign]. Example
     *
     * ```kotlin
     * myEvent += {
     *     // do stuff
     * }
     * ```
     *
     * @param block Block that will be called when the event is invoked/notified.
     */
    operator fun plusAssign(block: (T) -> Unit) {
        // Duplicates are allowed, so adding the same block twice calls it twice per invoke.
        listeners.add(block)
    }

    /**
     * Unsubscribe from the event. The object passed in must be the same object used to subscribe with
     * [plusAssign].
     *
     * @param block Block that will no longer be called when the event is invoked/notified.
     */
    operator fun minusAssign(block: (T) -> Unit) {
        // Removes only the first matching entry; a different lambda with the same body does not
        // match.
        listeners.remove(block)
    }

    /**
     * Invoke all subscribers.
     *
     * @param t Data that will be provided to all subscribers.
     */
    operator fun invoke(t: T) {
        // Listeners run in subscription order; an exception from one stops later ones from being
        // called.
        listeners.toList().forEach { it(t) }
    }
}
