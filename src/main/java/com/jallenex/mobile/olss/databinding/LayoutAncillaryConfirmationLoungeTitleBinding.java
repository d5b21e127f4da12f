/*
 * Holds a single custom text view as the layout root and binds nothing to it. The constructor maps
 * that one view, resets its tag and schedules a pass. executeBindings only clears the dirty flags,
 * so hasPendingBindings turns false after it runs.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutAncillaryConfirmationLoungeTitleBinding extends EmptyLayoutBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final CustomTextView mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutAncillaryConfirmationLoungeTitleBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutAncillaryConfirmationLoungeTitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view, the root at slot 0, is mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on any flag, so the pass just resets mDirtyFlags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
