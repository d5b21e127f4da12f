package com.jallenex.mobile.module.home.activity

import androidx.compose.runtime.MutableState

/**
 * Calls [onEnterAnimationFinished] once per finished enter animation; the flag resets when the animation is not finished.
 */
suspend fun PromotionOverlayEffect(
    isEnterAnimationFinished: Boolean,
    onEnterAnimationFinished: () -> Unit,
    hasDispatchedEnterFinished: MutableState<Boolean>,
) {
    // The flag makes the callback fire once per finished animation, even if this effect runs again
    // with the same input.
    if (isEnterAnimationFinished && !hasDispatchedEnterFinished.value) {
        hasDispatchedEnterFinished.value = true
        onEnterAnimationFinished()
    } else if (!isEnterAnimationFinished) {
        // Reset so the next finished enter animation fires the callback again.
        hasDispatchedEnterFinished.value = false
    }
}
