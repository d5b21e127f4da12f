/*
 * Holds the view references and view-model slot for the entry page, leaving rebinding to a
 * subclass such as ActivityEntryPageBinding. The constructor receives views the subclass has
 * already located, stores each in a final field, and passes the LiveData field count on to
 * ViewDataBinding.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.viewmodel.LrpEntryViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class EntryPageBinding extends ViewDataBinding {

    /**
     * Set through the subclass's setViewModel, which also marks the bindings dirty; assigning the
     * field directly schedules no rebind.
     */
    @Bindable
    protected LrpEntryViewModel mViewModel;

    @NonNull
    public final ConstraintLayout colHolder;

    @NonNull
    public final CXCtaButton ctaRegister;

    @NonNull
    public final CXCtaButton ctaSignIn;

    @NonNull
    public final SimpleDraweeView ivBgEntryPage;

    @NonNull
    public final ImageView ivEntryBack;

    @NonNull
    public final LinearLayout llEntryContainer;

    @NonNull
    public final CustomTextView tvContinueMessage;

    @NonNull
    public final CustomTextView tvEntryHeader;

    @NonNull
    public final CustomTextView tvEntryMessage;

    /**
     * _localFieldCount sizes the framework's table of observed fields and must cover every id the
     * subclass passes to updateLiveDataRegistration.
     */
    public EntryPageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout colHolder
        , CXCtaButton ctaRegister
        , CXCtaButton ctaSignIn
        , SimpleDraweeView ivBgEntryPage
        , ImageView ivEntryBack
        , LinearLayout llEntryContainer
        , CustomTextView tvContinueMessage
        , CustomTextView tvEntryHeader
        , CustomTextView tvEntryMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colHolder = colHolder;
        this.ctaRegister = ctaRegister;
        this.ctaSignIn = ctaSignIn;
        this.ivBgEntryPage = ivBgEntryPage;
        this.ivEntryBack = ivEntryBack;
        this.llEntryContainer = llEntryContainer;
        this.tvContinueMessage = tvContinueMessage;
        this.tvEntryHeader = tvEntryHeader;
        this.tvEntryMessage = tvEntryMessage;
    }

    public abstract void setViewModel(@Nullable LrpEntryViewModel viewModel);
}
