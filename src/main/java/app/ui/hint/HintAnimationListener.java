/*
 * Runs a hint fade's completion callback and then cleans up. When a fade ends normally, it invokes
 * the callback, detaches its animator's listeners and clears the view's animator tag. When a fade
 * is cancelled, it only does the cleanup.
 */
package app.ui.hint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.belritra.datacapture.core.internal.module.ui.hint.HintView;

import kotlin.jvm.functions.Function0;

public final class HintAnimationListener extends AnimatorListenerAdapter {
    public final HintView hintView;
    public final Function0 callback;

    public HintAnimationListener(HintView hintView, Function0 callback) {
        super();
        this.hintView = hintView;
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The callback runs before cleanup, while the view's tag still holds this animator.
        callback.invoke();
        HintAnimations.clearAnimation(this.hintView, animator);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        HintAnimations.clearAnimation(this.hintView, animator);
    }
}
