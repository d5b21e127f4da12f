/*
 * Abstract data-binding base for the booking-retrieval screen: a scroll view root, a navigation
 * bar, and input fields held as a nested RetrieveBookingOptionsBinding for an included layout. One
 * bindable BookingLoginViewModel lives in mViewModel. A subclass implements setViewModel, and
 * getViewModel returns the field, which is null until assigned. The constructor only stores the
 * views after ViewDataBinding setup.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.retrieveBooking.viewModels.BookingLoginViewModel;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

public abstract class RetrieveBookingBinding extends ViewDataBinding {

    @NonNull
    public final RetrieveBookingOptionsBinding inputFields;
    @NonNull
    public final CXNavigationBar layoutRetrieveBookingNavBar;
    @NonNull
    public final ScrollView svRoot;
    @Bindable
    protected BookingLoginViewModel mViewModel;

    public RetrieveBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, RetrieveBookingOptionsBinding inputFields, CXNavigationBar layoutRetrieveBookingNavBar, ScrollView svRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputFields = inputFields;
        this.layoutRetrieveBookingNavBar = layoutRetrieveBookingNavBar;
        this.svRoot = svRoot;
    }

    public abstract void setViewModel(BookingLoginViewModel viewModel);

    @androidx.annotation.Nullable
    public BookingLoginViewModel getViewModel() {
        return mViewModel;
    }

}
