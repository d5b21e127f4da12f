/*
 * Abstract binding for a price arrow image driven by an NdcPriceViewModel, which a subclass
 * applies through setViewModel and callers read back through getViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel;

public abstract class PriceArrowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivPriceArrow;

    @Bindable
    protected NdcPriceViewModel mViewModel;

    public PriceArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPriceArrow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPriceArrow = ivPriceArrow;
    }

    /**
     * Accepts null, so a subclass must handle the view model being cleared.
     */
    public abstract void setViewModel(@Nullable NdcPriceViewModel viewModel);

    /**
     * Returns whatever was last stored, or null before any view model is set.
     */
    @Nullable
    public NdcPriceViewModel getViewModel() {
        return mViewModel;
    }
}
