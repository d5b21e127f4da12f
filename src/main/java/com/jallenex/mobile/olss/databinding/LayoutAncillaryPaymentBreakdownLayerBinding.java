/*
 * Wraps a layout whose root view is itself an `AncillaryPaymentBreakdownLayer`, kept in slot 0 of
 * the bindings array. No variables or observable fields are bound: `setVariable` reports every id
 * as accepted without storing anything, and `executeBindings` only clears the dirty flags, so no
 * view content is ever changed.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.mmb.ancillary.widget.AncillaryPaymentBreakdownLayer;

public class LayoutAncillaryPaymentBreakdownLayerBinding extends PaymentBreakdownBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    public LayoutAncillaryPaymentBreakdownLayerBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root, @Nullable Object[] bindings) {
        // The 0 is the count of observed local fields, so `onFieldChange` is never routed any
        // events.
        super(bindingComponent, root, 0
            , (AncillaryPaymentBreakdownLayer) bindings[0]
            );
        this.rvAncillaryPaymentBreakdownLayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutAncillaryPaymentBreakdownLayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One binding slot, the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is full rebind. It keeps `hasPendingBindings` true until
                // `executeBindings` clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Clearing the flags is the whole rebind, which makes `hasPendingBindings` return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
