package com.jallenex.cxmobile.lrp_profile_aos.viewmodel.passkeyRegistration

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * State store that :
 * - Controls dispatching of state transition events().
 * - Handles state transition through state consumers and update the state transformations.
 * - Provide a way to register a side effect for a state transition.
 *
 * While consuming, the consumers are asked in order. If a consumer can not handle the current event it returns null
 * and the next consumer gets the event; the first non-null reduction is applied.
 *
 * The state is able to expose [StateStore.State.onEnter] and [StateStore.State.onExit] for the subclass to customize the
 * action when the state switch happens.
 */
class StateStore<S : StateStore.State, E>(
    initial: S,
    private val consumers: List<Consumer2<S, E>>
) {
    constructor(initial: S, consumer: Consumer2<S, E>) : this(initial, listOf(consumer))

    interface Subscription {
        fun unsubscribe()
    }

    /**
     * Simply side effect model for some operation that will not interact with current state store.
     *
     * It will be executed after the current state switch happens.
     */
    class SideEffect(private val block: () -> Unit) {
        /**
         * The block is launched in the scope, so run() returns without waiting for it to finish.
         */
        constructor(scope: CoroutineScope, block: suspend () -> Unit) : this({ scope.launch { block() } })

        fun run() {
            block()
        }
    }

    /**
     * In general, state owns:
     * 1. Data. Which state is composed by.
     * 2. State transition logic to a new state (It can be empty when its an final state).
     * 3. State transition logic to a side effect.
     *
     * So in practice, when we want to know more details about a state, we should go through the proper state and
     * check the transition logic.
     *
     */
    interface State {
        fun onEnter() {}
        fun onExit() {}
    }

    /**
     * Consumer2 receive the event from state store. And then decide if they should offer a new state to state store 😀
     * Ofc you can return null to state store just like returning skipping event to next consumer.
     */
    fun interface Consumer2<S : State, E> {
        fun consume(
            payload: ConsumerPayload<S, E>
        ): Reduction<S>?
    }

    data class ConsumerPayload<S : State, E>(
        val event: E,
        val currentState:  S,
        val previousStates: List<S>
    )

    /**
     * To represents how we wanted to reduce the current state and plus the potential side effect.
     */
    data class Reduction<S>(
        val transformedState: S? = null,
        val sideEffect: SideEffect? = null
    ) {

        constructor(sideEffect: SideEffect) : this(null, sideEffect)

        /**
         * A reduction must change something; an empty one throws IllegalArgumentException.
         */
        init {
            require(transformedState != null || sideEffect != null) {
                "You might pass at least parameter to the Reduction constructor!"
            }
        }
    }

    private val _flow = MutableStateFlow(initial)
    val flow: StateFlow<S> get() = _flow

    private val listeners = mutableListOf<Listener<S, E>>()
    private val _previousStates: MutableList<S> = mutableListOf()

    /**
     * Function to handle a consumed event.
     *
     */
    fun dispatch(
        event: E
    ): S? {
        val previousState = _flow.value
        // The snapshot is taken before the transition, so consumers and listeners never see the
        // state being left in the history.
        val previousStates = _previousStates.toList() // Copy of the history handed to consumers and listeners
        // When no consumer returns a reduction, nothing changes, no listener is told, and null is
        // returned.
        val appliedReduction = reduce(consumers, event, previousStates, previousState) ?: return null
        val transform = appliedReduction.transformedState
        // A reduction that carries only a side effect keeps the current state and runs neither
        // onExit nor onEnter.
        transform?.let {
            // Only accept the transformed state when the transition is a truly reduction.
            previousState.onExit()
            _flow.value = transform
            transform.onEnter()
        }

        // The side effect runs after the state switch and before listeners are notified.
        appliedReduction.sideEffect?.run()

        // Notify listeners
        listeners.forEach { listener ->
            listener.onChange(
                ListenerPayload(
                    event,
                    previousState,
                    transform,
                    previousStates
                )
            )
        }

        // The history is appended only after listeners run, so their payload history excludes the
        // state they are leaving.
        transform?.let {
            _previousStates += previousState
        }

        // Returns the state from before the transition.
        return previousState
    }

    data class ListenerPayload<S : State, E>(
        val event: E,
        val currentState: S,
        val transformedState: S?,
        val previousStates: List<S>
    )

    fun interface Listener<S : State, E> {
        fun onChange(
            payload: ListenerPayload<S, E>
        )
    }

    /**
     * To observe the state store changes.
     *
     *
     */
    fun addListener(listener: Listener<S, E>): Subscription {
        listeners += listener
        return object : Subscription {
            override fun unsubscribe() {
                listeners -= listener
            }
        }
    }

    suspend fun awaitMatch(
        predicate: (ListenerPayload<S, E>) -> Boolean,
    ) {
        // It will not dispatch event for the current state.
        val deferred = CompletableDeferred<Unit>()
        // Only dispatches after registration are matched, so a state already current when waiting
        // starts never completes this.
        val listener = addListener { payload ->
            if (predicate(payload)) {
                deferred.complete(Unit)
            }
        }

        // If the coroutine is cancelled while waiting, the listener is still unsubscribed.
        try {
            deferred.await()
        } finally {
            listener.unsubscribe()
        }
    }
}
