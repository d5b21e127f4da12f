/*
 * Binds a cabin-class picker layout made of a LinearLayout root and four CustomTextViews (two
 * headers and two amount-info fields), located by view id rather than by binding tags. It accepts
 * a CabinClassViewModel through setVariable or setViewModel but writes nothing to the views. There
 * are no observable slots, and executeBindings only clears the dirty flags.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.CabinClassViewModel;

public class LayoutCabinClassPickerBinding extends CabinClassAmountBindingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
            sViewsWithIds = new SparseIntArray();
                    sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctvCabinClassOneHeader, 1);
                    sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctvCabinClassOneAmountInfo, 2);
                    sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctvCabinClassTwoHeader, 3);
                    sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.ctvCabinClassTwoAmountInfo, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCabinClassPickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutCabinClassPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Views are handed over as slot 2, 1, 4, 3, so the superclass
        // receives each class's amount-info view before its header.
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setViewModel((CabinClassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CabinClassViewModel ViewModel) {
        // Only stores the view model; no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to handle, so every call returns false.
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
