/*
 * Groups the views of a fare summary block as final public references: twelve CustomTextViews, a
 * divider View and three LinearLayouts. By prefix they form fare, subcharge and tax rows, each
 * with its own LinearLayout. A ticket-price currency and total pair has no container of its own.
 * The class declares no bindable variables and no setters, so it carries no binding state of its
 * own.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FareSummaryBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctFare;

    @NonNull
    public final CustomTextView ctFareAmount;

    @NonNull
    public final CustomTextView ctFareCurrency;

    @NonNull
    public final CustomTextView ctFareTitle;

    @NonNull
    public final CustomTextView ctSubcharge;

    @NonNull
    public final CustomTextView ctSubchargeCurrency;

    @NonNull
    public final CustomTextView ctSubchargePrice;

    @NonNull
    public final CustomTextView ctTax;

    @NonNull
    public final CustomTextView ctTaxCurrency;

    @NonNull
    public final CustomTextView ctTaxPrice;

    @NonNull
    public final CustomTextView ctTicketPriceCurrency;

    @NonNull
    public final CustomTextView ctTicketPriceTotal;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout llFare;

    @NonNull
    public final LinearLayout llSubcharge;

    @NonNull
    public final LinearLayout llTax;

    /**
     * Arguments are assigned strictly by position. The twelve text views follow field order from
     * ctFare to ctTicketPriceTotal, view2 becomes the divider, and the three layouts go to llFare,
     * llSubcharge and llTax. Swapping two CustomTextView arguments still compiles because they
     * share a type, but it attaches the wrong view to a field.
     */
    public FareSummaryBinding(
            Object object, View view, int n, CustomTextView customTextView, CustomTextView customTextView2, CustomTextView customTextView3,
            CustomTextView customTextView4, CustomTextView customTextView5, CustomTextView customTextView6, CustomTextView customTextView7,
            CustomTextView customTextView8, CustomTextView customTextView9, CustomTextView customTextView10,
            CustomTextView customTextView11, CustomTextView customTextView12, View view2, LinearLayout linearLayout, LinearLayout linearLayout2,
            LinearLayout linearLayout3) {
        super(object, view, n);
        this.ctFare = customTextView;
        this.ctFareAmount = customTextView2;
        this.ctFareCurrency = customTextView3;
        this.ctFareTitle = customTextView4;
        this.ctSubcharge = customTextView5;
        this.ctSubchargeCurrency = customTextView6;
        this.ctSubchargePrice = customTextView7;
        this.ctTax = customTextView8;
        this.ctTaxCurrency = customTextView9;
        this.ctTaxPrice = customTextView10;
        this.ctTicketPriceCurrency = customTextView11;
        this.ctTicketPriceTotal = customTextView12;
        this.divider = view2;
        this.llFare = linearLayout;
        this.llSubcharge = linearLayout2;
        this.llTax = linearLayout3;
    }
}
