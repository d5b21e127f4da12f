/*
 * Exposes the two views of a loading indicator, a ProgressBar and its TextView label, as final
 * fields set once in the constructor after ViewDataBinding receives the binding component, root
 * and slot count.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final TextView tvLoadingText;

    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar pbLoading, TextView tvLoadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbLoading = pbLoading;
        this.tvLoadingText = tvLoadingText;
    }

}
