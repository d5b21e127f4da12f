/*
 * Declares the view references and bound view model for a message center screen: an app bar with a
 * nested header binding, a remark bar, a tab indicator, a view pager and a loading progress bar. A
 * concrete subclass passes every view to the constructor, which stores each one once in a final
 * field. The subclass also implements the setter that fills the bindable view model field.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallenex.mobile.module.messagecenter.viewmodel.NotificationsHubViewModel;
import com.jallenex.mobile.uicomponent.CXTabLayout;
import com.jallenex.mobile.uicomponent.CxRemarkBar;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final CxRemarkBar cxRemarkBar;
    @NonNull
    public final AppBarLayout messageCenterAppBar;
    @NonNull
    public final MessageCenterHeaderBinding messageCenterHeader;
    @NonNull
    public final ProgressBar pbLoading;
    @NonNull
    public final CXTabLayout tabLayoutIndicator;
    @NonNull
    public final ViewPager vpContainer;

    /**
     * The constructor does not set this field, so it stays null until the subclass's
     * setMessageCenterViewModel stores a value.
     */
    @Bindable
    protected NotificationsHubViewModel mMessagrCenterViewModel;

    public ActivityMessageCenterBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            CxRemarkBar cxRemarkBar,
            AppBarLayout messageCenterAppBar,
            MessageCenterHeaderBinding messageCenterHeader,
            ProgressBar pbLoading,
            CXTabLayout tabLayoutIndicator,
            ViewPager vpContainer) {
        super(bindingComponent, root, localFieldCount);
        this.cxRemarkBar = cxRemarkBar;
        this.messageCenterAppBar = messageCenterAppBar;
        this.messageCenterHeader = messageCenterHeader;
        this.pbLoading = pbLoading;
        this.tabLayoutIndicator = tabLayoutIndicator;
        this.vpContainer = vpContainer;
    }

    public abstract void setMessageCenterViewModel(@Nullable NotificationsHubViewModel messageCenterViewModel);
}
