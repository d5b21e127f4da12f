package com.jallenex.mobile.uicomponent.utility

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/**
 * Animation helpers of the ui components: running a loaded view animator on a view, and the
 * default fades and press feedback of the composables.
 */
object AnimationUtils {

    private const val PRESSED_ALPHA = 0.6f
    private const val PRESS_ANIMATION_DURATION = 100

    /**
     * Runs [animator] on [view] after [delay] ms; [onStart] runs when it starts and [onEnd] when
     * it ends (also when cancelled). Listeners of an earlier run are replaced.
     */
    fun animatorRun(
        animator: Animator,
        view: View,
        delay: Long = 0L,
        onStart: (() -> Unit)? = null,
        onEnd: (() -> Unit)? = null
    ) {
        animator.cancel()
        animator.removeAllListeners()
        animator.setTarget(view)
        animator.startDelay = delay
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                onStart?.invoke()
            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
        })
        animator.start()
    }

    fun getDefaultFadeIn(durationMillis: Int, delayMillis: Int = 0): EnterTransition =
        fadeIn(animationSpec = tween(durationMillis = durationMillis, delayMillis = delayMillis))

    fun getDefaultFadeOut(durationMillis: Int, delayMillis: Int = 0): ExitTransition =
        fadeOut(animationSpec = tween(durationMillis = durationMillis, delayMillis = delayMillis))

    /**
     * Alpha of a pressable element: dimmed while pressed, animated back to opaque on release.
     */
    @Composable
    fun rememberPressAnimation(isPressed: Boolean): State<Float> =
        animateFloatAsState(
            targetValue = if (isPressed) PRESSED_ALPHA else 1f,
            animationSpec = tween(durationMillis = PRESS_ANIMATION_DURATION),
            label = "press"
        )
}
