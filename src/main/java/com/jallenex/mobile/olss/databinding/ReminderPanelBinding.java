/*
 * Locates the five views of a reminder panel layout and hands them to BaseReminderPanelBinding.
 * Views with IDs are found through sViewsWithIds and the rest through their tags, all into one
 * array that the second constructor unpacks by index. Whenever invalidateAll has set bit 0x1,
 * executeBindings sets the icon's content description; no variables or observable fields exist to
 * set any other bit.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;

public class ReminderPanelBinding extends BaseReminderPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // IDs map to slots 2 to 4; slots 0 and 1, the root LinearLayout and the icon, have no
        // entry, so mapBindings finds them by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPanelList, 2);
        sViewsWithIds.put(R.id.rlReminderContainer, 3);
        sViewsWithIds.put(R.id.ctvReminderMessage, 4);
    }
    // runtime flag values binding status
    private long mDirtyFlags = -1L;

    public ReminderPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ReminderPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields; the casts follow the parent's parameter order, not
        // slot order.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags on the two views found by tag, now that their references are held.
        this.ivReminderIcon.setTag(null);
        this.llContainer.setTag(null);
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a request arriving mid-pass sets a
        // new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x1L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // setContentDescription exists from API level 4, hence the SDK check around it.
                this.ivReminderIcon.setContentDescription("TODO");
            }
        }
    }
}
