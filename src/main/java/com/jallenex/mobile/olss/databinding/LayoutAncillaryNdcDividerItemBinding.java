/*
 * Holds a divider layout whose dot-line view is found by id. It accepts a divider model but binds
 * nothing from it: setViewModel only stores the model, without marking flags or requesting a
 * rebind, and executeBindings just clears the flags so that hasPendingBindings turns false.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;

public class LayoutAncillaryNdcDividerItemBinding extends com.jallenex.mobile.olss.databinding.DotLineBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.vDotLine to slot 1, so mapBindings captures that view by its id rather than by a
     * binding tag. That view becomes the bindings[1] passed to super.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vDotLine, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutAncillaryNdcDividerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
 // The 0 means there are no observable slots; the one view argument is the dot line.
 super(bindingComponent, root, 0
        , (android.view.View) bindings[1]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

    public LayoutAncillaryNdcDividerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 counts the root layout in slot 0 and the dot line in slot 1.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This bit only makes hasPendingBindings true until the next executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BindingVariableIds.viewModel == variableId) {
                setViewModel((ancillary.ui.DividerItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ancillary.ui.DividerItem ViewModel) {
        // No dirty bit is set and no rebind is requested, so a new model changes nothing on
        // screen.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is read or written; clearing the flags is all that makes the pending state
            // end.
            mDirtyFlags = 0;
        }
    }

}
