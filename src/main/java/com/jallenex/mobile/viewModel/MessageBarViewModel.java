/*
 * Declares observables for a message bar's icons, colors, remark text and visibility. A static
 * binding adapter slides a view in or out whenever its bound visibility flag changes. The slide
 * animations are cached in static fields, so every view that uses the adapter shares the same two
 * instances.
 */
package com.jallenex.mobile.viewModel;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.handlers.HandlerMarker;

import java.lang.ref.WeakReference;

public class MessageBarViewModel {

    private static Animation mSlideUp;
    private static Animation mSlideDown;
    private static WeakReference<Context> contextRef;
    public static final String TAG = "g1";

    public ObservableBoolean isStartIconShow;
    public ObservableBoolean isStartIconBgTransparent;
    public ObservableInt startIcon;
    public ObservableInt startIconBgColor;
    public ObservableInt endIcon;
    public ObservableBoolean isEndContainerShow;
    public ObservableBoolean isEndAnimatedIconShow;
    public ObservableBoolean isRetryTextButtonShow;
    public ObservableBoolean isRemarkBarShow;
    public ObservableField<String> remarkMsg;
    public ObservableInt msgBgColor;
    public ObservableInt msgTextColor;
    private Handler delayHandler;
    private Runnable afterwardRunnable;
    private boolean isAutoDismiss;
    private HandlerMarker remarkBarCallback;

    /**
     * With the layout attribute custom:animatedVisibility, true plays slide_in_up and false plays
     * slide_out_down.
     */
    @BindingAdapter(value = {"custom:animatedVisibility"})
    public static void applyAnimatedVisibility(View view, boolean visible) {
        // Both animations are static and loaded on first use; the visibility change itself comes
        // from the layout, so this only adds the slide.
        if (mSlideUp == null || mSlideDown == null) {
            // Both animations are loaded with the context of whichever view arrives first, and
            // later views reuse those instances even when their context differs.
            mSlideUp = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_in_up);
            mSlideDown = AnimationUtils.loadAnimation(view.getContext(), R.anim.slide_out_down);
        }
        if (visible) {
            view.startAnimation(mSlideUp);
        } else {
            view.startAnimation(mSlideDown);
        }
    }

    public void onRemarkBarClicked(View view)
    {
    }

    public void onRemarkBarClosed(View view)
    {
    }
}
