/*
 * Binding for cx_stored_panel_detail_layout that holds the root container, the nested binding of
 * the included detail content, and a bindable detailvm view model. The bind and inflate overloads
 * follow the same scheme as the other bindings here. The default-component versions forward to the
 * deprecated ones, which resolve the layout through ViewDataBinding.
 * CxStoredPanelDetailLayoutBindingImpl passes detailvm down to detailContent whenever its bindings
 * run for a changed view model.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;
import com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel;

public abstract class CxStoredPanelDetailLayoutBinding extends ViewDataBinding {
    /**
     * This is a whole binding object, not a view. Its views are reached as
     * detailContent.cxtifGivenName and so on, and its bindings run from the outer binding's
     * executeBindings.
     */
    @NonNull
    public final CxStoredPanelDetailContentBinding detailContent;
    @NonNull
    public final LinearLayout llContainer;
    /**
     * Null until setDetailvm stores a view model; getDetailvm returns it unchanged.
     */
    @Bindable
    protected StoredTDDetailViewModel mDetailvm;

    public CxStoredPanelDetailLayoutBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CxStoredPanelDetailContentBinding detailContent,
            LinearLayout llContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.detailContent = detailContent;
        this.llContainer = llContainer;
    }

    /**
     * The implementation in this package also hands the value to detailContent.setDetailcontentvm
     * on the next pass.
     */
    public abstract void setDetailvm(@Nullable StoredTDDetailViewModel detailvm);

    @Nullable
    public StoredTDDetailViewModel getDetailvm() {
        return mDetailvm;
    }

    public static CxStoredPanelDetailLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CxStoredPanelDetailLayoutBinding bind(@NonNull View view,
            Object bindingComponent) {
        // The cast holds only for a view inflated from cx_stored_panel_detail_layout.
        return (CxStoredPanelDetailLayoutBinding) bind(bindingComponent, view, R.layout.cx_stored_panel_detail_layout);
    }

    @NonNull
    public static CxStoredPanelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CxStoredPanelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with attachToRoot false yields a detached root with no container layout
        // params.
        return (CxStoredPanelDetailLayoutBinding) inflateInternal(inflater, R.layout.cx_stored_panel_detail_layout, null, false, bindingComponent);
    }

    @NonNull
    public static CxStoredPanelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CxStoredPanelDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return (CxStoredPanelDetailLayoutBinding) inflateInternal(inflater, R.layout.cx_stored_panel_detail_layout, root, attachToRoot, bindingComponent);
    }
}
