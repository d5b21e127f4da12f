/*
 * Holds the close icon and title text of a flight rearrangement status bar and stores a
 * ToolbarViewModel that the layout reads. The view references are fixed at construction. The model
 * is set through a subclass's setStatusBarViewModel and read back through getStatusBarViewModel,
 * which returns null until a model is set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.ToolbarViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightRearrangementStatusBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final CustomTextView tvTitle;

    @Bindable
    protected ToolbarViewModel mStatusBarViewModel;

    public FlightRearrangementStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivClose, CustomTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
    }

    public abstract void setStatusBarViewModel(ToolbarViewModel statusBarViewModel);

    @androidx.annotation.Nullable
    public ToolbarViewModel getStatusBarViewModel() {
        return mStatusBarViewModel;
    }
}
