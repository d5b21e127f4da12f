/*
 * Shows one fixed, localized title in a single text view, with no variables or observed fields.
 * Only the full-invalidation bit 0x1 exists, so the text is looked up and written on the first
 * binding pass and again after each invalidateAll.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutAncillaryConfirmationSeatTitleBinding extends EmptyLayoutBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView0;

    public LayoutAncillaryConfirmationSeatTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero observed slots, so onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutAncillaryConfirmationSeatTitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; it drives the single text write in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept; the result is true whatever id is given.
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
        // Reading and clearing under the lock lets a later invalidateAll schedule another write.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The string is fetched through LocalizedStrings with this key each time the bit is
            // set; this class keeps no copy.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, localization.LocalizedStrings.getLocalizedString("mmb.ancillary.common.categoryPaidSeat"));
        }
    }

}
