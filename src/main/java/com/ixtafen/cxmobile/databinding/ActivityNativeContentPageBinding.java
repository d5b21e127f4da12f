/*
 * Binds a layout made of a root FrameLayout and a ComposeView, with no variables and no observed
 * fields. The constructor finds both views, passes the ComposeView to ComposeRootBinding2 and
 * schedules a rebind, and each rebind only clears the single dirty bit.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class ActivityNativeContentPageBinding extends ComposeRootBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the view with id rootComposeView is found by id, at index 1. Index 0 is the tagged
     * root, so mapBindings is asked for 2 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rootComposeView, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the constructor's invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityNativeContentPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityNativeContentPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
            // Stores nothing and returns true for every variable id.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated here, so clearing the flags is the whole rebind and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): invalidateAll
    flag mapping end*/
}
