/*
 * Binds a layout with a start icon and a message text to StartIconMessageBinding's view fields. It
 * declares no variables and observes nothing, so a binding pass only clears its dirty bit.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

public class LayoutCustomSnackbarBinding extends StartIconMessageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both child views are found by id, into slots 1 and 2; slot 0 is the root LinearLayout, and
     * no layouts are included.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageViewStartIcon, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutCustomSnackbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, matching the root plus the two id lookups.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public LayoutCustomSnackbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jallenex.mobile.ui.CustomTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves 0x1 pending; executeBindings writes no views, so this bit only keeps
        // hasPendingBindings true until the first pass.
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

    @Override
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
            // No view takes a value from an expression, so clearing the flags is all a pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty count
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
