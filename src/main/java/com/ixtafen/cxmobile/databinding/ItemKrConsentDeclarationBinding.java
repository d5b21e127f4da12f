/*
 * Wraps a Korean consent declaration row that has no bound data. The consent text, title and
 * checkbox are mapped by id into slots 1 to 3 and handed to DeclarationItemBinding. The usual
 * dirty-flag cycle runs, but the binding pass only clears the flags.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemKrConsentDeclarationBinding extends DeclarationItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot 0 is the root layout, which is found by its tag instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctConsentDeclaration, 1);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctAgreeConsentTitle, 2);
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.cbAgreeConsent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

        public ItemKrConsentDeclarationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            // The count 4 sizes the array for slots 0 to 3.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
        public ItemKrConsentDeclarationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Arguments follow the parent constructor's order, so the checkbox in slot 3 goes
            // first and the consent text in slot 1 goes last.
            super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
                );
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            // Clears the mapping tag from the root layout before setRootTag stores the binding
            // there.
            this.mboundView0.setTag(null);
            setRootTag(root);
            invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1 so hasPendingBindings reports true until the next pass.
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
            // Nothing is bound, so the pass only resets the flags; afterwards hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
