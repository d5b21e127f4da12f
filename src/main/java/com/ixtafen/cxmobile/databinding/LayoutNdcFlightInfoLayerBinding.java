/*
 * Binds a layout whose root is a single NdcFlightInfoLayer view and which has no variables or
 * expressions, so all this class tracks is whether a rebind is pending. The constructor takes the
 * views found by mapBindings, clears the layer's tag, points the root tag at this binding and
 * marks everything dirty; executeBindings then only resets that flag.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutNdcFlightInfoLayerBinding extends FlightInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces it with 1.
     */
    private long mDirtyFlags = -1;

    public LayoutNdcFlightInfoLayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jallenex.mobile.module.ndcBooking.widget.NdcFlightInfoLayer) bindings[0]);
        this.rvNdcFlightInfoLayer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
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
        // Every id is reported as accepted even though nothing is stored, because the layout
        // declares no variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // No bound expressions: only the dirty flags are cleared.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Entry point for a fresh root: mapBindings gathers the single tagged view into a one-slot
     * array that the main constructor reads at index 0.
     */
    public LayoutNdcFlightInfoLayerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
}
