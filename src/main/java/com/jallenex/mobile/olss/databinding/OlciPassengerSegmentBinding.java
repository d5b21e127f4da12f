/*
 * Binds one passenger's flight segment row (a date, two port texts and a travelBubble text) to a
 * PassengerItemModel. It also inflates that row from the olci_passenger_selection_item_segment
 * layout. Both inflate methods end in ViewDataBinding.inflateInternal, and the short one only
 * fills in the default binding component.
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
import com.jallenex.mobile.uicomponent.CustomTextView;

import app.checkin.PassengerItemModel;

public abstract class OlciPassengerSegmentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctFlightDate;
    @NonNull
    public final CustomTextView ctFlightPort1;
    @NonNull
    public final CustomTextView ctFlightPort2;
    @NonNull
    public final CustomTextView travelBubble;
    @Bindable
    protected PassengerItemModel mViewModel;

    public OlciPassengerSegmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctFlightDate, CustomTextView ctFlightPort1,
            CustomTextView ctFlightPort2, CustomTextView travelBubble) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctFlightDate = ctFlightDate;
        this.ctFlightPort1 = ctFlightPort1;
        this.ctFlightPort2 = ctFlightPort2;
        this.travelBubble = travelBubble;
    }

    public abstract void setViewModel(PassengerItemModel viewModel);

    @androidx.annotation.Nullable
    public PassengerItemModel getViewModel() {
        return mViewModel;
    }

    /**
     * Passes root and attachToRoot through unchanged; the row is added to root only when root is
     * non-null and attachToRoot is true, and a non-null root also supplies the row's layout
     * parameters.
     */
    @NonNull
    public static OlciPassengerSegmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component instead of the default; it is marked deprecated, so new
     * callers should use the three-argument form.
     */
    @Deprecated
    @NonNull
    public static OlciPassengerSegmentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<OlciPassengerSegmentBinding>inflateInternal(inflater, R.layout.olci_passenger_selection_item_segment, root, attachToRoot, component);
    }
}
