package com.jallenex.cxmobile.lrp.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.transition.TransitionValues

object TransitionAnimationHelper {

    /**
     * Animates view translation and alpha properties.
     * The listener is only invoked when the view is not null.
     */
    fun animateTransition(
        view: View?,
        startTransitionX: Float,
        startAlpha: Float,
        endTransitionX: Float,
        endAlpha: Float,
        duration: Long? = null,
        delay: Long = 0L,
        transitionListener: (() -> Unit)? = null
    ): Animator {

        // A null view is passed to ObjectAnimator as-is; the animator then has no target.
        val animatorTranslationX =
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, startTransitionX, endTransitionX)
        val animatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha)

        return AnimatorSet().apply {
            // When duration is null the AnimatorSet keeps its default duration.
            duration?.let { this.duration = it }
            startDelay = delay
            playTogether(animatorTranslationX, animatorAlpha)
            // The listener runs at once while building the set, before the animation starts, not
            // when it ends.
            view?.let { transitionListener?.invoke() }
        }
    }

    /**
     * Safely extracts a value from a [TransitionValues] values map.
     * Returns fallbackValue if scaleValue is null, its values map is null,
     * or the property value is not a Float.
     */
    fun getTransitionValue(
        scaleValue: TransitionValues?,
        propName: String,
        fallbackValue: Float
    ): Float {
        // Both a missing key and a non-Float value, such as a boxed Double, yield fallbackValue.
        return scaleValue?.values?.get(propName) as? Float ?: fallbackValue
    }
}
