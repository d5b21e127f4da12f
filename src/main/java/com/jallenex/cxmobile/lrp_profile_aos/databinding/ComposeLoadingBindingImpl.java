/*
 * Concrete binding for that loading layout that binds no variables. It locates the two views and
 * marks itself dirty, and executeBindings only clears the dirty flag.
 */
package com.jallenex.cxmobile.lrp_profile_aos.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.cxmobile.lrp_profile_aos.R;

public class ComposeLoadingBindingImpl extends ComposeLoadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starting at -1, with all bits set, makes hasPendingBindings report true before the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array: composeView to 1 and
        // rlLoadingHolder to 2, with slot 0 holding the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 1);
        sViewsWithIds.put(R.id.rlLoadingHolder, 2);
    }

    public ComposeLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull
    View root, @NonNull Object[] bindings) {
        // Slots are cast to fixed types. A layout whose root is not a FrameLayout, or whose slot
        // views have other types, throws ClassCastException here.
        super(bindingComponent, root, 0, (androidx.compose.ui.platform.ComposeView) bindings[1]
                , (android.widget.RelativeLayout) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ComposeLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots: the root plus the two sViewsWithIds entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // Any id and value are accepted and true is returned, but nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
