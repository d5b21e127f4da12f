/*
 * Base for a flight summary binding that exposes only views: a title text, an info icon, the outer
 * LinearLayout, and a RecyclerView for the flight list. No bindable variable is declared, so
 * callers fill the views directly, for example by giving the RecyclerView an adapter.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSummaryBindingBase extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctFlightSummaryTitle;

    @NonNull
    public final ImageView ivFlightInfo;

    @NonNull
    public final LinearLayout llFlightSummary;

    @NonNull
    public final RecyclerView rvFlightSummaryFlightList;

    /**
     * A concrete subclass passes views it has resolved from the layout. localFieldCount goes to
     * ViewDataBinding for observable registration.
     */
    public FlightSummaryBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomTextView ctFlightSummaryTitle, ImageView ivFlightInfo, LinearLayout llFlightSummary
        , RecyclerView rvFlightSummaryFlightList) {
        super(bindingComponent, root, localFieldCount);
        this.ctFlightSummaryTitle = ctFlightSummaryTitle;
        this.ivFlightInfo = ivFlightInfo;
        this.llFlightSummary = llFlightSummary;
        this.rvFlightSummaryFlightList = rvFlightSummaryFlightList;
    }
}
