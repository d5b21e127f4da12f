package com.jallenex.mobile.uicomponent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.uicomponent.R;

/**
 * Binds layout cx_stored_panel_detail_content to CxStoredPanelDetailContentBinding: each view of the base is found by its id; the variables are kept
 * and a change of one marks the binding dirty and asks for a rebind.
 */
public class CxStoredPanelDetailContentBindingImpl extends CxStoredPanelDetailContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.clDifferentName, 2);
        sViewsWithIds.put(R.id.clReturnPermit, 3);
        sViewsWithIds.put(R.id.cxHKidFamilyName, 4);
        sViewsWithIds.put(R.id.cxHKidGivenName, 5);
        sViewsWithIds.put(R.id.cxHKidNum, 6);
        sViewsWithIds.put(R.id.cxtifCountry, 7);
        sViewsWithIds.put(R.id.cxtifDOB, 8);
        sViewsWithIds.put(R.id.cxtifExpiryDate, 9);
        sViewsWithIds.put(R.id.cxtifFamilyName, 10);
        sViewsWithIds.put(R.id.cxtifGender, 11);
        sViewsWithIds.put(R.id.cxtifGivenName, 12);
        sViewsWithIds.put(R.id.cxtifNationality, 13);
        sViewsWithIds.put(R.id.cxtifSolleBexNum, 14);
        sViewsWithIds.put(R.id.cxtifSolleBexType, 15);
        sViewsWithIds.put(R.id.imageViewReturnPermit, 16);
        sViewsWithIds.put(R.id.llContainer, 17);
        sViewsWithIds.put(R.id.storeCheckbox, 18);
        sViewsWithIds.put(R.id.tvStoreTravelContent, 19);
        sViewsWithIds.put(R.id.tvStoreTravelTitle, 20);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CxStoredPanelDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private CxStoredPanelDetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CXCheckBox) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[4]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[5]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[6]
            , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[8]
            , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[9]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[10]
            , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[11]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[12]
            , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[13]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[14]
            , (com.jallenex.mobile.uicomponent.CXSelectionField) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.jallenex.mobile.uicomponent.CXCheckBox) bindings[18]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[19]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20]);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setDetailcontentvm((com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetailcontentvm(@Nullable com.jallenex.mobile.uicomponent.cxstoredpanel.viewmodel.StoredTDDetailViewModel detailcontentvm) {
        this.mDetailcontentvm = detailcontentvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
