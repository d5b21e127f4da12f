/*
 * Gives typed access to a list screen's views and holds a DrataDexListViewModel slot for binding.
 * The views are a RecyclerView for the items and an empty-state group made of a RelativeLayout
 * container, an ImageView and a tip CustomTextView. The constructor only passes the binding
 * component, root and slot count to ViewDataBinding and stores the resolved views.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.DrataDexListViewModel;

public abstract class FragmentDrataDexBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvDrataDexNoAlertTips;
    @NonNull
    public final ImageView ivDrataDexNoAlertIcon;
    @NonNull
    public final RelativeLayout rlDrataDexNoAlerts;
    @NonNull
    public final RecyclerView rvActivityDrataDex;
    /**
     * Marked bindable, but no getter exists and nothing here reads it; only an implementation of
     * setDrataDexViewModel can fill it.
     */
    @Bindable
    protected DrataDexListViewModel mDrataDexViewModel;

    public FragmentDrataDexBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomTextView ctvDrataDexNoAlertTips, ImageView ivDrataDexNoAlertIcon,
        RelativeLayout rlDrataDexNoAlerts, RecyclerView rvActivityDrataDex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvDrataDexNoAlertTips = ctvDrataDexNoAlertTips;
        this.ivDrataDexNoAlertIcon = ivDrataDexNoAlertIcon;
        this.rlDrataDexNoAlerts = rlDrataDexNoAlerts;
        this.rvActivityDrataDex = rvActivityDrataDex;
    }

    public abstract void setDrataDexViewModel(
        DrataDexListViewModel drataDexViewModel);
}
