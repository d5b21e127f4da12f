/*
 * Binds a single text view to a fixed localized string, the extra-baggage category title; there
 * are no variables and no observed fields. The constructor's invalidateAll sets the one dirty bit,
 * and the next executeBindings clears it and writes the string found under its key.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.CustomTextView;
import localization.LocalizedStrings;

public class LayoutAncillaryConfirmationBaggageTitleBinding extends ViewOnlyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CustomTextView titleView;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x1, the
     * only bit this binding uses.
     */
    private long mDirtyFlags = -1L;
    public LayoutAncillaryConfirmationBaggageTitleBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutAncillaryConfirmationBaggageTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids: nothing is observed here, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
        );
        this.titleView = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

            // The key is looked up at bind time, so calling invalidateAll again reads the
            // localized string anew.
            TextViewBindingAdapter.setText(this.titleView, LocalizedStrings.getLocalizedString("mmb.ancillary.common.categoryExtraBaggage"));
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
