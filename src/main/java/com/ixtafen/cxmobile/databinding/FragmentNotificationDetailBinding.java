/*
 * Binds a notification detail layout to a message detail view model and keeps only the
 * notification icon as a direct view reference.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.messagecenter.viewmodel.MessageDetailViewModel;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemNotificationIcon;

    @Bindable
    protected MessageDetailViewModel mViewModel;

    public FragmentNotificationDetailBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ImageView itemNotificationIcon) {
        super(bindingComponent, root, localFieldCount);
        this.itemNotificationIcon = itemNotificationIcon;
    }

    /**
     * The subclass implements this to store the view model in mViewModel, and the annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable MessageDetailViewModel viewModel);
}
