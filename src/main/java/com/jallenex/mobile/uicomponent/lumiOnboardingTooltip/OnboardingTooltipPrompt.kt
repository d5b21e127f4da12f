/*
 * Keeps onboarding tooltip prompts in a snapshot list that Compose can observe, each tagged
 * Queuing, Active or Dismissed. PromptsStore runs add, dismiss and cleanUp as coroutines on its
 * scope, and every list change happens under one mutex, so changes apply one at a time. Dismissing
 * a prompt marks it Dismissed, waits 300 ms, completes its deferred result for awaitDismissal
 * callers, then promotes the first queued prompt and removes the dismissed one.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OnboardingTooltipPrompt(
    val target: TargetData,
    val preferredPosition: LumiOnboardingTooltipView.Position,

    // callbacks
    val tooltipContent: @Composable (LumiOnboardingTooltipView.ShowContext) -> Unit,

    val session: LumiOnboardingTooltipView.Session
) {

    /**
     * Completed only by PromptsStore.dismiss; once completed, later complete calls leave the first
     * result in place.
     */
    private val _dismissEvent = CompletableDeferred<LumiOnboardingTooltipView.Result>()
    val dismissEvent: Deferred<LumiOnboardingTooltipView.Result> get() = _dismissEvent

    /**
     * Suspends until dismiss has passed its 300 ms delay for this prompt.
     */
    suspend fun awaitDismissal(): LumiOnboardingTooltipView.Result {
        return _dismissEvent.await()
    }

    class PromptsStore(private val coroutineScope: CoroutineScope) {

        private val _statefulPrompts: SnapshotStateList<StatefulPrompt> = mutableStateListOf()

        private val mutex = Mutex()

        val prompts: List<StatefulPrompt> by derivedStateOf {
            _statefulPrompts
        }

        /**
         * The first Active entry in list order, or null when there is none; it is recomputed when
         * the snapshot list changes.
         */
        val currentActivePrompt: StatefulPrompt? by derivedStateOf {
            _statefulPrompts.find { it.state is State.Active }
        }

        /**
         * Only the first prompt added while none is active or queued becomes Active; later ones queue in
         * insertion order. Adding the same instance twice is ignored.
         */
        fun add(prompt: OnboardingTooltipPrompt) {
            coroutineScope.launch {
                mutex.withLock {
                    if (_statefulPrompts.any { it.prompt == prompt }) return@launch
                    // A new prompt becomes Active only if nothing is Active and nothing is
                    // Queuing. For example, after A is dismissed but before B is promoted, a new C
                    // still queues behind B.
                    _statefulPrompts.add(
                        StatefulPrompt(
                            prompt = prompt,
                            state = if (currentActivePrompt == null &&
                                _statefulPrompts.none { it.state is State.Queuing }
                            ) State.Active else State.Queuing
                        )
                    )
                }
            }
        }

        /**
         * Removes every entry but completes no dismissEvent, so callers awaiting a removed prompt
         * stay suspended.
         */
        internal fun cleanUp() {
            coroutineScope.launch {
                mutex.withLock {
                    _statefulPrompts.clear()
                }
            }
        }

        fun dismiss(
            prompt: OnboardingTooltipPrompt,
            result: LumiOnboardingTooltipView.Result
        ) {
            coroutineScope.launch {
                mutex.withLock {
                    _statefulPrompts.withIndex().find {
                        it.value.prompt == prompt
                    }?.let {
                        // A prompt that is not in the list is skipped here, but its dismissEvent
                        // is still completed below.
                        if (it.value.state !is State.Dismissed) {
                            // mark the prompt as dismissed.
                            _statefulPrompts[it.index] = it.value.copy(state = State.Dismissed)
                        }
                    }
                }

                // Keeps the Dismissed entry in the list for 300 ms before the result is delivered.
                delay(300)

                prompt._dismissEvent.complete(result) // fire dismiss event

                mutex.withLock {
                    _statefulPrompts.withIndex().find {
                        it.value.state is State.Queuing
                    }?.let {
                        // activate the next queued prompt, then remove the dismissed one from the list.
                        _statefulPrompts[it.index] = it.value.copy(state = State.Active)
                        // The lock is held through this delay, so other store calls wait 60 ms
                        // while both entries are present. If no entry is Queuing, the dismissed
                        // entry stays in the list.
                        delay(60)
                        _statefulPrompts.removeIf { sp ->
                            sp.prompt == prompt
                        }
                    }
                }
            }
        }
    }

    /**
     * The state of an onboarding tooltip prompt.
     */
    interface State {
        /** The prompt is waiting for active prompt to be dismissed. */
        object Queuing : State

        /** The prompt is open and interactive. */
        object Active : State

        /** The prompt is soon to be closed. */
        object Dismissed : State
    }

    /**
     * The state is changed through copy, so the list gets a new element that observers see.
     */
    data class StatefulPrompt(val prompt: OnboardingTooltipPrompt, val state: State)
}
