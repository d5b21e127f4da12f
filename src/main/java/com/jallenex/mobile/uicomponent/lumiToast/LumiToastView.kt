/*
 * Keeps one toast at a time on screen. Controller.show first dismisses every toast still in the
 * shared activeToasts list with Replaced, then appends the new ActiveToast paired with its
 * Session. It then launches coroutines that report the dismissal reason, drop the pair after the
 * exit delay, and fire the optional timeout. The Session only forwards to the ActiveToast and
 * mirrors its dismissal into a StateFlow. currentSession reads the same list.
 */
package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.jallenex.mobile.uicomponent.R
import com.jallenex.mobile.uicomponent.graphic.Graphic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

object LumiToastView {
    val DefaultBottomOffset = 80.dp
    val SuccessLeadingIcon = Graphic(R.drawable.ic_3_0_toast_success, null)

    /**
     * The offset lambda receives the toast's full height, so the toast starts one full height
     * below its resting place and slides up.
     */
    internal val SlideInAnimation = slideInVertically(
        animationSpec = tween(ENTER_DURATION, easing = FastOutSlowInEasing),
        initialOffsetY = { it }
    )
    internal val FadeOutAnimation = fadeOut(
        animationSpec = tween(ENTER_DURATION, easing = FastOutSlowInEasing)
    )
    /**
     * The target offset is the full height, so the toast slides down out of view over
     * EXIT_DURATION.
     */
    internal val SlideOutAnimation = slideOutVertically(
        animationSpec = tween(EXIT_DURATION, easing = FastOutSlowInEasing),
        targetOffsetY = { it }
    )
    internal val HorizontalTextToButtonSpacing = 8.dp
    internal val VerticalTextToButtonSpacing = 8.dp
    internal val ButtonWidthThreshold = 52.dp

    /**
     * The default is 5000 ms. Passing null as timeoutDismiss to show starts no timeout coroutine.
     */
    data class TimeoutDismiss(
        val millis: Long = 5_000L
    )

    data class Preset(
        val leadingIcon: Graphic?
    ) {
        companion object {
            val Success = Preset(
                leadingIcon = SuccessLeadingIcon
            )
            val Neutral = Preset(
                leadingIcon = null
            )
        }
    }

    sealed interface Dismissal {
        object Manual : Dismissal
        object Replaced : Dismissal
        data class Timeout(
            val millis: Long
        ) : Dismissal
    }

    interface Session {
        fun dismiss()
        suspend fun awaitDismissal(): Dismissal
        val dismissed: StateFlow<Boolean>
    }

    class Controller internal constructor(
        private val coroutineScope: CoroutineScope,
        internal val activeToasts: SnapshotStateList<Pair<ActiveToast, Session>>
    ) {
        fun show(
            timeoutDismiss: TimeoutDismiss? = TimeoutDismiss(),
            bottomOffset: Dp = Dp.Unspecified,
            onDismiss: ((Dismissal) -> Unit)? = null,
            content: @Composable Context.() -> Unit
        ): Session {
            // Older pairs stay in the list until their removal coroutines run. Only the last pair
            // is the new toast.
            activeToasts.forEach {
                (toast
                ) ->
                toast.dismiss(Dismissal.Replaced)
            }

            val toast = ActiveToast(
                content,
                SlideInAnimation,
                bottomOffset
            )

            val session = object : Session {
                private val mutableDismissed = MutableStateFlow(value = false)

                init {
                    // Flips dismissed to true once the toast reports any dismissal reason, so
                    // collectors can react without suspending.
                    coroutineScope.launch {
                        toast.awaitDismissal()
                        mutableDismissed.value = true
                    }
                }

                override val dismissed: StateFlow<Boolean> = mutableDismissed

                override fun dismiss() {
                    toast.dismiss(Dismissal.Manual)
                }

                override suspend fun awaitDismissal(): Dismissal {
                    return toast.awaitDismissal()
                }
            }

            val activeToast = toast to session
            activeToasts.add(activeToast)

            // onDismiss runs in coroutineScope after dismissal, receiving Manual, Replaced or
            // Timeout.
            coroutineScope.launch {
                onDismiss?.invoke(toast.awaitDismissal())
            }

            coroutineScope.launch {
                toast.awaitDismissal()
                // Keep the toast in the list until its exit animation has finished.
                delay(360L)
                // The 360 ms delay is longer than the 300 ms exit tween.
                activeToasts.remove(activeToast)
            }

            // With the default, after 5000 ms the toast is dismissed as Timeout(millis = 5000).
            // The dismiss call still runs when the toast was already dismissed earlier.
            timeoutDismiss?.let { timeout ->
                coroutineScope.launch {
                    delay(timeout.millis)
                    toast.dismiss(
                        Dismissal.Timeout(
                            millis = timeout.millis
                        )
                    )
                }
            }

            return session
        }

        /**
         * Returns the most recently added pair's session, or null when the list is empty. During a
         * toast's exit delay this may be a session that is already dismissed.
         */
        val currentSession: Session?
            get() = activeToasts.lastOrNull()?.second

        /**
         * Receiver for the content lambda passed to show, giving the composable access to its own
         * Session.
         */
        interface Context {
            val session: Session
        }
    }

    /**
     * Tween durations are whole milliseconds.
     */
    private const val ENTER_DURATION = 300
    private const val EXIT_DURATION = 300
}
