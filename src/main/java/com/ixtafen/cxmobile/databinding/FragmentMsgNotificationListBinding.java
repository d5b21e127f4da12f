/*
 * Exposes a notification list screen's RecyclerView and SwipeRefreshLayout, along with a bindable
 * MessageListViewModel that an implementing class wires to these views through setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jallenex.mobile.module.messagecenter.viewmodel.MessageListViewModel;

public abstract class FragmentMsgNotificationListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvNotificationList;

    @NonNull
    public final SwipeRefreshLayout srlNotificationList;

    @Bindable
    protected MessageListViewModel mViewModel;

    /**
     * Both views are stored as passed, after the base class has recorded the root and the
     * observable slot count.
     */
    public FragmentMsgNotificationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 RecyclerView rvNotificationList, SwipeRefreshLayout srlNotificationList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNotificationList = rvNotificationList;
        this.srlNotificationList = srlNotificationList;
    }

    /**
     * Nullable, so a caller can detach the model; how the views react is left to the implementing
     * class.
     */
    public abstract void setViewModel(@Nullable MessageListViewModel viewModel);
}
