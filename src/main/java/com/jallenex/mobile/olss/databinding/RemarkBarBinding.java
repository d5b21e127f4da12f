/*
 * Holds the views of a remark bar tied to a RemarkBarViewModel kept in mRemarkBarModel: an error
 * message, a retry text, and containers for start and end icons inside the bar.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.RemarkBarViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RemarkBarBinding extends ViewDataBinding {

    @Bindable
    protected RemarkBarViewModel mRemarkBarModel;

    @NonNull
    public final CustomTextView ctvErrorMessage;

    @NonNull
    public final LinearLayout llEndIcon;

    @NonNull
    public final LinearLayout llRemarkBar;

    @NonNull
    public final LinearLayout llStartIcon;

    @NonNull
    public final CustomTextView tvRetry;

    /**
     * Stores each view argument in the field of the same name after the parent constructor
     * receives the root.
     */
    public RemarkBarBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView ctvErrorMessage, LinearLayout llEndIcon, LinearLayout llRemarkBar, LinearLayout llStartIcon, CustomTextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvErrorMessage = ctvErrorMessage;
        this.llEndIcon = llEndIcon;
        this.llRemarkBar = llRemarkBar;
        this.llStartIcon = llStartIcon;
        this.tvRetry = tvRetry;
    }

}
