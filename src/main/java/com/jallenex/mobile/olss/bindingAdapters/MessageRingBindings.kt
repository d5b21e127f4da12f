/*
 * Data binding adapters that drive a Lottie ring animation and its message counter label, plus
 * image settings for Fresco drawee views. A positive new message count, or the second message
 * state, plays the ring and registers a one-shot listener. When the ring finishes, that listener
 * starts the expand_in animation on the counter label, found by id in the same root view, and then
 * unregisters itself. The first message state clears every listener and jumps the ring to its end.
 * The image adapters skip an empty URL and a zero placeholder id.
 */
package com.jallenex.mobile.olss.bindingAdapters

import android.animation.Animator
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.jallenex.mobile.olss.R
import com.facebook.drawee.view.SimpleDraweeView

object MessageRingBindings {

    /**
     * The counter is looked up through the ring's root view, so tvMessageCounter must exist under
     * that root. Each call adds another listener, and only removeAllAnimatorListeners in
     * bindMessageState clears the pending ones in bulk.
     */
    fun showMessageCounter(lavRing: LottieAnimationView) {
        val expandIn = AnimationUtils.loadAnimation(lavRing.context, R.anim.expand_in)
        val messageCounterView = lavRing.rootView.findViewById<TextView>(R.id.tvMessageCounter)
        lavRing.addAnimatorListener(MessageCounterAnimationListener(messageCounterView, expandIn, lavRing))
    }

    class MessageCounterAnimationListener(
        private val messageCounterView: TextView,
        private val expandIn: Animation,
        private val lavRing: LottieAnimationView
    ) : Animator.AnimatorListener {

        override fun onAnimationEnd(animation: Animator) {
            messageCounterView.startAnimation(expandIn)
            messageCounterView.visibility = View.VISIBLE
            // Removing itself stops the reveal from running again when the ring plays later.
            lavRing.removeAnimatorListener(this)
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    }

    @BindingAdapter("bind:messageState")
    @JvmStatic
    fun bindMessageState(lavRing: LottieAnimationView, srcId: Long) {
        // 983040 shows the ring as fully played, 983041 plays it and then reveals the counter
        if (srcId == 983040L) {
            lavRing.apply {
                // Dropping pending listeners cancels a queued counter reveal; progress 1 shows the
                // last frame without playing.
                removeAllAnimatorListeners()
                progress = 1f
            }
        } else if (srcId == 983041L) {
            showMessageCounter(lavRing)
            lavRing.playAnimation()
        }
    }

    @BindingAdapter("bind:newMessageCount")
    @JvmStatic
    fun bindNewMessageCount(lavRing: LottieAnimationView, newMessageCount: Int) {
        if (newMessageCount > 0) {
            // Hides the counter first so it reappears only once the ring animation ends.
            lavRing.rootView.findViewById<View>(R.id.tvMessageCounter).visibility = View.GONE
            showMessageCounter(lavRing)
            lavRing.playAnimation()
        }
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun bindImageUrl(view: SimpleDraweeView, imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty()) {
            view.setImageURI(imageUrl)
        }
    }

    @BindingAdapter("placeholderImage")
    @JvmStatic
    fun bindPlaceholderImage(view: SimpleDraweeView, imageRes: Int) {
        // Zero is not a valid resource id, so the current placeholder is kept.
        if (imageRes != 0) {
            view.hierarchy.setPlaceholderImage(imageRes)
        }
    }

    @BindingAdapter("viewAspectRatio")
    @JvmStatic
    fun bindAspectRatio(view: SimpleDraweeView, viewAspectRatio: Float) {
        view.aspectRatio = viewAspectRatio
    }

    @JvmStatic
    @BindingAdapter("sdvImageUri")
    fun bindImageUri(simpleDraweeView: SimpleDraweeView, resource: String?) {
        if (!TextUtils.isEmpty(resource))
            simpleDraweeView.setImageURI(if (resource != null) Uri.parse(resource) else null)
    }
}
