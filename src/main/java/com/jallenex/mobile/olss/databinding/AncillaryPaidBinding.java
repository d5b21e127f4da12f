/*
 * Binds a PaidAmountViewModel to a layout made of a linear container and an amount text view, and
 * keeps final references to both views from construction onward.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaidAmountViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AncillaryPaidBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAncillaryPaid;

    @NonNull
    public final CustomTextView tvAmount;

    @Bindable
    protected PaidAmountViewModel mViewModel;

    public AncillaryPaidBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llAncillaryPaid, CustomTextView tvAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAncillaryPaid = llAncillaryPaid;
        this.tvAmount = tvAmount;
    }

    /**
     * A subclass implements this setter. getViewModel returns null until a model has been stored
     * in mViewModel.
     */
    public abstract void setViewModel(PaidAmountViewModel viewModel);

    @androidx.annotation.Nullable
    public PaidAmountViewModel getViewModel() {
        return mViewModel;
    }
}
