/*
 * Data-binding adapters for a Lottie ring animation that shows a message counter, plus a
 * background color setter. `bindMessageState` and `bindNewMessageCount` both start the ring and
 * call `showMessageCounter`. That method registers a listener which reveals `tvMessageCounter`
 * with an expand animation once the ring finishes. The counter view is looked up from the ring's
 * root view, so it must be in the same view hierarchy.
 */
package com.jallenex.mobile.binder;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.airbnb.lottie.LottieAnimationView;

public class MessageBindingAdapters {
    /**
     * The int goes straight to `setBackgroundColor`, so it is treated as a color value, not as a
     * resource id.
     */
    @BindingAdapter("bind:backgroundColor")
    public static void bindBackgroundColor(View view, int colorStateId){
        view.setBackgroundColor(colorStateId);
    }

    /**
     * The listener must be added before `playAnimation`, which is why both callers call this
     * method first.
     */
    public static void showMessageCounter(
            final LottieAnimationView lavRing){
        // show animated number items
        final Animation expandIn = AnimationUtils.loadAnimation(lavRing.getContext(), R.anim.expand_in);
        final TextView messageCounterView=lavRing.getRootView().findViewById(R.id.tvMessageCounter);
        lavRing.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                messageCounterView.startAnimation(expandIn);
                messageCounterView.setVisibility(View.VISIBLE);
                // Removing itself makes the reveal run once per call; without this, every later
                // ring end would restart the counter animation.
                lavRing.removeAnimatorListener(this);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @BindingAdapter("bind:messageState")
    public static void bindMessageState(LottieAnimationView lavRing, long messageState){
        // The first state clears all pending listeners and jumps to the last frame, so no counter
        // reveal runs. The second state replays the ring with a reveal.
        if (messageState== 983040L) {
            lavRing.removeAllAnimatorListeners();
            lavRing.setProgress(1f);
        } else if (messageState== 983041L) { //show a number in the ring
            showMessageCounter(lavRing);
            lavRing.playAnimation();
        }

    }

    @BindingAdapter("bind:newMessageCount")
    public static void bindNewMessageCount(LottieAnimationView lavRing, int counter) {
        // A zero or negative count changes nothing. A positive count hides the counter first, so
        // it reappears only when the ring animation ends.
        if (counter > 0) { //show a ring animation containing notifications quantity
            TextView messageCounterView = lavRing.getRootView().findViewById(R.id.tvMessageCounter);
            messageCounterView.setVisibility(View.GONE);
            showMessageCounter(lavRing);
            lavRing.playAnimation();
        }
    }
}
