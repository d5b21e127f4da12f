/*
 * Holds a seat selection list with bindable remark and title strings and a MibeNiaViewModel.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.mibenia.MibeNiaViewModel;

public abstract class SeatSelectionBinding4 extends ViewDataBinding {

    /**
     * Only the view model has a setter and getter in this class; remark and title are written from
     * subclasses and stay null until then.
     */
    @Bindable
    protected String mRemark;

    @Bindable
    protected String mTitle;

    @Bindable
    protected MibeNiaViewModel mViewModel;

    @NonNull
    public final RecyclerView rvSeatSelection;

    public SeatSelectionBinding4(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvSeatSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSeatSelection = rvSeatSelection;
    }

    public abstract void setViewModel(@Nullable MibeNiaViewModel viewModel);

    @androidx.annotation.Nullable
    public MibeNiaViewModel getViewModel() {
        return mViewModel;
    }

}
