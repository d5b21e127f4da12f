/*
 * Binds a layout whose root view is a CXPaymentMethodLayer, exposed through the superclass field
 * pmlPaymentMethodLayout. An NdcPaymentMethodLayerViewModel can be set through setVariable with id
 * 156 or through setViewModel, but it is only stored. There are no observable slots, onFieldChange
 * always returns false, and executeBindings merely clears the dirty flags.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class LayoutNdcPaymentMethodLayerBinding extends NdcPaymentMethodBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LayoutNdcPaymentMethodLayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects a single view, the root, into slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public LayoutNdcPaymentMethodLayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.payment.widget.CXPaymentMethodLayer) bindings[0]
            );
        // Clears the view's inflation tag, which mapBindings used to find it; setRootTag then
        // records this binding on root.
        this.pmlPaymentMethodLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit; invalidateAll still schedules a pass, which binds nothing
                // here.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentMethodLayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
