/*
 * Binds a PassengerItemModel to the olci_passenger_selection_item_title layout: the static inflate
 * methods build an instance from that layout, setViewModel is left to a subclass, and getViewModel
 * returns the stored model.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import app.checkin.PassengerItemModel;

public abstract class BaseTileContentBinding extends ViewDataBinding {
    @Bindable
    protected PassengerItemModel mViewModel;

    public BaseTileContentBinding(Object _bindingComponent, View _root,
                                     int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(PassengerItemModel viewModel);

    @androidx.annotation.Nullable
    public PassengerItemModel getViewModel() {
        // Null until a model is assigned, since the field starts at Java's default value.
        return mViewModel;
    }

    @NonNull
    public static BaseTileContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseTileContentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Casts whatever binding inflateInternal creates for the layout; if that layout's binding
        // is not this type, the cast throws ClassCastException. The shorter overload reaches here
        // with DataBindingUtil's default component.
        return (BaseTileContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.olci_passenger_selection_item_title, root, attachToRoot, component);
    }
}
