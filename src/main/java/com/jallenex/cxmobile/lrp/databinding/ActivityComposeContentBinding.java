/*
 * Keeps final, non-null references to a layout's ComposeView and RelativeLayout on top of
 * ViewDataBinding, for concrete bindings to fill in.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityComposeContentBinding extends ViewDataBinding {

    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final RelativeLayout rlLoadingHolder;

    /**
     * Hands the first three arguments to ViewDataBinding unchanged, then stores the two views.
     */
    public ActivityComposeContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ComposeView composeView
        , RelativeLayout rlLoadingHolder
        ) {
            super(_bindingComponent, _root, _localFieldCount);
            this.composeView = composeView;
            this.rlLoadingHolder = rlLoadingHolder;
        }
}
