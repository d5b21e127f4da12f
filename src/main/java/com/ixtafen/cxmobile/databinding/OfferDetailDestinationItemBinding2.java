/*
 * Declares the abstract binding for the offer destination item layout. It holds the layout's views
 * as public final fields and keeps the bindable destination view model, leaving its setter to a
 * subclass. Both inflate methods end in inflateInternal with the offer_detail_destination_item
 * layout, and the shorter one supplies DataBindingUtil's default component.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.PromotionOfferFareViewModel;

public abstract class OfferDetailDestinationItemBinding2 extends ViewDataBinding {
    @NonNull
    public final LinearLayout llPromotionDestinationInfo;
    @NonNull
    public final RelativeLayout rlFareRules;
    @NonNull
    public final LinearLayout tvDestinationContainer;
    @NonNull
    public final CustomTextView tvDestinationName;
    @NonNull
    public final CustomTextView tvDetailPrice;
    @NonNull
    public final CustomTextView tvFareRules;
    @NonNull
    public final CustomTextView tvFromPrice;
    @Bindable
    protected PromotionOfferFareViewModel mDestinationViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass may register; the views arrive already located and are only stored.
     */
    public OfferDetailDestinationItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout llPromotionDestinationInfo,
            RelativeLayout rlFareRules,
            LinearLayout tvDestinationContainer,
            CustomTextView tvDestinationName,
            CustomTextView tvDetailPrice,
            CustomTextView tvFareRules,
            CustomTextView tvFromPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llPromotionDestinationInfo = llPromotionDestinationInfo;
        this.rlFareRules = rlFareRules;
        this.tvDestinationContainer = tvDestinationContainer;
        this.tvDestinationName = tvDestinationName;
        this.tvDetailPrice = tvDetailPrice;
        this.tvFareRules = tvFareRules;
        this.tvFromPrice = tvFromPrice;
    }

    public abstract void setDestinationViewModel(@Nullable PromotionOfferFareViewModel destinationViewModel);

    @NonNull
    public static OfferDetailDestinationItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so a component set through DataBindingUtil also
        // applies to items inflated here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OfferDetailDestinationItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; when root is null the
        // view stays detached either way.
        return ViewDataBinding.<OfferDetailDestinationItemBinding2>inflateInternal(
                inflater, R.layout.offer_detail_destination_item, root, attachToRoot, component);
    }
}
