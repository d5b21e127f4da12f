/*
 * Base binding for a notification row. It exposes the row's icon view and a bindable MessageItem
 * field, which a concrete subclass fills through setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.messagecenter.viewmodel.MessageItem;

public abstract class NotificationItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ImageView itemNotificationIcon;

    // variables
    @Bindable
    protected MessageItem mViewModel;



    public NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView itemNotificationIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemNotificationIcon = itemNotificationIcon;
    }
    /**
     * Subclasses store the item in mViewModel and schedule the rebinding that applies it to the
     * row.
     */
    public abstract void setViewModel(@Nullable MessageItem ViewModel);
}
