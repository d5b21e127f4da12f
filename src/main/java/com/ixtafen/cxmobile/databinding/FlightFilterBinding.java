/*
 * Abstract binding type for a flight filter layout: it holds final references to a linear layout,
 * a recycler view and five text views, plus a bindable view-model field for a concrete subclass to
 * fill and read.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightFilterViewModel;

public abstract class FlightFilterBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout lySingleText;
    @NonNull
    public final RecyclerView rvFilter;
    @NonNull
    public final CustomTextView tvAllFlight;
    @NonNull
    public final CustomTextView tvFlight;
    @NonNull
    public final CustomTextView tvSort;
    @NonNull
    public final CustomTextView tvTimeLong;
    @NonNull
    public final CustomTextView tvTimeShort;

    /**
     * The local field count goes straight to ViewDataBinding; the views arrive already resolved by
     * the subclass, which passes them in this order.
     */
    public FlightFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lySingleText, RecyclerView rvFilter, CustomTextView tvAllFlight, CustomTextView tvFlight, CustomTextView tvSort, CustomTextView tvTimeLong, CustomTextView tvTimeShort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lySingleText = lySingleText;
        this.rvFilter = rvFilter;
        this.tvAllFlight = tvAllFlight;
        this.tvFlight = tvFlight;
        this.tvSort = tvSort;
        this.tvTimeLong = tvTimeLong;
        this.tvTimeShort = tvTimeShort;
    }

    @Bindable
    protected FlightFilterViewModel mViewModel;
}
