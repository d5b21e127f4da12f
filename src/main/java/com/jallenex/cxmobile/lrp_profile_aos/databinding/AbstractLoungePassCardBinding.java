/*
 * Declares the abstract binding for a lounge pass card. Ten card views are handed in through the
 * constructor and kept in public final fields. A bindable LoungePassSummaryViewModel field waits
 * for a concrete subclass to set it and turn its values into view updates.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp_profile_aos.viewmodel.lionRock.LoungePassSummaryViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class AbstractLoungePassCardBinding extends ViewDataBinding {
    @NonNull
    public final CustomTextView btnShared;
    @NonNull
    public final com.jallenex.mobile.uicomponent.CXCtaButton ctaViewPasses;
    @NonNull
    public final androidx.cardview.widget.CardView cvShareSection;
    @NonNull
    public final android.widget.RelativeLayout ivPassCard;
    @NonNull
    public final android.widget.FrameLayout ivSharedCardBg;
    @NonNull
    public final CustomTextView llExpireLabel;
    @NonNull
    public final CustomTextView tvBusinessLoungeName;
    @NonNull
    public final CustomTextView tvExpireTimeMsg;
    @NonNull
    public final CustomTextView tvPassengerName;
    @NonNull
    public final CustomTextView tvSharedPassesMsg;
    @Bindable
    protected LoungePassSummaryViewModel mViewModel;

    /**
     * The subclass passes views it has already cast from its mapped view array, in this parameter
     * order. It also passes the number of LiveData slots it will observe.
     */
    public AbstractLoungePassCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomTextView btnShared
        , com.jallenex.mobile.uicomponent.CXCtaButton ctaViewPasses
        , androidx.cardview.widget.CardView cvShareSection
        , android.widget.RelativeLayout ivPassCard
        , android.widget.FrameLayout ivSharedCardBg
        , CustomTextView llExpireLabel
        , CustomTextView tvBusinessLoungeName
        , CustomTextView tvExpireTimeMsg
        , CustomTextView tvPassengerName
        , CustomTextView tvSharedPassesMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnShared = btnShared;
        this.ctaViewPasses = ctaViewPasses;
        this.cvShareSection = cvShareSection;
        this.ivPassCard = ivPassCard;
        this.ivSharedCardBg = ivSharedCardBg;
        this.llExpireLabel = llExpireLabel;
        this.tvBusinessLoungeName = tvBusinessLoungeName;
        this.tvExpireTimeMsg = tvExpireTimeMsg;
        this.tvPassengerName = tvPassengerName;
        this.tvSharedPassesMsg = tvSharedPassesMsg;
    }




    /**
     * Abstract, so the concrete binding decides how a new model is stored and which views it marks
     * for rebinding.
     */
    public abstract void setViewModel(@Nullable LoungePassSummaryViewModel viewModel);
}
