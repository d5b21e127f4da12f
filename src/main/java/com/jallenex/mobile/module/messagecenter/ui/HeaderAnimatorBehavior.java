/*
 * A CoordinatorLayout behavior for the message center header that reacts to the app bar's scroll.
 * The first time layoutDependsOn sees the app bar, it attaches one offset listener. That listener
 * fades the header title at two thirds of the collapse and shows the divider only when the bar is
 * fully collapsed. The alpha animators are rebuilt on each such call, and the listener reads
 * whichever pair is current.
 */
package com.jallenex.mobile.module.messagecenter.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cn.ixtafen.cxmobile.R;

import com.google.android.material.appbar.AppBarLayout;

public class HeaderAnimatorBehavior extends CoordinatorLayout.Behavior {

    private ObjectAnimator closeAnimator;
    private ObjectAnimator showAnimator;
    private AppBarLayout.OnOffsetChangedListener listener;

    public HeaderAnimatorBehavior() {
        super();
    }

    public HeaderAnimatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return true;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        if (dependency.getId() == R.id.messageCenterAppBar) {
            View titleDivider = child.findViewById(R.id.vMessageCenterHeaderDivider);
            TextView titleTextView = child.findViewById(R.id.tvMessageCenterHeaderTitle);
            closeAnimator = ObjectAnimator.ofFloat(titleTextView, "alpha", 0f, 1).setDuration(100);
            showAnimator = ObjectAnimator.ofFloat(titleTextView, "alpha", 1, 0f).setDuration(100);
            if (listener == null) {
                listener = new AppBarLayout.OnOffsetChangedListener() {
                    // -1 means no offset seen yet, so the first callback only records a position
                    // and never animates.
                    private int lastPostion = -1;

                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        int scrollRange = ((AppBarLayout) dependency).getTotalScrollRange();
                        // Fade the title when the offset crosses two thirds of the scroll range
                        int half = scrollRange * 2 / 3;
                        int ofs = Math.abs(verticalOffset);
                        // Integer math: a scroll range of 300 gives 200, and 100 gives 66. With
                        // range 300, going from 150 to 210 crosses upward and fades the title in
                        // from 0 to 1 over 100 ms; going back from 210 to 150 fades it out.
                        if (lastPostion != -1 && ofs >= half && lastPostion < half) {
                            endRunningAnimations();
                            closeAnimator.start();
                        } else if (lastPostion != -1 && ofs < half && lastPostion >= half) {
                            endRunningAnimations();
                            showAnimator.start();
                        }
                        lastPostion = ofs;

                        // The divider shows only at exact full collapse, when the offset's
                        // magnitude equals the total scroll range.
                        if (Math.abs(verticalOffset) == scrollRange) {
                            titleDivider.setVisibility(View.VISIBLE);
                        } else {
                            titleDivider.setVisibility(View.INVISIBLE);
                        }
                    }
                };
                ((AppBarLayout) dependency).addOnOffsetChangedListener(listener);
            }
            return true;
        }
        return false;
    }

    /**
     * Jumps any running fade to its end value so the next fade starts from a settled alpha; needs
     * layoutDependsOn to have built both animators first.
     */
    public final void endRunningAnimations() {
        if (closeAnimator.isRunning()) {
            closeAnimator.end();
        }
        if (showAnimator.isRunning()) {
            showAnimator.end();
        }
    }
}
