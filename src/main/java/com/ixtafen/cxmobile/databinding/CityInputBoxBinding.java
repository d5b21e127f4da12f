/*
 * Holds the input and title text views of a city input box, with two bindable variables: a
 * departure flag and a FlightStatusSearchByCityViewModel. Both setters are abstract, so a subclass
 * decides how each change is stored and rebound, and getViewModel only returns the stored field.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel;

public abstract class CityInputBoxBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView input;

    @NonNull
    public final CustomTextView title;

    @Bindable
    protected boolean mIsDeparture;

    @Bindable
    protected FlightStatusSearchByCityViewModel mViewModel;

    /**
     * The first CustomTextView becomes input and the second becomes title, so swapping the
     * arguments swaps the fields.
     */
    public CityInputBoxBinding(
            Object object, View view, int n, CustomTextView customTextView, CustomTextView customTextView2) {
        super(object, view, n);
        this.input = customTextView;
        this.title = customTextView2;
    }

    public abstract void setIsDeparture(boolean z);

    public abstract void setViewModel(FlightStatusSearchByCityViewModel flightStatusSearchByCityViewModel);

    public FlightStatusSearchByCityViewModel getViewModel() {
        return mViewModel;
    }
}
