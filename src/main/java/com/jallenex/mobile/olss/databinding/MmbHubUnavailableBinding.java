/*
 * Holds the views of an unavailable-state panel, a message text plus a refresh text and icon, and
 * the MmbFlightViewModel they bind to. setViewModel is left to a subclass to store the model and
 * rebind; getViewModel returns the stored field, which is null until then.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.MmbFlightViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MmbHubUnavailableBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvNotAvailable;

    @NonNull
    public final CustomTextView ctvRefresh;

    @NonNull
    public final ImageView ivRefresh;

    @Bindable
    protected MmbFlightViewModel mViewModel;

    /**
     * Stores the three views only; no refresh handling is wired up in this class.
     */
    public MmbHubUnavailableBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView ctvNotAvailable, CustomTextView ctvRefresh, ImageView ivRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvNotAvailable = ctvNotAvailable;
        this.ctvRefresh = ctvRefresh;
        this.ivRefresh = ivRefresh;
    }

    public abstract void setViewModel(MmbFlightViewModel viewModel);

    @androidx.annotation.Nullable
    public MmbFlightViewModel getViewModel() {
        return mViewModel;
    }
}
