/*
 * Holds typed references to the views of a baggage allowance layout and the
 * BaggageQuantityViewModel bound to it. The constructor receives each view already located by the
 * ViewDataBinding base class and keeps it in a final field, so callers reach views without
 * lookups. A concrete subclass must implement setViewModel to store the model and schedule a
 * rebind; getViewModel only reads the stored field back.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.exbd.viewModel.BaggageQuantityViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class BaggageAllowanceBinding extends ViewDataBinding {

    @NonNull
    public final CXCtaButton ctaConfirmAndRetry;

    @NonNull
    public final CXCtaButton ctaNoCheckinBaggage;

    @NonNull
    public final CustomTextView ctvBaggageAllowanceCount;

    @NonNull
    public final CustomTextView ctvBaggageAllowanceDescribe;

    @NonNull
    public final CustomTextView ctvBaggageAllowanceLabel;

    @NonNull
    public final CustomTextView ctvContent;

    @NonNull
    public final CustomTextView ctvTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ScrollView svParent;

    /**
     * Current bound model; stays null until setViewModel is first called, since nothing in this
     * class assigns it.
     */
    @Bindable
    protected BaggageQuantityViewModel mViewModel;

    public BaggageAllowanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CXCtaButton ctaConfirmAndRetry, CXCtaButton ctaNoCheckinBaggage,
        CustomTextView ctvBaggageAllowanceCount, CustomTextView ctvBaggageAllowanceDescribe,
        CustomTextView ctvBaggageAllowanceLabel, CustomTextView ctvContent,
        CustomTextView ctvTitle, ImageView ivBack, ScrollView svParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctaConfirmAndRetry = ctaConfirmAndRetry;
        this.ctaNoCheckinBaggage = ctaNoCheckinBaggage;
        this.ctvBaggageAllowanceCount = ctvBaggageAllowanceCount;
        this.ctvBaggageAllowanceDescribe = ctvBaggageAllowanceDescribe;
        this.ctvBaggageAllowanceLabel = ctvBaggageAllowanceLabel;
        this.ctvContent = ctvContent;
        this.ctvTitle = ctvTitle;
        this.ivBack = ivBack;
        this.svParent = svParent;
    }

    public abstract void setViewModel(BaggageQuantityViewModel viewModel);

    @androidx.annotation.Nullable
    public BaggageQuantityViewModel getViewModel() {
        return mViewModel;
    }
}
