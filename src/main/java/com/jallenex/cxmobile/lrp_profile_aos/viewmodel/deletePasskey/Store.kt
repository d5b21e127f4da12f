/*
 * Keeps one state in a StateFlow and changes it by offering each event to the consumers in order,
 * where the first non-null Consumption wins. Its new state is set between the old state's onExit
 * and the new state's onEnter. Its side effect runs next, and listeners, which may dispatch again,
 * hear of the change last.
 */
package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.deletePasskey

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Simple State Management Store Implementation
 */
class Store<S : Store.State, E>(
    initial: S,
    private val consumers: List<Consumer<S, E>>
) {
    private val _flow = MutableStateFlow(initial)
    private val _previousStates = mutableListOf<S>()
    private val listeners = mutableListOf<Listener<S, E>>()

    val flow: StateFlow<S> get() = _flow

    constructor(initial: S, consumer: Consumer<S, E>) : this(initial, listOf(consumer))

    fun dispatch(event: E): S? {
        val current = _flow.value
        // A snapshot, so consumers and listeners see the history as it was before this event, even
        // if a listener dispatches again.
        val previousState = _previousStates.toList()
        // Null means no consumer handled the event, so the state stays and dispatch returns null.
        val otpConsumption = reduceWith(consumers, event, previousState, current) ?: return null
        val transformedState = otpConsumption.transformedState
        if (transformedState != null) {
            current.onExit()
            _flow.value = transformedState
            transformedState.onEnter()
        }
        otpConsumption.sideEffect?.run()
        if (transformedState != null) {
            // A listener that dispatches re-enters this method before the old state is added to
            // the history.
            listeners.forEach { it.onChange(StateChange(event, current, transformedState, previousState), ::dispatch) }
            _previousStates.add(current)
        }
        // Returns the state held before the event, not the new one.
        return current
    }

    interface State {
        fun onEnter() = Unit
        fun onExit() = Unit
    }

    // Deferred action; the scope constructor launches the suspending block in that scope
    class SideEffect(private val block: () -> Unit) {
        fun run() = block()
        constructor(scope: CoroutineScope, block: suspend () -> Unit) : this({ scope.launch { block() } })
    }

    interface Listener<S : State, E> {
        fun onChange(change: StateChange<S, E>, dispatch: (E) -> Unit)
    }

    data class StateChange<S : State, E>(
        val event: E,
        val originalState: S,
        val transformedState: S,
        val previousStates: List<S>,
    )

    data class DispatchPayload<S : State, E>(
        val event: E,
        val currentState: S,
        val previousStates: List<S>
    )

    data class Consumption<S>(
        val transformedState: S? = null,
        val sideEffect: SideEffect? = null
    ) {
        init {
            // Rejects a Consumption with neither a state nor a side effect, so a consumer signals
            // an unhandled event by returning null.
            require(transformedState != null || sideEffect != null) { "You might pass at least parameter to the Reduction constructor!" }
        }

        constructor(sideEffect: SideEffect) : this(null, sideEffect)
    }

    fun interface Consumer<S : State, E> {
        fun reduce(
            args: DispatchPayload<S, E>
        ): Consumption<S>?
    }
}
