/*
 * Binds a seat-tab layout, a LinearLayout holding rvCxSeatTabs, without applying any values. It
 * has no observable slots, onFieldChange always returns false, and executeBindings only clears the
 * dirty bits. The SeatTabContainer given through setVariable or setViewModel is stored but never
 * read here.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class LayoutSeatTabBinding extends SeatTabsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rvCxSeatTabs is found by id into bindings slot 1; slot 0 is the root container.
        sViewsWithIds.put(R.id.rvCxSeatTabs, 1);
    }

    public LayoutSeatTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LayoutSeatTabBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero observable slots, so no field notification can reach onFieldChange.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.llCxSeatTabContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag; it keeps hasPendingBindings true until executeBindings clears
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabContainer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.seatMap.viewModel.SeatTabContainer ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view reads any state, so clearing the flags is the whole bind.
            mDirtyFlags = 0;
        }
    }
}
