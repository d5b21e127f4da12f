/*
 * Binds a UoReminderViewModel to a meal notification layout made of a sub-content text view, a
 * remark panel and a header. The header is itself a MealPreSelectStatusBarBinding. setViewModel is
 * left to a subclass, and getViewModel returns the stored model or null.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.mmbHub.viewModel.UoReminderViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class MmbMealNotificationBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvNotificationSubContent;

    @NonNull
    public final CXRemarkPanel cxRemarkPanelUoMealContent;

    /**
     * This is a nested binding, so the header's views are reached through it and not through
     * fields of this class.
     */
    @NonNull
    public final MealPreSelectStatusBarBinding header;

    @Bindable
    protected UoReminderViewModel mViewModel;

    public MmbMealNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctvNotificationSubContent, CXRemarkPanel cxRemarkPanelUoMealContent,
            MealPreSelectStatusBarBinding header) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvNotificationSubContent = ctvNotificationSubContent;
        this.cxRemarkPanelUoMealContent = cxRemarkPanelUoMealContent;
        this.header = header;
    }

    public abstract void setViewModel(UoReminderViewModel viewModel);

    @androidx.annotation.Nullable
    public UoReminderViewModel getViewModel() {
        return mViewModel;
    }
}
