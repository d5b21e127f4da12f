/*
 * Abstract binding for one price line. It holds final references to the detail and amount
 * CustomTextViews, two LinearLayout charge containers, a dotted-line View and a FrameLayout for
 * padding after the last item, plus a bindable FareSummaryItem. Subclasses implement setViewModel
 * to store and apply the item, and getViewModel returns the stored field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ancillary.ui.FareSummaryItem;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class PriceDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flLastItemPadding;

    @NonNull
    public final LinearLayout lldetailCharge;

    /**
     * Both charge containers are LinearLayouts, including this one despite its name.
     */
    @NonNull
    public final LinearLayout rlNdcPaymentBreakdownCharge;

    @NonNull
    public final CustomTextView tvAmount;

    @NonNull
    public final CustomTextView tvDetails;

    @NonNull
    public final View vDotLine;

    @Bindable
    protected FareSummaryItem mViewModel;

    /**
     * The first three arguments go to ViewDataBinding, and the six views follow in field order.
     */
    public PriceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 FrameLayout flLastItemPadding, LinearLayout lldetailCharge,
                                 LinearLayout rlNdcPaymentBreakdownCharge, CustomTextView tvAmount, CustomTextView tvDetails,
                                 View vDotLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flLastItemPadding = flLastItemPadding;
        this.lldetailCharge = lldetailCharge;
        this.rlNdcPaymentBreakdownCharge = rlNdcPaymentBreakdownCharge;
        this.tvAmount = tvAmount;
        this.tvDetails = tvDetails;
        this.vDotLine = vDotLine;
    }

    public abstract void setViewModel(FareSummaryItem viewModel);

    @androidx.annotation.Nullable
    public FareSummaryItem getViewModel() {
        return mViewModel;
    }

}
