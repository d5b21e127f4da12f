/*
 * Keeps references to a flight filter bar's container and its two text views, plus a bindable
 * BookingFlightFilterModel slot for an implementing class to populate.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.bookingPanel.BookingFlightFilterModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BookingFlightFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lyFilterAndFlight;

    @NonNull
    public final CustomTextView tvFlightCount;

    @NonNull
    public final CustomTextView tvFlightFilter;

    @Bindable
    protected BookingFlightFilterModel mViewModel;

    /**
     * Passes the binding component, root and observable slot count up unchanged, then stores the
     * three views.
     */
    public BookingFlightFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         LinearLayout lyFilterAndFlight, CustomTextView tvFlightCount, CustomTextView tvFlightFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lyFilterAndFlight = lyFilterAndFlight;
        this.tvFlightCount = tvFlightCount;
        this.tvFlightFilter = tvFlightFilter;
    }
}
