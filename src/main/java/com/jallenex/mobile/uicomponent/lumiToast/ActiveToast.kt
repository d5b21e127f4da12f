package com.jallenex.mobile.uicomponent.lumiToast

import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Represents the currently active toast, including its animation and content.
 *
 * Each toast exposes a [CompletableDeferred] which is completed when the toast is dismissed.
 * Callers can await [awaitDismissal] to determine when and how the toast was dismissed.
 *
 * @property dismissalEvent A deferred value completed with the [LumiToastView.Dismissal] when the toast is dismissed.
 * A toast can only be dismissed once.
 */
class ActiveToast internal constructor(
    val content: @Composable (LumiToastView.Controller.Context) -> Unit,
    val enterAnimation: EnterTransition,
    val bottomOffset: Dp
) {

    /**
     * Kept private so only dismiss can complete it; callers get the read-only Deferred view.
     */
    private val _dismissalEvent = CompletableDeferred<LumiToastView.Dismissal>()
    val dismissalEvent: Deferred<LumiToastView.Dismissal>
        get() = _dismissalEvent

    /**
     * Suspends until dismiss has been called, returning that dismissal.
     */
    suspend fun awaitDismissal() = _dismissalEvent.await()
    /**
     * Only the first call takes effect: complete returns false on an already completed deferred,
     * so a later dismissal reason is ignored.
     */
    fun dismiss(dismissal: LumiToastView.Dismissal) {
        _dismissalEvent.complete(dismissal)
    }
}
