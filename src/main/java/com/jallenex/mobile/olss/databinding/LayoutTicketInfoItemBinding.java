/*
 * Binds a fixed row of an icon and a message text inside a RelativeLayout. It has no variables it
 * accepts values for and observes no fields, so bound work happens only on a full invalidation.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutTicketInfoItemBinding extends MessageIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Only the message text is found by id. The root and the icon, in slots 0 and 1, are found
        // through their binding tags, which the constructor clears.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ctvMessage, 2);
    }

    public LayoutTicketInfoItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutTicketInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the message text, and slot 1, the icon, are handed to the superclass in that
        // order, and it exposes the icon as ivIcon.
        super(bindingComponent, root, 0, (CustomTextView) bindings[2], (ImageView) bindings[1]);
        this.ivIcon.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.ivIcon.setContentDescription("TODO");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit this binding uses, so being invalidated and having
            // pending work are the same state.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0 and nothing is registered, so there
        // is no field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }
}
