package com.jallenex.mobile.uicomponent.lumiIconTooltip

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.jallenex.mobile.uicomponent.utility.Specifiable
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.compose.ui.geometry.Rect

/**
 * Groups the tooltip types under one namespace, and the object holds no state of its own.
 */
object LumiIconTooltipView {
    /**
     * An opaque key that must be used to register, and show prompts for a specific anchor. See [Controller.register]
     * and [Controller.show].
     */
    class AnchorKey(
        private val debugName: String? = null
    ) {
        override fun toString(): String {
            // AnchorKey is not a data class, so equality is by identity. Two keys with the same
            // debugName are still different keys, and the name only affects logging.
            return debugName ?: "AnchorKey@${hashCode()}"
        }
    }

    data class Defaults(
        // The companion's Unspecified shadows the utility object here, hence the qualified names.
        val modifier: Specifiable<Modifier> = com.jallenex.mobile.uicomponent.utility.Unspecified,
        val containerColor: Specifiable<Color> = com.jallenex.mobile.uicomponent.utility.Unspecified,
        val arrowPosition: Specifiable<ArrowPosition> = com.jallenex.mobile.uicomponent.utility.Unspecified
    ) {
        companion object {
            /**
             * Every field is left unspecified, so each one falls back to whatever the consumer
             * treats as its own default.
             */
            val Unspecified = Defaults()
        }
    }

    /**
     * A data class that describes prompt component styling, specifying its [tooltipPosition] and [horizontalOffset]
     * from the source anchor point. See [Default] for how to use.
     *
     * The [tooltipPosition] lets you specify whether to show the prompt component above or below the anchor.
     * You can specify [horizontalOffset] to adjust the horizontal offset between the source anchor and
     * the leading edge of the prompt component.
     *
     * The following example builds an [ArrowPosition] equal to the default one:
     *
     *     ArrowPosition(tooltipPosition = Position.Above, horizontalOffset = { Dp(0f) })
     *
     * @param tooltipPosition where to show the prompt, relative to the anchor point.
     * @param horizontalOffset provides, from a [Dp] value, the horizontal offset between the source anchor and the
     *  leading edge of the prompt component container.
     */
    data class ArrowPosition(
        val tooltipPosition: Position,
        val horizontalOffset: (Dp) -> Dp
    ) {
        /**
         * @param position where to show the prompt, relative to the anchor point.
         * @param horizontalOffset a fixed horizontal offset between the source anchor and the leading edge of the
         *   prompt component container.
         */
        constructor(
            position: Position,
            horizontalOffset: Dp
        ) : this(tooltipPosition = position, horizontalOffset = { horizontalOffset })

        companion object {
            // Uses the fixed-offset constructor. The offset lambda ignores its input and always
            // returns Dp(0f), so the prompt's leading edge lines up with the anchor.
            val Default = ArrowPosition(
                position = Position.Above,
                horizontalOffset = Dp(0f)
            )
        }
    }

    enum class Position {
        /** Position the prompt above the anchor */
        Above,

        /** Position the prompt below the anchor */
        Below;

        /**
         * Exhaustive over both values, so adding a new Position forces this mapping to be updated.
         */
        val opposite get() = when (this) {
            Above -> Below
            Below -> Above
        }
    }

    /**
     * A session that is created whenever a prompt is shown, that lets you interact with its [dismissed] state.
     *
     * Can be ignored if not required, otherwise kept from the value returned by functions like [Controller.show].
     */
    interface Session {

        /**
         * Returns whether this session has been dismissed.
         *
         * Use this as a state within a [androidx.compose.runtime.LaunchedEffect] or similar to update some resource or
         * business requirement for convenience, but not to be used to actually modify which prompt actually shows. The
         *  logic in [Controller.show] already handles that.
         *
         * e.g. Imagine you want your prompts component to become a little faded when the prompt is dismissed.
         * You might have a `val alpha = remember(session) { Animatable(1f) }`. Then you might like to write a
         * LaunchedEffect like:
         *
         *      LaunchedEffect(session) {
         *          session.dismissed.collectLatest { dismissed ->
         *              if (dismissed) {
         *                  alpha.animateTo(.5f)
         *              } else {
         *                  alpha.snapTo(1f)
         *              }
         *          }
         *      }
         */
        val dismissed: StateFlow<Boolean>

        /**
         * Dismisses this prompt.
         */
        fun dismiss()

        /**
         * Suspends until the prompt of this session has been dismissed.
         */
        suspend fun awaitDismissal()

        /**
         * One shared instance, returned for every show call whose key is unregistered.
         */
        companion object {
            @SuppressLint("LogUsage")
            val ErrorLoggingNoOp: Session = object : Session {
                // Starts as true because a no-op session has nothing to show, so it counts as
                // already dismissed.
                override val dismissed: StateFlow<Boolean> = MutableStateFlow(true)
                override fun dismiss() = Unit
                override suspend fun awaitDismissal() = Unit
            }
        }
    }

    /**
     * An interface containing information to help create the [IconTooltipView] content that is provided to the
     * `content` provided when using [Controller.show].
     *
     * To be used like:
     *
     *      controller.show(anchorKey) {
     *          IconTooltipView(...)
     *      }
     */
    interface ShowContext {

        /**
         * Specifies where the arrow that points to the anchor should be positioned. See [ArrowPosition].
         */
        val arrowPosition: ArrowPosition

        /**
         * See [Session].
         */
        val session: Session
    }

    /**
     * The stateful controller that registers source anchors with keys using [register] and lines up [show] calls to
     * show the relevant prompts.
     *
     * Retrieve the [currentSession] to help inform behaviour of your content presented using [IconTooltipView].
     */
    class Controller internal constructor(
        private val coroutineScope: CoroutineScope,
        private val anchorRegistry: MutableMap<AnchorKey, AnchorData>
    ) {
        /**
         * Shares the controller's scope, so prompt work and the dismissal coroutines launched in
         * show live and die together.
         */
        internal val promptsStore = IconTooltipPrompt.PromptsStore(coroutineScope)

        /**
         * Clears the prompts first, then the anchors. After this, every show by key returns the
         * no-op session until anchors are registered again.
         */
        internal fun cleanUp() {
            promptsStore.cleanUp()
            anchorRegistry.clear()
        }

        /**
         * Returns the current [Session] that will be modifying the prompt state, if there is one.
         * This value is useful if you want to tweak content that belongs to a [show] call.
         */
        val currentSession: Session?
            get() = promptsStore.currentActivePrompt?.prompt?.session

        /**
         * Registers a source anchor associated with an [AnchorKey]. This allows the [show] method to interact with
         * that anchor point where the prompt will appear.
         *
         * @param key the [AnchorKey] that [show] can reference specific anchor points to display the relevant prompts.
         * @param bounds the [Rect] representing the anchor point this prompt should display
         *   relative to. It is the caller's responsibility to ensure these coordinates make sense in context.
         */
        internal fun register(
            key: AnchorKey,
            bounds: Rect
        ) {
            // Registering the same key again replaces the earlier bounds. Prompts that were
            // already created keep the AnchorData they were given.
            anchorRegistry[key] = AnchorData(bounds)
        }

        /**
         * Specifies an anchor [AnchorKey] where the prompt will attach to and display.
         * No prompts will be shown if this key hasn't been previously registered using [register].
         *
         * @param anchorKey the [AnchorKey] to where this prompt will display.
         * @param preferredPosition whether the prompt should prefer the [Position] to be displayed at.
         * @param onDismiss callback that will be invoked (if not null) once the prompt has been dismissed.
         * @param content the prompt content to display. The receiver in this scope is [ShowContext].
         * @return the related [Session] so you can keep track of its [Session.dismissed] flag, and know when it is being
         * dismissed.
         */
        fun show(
            anchorKey: AnchorKey,
            preferredPosition: Position = Position.Above,
            onDismiss: (() -> Unit)? = null,
            content: @Composable ShowContext.() -> Unit
        ): Session {
            // An unregistered key adds nothing to the store and returns a shared session whose
            // dismissed flag already reads true, so callers awaiting dismissal or collecting the
            // flag never wait.
            val anchor = anchorRegistry[anchorKey] ?: return Session.ErrorLoggingNoOp

            return show(anchor, preferredPosition, onDismiss, content)
        }

        internal fun show(
            anchor: AnchorData,
            preferredPosition: Position = Position.Above,
            onDismiss: (() -> Unit)? = null,
            content: @Composable ShowContext.() -> Unit
        ): Session {
            // Null until the prompt is built, because the session has to exist before the prompt
            // that holds it. Any dismiss or awaitDismissal call made while the prompt is being
            // constructed does nothing.
            var thisPrompt: IconTooltipPrompt? = null
            val onDismissed = MutableStateFlow(false)

            val session = object : Session {
                override val dismissed: StateFlow<Boolean> = onDismissed

                override fun dismiss() {
                    thisPrompt?.let {
                        promptsStore.dismiss(it)
                    }
                }

                override suspend fun awaitDismissal() {
                    thisPrompt?.awaitDismissal()
                }
            }

            val prompt = IconTooltipPrompt(
                anchor = anchor,
                preferredPosition = preferredPosition,
                tooltipContent = content,
                session = session
            )
            // Assigned before the prompt is added to the store, so the session can dismiss the
            // prompt once it is visible.
            thisPrompt = prompt

            promptsStore.add(prompt)

            // The callback and the flag update run in separate coroutines, so neither waits on the
            // other. Their relative order is not fixed, and a slow or throwing callback does not
            // hold back the flag update in the other coroutine.
            coroutineScope.launch {
                prompt.awaitDismissal()

                onDismiss?.invoke()
            }

            // The flag only ever goes from false to true. Nothing here resets it, so a session is
            // single-use.
            coroutineScope.launch {
                prompt.awaitDismissal()

                onDismissed.value = true
            }

            return session
        }
    }
}
