/*
 * Concrete binding for the empty layout, whose bindings array has one slot: the root FrameLayout,
 * stored as emptySummaryLayout. It has no variables and no observed fields, and executeBindings
 * has nothing to push to the views. A rebind therefore only clears mDirtyFlags, after which
 * hasPendingBindings returns false.
 */
package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class CxStoredPanelEmptyLayoutBindingImpl extends CxStoredPanelEmptyLayoutBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id; the single slot comes from the root.
        sViewsWithIds = null;
    }

    public CxStoredPanelEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CxStoredPanelEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which ignores every notice.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        this.emptySummaryLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Reports true for every id and stores nothing, since this layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    /* Flag for ViewDataBinding as bit field */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* End of Flag for ViewDataBinding as bit field */
}
