/*
 * Binds a layout whose root RelativeLayout holds a ViewPager2 and a LinearLayout to the inherited
 * fields. It declares no variables and observes no fields, so a rebind only clears the dirty flag.
 * The short constructor lets mapBindings fill a three-slot array from the root view. The long
 * constructor hands slots 1 and 2 to the superclass, keeps slot 0 as the root and then schedules
 * the first bind.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.ixtafen.cxmobile.R;

public class ActivityFullScreenAppTipsBinding2 extends ActivityFullScreenAppTipsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the long constructor reads those same
     * indexes back.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vpFullScreenTips, 1);
        sViewsWithIds.put(R.id.llCircleIndicator, 2);
    }
    /**
     * Starts with every bit set so the binding counts as pending before the first pass; afterwards
     * 0x1, set by invalidateAll, is the only bit used.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityFullScreenAppTipsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityFullScreenAppTipsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]
            , (ViewPager2) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Nothing is bound here; clearing the flag is what makes hasPendingBindings return false
        // after a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
