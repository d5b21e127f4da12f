/*
 * Binds a solid divider row: a relative layout root plus a dot-line view passed to the superclass.
 * A DividerItem can be assigned through setVariable or setViewModel, but storing it neither sets a
 * dirty bit nor requests a rebind. executeBindings reads no views or model and only clears the
 * flags set by invalidateAll.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import ancillary.ui.DividerItem;

public class LayoutAncillaryNdcSolidDividerItemBinding extends DividerSolidBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The dot-line view is located by its resource id and stored in slot 1, the second of the
        // two mapped views.
        sViewsWithIds.put(R.id.vDotLine, 1);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public LayoutAncillaryNdcSolidDividerItemBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // No observed fields; slot 1 is handed to the superclass and slot 0 is kept here as the
        // root.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutAncillaryNdcSolidDividerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only the viewModel id is accepted; any other id returns false, and a value of
            // another type fails the cast.
            if (BR.viewModel == variableId) {
                setViewModel((DividerItem) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(DividerItem ViewModel) {
        // Only stores the reference in the superclass field; no flag, notification or rebind
        // follows.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
