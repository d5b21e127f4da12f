package com.jallenex.cxmobile.lrp_profile_aos.extension

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.LocalWindowInfo
import kotlin.math.roundToInt

/**
 * Returns a state that follows software keyboard visibility, updated on each global layout pass of
 * the current view.
 */
@Composable
fun keyboardVisibility(): State<Boolean> {
    // rememberSaveable keeps the last known value across recreation; it starts false until the
    // first layout pass updates it.
    val keyboardVisible = rememberSaveable { createKeyboardVisibleState() }
    val view = LocalView.current

    // Keyed on the view, so a new view removes the old listener and registers a fresh one.
    DisposableEffect(view) {
        registerGlobalLayoutListener(view, keyboardVisible, this)
    }

    return keyboardVisible
}

/**
 * Updates [keyboardVisible] based on the current visibility of the software keyboard for this [View].
 */
fun updateKeyboardVisibility(
    view: View,
    keyboardVisible: MutableState<Boolean>,
) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    // Example: root height 2000 px with visible frame bottom 1600 px hides 400 px, above the 300
    // px threshold, so the keyboard counts as visible.
    val screenHeight = view.rootView.height
    // The keyboard counts as visible when it hides more than 15% of the root view's height.
    keyboardVisible.value = screenHeight - rect.bottom > screenHeight * 0.15
}

/**
 * Creates and returns a [MutableState] for tracking keyboard visibility.
 */
fun createKeyboardVisibleState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Registers a global layout listener on the [View] to detect changes in the keyboard visibility.
 * Returns a [KeyboardVisibilityDisposable] as the DisposableEffect result for cleanup.
 */
private fun registerGlobalLayoutListener(
    view: View,
    keyboardVisible: MutableState<Boolean>,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // Runs on every layout pass, so the state is rewritten often; Compose only recomposes readers
    // when the value changes.
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardVisibility(view, keyboardVisible)
    }

    // Must be paired with removal in the returned disposable, or the listener outlives the
    // composition and keeps the view and state alive.
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)

    // Return a DisposableEffectResult that handles cleanup.
    return KeyboardVisibilityDisposable(view, listener)
}

/**
 * Width of the window container, in dp.
 */
@Composable
fun screenWidth(): Int {
    // containerSize is in pixels; density converts it to dp before rounding, so 1080 px at density
    // 2.75 gives 393.
    val density = LocalDensity.current
    return with(density) {
        LocalWindowInfo.current.containerSize.width.toDp().value.roundToInt()
    }
}
