/*
 * Wraps a payment summary subtitle row that has no bound data. The title text and separator view
 * are mapped by id into slots 1 and 2 and handed to TitleSeparatorBinding. invalidateAll and
 * executeBindings still run the dirty-flag cycle, but the binding pass only clears the flags.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemPaymentSummarySubtitleBinding extends TitleSeparatorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the two child views; slot 0, the root layout, is found by its tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctTitle, 1);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.viewSeparator, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

        public ItemPaymentSummarySubtitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The count 3 sizes the array for slots 0 to 2.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        public ItemPaymentSummarySubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The title in slot 1 and separator in slot 2 are cast to the types the parent
            // constructor expects; a type change in the layout would throw ClassCastException
            // here.
            super(bindingComponent, root, 0
                , (CustomTextView) bindings[1]
                , (android.view.View) bindings[2]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single bit 0x1 marks a pending pass until executeBindings clears it.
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
            // No views depend on data, so clearing the flags is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
