/*
 * Declares ten final view references, from the confirm-and-retry button and back icon to the
 * scroll container, and one bindable SolleBexConfirmViewModel slot. The concrete subclass receives
 * the views through the constructor and must implement setViewModel. getViewModel only hands back
 * whatever that slot currently holds.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.olci.exbd.viewModel.SolleBexConfirmViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Abstract base with the view references for the travel document verify screen; a subclass applies
 * SolleBexConfirmViewModel to them.
 */
public abstract class ExbdVerifyBinding
        extends ViewDataBinding {

    @NonNull
    public final CXCtaButton ctaConfirmAndRetry;

    @NonNull
    public final CustomTextView ctvContent;

    @NonNull
    public final CustomTextView ctvTDCountryAndNumber;

    @NonNull
    public final CustomTextView ctvTDMemberName;

    @NonNull
    public final CustomTextView ctvTDMismatch;

    @NonNull
    public final CustomTextView ctvTDTitle;

    @NonNull
    public final CustomTextView ctvTDVerify;

    @NonNull
    public final CustomTextView ctvTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ScrollView svParent;

    @Bindable
    protected SolleBexConfirmViewModel mViewModel;

    /**
     * localFieldCount is handed to ViewDataBinding and sets how many observable slots a subclass
     * may register. Every other argument is stored as passed and cannot be reassigned, being
     * final.
     */
    public ExbdVerifyBinding(Object obj, View view, int localFieldCount, CXCtaButton ctaConfirmAndRetry,
                                CustomTextView ctvContent, CustomTextView ctvTDCountryAndNumber,
                                CustomTextView ctvTDMemberName, CustomTextView ctvTDMismatch,
                                CustomTextView ctvTDTitle, CustomTextView ctvTDVerify,
                                CustomTextView ctvTitle, ImageView ivBack,
                                ScrollView svParent) {
        super(obj, view, localFieldCount);
        this.ctaConfirmAndRetry = ctaConfirmAndRetry;
        this.ctvContent = ctvContent;
        this.ctvTDCountryAndNumber = ctvTDCountryAndNumber;
        this.ctvTDMemberName = ctvTDMemberName;
        this.ctvTDMismatch = ctvTDMismatch;
        this.ctvTDTitle = ctvTDTitle;
        this.ctvTDVerify = ctvTDVerify;
        this.ctvTitle = ctvTitle;
        this.ivBack = ivBack;
        this.svParent = svParent;
    }

    public abstract void setViewModel(SolleBexConfirmViewModel viewModel);

    /**
     * Returns mViewModel as it stands, which is null until something assigns it, hence the
     * Nullable annotation.
     */
    @androidx.annotation.Nullable
    public SolleBexConfirmViewModel getViewModel() {
        return mViewModel;
    }
}
