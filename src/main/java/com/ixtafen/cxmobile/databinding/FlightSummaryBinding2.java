/*
 * Holds typed references to the views of a flight summary layout, covering the fare total texts, a
 * cabin remark, an upsell cancel banner, a fare arrow and a RecyclerView of fare rows. It declares
 * no bindable variables, so it gives typed access to the views and binds no data itself.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSummaryBinding2 extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctFlightSummaryNewCabinRemark;
    @NonNull
    public final CustomTextView ctFlightSummaryTotalCost;
    @NonNull
    public final CustomTextView ctFlightSummaryTotalCostTitle;
    @NonNull
    public final CustomTextView ctFlightSummaryTotalCurrency;
    @NonNull
    public final CustomTextView ctUpsellBannerCancelTitle;
    @NonNull
    public final ImageView ivFareArrow;
    @NonNull
    public final ImageView ivUpsellBannerCancelIcon;
    @NonNull
    public final LinearLayout llFlightSummaryTotalFare;
    @NonNull
    public final LinearLayout llUpsellBannerCancel;
    /**
     * No adapter or layout manager is set in this class, so one must be attached before any rows
     * appear.
     */
    @NonNull
    public final RecyclerView rvFlightSummaryFare;

    /**
     * The arguments are positional. Four CustomTextView parameters sit next to each other, and so
     * do two ImageView and two LinearLayout ones, so swapping any pair still compiles but wires
     * the wrong view to a field.
     */
    public FlightSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTextView ctFlightSummaryNewCabinRemark, CustomTextView ctFlightSummaryTotalCost,
            CustomTextView ctFlightSummaryTotalCostTitle, CustomTextView ctFlightSummaryTotalCurrency,
            CustomTextView ctUpsellBannerCancelTitle, ImageView ivFareArrow, ImageView ivUpsellBannerCancelIcon,
            LinearLayout llFlightSummaryTotalFare, LinearLayout llUpsellBannerCancel, RecyclerView rvFlightSummaryFare) {
        // _localFieldCount is passed on so the base class can size its slots for observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctFlightSummaryNewCabinRemark = ctFlightSummaryNewCabinRemark;
        this.ctFlightSummaryTotalCost = ctFlightSummaryTotalCost;
        this.ctFlightSummaryTotalCostTitle = ctFlightSummaryTotalCostTitle;
        this.ctFlightSummaryTotalCurrency = ctFlightSummaryTotalCurrency;
        this.ctUpsellBannerCancelTitle = ctUpsellBannerCancelTitle;
        this.ivFareArrow = ivFareArrow;
        this.ivUpsellBannerCancelIcon = ivUpsellBannerCancelIcon;
        this.llFlightSummaryTotalFare = llFlightSummaryTotalFare;
        this.llUpsellBannerCancel = llUpsellBannerCancel;
        this.rvFlightSummaryFare = rvFlightSummaryFare;
    }
}
