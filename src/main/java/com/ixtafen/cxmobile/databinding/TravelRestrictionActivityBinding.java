/*
 * Binds a layout with a LinearLayout root in slot 0, a navigation bar in slot 1 and a RecyclerView
 * in slot 2. A TravelBannerViewModel can be set under variable id 156, but it is only stored.
 * Nothing observes it, and executeBindings just clears the dirty flags, so no view content comes
 * from this binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import app.booking.viewmodel.TravelBannerViewModel;

public class TravelRestrictionActivityBinding extends ActivityTravelRestrictionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Both child views are located by id; mapBindings is asked for 3 slots, 0 to 2.
        sViewsWithIds.put(R.id.layoutMmbNavBar, 1);
        sViewsWithIds.put(R.id.rvTravelNotice, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TravelRestrictionActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TravelRestrictionActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are used, and onFieldChange returns false for every call.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXNavigationBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so the 0x2 written by invalidateAll
        // replaces the all-ones initial value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((TravelBannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TravelBannerViewModel viewModel) {
        // Only the reference is stored: no dirty bit is set and no rebind is requested.
        this.mViewModel = viewModel;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; bit 0x2 from invalidateAll has no views to
            // update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
