/*
 * Abstract holder for the tax-breakdown layout's seven views: a concrete binding passes them to
 * the constructor, which stores each in a public final field for callers to use directly.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightSummaryTaxBreakdownBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctFlightSummaryTaxBreakdownExpandTitle;
    @NonNull
    public final View ctTaxBreakdownCollapseDivider;
    @NonNull
    public final CustomTextView ctTaxBreakdownCollapseTitle;
    @NonNull
    public final ImageView ivTaxBreakdownClose;
    @NonNull
    public final LinearLayout llTaxBreakdownExpand;
    @NonNull
    public final RecyclerView rvFlightSummaryTaxBreakdown;
    @NonNull
    public final View vLineShadow;

    /**
     * Views must arrive in this parameter order. Two are Views and two are CustomTextViews, so a
     * swapped pair of the same type would compile but wire the wrong view.
     */
    public FlightSummaryTaxBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView ctFlightSummaryTaxBreakdownExpandTitle
            , View ctTaxBreakdownCollapseDivider
            , CustomTextView ctTaxBreakdownCollapseTitle
            , ImageView ivTaxBreakdownClose
            , LinearLayout llTaxBreakdownExpand
            , RecyclerView rvFlightSummaryTaxBreakdown
            , View vLineShadow
            ) {
        // The superclass receives the binding component, the root and the observed-field count
        // before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctFlightSummaryTaxBreakdownExpandTitle = ctFlightSummaryTaxBreakdownExpandTitle;
        this.ctTaxBreakdownCollapseDivider = ctTaxBreakdownCollapseDivider;
        this.ctTaxBreakdownCollapseTitle = ctTaxBreakdownCollapseTitle;
        this. ivTaxBreakdownClose = ivTaxBreakdownClose;
        this.llTaxBreakdownExpand = llTaxBreakdownExpand;
        this.rvFlightSummaryTaxBreakdown = rvFlightSummaryTaxBreakdown;
        this.vLineShadow = vLineShadow;
    }
}
