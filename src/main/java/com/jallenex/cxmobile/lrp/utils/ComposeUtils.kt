/*
 * Compose helpers: an effect that runs a callback on lifecycle ON_RESUME, and PaddingValues
 * helpers that resolve start and end against a layout direction and override single sides.
 * OnResumeEffect stores the activity and callback in updated State holders and registers one
 * observer per lifecycle owner through registerResumeObserver. OnResumeEffectHandle removes that
 * observer when the effect leaves composition or the owner changes.
 */
package com.jallenex.cxmobile.lrp.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.jallenex.mobile.core.basePresentation.CoreBaseActivity

@Composable
fun OnResumeEffect(onResume: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The as? cast gives null when the context is not a CoreBaseActivity, and then every resume
    // runs the callback.
    val currentActivity =
        rememberUpdatedState(LocalContext.current as? CoreBaseActivity)
    // The observer is built once per owner and reads this State on each event, so it always calls
    // the latest lambda without re-registering.
    val currentOnResume = rememberUpdatedState(onResume)

    DisposableEffect(lifecycleOwner) {
        registerResumeObserver(lifecycleOwner, currentActivity, currentOnResume)
    }
}

// region Compose Padding Utilities

val PaddingValues.bottomOnlyPadding: PaddingValues
    get() = PaddingValues(bottom = this.calculateBottomPadding())

@Composable
fun PaddingValues.calculateStartPadding(): Dp = this.calculateStartPadding(LocalLayoutDirection.current)

@Composable
fun PaddingValues.calculateEndPadding(): Dp = this.calculateEndPadding(LocalLayoutDirection.current)

/**
 * Each non-null argument replaces that side, and null keeps the receiver's value, with start and
 * end read for the given direction. Example: PaddingValues.Absolute(left = 8.dp, right =
 * 16.dp).resolvePadding(Rtl, top = 4.dp) gives start 16, top 4, end 8, and the old bottom.
 */
fun PaddingValues.resolvePadding(
    layoutDirection: LayoutDirection,
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp? = null
): PaddingValues {
    return PaddingValues(
        start = start ?: this.calculateStartPadding(layoutDirection),
        top = top ?: this.calculateTopPadding(),
        end = end ?: this.calculateEndPadding(layoutDirection),
        bottom = bottom ?: this.calculateBottomPadding()
    )
}

/**
 * Composable only because it reads the current layout direction before delegating to
 * resolvePadding.
 */
@Composable
fun PaddingValues.copy(
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp? = null
): PaddingValues {
    return this.resolvePadding(
        layoutDirection = LocalLayoutDirection.current,
        start = start,
        top = top,
        end = end,
        bottom = bottom
    )
}

// endregion

private fun DisposableEffectScope.registerResumeObserver(
    lifecycleOwner: LifecycleOwner,
    currentActivity: State<CoreBaseActivity?>,
    currentOnResume: State<() -> Unit>
): DisposableEffectResult {
    // Observes every lifecycle event, and onResumeEvent filters them down to ON_RESUME.
    val observer = LifecycleEventObserver { source, event ->
        onResumeEvent(currentActivity, currentOnResume, source, event)
    }

    lifecycleOwner.lifecycle.addObserver(observer)

    return OnResumeEffectHandle(lifecycleOwner, observer)
}

private fun onResumeEvent(
    currentActivity: State<CoreBaseActivity?>,
    currentOnResume: State<() -> Unit>,
    lifecycleOwner: LifecycleOwner,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_RESUME) {
        val activity = currentActivity.value
        // The callback is skipped only when a CoreBaseActivity is present and its sentToBackground
        // is true.
        if (activity == null || !activity.sentToBackground) {
            currentOnResume.value()
        }
    }
}

private class OnResumeEffectHandle(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Without this removal, the observer would stay on the lifecycle and keep firing after the
     * composable is gone.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
