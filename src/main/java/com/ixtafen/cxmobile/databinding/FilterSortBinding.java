/*
 * Holds references to a sort icon, a sort label and the filter-and-flight container of a filter
 * bar. Declares a bindable BookingFlightFilterModel field for a subclass to fill and bind.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.bookingPanel.BookingFlightFilterModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FilterSortBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivSort;

    @NonNull
    public final LinearLayout lyFilterAndFlight;

    @NonNull
    public final CustomTextView tvSort;

    @Bindable
    protected BookingFlightFilterModel mViewModel;

    /**
     * Each view arrives already located by the caller and is kept as a final field, so a view
     * reference never changes for the life of the binding.
     */
    public FilterSortBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSort, LinearLayout lyFilterAndFlight, CustomTextView tvSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSort = ivSort;
        this.lyFilterAndFlight = lyFilterAndFlight;
        this.tvSort = tvSort;
    }
}
