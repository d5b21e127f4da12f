/*
 * Abstract data binding for a detailed-message screen layout: it holds a FrameLayout content
 * container and the binding of an included header layout. It also declares two bindable view model
 * slots whose setters a concrete subclass must implement. The views are fixed at construction,
 * while the view models are set later and read back through getViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailedMessageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFragment;

    @NonNull
    public final MessageCenterHeaderBinding messageCenterHeader;
    @Bindable
    protected com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel mMessageCenterViewModel;

    @Bindable
    protected com.jallenex.mobile.module.messagecenter.viewmodel.BaseMessageViewModel mViewModel;

    /**
     * Passes the binding component, root view and local field count up to ViewDataBinding, then
     * keeps the two views supplied by the concrete subclass.
     */
    public ActivityDetailedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFragment, MessageCenterHeaderBinding messageCenterHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFragment = contentFragment;
        this.messageCenterHeader = messageCenterHeader;
    }

    public abstract void setMessageCenterViewModel(@Nullable com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel messageCenterViewModel);

    public abstract void setViewModel(@Nullable com.jallenex.mobile.module.messagecenter.viewmodel.BaseMessageViewModel viewModel);

    public com.jallenex.mobile.module.messagecenter.viewmodel.BaseMessageViewModel getViewModel() {
        return mViewModel;
    }
}
