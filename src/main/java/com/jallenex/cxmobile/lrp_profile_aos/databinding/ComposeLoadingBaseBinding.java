/*
 * Base binding that keeps the ComposeView and the loading RelativeLayout as final fields, set once
 * in the constructor after the ViewDataBinding base is built.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ComposeLoadingBaseBinding extends androidx.databinding.ViewDataBinding {

        @NonNull
        public final androidx.compose.ui.platform.ComposeView composeView;

        @NonNull
        public final android.widget.RelativeLayout rlLoadingHolder;

    public ComposeLoadingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
        , android.widget.RelativeLayout rlLoadingHolder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.rlLoadingHolder = rlLoadingHolder;
    }

}
