package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.viewModel.TravelCompanionViewModel;

/**
 * Base class for the travel-document list item layout. Subclasses supply setViewModel.
 */
public abstract class ItemSelectSolleBexBinding extends ViewDataBinding {
    /**
     * Inflates and binds a new ViewDataBinding subclass.
     *
     * @param layoutInflater The LayoutInflater used to inflate the root view.
     * @param bindingComponent The bindingComponent for the view's ViewDataBinding.
     * @return A new binding instance for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static ItemSelectSolleBexBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemSelectSolleBexBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_select_travel_doc, null, false, bindingComponent);
    }

    /**
     * Inflates and binds a new ViewDataBinding subclass.
     *
     * @param layoutInflater The LayoutInflater used to inflate the root view.
     * @return A new binding instance for the inflated layout.
     */
    @NonNull
    public static ItemSelectSolleBexBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses the process-wide default binding component, which may be null.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public ItemSelectSolleBexBinding(final Object bindingStatement, View view, int i) {
        super(bindingStatement, view, i);
    }

    public abstract void setViewModel(@Nullable TravelCompanionViewModel viewModel);

    @Bindable
    protected TravelCompanionViewModel mViewModel;
}
