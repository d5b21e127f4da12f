/*
 * Abstract binding for a remark bar in its error state. It exposes an error-message
 * CustomTextView, a retry CustomTextView, start- and end-icon LinearLayouts and the enclosing bar
 * LinearLayout, with a bindable RemarkBarViewModel. Subclasses store and apply that model through
 * setRemarkBarModel, and getRemarkBarModel returns the stored field, null until set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.ui.RemarkBarViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class RemarkBarErrorBinding extends ViewDataBinding {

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

    @Bindable
    protected RemarkBarViewModel mRemarkBarModel;

    /**
     * The five views are stored in argument order after the first three arguments go to
     * ViewDataBinding.
     */
    public RemarkBarErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    CustomTextView ctvErrorMessage, LinearLayout llEndIcon, LinearLayout llRemarkBar,
                                    LinearLayout llStartIcon, CustomTextView tvRetry) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvErrorMessage = ctvErrorMessage;
        this.llEndIcon = llEndIcon;
        this.llRemarkBar = llRemarkBar;
        this.llStartIcon = llStartIcon;
        this.tvRetry = tvRetry;
    }

    public abstract void setRemarkBarModel(RemarkBarViewModel remarkBarModel);

    @androidx.annotation.Nullable
    public RemarkBarViewModel getRemarkBarModel() {
        return mRemarkBarModel;
    }

}
