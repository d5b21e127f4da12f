/*
 * Holds a header row's RelativeLayout and title CustomTextView along with a bindable
 * HeaderTitleItem; setViewModel is left to a subclass and getViewModel returns the field.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

import ancillary.ui.HeaderTitleItem;

public abstract class NdcHeaderTitleBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout llNdcHeaderTitle;
    @NonNull
    public final CustomTextView tvNdcHeaderTitle;
    @Bindable
    protected HeaderTitleItem mViewModel;

    /**
     * Views are assigned by position, llNdcHeaderTitle first and then tvNdcHeaderTitle; the ll
     * prefix here names a RelativeLayout, not a LinearLayout.
     */
    public NdcHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RelativeLayout llNdcHeaderTitle, CustomTextView tvNdcHeaderTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llNdcHeaderTitle = llNdcHeaderTitle;
        this.tvNdcHeaderTitle = tvNdcHeaderTitle;
    }

    public abstract void setViewModel(HeaderTitleItem viewModel);

    @androidx.annotation.Nullable
    public HeaderTitleItem getViewModel() {
        return mViewModel;
    }
}
