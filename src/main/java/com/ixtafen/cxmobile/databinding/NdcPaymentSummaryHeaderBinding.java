/*
 * Abstract binding for the payment-summary header: a RelativeLayout container and a title text
 * view, plus a bindable HeaderTitleViewModel that a concrete subclass receives through
 * setViewModel.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.ndcitems.HeaderTitleViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class NdcPaymentSummaryHeaderBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout llNdcHeaderTitle;

    @NonNull
    public final CustomTextView tvNdcHeaderTitle;

    @Bindable
    protected HeaderTitleViewModel mViewModel;

    public NdcPaymentSummaryHeaderBinding(Object component, View root, int localFieldCount,
                                             RelativeLayout root1, CustomTextView  textView) {
        // root1 becomes llNdcHeaderTitle and textView becomes tvNdcHeaderTitle. root is the whole
        // layout passed up to ViewDataBinding and is a separate argument from root1.
        super(component, root, localFieldCount);
        llNdcHeaderTitle = root1;
        tvNdcHeaderTitle = textView;
    }

    public abstract void setViewModel( @Nullable HeaderTitleViewModel vm);
}
