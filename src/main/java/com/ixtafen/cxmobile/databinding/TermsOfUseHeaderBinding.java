/*
 * Binds a terms-of-use header layout whose root is a FrameLayout and whose header text view is
 * mapped by id. It keeps a dirty mask like other bindings, but executeBindings only clears the
 * mask and updates no view, and setViewModel only stores the model without marking anything dirty.
 * With no observable local fields, onFieldChange always reports no change.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.TermsOfUseViewModel;

public class TermsOfUseHeaderBinding extends HeaderBinding3 {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ctvHeader view goes to slot 1, while slot 0 holds the root.
        sViewsWithIds.put(R.id.ctvHeader, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public TermsOfUseHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills two slots: 0 is the root FrameLayout and 1 is the header text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TermsOfUseHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (CustomTextView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit ever set here, and executeBindings clears it without testing it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no nested bindings, so the own mask is the only pending state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 156: viewModel
            if (156 == variableId) {
                setViewModel((TermsOfUseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable TermsOfUseViewModel ViewModel) {
        // Assigns the inherited field only and requests no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask under the lock is what makes hasPendingBindings stop returning
            // true after a pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
