/*
 * Abstract binding for a promotion banner layout that keeps a text view, a RelativeLayout
 * container and a Fresco SimpleDraweeView as public final fields, plus a bindable ItemViewModel. A
 * subclass passes the views through the constructor and provides setPromotionViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.viewModel.ItemViewModel;

public abstract class PromotionBannerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.jallenex.mobile.uicomponent.CustomTextView ctvItemPaymentHubPromotionBanner;
    @NonNull
    public final android.widget.RelativeLayout rlItemPromotionBanner;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvItemPayHubPromotionBanner;
    // variables

    @Bindable
    protected ItemViewModel mViewModel;

    /**
     * The views come after the local field count in the order text, container, image, and are
     * stored unchanged in the matching fields.
     */
    public PromotionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.jallenex.mobile.uicomponent.CustomTextView ctvItemPaymentHubPromotionBanner
            , android.widget.RelativeLayout rlItemPromotionBanner
            , com.facebook.drawee.view.SimpleDraweeView sdvItemPayHubPromotionBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvItemPaymentHubPromotionBanner = ctvItemPaymentHubPromotionBanner;
        this.rlItemPromotionBanner = rlItemPromotionBanner;
        this.sdvItemPayHubPromotionBanner = sdvItemPayHubPromotionBanner;
    }

    // setters
    public abstract void setPromotionViewModel(ItemViewModel PromotionViewModel);
}
