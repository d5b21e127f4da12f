/*
 * Binds a US optional service-charges row: a RelativeLayout root and a CustomTextView whose text
 * comes from MessageHandler.getText with a fixed key. The FlightSummaryUsServiceChargeItem passed
 * through setVariable or setViewModel is stored but never read by executeBindings, so the label
 * depends only on that key. Bit 0x2, set by invalidateAll, is the only dirty bit.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.handlers.MessageHandler;

public class LayoutNdcFlightSummaryUsServiceChargeBinding extends OptionalServiceChargesBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;

    public LayoutNdcFlightSummaryUsServiceChargeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutNdcFlightSummaryUsServiceChargeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are registered, and onFieldChange's empty switch returns false for
        // any call.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setViewModel((com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryUsServiceChargeItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryUsServiceChargeItem ViewModel) {
        // Stores the item only; it sets no dirty bit and requests no rebind, so the views are not
        // refreshed by this call.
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
        // The text is written on the first pass after construction and after each later
        // invalidateAll. It is looked up each time, so a rebind picks up whatever getText returns
        // at that moment.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, MessageHandler.getText("ndc.USOptionalServiceCharges"));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
