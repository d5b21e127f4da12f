/*
 * Wraps a bottom sheet layout whose only exposed view is the RecyclerView rlTdList; the
 * constructor stores it without attaching an adapter or checking for null.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutCommonBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rlTdList;

    public LayoutCommonBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             RecyclerView rlTdList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlTdList = rlTdList;
    }
}
