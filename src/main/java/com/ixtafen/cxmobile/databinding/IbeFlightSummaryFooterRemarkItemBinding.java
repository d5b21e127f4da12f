/*
 * Binds a remark item layout that has no data variables and no observables, so it mostly maps the
 * inflated views into the RemarkItemBinding fields. invalidateAll sets the single dirty bit and
 * schedules a rebind. executeBindings then consumes that bit under the same lock that
 * hasPendingBindings reads, so a pending check never sees a half-cleared state.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class IbeFlightSummaryFooterRemarkItemBinding extends RemarkItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout boundView0;

    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag; each value is that view's slot
        // in the array mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctRemarkTitle, 2);
        sViewsWithIds.put(R.id.ctRemarkDesc, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1L before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public IbeFlightSummaryFooterRemarkItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns five slots: index 0 is the root LinearLayout, and
        // indexes 2 to 4 are the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public IbeFlightSummaryFooterRemarkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[3]
            , (ImageView) bindings[1]
            , (CustomTextView) bindings[2]
            , (View) bindings[4]
        );
        // Clearing the tags used for binding lookup leaves these views untagged once mapping is
        // finished.
        this.ctRemarkIcon.setTag(null);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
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
        // There are no variables here, so every id is reported as set without anything being
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable slots were reserved in the constructor, so no field change can ever need
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ctRemarkIcon.setContentDescription("TODO");
            }
        }
    }
}
