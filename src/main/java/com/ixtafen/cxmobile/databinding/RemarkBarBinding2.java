/*
 * Holds the views of a remark bar (error text, retry text, start and end icon containers and the
 * bar itself) plus a bindable MessageBarViewModel that subclasses bind into them.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.MessageBarViewModel;

public abstract class RemarkBarBinding2 extends ViewDataBinding
{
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
    protected MessageBarViewModel mRemarkBarModel;

    /**
     * Only stores the views it is given; localFieldCount is passed to ViewDataBinding, which sizes
     * its observer slots from it.
     */
    public RemarkBarBinding2(Object bindingComponent, View root, int localFieldCount,
        CustomTextView ctvErrorMessage,
        LinearLayout llEndIcon,
        LinearLayout llRemarkBar,
        LinearLayout llStartIcon,
        CustomTextView tvRetry)
    {
        super(bindingComponent, root, localFieldCount
        );
        this.ctvErrorMessage = ctvErrorMessage;
        this.llEndIcon = llEndIcon;
        this.llRemarkBar = llRemarkBar;
        this.llStartIcon = llStartIcon;
        this.tvRetry = tvRetry;
    }
}
