/*
 * Provides a Visibility transition. When a view appears, views tagged as header, subtitle and
 * content anywhere in the scene root slide in from the left and fade in on staggered timings. When
 * a view disappears, that view alone slides left and fades out. Start translationX and alpha are
 * captured under string keys and read back through TransitionAnimationHelper, and transitionId
 * records which direction ran last.
 */
package com.jallenex.cxmobile.lrp.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import androidx.transition.Transition
import androidx.transition.TransitionValues
import androidx.transition.Visibility
import androidx.transition.TransitionListenerAdapter
import com.jallenex.cxmobile.lrp.utils.TransitionAnimationHelper
import com.jallenex.cxmobile.lrp.utils.extension.findViewsByTag

/**
 * entryDelay, when not null, replaces the default 333 ms start delay of the whole appear
 * animation.
 */
class EntryTransition(private var entryDelay: Long? = null) : Visibility() {

    companion object {
        private const val CONTENT_ANIMATION_DURATION = 666L
        private const val CONTENT_ANIMATION_DELAY = 333L
        private const val HEADER_ANIMATION_DURATION = 1000L
        private const val ANIMATION_DURATION = 1000L
        private const val SUBTITLE_ANIMATION_DURATION = 833L
        private const val ANIMATION_DELAY = 166L
    }

    /**
     * Empty until onAppear or onDisappear runs; exposed through getTransitionId.
     */
    private var transitionId: String = ""

    override fun captureStartValues(transitionValues: TransitionValues) {
        super.captureStartValues(transitionValues)
        with(transitionValues.values) {
            put("com.jallenex.cxmobile:exittransition:transitionX", transitionValues.view.translationX)
            put("com.jallenex.cxmobile:exittransition:alpha", transitionValues.view.alpha)
        }
    }

    override fun onAppear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        transitionId = "entryTransitionAppear"
        // These are the appearing view's own captured values, with -5f and 0f handed to the helper
        // for a missing key or null start values, and they are applied to every tagged view.
        val transitionX =
                TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:transitionX", -5f)
        val alpha = TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:alpha", 0f)
        // Lookups search the whole scene root, not only the appearing view; a missing header or
        // subtitle just gets no animator.
        val headerView = sceneRoot?.findViewWithTag<View>("transitionHeaderTag")
        val subtitleView = sceneRoot?.findViewWithTag<View>("transitionSubtitleTag")
        val contentViews = sceneRoot?.findViewsByTag("transitionContentTag")

        val headerAnimator = ArrayList<Animator>()

        headerView?.let {
            headerAnimator.add(
                    TransitionAnimationHelper.animateTransition(
                            view = headerView,
                            startTransitionX = transitionX,
                            startAlpha = alpha,
                            endTransitionX = 0f,
                            endAlpha = 1f,
                            duration = HEADER_ANIMATION_DURATION
                    )
            )
        }

        subtitleView?.let {
            headerAnimator.add(
                    TransitionAnimationHelper.animateTransition(
                            view = subtitleView,
                            startTransitionX = transitionX,
                            startAlpha = alpha,
                            endTransitionX = 0f,
                            endAlpha = 1f,
                            duration = SUBTITLE_ANIMATION_DURATION,
                            delay = ANIMATION_DELAY
                    )
            )
        }

        // Visible content views slide in together after the header and subtitle.
        val contentAnimatorSet = AnimatorSet().apply {
            // An AnimatorSet's duration replaces its children's, so every content view runs 666 ms
            // whatever the helper's own default is.
            duration = CONTENT_ANIMATION_DURATION
            startDelay = CONTENT_ANIMATION_DELAY
        }
        val contentAnimator = ArrayList<Animator>()

        // Hidden or gone content views get neither an animator nor a restore listener.
        contentViews?.forEach { contentView ->
            if (contentView.visibility == View.VISIBLE) {
                contentAnimator.add(
                        TransitionAnimationHelper.animateTransition(
                                view = contentView,
                                startTransitionX = transitionX,
                                startAlpha = alpha,
                                endTransitionX = 0f,
                                endAlpha = 1f
                        )
                )
                // Registers a listener that, on its callback, resets the view to x 0 and alpha 1.
                addListener(createTransitionListener(contentView))
            }
        }

        // With no visible content views the set is empty but is still added.
        contentAnimatorSet.playTogether(contentAnimator)
        headerAnimator.add(contentAnimatorSet)

        return AnimatorSet().apply {
            playTogether(headerAnimator)
            // With the default delay the header runs from 333 ms to 1333 ms and the content set
            // from 333 + 333 = 666 ms to 1332 ms; the subtitle gets a further 166 ms.
            startDelay = entryDelay ?: CONTENT_ANIMATION_DELAY
        }
    }

    override fun onDisappear(sceneRoot: ViewGroup, view: View, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        transitionId = "entryTransitionDisappear"
        // Fallbacks here are the resting position, x 0 and alpha 1, unlike the off-screen ones
        // used on appear.
        val headerTransitionX =
                TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:transitionX", 0f)
        val headerAlpha =
                TransitionAnimationHelper.getTransitionValue(startValues, "com.jallenex.cxmobile:exittransition:alpha", 1f)

        // Animates to x -10 and alpha 0 over 333 ms; the lambda passed last calls finishDisappear.
        return TransitionAnimationHelper.animateTransition(
                view = view,
                startTransitionX = headerTransitionX,
                startAlpha = headerAlpha,
                endTransitionX = -10f,
                endAlpha = 0f,
                duration = CONTENT_ANIMATION_DELAY
        ) { finishDisappear(view) }
    }

    /**
     * Adds the listener to this transition rather than to the animator, so the view is restored to
     * x 0 and alpha 1 when the whole transition ends; a null view adds nothing.
     */
    private fun finishDisappear(view: View?) {
        view?.apply {
            this@EntryTransition.addListener(createTransitionListener(this))
        }
    }

    /**
     * Unlike restoreViewState, this also forces the view back to VISIBLE.
     */
    fun resetViewState(view: View) {
        view.translationX = 0f
        view.alpha = 1f
        view.visibility = View.VISIBLE
    }

    private fun restoreViewState(view: View) {
        view.translationX = 0f
        view.alpha = 1f
    }

    fun createTransitionListener(view: View): TransitionListenerAdapter {
        return object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // Removing itself first means each listener fires once, for the first transition
                // end after it was added.
                transition.removeListener(this)
                restoreViewState(view)
            }
        }
    }

    fun getTransitionId(): String = transitionId
}
