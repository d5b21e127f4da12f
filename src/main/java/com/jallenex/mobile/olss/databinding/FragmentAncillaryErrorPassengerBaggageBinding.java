/*
 * Binds a fragment layout, with a FrameLayout root and a RecyclerView, to the base
 * AncillaryErrorBaggageBinding. A BaggageAllowanceViewModel2 can be set, but executeBindings
 * writes nothing to the views and no fields are observed. This class never fills the RecyclerView;
 * it only exposes it through the base.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.BaggageAllowanceViewModel2;

public class FragmentAncillaryErrorPassengerBaggageBinding extends AncillaryErrorBaggageBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is found by id into slot 1 of a two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.rvAncillaryErrorPassengerBaggage, 1);
    }

    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentAncillaryErrorPassengerBaggageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FragmentAncillaryErrorPassengerBaggageBinding(DataBindingComponent bindingComponent, View root,
                                                         Object[] bindings) {
        // A count of 0 means no LiveData or observable slots are registered, which is why
        // onFieldChange just returns false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag ever set. It only affects hasPendingBindings until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((BaggageAllowanceViewModel2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaggageAllowanceViewModel2 ViewModel) {
        // Stores the view model only. No dirty bit is set and no rebind is requested, and
        // executeBindings has nothing that reads it.
        this.mViewModel = ViewModel;
    }

    public void executeBindings() {
        synchronized (this) {
            // A pass only clears the flags, so hasPendingBindings returns false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
