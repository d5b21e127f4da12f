/*
 * Abstract data-binding base for a charge row. The constructor keeps the two views that a concrete
 * binding finds, and mViewModel holds the bound item. A concrete subclass must implement
 * setViewModel, which is where that field gets assigned and the row gets refreshed.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Base for charge row layouts. It exposes the row container and the amount view; subclasses decide
 * how setting the BelraVexItem updates them.
 */
public abstract class ChargeItemBinding extends ViewDataBinding {

    /**
     * The field is protected so that subclass setters can assign it. getViewModel returns whatever
     * was stored last, and returns null before any assignment.
     */
    @Bindable
    protected BelraVexItem mViewModel;
    // views
    @NonNull
    public final LinearLayout llChargesAndFee;
    @NonNull
    public final CustomTextView tvAirTransportationChargesAmount;

    public ChargeItemBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout llChargesAndFee
        , CustomTextView tvAirTransportationChargesAmount
    ) {
        // localFieldCount goes straight to ViewDataBinding, which uses it to size its table of
        // observed fields for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.llChargesAndFee = llChargesAndFee;
        this.tvAirTransportationChargesAmount = tvAirTransportationChargesAmount;
    }
    public abstract void setViewModel(BelraVexItem viewModel);

    public BelraVexItem getViewModel() {
        return mViewModel;
    }
}
