/*
 * Abstract binding with no view fields that holds a protected bindable EmptyMessageItem; each
 * concrete subclass must supply setViewModel, and the local field count passes unchanged to
 * ViewDataBinding.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.messagecenter.viewmodel.EmptyMessageItem;

public abstract class ItemNotificationHubNoMessageBinding extends ViewDataBinding {
    @Bindable
    protected EmptyMessageItem mViewModel;

    public ItemNotificationHubNoMessageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(EmptyMessageItem viewModel);
}
