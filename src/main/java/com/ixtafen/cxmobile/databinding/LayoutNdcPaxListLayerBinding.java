/*
 * Wraps a layout whose only captured view is an NdcPaxListLayer in slot 0 and exposes it through
 * the superclass field rvNdcPaxListLayer. No variables or observable fields are bound: setVariable
 * accepts any id without storing it, onFieldChange reports no change, and executeBindings only
 * clears the dirty flags.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.module.ndcBooking.widget.NdcPaxListLayer;

public class LayoutNdcPaxListLayerBinding extends NdcPaxListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Only bit 0x1 is used; it marks a pending pass that has nothing to write.
     */
    private long mDirtyFlags = -1L;

    public LayoutNdcPaxListLayerBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        super(bindingComponent, root, 0
            , (NdcPaxListLayer) bindings[0]
        );
        this.rvNdcPaxListLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutNdcPaxListLayerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
