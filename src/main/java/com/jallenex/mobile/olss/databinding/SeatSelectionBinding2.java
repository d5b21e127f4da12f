/*
 * Holds a CXRemarkPanel and a RecyclerView of seat selection rows, together with the
 * MibeNiaViewModel bound to the layout. A subclass implements setViewModel to store the model and
 * rebind; getViewModel returns the stored field, which is null until the first set.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.mmb.seatMap.viewModel.MibeNiaViewModel;
import com.jallenex.mobile.uicomponent.CXRemarkPanel;

public abstract class SeatSelectionBinding2 extends ViewDataBinding {

    @NonNull
    public final CXRemarkPanel remarkPanel;

    @NonNull
    public final RecyclerView rvSeatSelection;

    @Bindable
    protected MibeNiaViewModel mViewModel;

    /**
     * Stores only the two views; no adapter or layout manager is set on the RecyclerView here.
     */
    public SeatSelectionBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        CXRemarkPanel remarkPanel, RecyclerView rvSeatSelection) {
        super(_bindingComponent, _root, _localFieldCount);
        this.remarkPanel = remarkPanel;
        this.rvSeatSelection = rvSeatSelection;
    }

    public abstract void setViewModel(MibeNiaViewModel viewModel);

    @androidx.annotation.Nullable
    public MibeNiaViewModel getViewModel() {
        return mViewModel;
    }
}
