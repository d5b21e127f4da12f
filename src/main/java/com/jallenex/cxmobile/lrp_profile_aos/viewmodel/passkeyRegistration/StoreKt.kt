package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

/**
 * Creates a reduction and maybe join the current one with a side effect.
 *
 */
fun <S> StateStore.Reduction<out S>?.withSideEffect(
    sideEffect: StateStore.SideEffect?
): StateStore.Reduction<S>? {
    // Both absent yields null, meaning no consumer result.
    if (this == null && sideEffect === null) {
        return null
    }
    if (sideEffect === null) {
        @Suppress("UNCHECKED_CAST")
        return this as StateStore.Reduction<S>?
    }

    // With no reduction but a side effect, the result is a side-effect-only reduction.
    this ?: return StateStore.Reduction(sideEffect)

    // The existing side effect runs first, then the added one; for example, A joined with B runs
    // A, then B.
    return StateStore.Reduction(transformedState, this.sideEffect + sideEffect)
}

/**
 * This extension function is intended to concatenate two potential side effects.
 */
operator fun StateStore.SideEffect?.plus(second: StateStore.SideEffect?): StateStore.SideEffect? {
    if (this == null && second == null) {
        return null
    }

    // A null half is skipped, so combining A with null still yields a wrapper that runs only A.
    return StateStore.SideEffect {
        this?.run()
        second?.run()
    }
}

fun <S : StateStore.State, E> reduce(
    consumers: List<StateStore.Consumer2<S, E>>,
    event: E,
    previousStates: List<S>,
    currentState: S
): StateStore.Reduction<S>? {
    return reduceWith(consumers, event, previousStates, currentState)
}

internal fun <S : StateStore.State, E> reduceWith(
    consumers: List<StateStore.Consumer2<S, E>>,
    event: E,
    previousStates: List<S>,
    currentState: S,
): StateStore.Reduction<S>? {
    // Consumers are asked in list order and the first non-null reduction wins; later consumers are
    // not called.
    for (consumer in consumers) {
        val r = consumer.consume(
            StateStore.ConsumerPayload(
                event = event,
                currentState = currentState,
                previousStates = previousStates
            )
        )
        if (r != null) {
            return r
        }
    }

    return null
}

/**
 * Joins two side effects with [plus]: the first runs before the second; null when both are null.
 */
fun mergeSideEffects(first: StateStore.SideEffect?, second: StateStore.SideEffect?): StateStore.SideEffect? =
    first + second
