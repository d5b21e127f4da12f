/*
 * Holds typed references to the views of the offer fare rules screen: the status bar header, the
 * scroll container and the destination, currency and price texts. Holds a bindable
 * BFFPromotionOfferFareDetailItemModel that a concrete subclass supplies through setFareModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.dataModel.common.BFFPromotionOfferFareDetailItemModel;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.databinding.StatusBarBinding;

public abstract class ActivityOfferFareRulesBinding extends ViewDataBinding {

    @NonNull
    public final StatusBarBinding fareRulesHeader;

    @NonNull
    public final ScrollView svFareRules;

    @NonNull
    public final CustomTextView tvDestinationCountry;

    @NonNull
    public final CustomTextView tvFareCurrency;

    @NonNull
    public final CustomTextView tvFarePrice;

    /**
     * Stays null until setFareModel runs; subclasses read it when they push values to the three
     * text views.
     */
    @Bindable
    protected BFFPromotionOfferFareDetailItemModel mFareModel;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sets how many observables the
     * subclass may register.
     */
    public ActivityOfferFareRulesBinding(Object _bindingComponent, View _root, int _localFieldCount, StatusBarBinding fareRulesHeader, ScrollView svFareRules, CustomTextView tvDestinationCountry, CustomTextView tvFareCurrency, CustomTextView tvFarePrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fareRulesHeader = fareRulesHeader;
        this.svFareRules = svFareRules;
        this.tvDestinationCountry = tvDestinationCountry;
        this.tvFareCurrency = tvFareCurrency;
        this.tvFarePrice = tvFarePrice;
    }

    public abstract void setFareModel(BFFPromotionOfferFareDetailItemModel fareModel);
}
