/*
 * Fills a single text view with a localized shared-waiver message rendered as hyperlink HTML. The
 * binding has no variables and no observable slots, so only invalidateAll, which sets bit 0x1,
 * makes executeBindings look up the string again and rebind it.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemAncillaryBaggageAllowanceSharedWavierTitleBinding extends com.jallenex.mobile.olss.databinding.EmptyLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView sharedWaiverText;

    private long mDirtyFlags = -1L;

    public ItemAncillaryBaggageAllowanceSharedWavierTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
 // The 0 means this binding has no observable slots to watch.
 super(bindingComponent, root, 0
        );
    this.sharedWaiverText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
    this.sharedWaiverText.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

    public ItemAncillaryBaggageAllowanceSharedWavierTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use and means a full refresh.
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
        // Every variable id is reported as handled, though nothing is stored, because the layout
        // reads no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

            // The string is looked up at bind time, so a changed lookup result only appears after
            // another invalidateAll.
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.sharedWaiverText, localization.LocalizedStrings.getString("mmb.frmBaggageAllowance.sharedWaiverMessage"));
        }
    }

}
