package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the welcome page's fragment container and loading holder views. Subclasses map them and
 * pass the count of observable slots.
 */
public abstract class ActivityWelcomePageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;
    @NonNull
    public final RelativeLayout rlLoadingHolder;

    public ActivityWelcomePageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RelativeLayout rlLoadingHolder
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.container = container;
            this.rlLoadingHolder = rlLoadingHolder;
        }
}
