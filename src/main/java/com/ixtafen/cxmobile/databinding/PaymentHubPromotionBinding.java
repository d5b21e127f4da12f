/*
 * Holds the store card title text view, the promotion banner layout and a bindable
 * TextItemViewModel, leaving the binding work to a subclass.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.TextItemViewModel;

public abstract class PaymentHubPromotionBinding extends ViewDataBinding {

    @NonNull
    public final CustomTextView ctvItemPaymentHubStoreCardTitle;
    @NonNull
    public final RelativeLayout rlItemPromotionBanner;
    @Bindable
    protected TextItemViewModel mViewModel;

    public PaymentHubPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView ctvItemPaymentHubStoreCardTitle
        , RelativeLayout rlItemPromotionBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvItemPaymentHubStoreCardTitle = ctvItemPaymentHubStoreCardTitle;
        this.rlItemPromotionBanner = rlItemPromotionBanner;
    }

    /**
     * Each subclass defines how the model is stored and when the views refresh; null is declared
     * acceptable.
     */
    public abstract void setViewModel(@Nullable TextItemViewModel ViewModel);
}
