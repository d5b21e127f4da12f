/*
 * Slides a view horizontally and fades it as it enters or leaves a scene. captureStartValues
 * stores the view's translationX and alpha under two keys. onAppear and onDisappear read those
 * values back and pass them to TransitionAnimationHelper. After a disappearance, a one-shot
 * listener restores the view's position and opacity.
 */
package com.jallenex.cxmobile.lrp.animation

import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import androidx.transition.TransitionListenerAdapter
import com.jallenex.cxmobile.lrp.utils.TransitionAnimationHelper

internal class ExitTransition : Visibility() {

    companion object {
        /**
         * Length of both the appear and the disappear animation, in milliseconds.
         */
        private const val ANIMATION_DURATION = 1000L
    }

    /**
     * Targets translationX 0 and alpha 1, starting from the captured values, with -5f and 0f given
     * as the fallback arguments.
     */
    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?) =
            TransitionAnimationHelper.animateTransition(view,
                    TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:transitionX", -5f),
                    TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:alpha", 0f),
                    0f,
                1f, ANIMATION_DURATION)

    /**
     * Mirror of onAppear: targets translationX -5 and alpha 0, then the reset listener undoes both
     * so the view is not left shifted and transparent.
     */
    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?) =
            TransitionAnimationHelper.animateTransition(view,
                    TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:transitionX", 0f),
                    TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:alpha", 1f),
                    -5f,
                0f, ANIMATION_DURATION, transitionListener = { addResetListener(view, this) })

    override fun captureStartValues(transitionValues: TransitionValues) {
        super.captureStartValues(transitionValues)
        // These keys must match the ones onAppear and onDisappear read.
        transitionValues.values["com.jallenex.cxmobile:exittransition:transitionX"] = transitionValues.view.translationX
        transitionValues.values["com.jallenex.cxmobile:exittransition:alpha"] = transitionValues.view.alpha

    }

    private fun addResetListener(view: View?, transition: ExitTransition) {
        view?.let {
            transition.addListener(transition.createResetListener(view))
        }
    }

    private fun createResetListener(view: View): TransitionListenerAdapter = object : TransitionListenerAdapter() {
        override fun onTransitionEnd(transition: Transition) {
            // Detaching first stops this reset from running again on later runs of the transition,
            // since each disappearance adds a new listener.
            transition.removeListener(this)
            onResetEnd(view)
        }
    }

    private fun onResetEnd(view: View) {
        view.translationX = 0.0f
        view.alpha = 1f
    }
}
