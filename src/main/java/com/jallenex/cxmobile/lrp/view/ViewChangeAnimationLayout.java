/*
 * Shows one child at a time and cross-fades between children while animating its own height to the
 * incoming child's measured height. addView makes each new child the shown one and hides the last
 * child. switchToView fades the current child out and the target in; on completion it hides the
 * old child, records the new index and notifies OnChangedTargetViewListener. mNowViewIndex is the
 * shown child's index, and -1 means the last child. onMeasure measures hidden children too, so
 * their heights are known before a switch, and mIsNeedMeasure lets the height animator's layout
 * params drive measurement while it runs.
 */
package com.jallenex.cxmobile.lrp.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ViewChangeAnimationLayout extends FrameLayout {

    /**
     * Duration in milliseconds of a switch; it is static, so every instance shares it.
     */
    private static int ANIMATION_DURATION = 500;

    private Context mContext;

    private final List<Animator> mAnimators = new ArrayList<>();

    // notified when the target view has become visible.
    private OnChangedTargetViewListener onChangedTargetViewListener;

    // index of current view
    private int mNowViewIndex;

    // judge whether need measure be called.
    private boolean mIsNeedMeasure = true;

    /**
     * listen for the change of target view, and to do something.
     */
    public interface OnChangedTargetViewListener {
        void onTargetViewChanged(View targetView);
    }

    public ViewChangeAnimationLayout(@NonNull Context context) {
        this(context, null);
    }

    public ViewChangeAnimationLayout(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewChangeAnimationLayout(@NonNull Context context, AttributeSet attrs,
                                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        resetNowViewIndex();
    }

    @Override
    public void addView(View child, int index) {
        // The last existing child is hidden, and the new child is detached from any previous
        // parent and made visible before it is added.
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setVisibility(GONE);
        }
        if (child.getParent() != null) {
            ((ViewGroup)child.getParent()).removeView(child);
        }
        child.setVisibility(VISIBLE);
        super.addView(child, index);
        // The index is recorded as passed; addView(View) passes -1, which switchToView later reads
        // as the last child.
        mNowViewIndex = index;
    }

    public final Animator createHeightAnimator(int targetHeight) {
        // Runs from the current height to targetHeight and writes each frame's value into this
        // layout's params height; setLayoutParams then requests a new layout. The layout must have
        // layout params, so it must already be attached.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(getHeight(), targetHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator anim) {
                int animatedHeight = (Integer) anim.getAnimatedValue();
                ViewGroup.LayoutParams params = getLayoutParams();
                params.height = animatedHeight;
                setLayoutParams(params);
            }
        });
        return valueAnimator;
    }

    /**
     * switch to target view with index
     * @param index index of target view
     */
    public void switchToView(final int index) {
        // index must be a valid child index, because getChildAt returns null otherwise and the
        // next line throws.
        if (index == mNowViewIndex) {
            return;
        }

        final View targetView = getChildAt(index);
        targetView.setVisibility(VISIBLE);

        mAnimators.clear();

        // -1 means the shown child is the last one; if that is also the target, it is already
        // shown and nothing animates.
        if (mNowViewIndex == -1) {
            mNowViewIndex = getChildCount() - 1;
            if (index == mNowViewIndex) {
                return;
            }
        }

        final View nowView = getChildAt(mNowViewIndex);
        mAnimators.add(createAlphaAnimator(nowView, 1.0f, 0.0f));
        mAnimators.add(createAlphaAnimator(targetView, 0.0f, 1.0f));

        int nowHeight = getHeight();
        // The target may have been GONE until now, but onMeasure measures GONE children, so its
        // height is known. Example: shown at 300, target 200 animates the height from 300 to 200.
        int targetHeight = targetView.getMeasuredHeight();
        if (nowHeight != targetHeight) {
            Animator heightAnimator = createHeightAnimator(targetHeight);
            heightAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    // While the height animator runs, onMeasure keeps the parent's spec, so the
                    // animated params height takes effect.
                    setIsNeedMeasure(ViewChangeAnimationLayout.this, false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    setIsNeedMeasure(ViewChangeAnimationLayout.this, true);
                }
            });
            mAnimators.add(heightAnimator);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(mAnimators);
        set.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs once every animator has ended; the old child stays visible until here, so
                // both children show during the fade.
                if (getOnChangedTargetViewListener(ViewChangeAnimationLayout.this) != null) {
                    getOnChangedTargetViewListener(ViewChangeAnimationLayout.this).onTargetViewChanged(targetView);
                }
                getAnimators(ViewChangeAnimationLayout.this).clear();
                clearAnimation();
                nowView.setVisibility(GONE);
                setNowViewIndex(ViewChangeAnimationLayout.this, index);
            }
        });
        set.setDuration(ANIMATION_DURATION);
        set.start();
    }

    public final void resetNowViewIndex() {
        mNowViewIndex = -1;
    }

    public final Animator createAlphaAnimator(View view, float start, float end) {
        view.clearAnimation();
        return ObjectAnimator.ofFloat(view, "alpha", start, end);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Once a child index is known and no height animation runs, the height spec becomes
        // AT_MOST the default display's height. The layout then wraps the shown child up to screen
        // height, whatever the parent asked.
        if (mNowViewIndex != -1 && mIsNeedMeasure) {
            WindowManager wm = (WindowManager) mContext.getApplicationContext().
                    getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(size.y,
                    MeasureSpec.AT_MOST);
            heightMeasureSpec = childHeightSpec;
        }
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // FrameLayout's own measurement below skips GONE children, so hidden children are
            // measured here to give switchToView their heights.
            if (child.getVisibility() == View.GONE) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnChangedTargetViewListener(OnChangedTargetViewListener onChangedTargetViewListener) {
        this.onChangedTargetViewListener = onChangedTargetViewListener;
    }

    /**
     * get onchanged target view listener
     * @return onchanged target view listener
     */
    public static OnChangedTargetViewListener getOnChangedTargetViewListener(ViewChangeAnimationLayout mLayout) {
        return mLayout.onChangedTargetViewListener;
    }

    /**
     * get animators
     * @return animators
     */
    public static List getAnimators(ViewChangeAnimationLayout mLayout) {
        return mLayout.mAnimators;
    }

    /**
     * set is need measure
     * @param isNeedMeasure is need measure
     */
    public static void setIsNeedMeasure(ViewChangeAnimationLayout mLayout, boolean isNeedMeasure) {
        mLayout.mIsNeedMeasure = isNeedMeasure;
    }

    /**
     * set now view index
     * @param nowViewIndex now view index
     */
    public static void setNowViewIndex(ViewChangeAnimationLayout mLayout, int nowViewIndex) {
        mLayout.mNowViewIndex = nowViewIndex;
    }
}
