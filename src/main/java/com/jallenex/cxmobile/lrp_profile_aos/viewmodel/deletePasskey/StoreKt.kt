package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.Store.Consumer
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.Store.Consumption
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.Store.DispatchPayload
import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey.Store.SideEffect

/**
 * Verbose way of consuming ViewModel event to State
 */
fun <S : Store.State, E> reduceWith(
    consumers: List<Consumer<S, E>>,
    event: E,
    previousStates: List<S>,
    currentState: S
) = firstReduction(
    consumers = consumers,
    event = event,
    previousStates = previousStates,
    currentState = currentState
)

/**
 * Runs both effects in order, skipping whichever is null.
 */
fun runAll(first: SideEffect?, second: SideEffect?) {
    first?.run()
    second?.run()
}

/**
 * Returns the consumption of the first consumer that handles the event
 */
fun <S : Store.State, E> firstReduction(
    consumers: List<Consumer<S, E>>,
    event: E,
    previousStates: List<S>,
    currentState: S
): Consumption<S>? {
    // Consumers are tried in list order; a null result passes the event to the next one.
    return consumers.firstNotNullOfOrNull {
        it.reduce(DispatchPayload(event, currentState, previousStates))
    }
}

/**
 * Adds a side effect to this consumption, run after any side effect it already has
 */
fun <S : Store.State> Consumption<S>?.withSideEffect(sideEffect: SideEffect?): Consumption<S>? = when {
    // Null and null stays null, meaning the event is still unhandled.
    this == null && sideEffect == null -> null
    sideEffect == null -> this
    // A side effect alone becomes a consumption that keeps the current state.
    this == null -> Consumption(sideEffect)
    else -> copy(sideEffect = this.sideEffect.merge(sideEffect))
}

/**
 * Non-null unless both are null; the existing effect runs first, then another.
 */
private fun SideEffect?.merge(another: SideEffect?): SideEffect? {
    return when {
        this == null && another == null -> null
        else -> SideEffect { runAll(this, another) }
    }
}

/**
 * Joins two side effects; the first runs before the second. Null unless both are null.
 */
fun combine(first: SideEffect?, second: SideEffect?): SideEffect? = first.merge(second)
