/*
 * Abstract base for a stored-card payment row binding. Its constructor keeps eleven views of the
 * row in public final fields, including the radio button, three card images and the expired and
 * unusable labels. Subclasses implement setViewModel to attach a StoredAccountViewModel, held in
 * mViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.StoredAccountViewModel;

public abstract class StoreCardPaymentBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView ctvItemPaymentHubStoreCardContent;
    @NonNull
    public final CustomTextView ctvStoreCardExpiredText;
    @NonNull
    public final CustomTextView ctvStoreCardUnusableText;
    @NonNull
    public final ImageView ivStoreCardDelete;
    @NonNull
    public final ImageView ivStoreCardIcon;
    @NonNull
    public final ImageView ivStoreCardIconDebit;
    @NonNull
    public final RadioButton rbPaymentHubStoreCard;
    @NonNull
    public final RelativeLayout rlItemPaymentHubStoreCard;
    @NonNull
    public final RelativeLayout rlItemStoreCardRoot;
    @NonNull
    public final Space spaceForAlign;
    @NonNull
    public final View vLastDivider;
    /**
     * Bindable model field that stays null until assigned; subclasses read it when they bind.
     */
    @Bindable
    protected StoredAccountViewModel mViewModel;

    /**
     * Three ImageViews and three CustomTextViews are passed in a fixed order, so swapping two of
     * the same type would compile but wire the wrong view.
     */
    public StoreCardPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomTextView ctvItemPaymentHubStoreCardContent
            , CustomTextView ctvStoreCardExpiredText
            , CustomTextView ctvStoreCardUnusableText
            , ImageView ivStoreCardDelete
            , ImageView ivStoreCardIcon
            , ImageView ivStoreCardIconDebit
            , RadioButton rbPaymentHubStoreCard
            , RelativeLayout rlItemPaymentHubStoreCard
            , RelativeLayout rlItemStoreCardRoot
            , Space spaceForAlign
            , View vLastDivider
            ) {
        // The superclass gets the component, the root and the observed-field count before any view
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvItemPaymentHubStoreCardContent = ctvItemPaymentHubStoreCardContent;
        this.ctvStoreCardExpiredText = ctvStoreCardExpiredText;
        this.ctvStoreCardUnusableText = ctvStoreCardUnusableText;
        this. ivStoreCardDelete = ivStoreCardDelete;
        this. ivStoreCardIcon = ivStoreCardIcon;
        this. ivStoreCardIconDebit = ivStoreCardIconDebit;
        this.rbPaymentHubStoreCard = rbPaymentHubStoreCard;
        this.rlItemPaymentHubStoreCard = rlItemPaymentHubStoreCard;
        this.rlItemStoreCardRoot = rlItemStoreCardRoot;
        this.spaceForAlign = spaceForAlign;
        this.vLastDivider = vLastDivider;
    }

    /**
     * Each concrete binding decides how a new model is stored and applied to the row.
     */
    public abstract void setViewModel(StoredAccountViewModel viewModel);
}
