/*
 * Gives access to the save-to-phone ImageView of a flight segment row and to a bindable
 * FlightInfoItemViewModel, and adds static inflate helpers for the flight_segment_item layout. The
 * three-argument inflate passes the default binding component to the four-argument one, which
 * inflates through ViewDataBinding and casts the result.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.viewModel.FlightInfoItemViewModel;

public abstract class FlightSegmentItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSaveToPhone;

    @Bindable
    protected FlightInfoItemViewModel mItemViewModel;

    public abstract void setItemViewModel(@Nullable final FlightInfoItemViewModel flightInfoItemModel);

    public FlightSegmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivSaveToPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSaveToPhone = ivSaveToPhone;
    }

    @NonNull
    public static FlightSegmentItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the app-wide default component, so callers need not pass one; with attachToRoot
        // true, the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FlightSegmentItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup root, final boolean attachToRoot,
            @Nullable final Object _bindingComponent) {
        // The cast works only if the flight_segment_item layout produces a
        // FlightSegmentItemBinding; a layout mapped to another class fails with a
        // ClassCastException.
        return (FlightSegmentItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.flight_segment_item, root, attachToRoot, _bindingComponent);
    }
}
