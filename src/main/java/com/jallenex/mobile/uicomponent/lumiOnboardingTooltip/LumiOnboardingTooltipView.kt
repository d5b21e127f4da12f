/*
 * Shows onboarding tooltips over UI targets that have been registered under a key. A Controller
 * keeps a map from TargetKey to bounds and shape, filled by register, and a prompt store built on
 * the coroutine scope it is given. Show looks up the target, builds a new prompt around a Session
 * and adds that prompt to the store. Two coroutines on the same scope wait for the prompt's
 * dismissal: one passes the Result to onDismiss, the other sets the session's dismissed flow to
 * true. CleanUp calls the store's cleanUp and clears the registry, so targets must be registered
 * again before show can find them.
 */
package com.jallenex.mobile.uicomponent.lumiOnboardingTooltip

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.graphic.Graphic
import com.jallenex.mobile.uicomponent.lumiButton.LumiButtonView
import com.jallenex.mobile.uicomponent.lumiButton.LumiSuspendButtonView
import com.jallenex.mobile.uicomponent.utility.Specifiable
import com.jallenex.mobile.uicomponent.utility.Unspecified
import java.util.Objects
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object LumiOnboardingTooltipView {

    class Controller(
        private val coroutineScope: CoroutineScope,
        private val targetRegistry: MutableMap<TargetKey, TargetData>
    ) {
        internal val promptsStore = OnboardingTooltipPrompt.PromptsStore(coroutineScope)

        internal fun cleanUp() {
            promptsStore.cleanUp()
            targetRegistry.clear()
        }

        /**
         * A second registration under the same key replaces the earlier bounds and shape.
         */
        internal fun register(key: TargetKey, bounds: Rect, shape: Shape) {
            targetRegistry[key] = TargetData(bounds, shape)
        }

        /**
         * Null when the store reports no active prompt.
         */
        val currentSession: Session?
            get() = promptsStore.currentActivePrompt?.prompt?.session

        /**
         * Shows a tooltip for a registered target; an unregistered key yields a no-op session.
         */
        fun show(
            targetKey: TargetKey,
            preferredPosition: Position = Position.Above,
            onDismiss: ((Result) -> Unit)? = null,
            content: @Composable ShowContext.() -> Unit
        ): Session {
            // TargetKey does not override equals, so only the same key object that was registered
            // will match here.
            val target = targetRegistry[targetKey]
                ?: return Session.ErrorLoggingNoOp
            return show(target, preferredPosition, onDismiss, content)
        }

        internal fun show(
            target: TargetData,
            preferredPosition: Position = Position.Above,
            onDismiss: ((Result) -> Unit)? = null,
            content: @Composable ShowContext.() -> Unit
        ): Session {
            // This is a var because the session object is built before the prompt that refers to
            // it. The session's methods read it only after also() has assigned it.
            var newPrompt: OnboardingTooltipPrompt? = null
            val sessionDismissStateFlow = MutableStateFlow(false)
            val session = object : Session {
                override val dismissed: StateFlow<Boolean> = sessionDismissStateFlow

                override fun dismiss(result: Result) {
                    newPrompt?.let { promptsStore.dismiss(it, result) }
                }

                override suspend fun awaitDismissal(): Result {
                    return newPrompt?.awaitDismissal() ?: Result.Next
                }
            }.also { session ->
                OnboardingTooltipPrompt(
                    target,
                    preferredPosition,
                    content,
                    session
                ).also { newPrompt = it; promptsStore.add(it) }
            }

            // Launched after the prompt has been assigned, so the !! holds here. If the scope is
            // cancelled before dismissal, onDismiss is never called.
            coroutineScope.launch {
                newPrompt!!.also { val result = it.awaitDismissal(); onDismiss?.invoke(result) }
            }

            // Runs as its own coroutine, so the dismissed flow turns true whether or not an
            // onDismiss callback was given.
            coroutineScope.launch {
                newPrompt!!.also { it.awaitDismissal(); sessionDismissStateFlow.value = true }
            }

            return session
        }
    }

    /**
     * Key under which a tooltip target is registered.
     */
    class TargetKey(private val debugName: String? = null) {
        override fun toString(): String {
            // Without a debug name, the text uses the inherited hash code, for example
            // TargetKey@12345.
            return debugName ?: "TargetKey@${hashCode()}"
        }
    }

    interface Session {
        val dismissed: StateFlow<Boolean>
        fun dismiss(result: Result)
        suspend fun awaitDismissal(): Result

        companion object {
            @SuppressLint("LogUsage")
            val ErrorLoggingNoOp: Session = object : Session {
                // Starts out already dismissed, so collectors see no pending tooltip.
                override val dismissed: StateFlow<Boolean> = MutableStateFlow(true)

                override fun dismiss(result: Result) {
                    // No prompt is behind this session, so nothing is dismissed.
                    Objects.toString(result)
                }

                // Returns at once instead of suspending, because no prompt is ever dismissed.
                override suspend fun awaitDismissal() = Result.Next
            }
        }
    }

    interface ShowContext {
        val arrowPosition: ArrowPosition
        val session: Session
    }

    enum class Result {
        Next, Skip
    }

    enum class Position {
        Above, Below;

        val opposite: Position
            get() = when (this) {
                Above -> Below
                Below -> Above
            }
    }

    /**
     * Equality compares the offset lambda by reference. Two instances built from the same Dp
     * through the secondary constructor get separate lambdas and are not equal.
     */
    data class ArrowPosition(
        val tooltipPosition: Position,
        val horizontalOffset: (maxWidth: Dp) -> Dp
    ) {
        /**
         * The wrapped lambda ignores maxWidth, so 12.dp gives 12.dp at any width.
         */
        constructor(
            tooltipPosition: Position,
            centeredOffset: Dp
        ) : this(
            tooltipPosition,
            { centeredOffset }
        )

        companion object {
            val Default = ArrowPosition(Position.Above, 0.dp)
        }
    }

    /**
     * Every field starts out Unspecified, so a caller overrides only the values it sets.
     */
    data class Defaults(
        val modifier: Specifiable<Modifier> = Unspecified,
        val leadingIcon: Specifiable<Graphic> = Unspecified,
        val progressText: Specifiable<String> = Unspecified,
        val skipButtonText: Specifiable<String> = Unspecified,
        val nextButton: Specifiable<@Composable () -> Unit> = Unspecified,
        val containerColor: Specifiable<Color> = Unspecified,
        val arrowPosition: Specifiable<ArrowPosition> = Unspecified,
        val onSkipButtonClick: Specifiable<() -> Unit> = Unspecified,
        val lumiButton: LumiButtonView.Defaults = LumiButtonView.Defaults.unspecified,
        val lumiSuspendButton: LumiSuspendButtonView.Defaults = LumiSuspendButtonView.Defaults.unspecified
    ) {
        companion object {
            val unspecified = Defaults()
        }
    }
}
