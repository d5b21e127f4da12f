/*
 * Declares the typed binding for the cx_stored_panel_summary_use_new layout: public handles to its
 * add-new icon, footer container and title text, plus the bindable summary view model. Its static
 * methods either inflate that layout resource or attach to a view already inflated from it. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * variants that take one. Setting the view model and refreshing the views is left to the concrete
 * subclass through the abstract setSummaryvm.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDSummaryViewModel;

public abstract class CxStoredPanelSummaryUseNewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddNew;
    @NonNull
    public final RelativeLayout rlFooterContainer;
    @NonNull
    public final CustomTextView tvSelectSolleBex;
    @Bindable
    protected StoredTDSummaryViewModel mSummaryvm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    public CxStoredPanelSummaryUseNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAddNew, RelativeLayout rlFooterContainer, CustomTextView tvSelectSolleBex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddNew = ivAddNew;
        this.rlFooterContainer = rlFooterContainer;
        this.tvSelectSolleBex = tvSelectSolleBex;
    }

    public abstract void setSummaryvm(StoredTDSummaryViewModel summaryvm);

    public StoredTDSummaryViewModel getSummaryvm() {
        return mSummaryvm;
    }

    @NonNull
    public static CxStoredPanelSummaryUseNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CxStoredPanelSummaryUseNewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CxStoredPanelSummaryUseNewBinding inflate(@NonNull LayoutInflater inflater, 
                                                            ViewGroup root, boolean attachToRoot, 
                                                            Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. When attachToRoot is false,
        // root only supplies layout parameters.
        return ViewDataBinding.<CxStoredPanelSummaryUseNewBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_use_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static CxStoredPanelSummaryUseNewBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<CxStoredPanelSummaryUseNewBinding>inflateInternal(inflater, com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_use_new, null, false, bindingComponent);
    }
    public static CxStoredPanelSummaryUseNewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CxStoredPanelSummaryUseNewBinding bind(@NonNull View view, Object bindingComponent) {
        // Binds to an existing view of this layout, and the cast expects that view to come from
        // cx_stored_panel_summary_use_new.
        return (CxStoredPanelSummaryUseNewBinding)bind(bindingComponent, view, com.jallenex.mobile.uicomponent.R.layout.cx_stored_panel_summary_use_new);
    }
}
