/*
 * Fades a hint view in or out by animating its alpha, keeping at most one running animator per
 * view in a view tag. Show and hide each cancel whatever animator that tag holds before starting a
 * new fade, so a new request replaces an unfinished one. With animation, HintAnimationListener
 * runs the callback when the fade ends. Without animation, the final visibility and alpha are set
 * at once and the callback runs synchronously.
 */
package app.ui.hint;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.belritra.datacapture.core.R;
import com.belritra.datacapture.core.internal.module.ui.hint.HintView;

import kotlin.jvm.functions.Function0;

public abstract class HintAnimations {
    /**
     * This is the resource id under which each view stores its running fade animator. It is
     * assigned once in the static block.
     */
    public static final int animatorTag;

    public static final void showHint(final HintView view, boolean animated, final Function0 callback) {
        if (animated) {
            if (view.getVisibility() != View.VISIBLE) {
                view.setVisibility(View.VISIBLE);
                // Starting from 0 matters because the fade begins at the view's current alpha. An
                // already visible hint fades up from whatever alpha it has.
                view.setAlpha(0.0F);
            }

            final Animator alphaAnimator = createAlphaAnimator(view, 1.0F);
            DelegatingAction2 onShown = DelegatingAction2.Companion.wrap(callback);
            int tagKey = animatorTag;
            Object tag = view.getTag(tagKey);
            if (!(tag instanceof Animator)) {
                tag = null;
            }

            Animator running = (Animator) tag;
            // Cancel the old fade before storing the new one. Cancelling makes its listener null
            // the tag, and if the new animator were stored first, that would wipe it out.
            if (running != null) {
                running.cancel();
            }

            alphaAnimator.addListener(new HintAnimationListener(view, onShown));
            alphaAnimator.start();
            view.setTag(tagKey, alphaAnimator);
        } else {
            int tagKey = animatorTag;
            Object tag = view.getTag(tagKey);
            if (!(tag instanceof Animator)) {
                tag = null;
            }

            Animator running = (Animator) tag;
            if (running != null) {
                running.cancel();
            }

            // No animator is running for this view any more, so the tag is emptied.
            view.setTag(tagKey, null);
            view.setVisibility(View.VISIBLE);
            view.setAlpha(1.0F);
            callback.invoke();
        }
    }

    public static final void hideHint(final HintView view, boolean animated, final Function0 callback) {
        if (animated) {
            // Unlike show, visibility is left untouched here, and only the alpha is driven to 0.
            final Animator alphaAnimator = createAlphaAnimator(view, 0.0F);
            HideHintAction onHidden = HideHintAction.Companion.invoke(view, callback);
            int tagKey = animatorTag;
            Object tag = view.getTag(tagKey);
            if (!(tag instanceof Animator)) {
                tag = null;
            }

            Animator running = (Animator) tag;
            if (running != null) {
                running.cancel();
            }

            alphaAnimator.addListener(new HintAnimationListener(view, onHidden));
            alphaAnimator.start();
            view.setTag(tagKey, alphaAnimator);
        } else {
            int tagKey = animatorTag;
            Object tag = view.getTag(tagKey);
            if (!(tag instanceof Animator)) {
                tag = null;
            }

            Animator running = (Animator) tag;
            if (running != null) {
                running.cancel();
            }

            view.setTag(tagKey, null);
            // View.INVISIBLE, so the hidden hint keeps its layout space.
            view.setVisibility(View.INVISIBLE);
            view.setAlpha(0.0F);
            callback.invoke();
        }
    }

    public static final ValueAnimator createAlphaAnimator(final View view, float targetAlpha) {
        // The fade starts at the current alpha, so an interrupted fade carries on from where it
        // stopped. For example, a hide cut off at alpha 0.4 makes the next show go from 0.4 to 1.0
        // over the same 250 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{view.getAlpha(), targetAlpha});
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(250L);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                updateAlpha(view, animation);
            }
        });
        return valueAnimator;
    }

    public static final void updateAlpha(View view, ValueAnimator animator) {
        // The cast matches ofFloat, whose animated values are Floats.
        float alpha = (Float) animator.getAnimatedValue();
        view.setAlpha(alpha);
    }

    public static final void clearAnimation(View view, Animator animator) {
        // This removes the animator's listeners, including HintAnimationListener, but not the
        // alpha update listener.
        animator.removeAllListeners();
        view.setTag(animatorTag, null);
    }

    static {
        animatorTag = R.id.sc_animator_tag;
    }
}
