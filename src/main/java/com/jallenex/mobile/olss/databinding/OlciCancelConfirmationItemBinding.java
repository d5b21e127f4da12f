/*
 * Binds a CancelConfirmationViewModel to one cancel confirmation item that shows a flight date and
 * two port text views. The class can also inflate itself from the
 * olci_cancel_confirmation_item_segment layout. The three-argument inflate fills in the default
 * binding component and delegates to the four-argument overload, which hands the layout id to
 * ViewDataBinding.inflateInternal.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.flighttime.CancelConfirmationViewModel;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class OlciCancelConfirmationItemBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctFlightDate;

    @NonNull
    public final CustomTextView ctFlightPort1;

    @NonNull
    public final CustomTextView ctFlightPort2;

    @Bindable
    protected CancelConfirmationViewModel mViewModel;

    public OlciCancelConfirmationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctFlightDate, CustomTextView ctFlightPort1, CustomTextView ctFlightPort2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctFlightDate = ctFlightDate;
        this.ctFlightPort1 = ctFlightPort1;
        this.ctFlightPort2 = ctFlightPort2;
    }

    public abstract void setViewModel(CancelConfirmationViewModel viewModel);

    @androidx.annotation.Nullable
    public CancelConfirmationViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OlciCancelConfirmationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component has been set app-wide, or null if none
        // has been, and the four-argument overload passes that value on.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OlciCancelConfirmationItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. When it is false, root
        // only supplies layout parameters and may be null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.olci_cancel_confirmation_item_segment, root,
                attachToRoot, bindingComponent);
    }
}
