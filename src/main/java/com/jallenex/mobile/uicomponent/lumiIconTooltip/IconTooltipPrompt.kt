/*
 * Queues tooltip prompts so that a store adds each new prompt as Active when no entry is Active,
 * and as Queuing otherwise. Dismissing a prompt marks it Dismissed, waits, completes its dismiss
 * event, then promotes the first Queuing entry. Every list change runs in a coroutine launched on
 * the store's scope and is serialized by one mutex.
 */
package com.jallenex.mobile.uicomponent.lumiIconTooltip

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.Position
import com.jallenex.mobile.uicomponent.lumiIconTooltip.LumiIconTooltipView.Session
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IconTooltipPrompt(
    val anchor: AnchorData,
    val preferredPosition: Position,
    val tooltipContent: @Composable LumiIconTooltipView.ShowContext.() -> Unit,
    val session: Session,
) {
    /**
     * Completed only by PromptsStore.dismiss, after its 300 ms delay, which resumes every caller
     * suspended in awaitDismissal.
     */
    private val _dismissEvent: CompletableDeferred<Unit> = CompletableDeferred()
    val dismissEvent: Deferred<Unit> get() = _dismissEvent

    suspend fun awaitDismissal() {
        val e = _dismissEvent
        e.await()
    }

    internal class PromptsStore(private val coroutineScope: CoroutineScope) {
        private val _statefulPrompts = SnapshotStateList<StatefulPrompt>()
        private val mutex = Mutex()

        val prompts: List<StatefulPrompt> by derivedStateOf { _statefulPrompts }
        /**
         * Holds the first entry whose state is Active, or null when there is none; add and dismiss
         * both read it inside the lock.
         */
        val currentActivePrompt
            by derivedStateOf { _statefulPrompts.find { it.state is State.Active } }

        internal fun cleanUp() {
            coroutineScope.launch {
                mutex.withLock {
                    _statefulPrompts.clear()
                }
            }
        }

        fun add(prompt: IconTooltipPrompt) {
            coroutineScope.launch {
                mutex.withLock {
                    // Prompts are compared with equals, which is identity for this plain class, so
                    // adding the same instance twice keeps one entry.
                    if (_statefulPrompts.any { it.prompt == prompt }) {
                        return@launch
                    }

                    _statefulPrompts += StatefulPrompt(
                        prompt = prompt,
                        state = when {
                            // Example: adding A then B leaves A Active and B Queuing.
                            currentActivePrompt != null -> State.Queuing
                            else -> State.Active
                        }
                    )
                }
            }
        }

        fun dismiss(prompt: IconTooltipPrompt) {
            coroutineScope.launch {
                mutex.withLock {
                    // An unknown prompt gives -1, which getOrNull turns into null, so nothing
                    // changes; its dismiss event still completes below.
                    val removeIndex = _statefulPrompts.indexOfFirst { it.prompt == prompt }
                    _statefulPrompts.getOrNull(removeIndex)
                        ?.takeIf { it.state !is State.Dismissed }
                        ?.let {
                            _statefulPrompts[removeIndex] = it.copy(state = State.Dismissed)
                        }
                }

                // Wait before completing the dismiss event.
                delay(300)
                // Notify callers awaiting this prompt's dismissal.
                prompt._dismissEvent.complete(Unit)

                mutex.withLock {
                    // Nothing is promoted if a prompt became Active during the delay.
                    val nextPromptIndex = when {
                        // Example: with A Dismissed and B Queuing, B becomes Active, and A is
                        // removed after another 60 ms.
                        currentActivePrompt != null -> -1
                        else -> _statefulPrompts.indexOfFirst { it.state is State.Queuing }
                    }

                    _statefulPrompts.getOrNull(nextPromptIndex)?.let { nextPrompt ->
                        _statefulPrompts[nextPromptIndex] = nextPrompt.copy(state = State.Active)

                        delay(60)
                        // Removal happens only when a Queuing entry was promoted; otherwise the
                        // Dismissed entry stays in the list.
                        _statefulPrompts.removeIf { it.prompt == prompt }
                    }
                }
            }
        }
    }

    /**
     * Entries are replaced with copies rather than mutated, so the snapshot list records each
     * state change.
     */
    data class StatefulPrompt(
        val prompt: IconTooltipPrompt,
        val state: State,
    )

    sealed interface State {
        object Active : State
        object Queuing : State
        object Dismissed : State
    }
}
