/*
 * Abstract binding base that exposes the remark row's LinearLayout and holds a bindable
 * RemarkItemViewModel. Subclasses implement setViewModel to store the model and bind its values to
 * the row.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import remark.RemarkItemViewModel;

public abstract class NdcRemarkItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llNdcRemarkItem;

    public NdcRemarkItemBinding(final Object bindingStatement, View view, int i, LinearLayout llNdcRemarkItem) {
        super(bindingStatement, view, i);
        this.llNdcRemarkItem = llNdcRemarkItem;
    }

    public abstract void setViewModel(@Nullable RemarkItemViewModel viewModel);

    @Bindable
    protected RemarkItemViewModel mViewModel;
}
