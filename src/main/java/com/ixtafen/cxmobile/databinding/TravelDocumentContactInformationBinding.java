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
        super(bindingComponent, root, OBSERVED_FIELDS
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

    /** The view model's fields that executeBindings observes (one registration each). */
    private static final int OBSERVED_FIELDS = 44;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /** Each section shown as the view model says; its fields show the view model's texts, states and messages, and what is typed goes back to it. */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.module.olci.viewModel.ContactInfoFormViewModel vm = mViewModel;
        if (vm == null) {
            return;
        }
        int field = 0;
        shown(field++, llCopyFromFirstPax, vm.isCopyInfoPanelDisplay);
        updateLiveDataRegistration(field++, vm.mCopyInfoLabel);
        ctxCopyInfo.setText(vm.mCopyInfoLabel.getValue());
        updateLiveDataRegistration(field++, vm.mBtnCopyText);
        btnCopyInfo.setText(vm.mBtnCopyText.getValue());
        btnCopyInfo.setOnClickListener(vm.mOnCopyInfoClickInterface);
        shown(field++, llBasicInfo, vm.isBasicInfoDisplay);
        field = group(field, cgfBasicInfoPhoneNumber, vm.mBasicInfoPhoneNumberTitle, vm.mBasicInfoPhoneNumberHint, vm.mBasicInfoPhoneNumberCodeDisplay,
                vm.mBasicInfoPhoneNumber, vm.mBasicInfoPhoneNumberErrMsg, vm.mBasicInfoPhoneNumberFieldState, vm.mBasicInfoPhoneNumberListener);
        field = text(field, ctfBasicInfoEmail, vm.mBasicInfoEmailTitle, vm.mBasicInfoEmailHint, vm.mBasicInfoEmail,
                vm.mBasicInfoEmailErrMsg, vm.mBasicInfoEmailFieldState, vm.mBasicInfoEmailListener);
        shown(field++, llEmergencyContact, vm.isEmergencyContactDisplay);
        field = text(field, ctfEmergencyContactName, vm.mEmergencyContactNameTitle, vm.mEmergencyContactNameHint, vm.mEmergencyContactName,
                vm.mEmergencyContactNameErrMsg, vm.mEmergencyContactNameFieldState, vm.mEmergencyContactNameListener);
        field = group(field, cgfEmergencyContactPhoneNumber, vm.mEmergencyContactPhoneNumberTitle, vm.mEmergencyContactPhoneNumberHint, vm.mEmergencyContactPhoneNumberCodeDisplay,
                vm.mEmergencyContactPhoneNumber, vm.mEmergencyContactPhoneNumberErrMsg, vm.mEmergencyContactPhoneNumberFieldState, vm.mEmergencyContactPhoneNumberListener);
        shown(field++, llUSDA, vm.isUSDADisplay);
        field = text(field, ctfUSDAStreet, vm.mUSDAStreetTitle, vm.mUSDAStreetHint, vm.mUSDAStreet, vm.mUSDAStreetErrMsg, vm.mUSDAStreetFieldState, vm.mUSDAStreetListener);
        field = text(field, ctfUSDACity, vm.mUSDACityTitle, vm.mUSDACityHint, vm.mUSDACity, vm.mUSDACityErrMsg, vm.mUSDACityFieldState, vm.mUSDACityListener);
        group(field, cgfUSDAStateAndZipCode, vm.mUSDAZipCodeTitle, vm.mUSDAZipCodeHint, vm.mUSDAStateNameDisplay,
                vm.mUSDAZipCode, vm.mUSDAStateAndZipCodeErrMsg, vm.mUSDAStateAndZipCodeFieldState, vm.mUSDAStateAndZipCodeListener);
    }

    /** Observes [flag] under [localFieldId] and shows [view] while it is true. */
    private void shown(int localFieldId, View view, androidx.lifecycle.LiveData<Boolean> flag) {
        updateLiveDataRegistration(localFieldId, flag);
        view.setVisibility(Boolean.TRUE.equals(flag.getValue()) ? View.VISIBLE : View.GONE);
    }

    /** Binds a text field from [field] on; returns the next free local field id. */
    private int text(int field, com.jallenex.mobile.uicomponent.CXTextField view, androidx.lifecycle.LiveData<String> title, androidx.lifecycle.LiveData<String> hint,
                     androidx.databinding.ObservableField<String> value, androidx.lifecycle.LiveData<String> message, androidx.lifecycle.LiveData<Integer> state,
                     com.jallenex.mobile.uicomponent.CXTextField.TextFieldEventListener listener) {
        updateLiveDataRegistration(field++, title);
        updateLiveDataRegistration(field++, hint);
        updateRegistration(field++, value);
        updateLiveDataRegistration(field++, message);
        updateLiveDataRegistration(field++, state);
        view.setTextFieldTitle(title.getValue());
        view.setTextFieldHint(hint.getValue());
        com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.setTextFieldInputText(view, value.get());
        view.setTextFieldNotifyMessage(message.getValue());
        view.setTextFieldState(safeUnbox(state.getValue()));
        view.setTextFieldEventListener(listener);
        com.jallenex.mobile.uicomponent.CXTextField.CxTextFieldBinder.setListener(view, () -> value.set(view.getTextFieldInputText()));
        return field;
    }

    /** Binds a code-and-number field from [field] on; returns the next free local field id. */
    private int group(int field, com.jallenex.mobile.uicomponent.CXGroupField view, androidx.lifecycle.LiveData<String> title, androidx.lifecycle.LiveData<String> hint,
                      androidx.lifecycle.LiveData<String> code, androidx.databinding.ObservableField<String> value, androidx.lifecycle.LiveData<String> message,
                      androidx.lifecycle.LiveData<Integer> state, com.jallenex.mobile.uicomponent.CXGroupField.ActionListener listener) {
        updateLiveDataRegistration(field++, title);
        updateLiveDataRegistration(field++, hint);
        updateLiveDataRegistration(field++, code);
        updateRegistration(field++, value);
        updateLiveDataRegistration(field++, message);
        updateLiveDataRegistration(field++, state);
        view.setLabelInputTitle(title.getValue());
        view.setLabelInputHint(hint.getValue());
        view.setLabelCode(code.getValue());
        com.jallenex.mobile.uicomponent.CXGroupField.CxGroupFieldBinder.setLabelInputContent(view, value.get());
        view.setLabelErrorMessage(message.getValue());
        view.setGroupFieldState(safeUnbox(state.getValue()));
        view.setActionListener(listener);
        com.jallenex.mobile.uicomponent.CXGroupField.CxGroupFieldBinder.setListener(view, () -> value.set(view.getLabelInputContent()));
        return field;
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
