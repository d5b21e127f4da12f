package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

/**
 * Binds layout layout_travel_document_contact_information to PassengerInfoBinding: each view of the base is found by its id; the variables are kept
 * and a change of one marks the binding dirty and asks for a rebind.
 */
public class TravelDocumentContactInformationBinding extends PassengerInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCopyInfo, 1);
        sViewsWithIds.put(R.id.cgfBasicInfoPhoneNumber, 2);
        sViewsWithIds.put(R.id.cgfEmergencyContactPhoneNumber, 3);
        sViewsWithIds.put(R.id.cgfUSDAStateAndZipCode, 4);
        sViewsWithIds.put(R.id.ctfBasicInfoEmail, 5);
        sViewsWithIds.put(R.id.ctfEmergencyContactName, 6);
        sViewsWithIds.put(R.id.ctfUSDACity, 7);
        sViewsWithIds.put(R.id.ctfUSDAStreet, 8);
        sViewsWithIds.put(R.id.ctxCopyInfo, 9);
        sViewsWithIds.put(R.id.llBasicInfo, 10);
        sViewsWithIds.put(R.id.llCopyFromFirstPax, 11);
        sViewsWithIds.put(R.id.llEmergencyContact, 12);
        sViewsWithIds.put(R.id.llUSDA, 13);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public TravelDocumentContactInformationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private TravelDocumentContactInformationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.jallenex.mobile.uicomponent.CXGroupField) bindings[2]
            , (com.jallenex.mobile.uicomponent.CXGroupField) bindings[3]
            , (com.jallenex.mobile.uicomponent.CXGroupField) bindings[4]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[5]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[6]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[8]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]);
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
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.olci.viewModel.ContactInfoFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.olci.viewModel.ContactInfoFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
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
