package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.viewmodel.MobileNumberViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.lrp.CXLrpLink;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;

/**
 * Binds MobileNumberViewModel to the sign-up mobile-number screen: the selected country into the
 * country-code dropdown, the number into its field, the view model's listeners onto both fields
 * and its continue handler onto the verify button. Flags 0-1 are the observed fields, flag 2
 * (0x4) is a new view model and flag 3 (0x8) is a full rebind.
 */
public class FragmentSignUpMobileNumberBinding extends SignUpMobileNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSignUpMobileNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root container, the dropdown, the number field, the button and the link.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSignUpMobileNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (CXCtaButton) bindings[3]
            , (CXLrpLink) bindings[4]
            , (LinearLayout) bindings[0]
            , (CXLrpTextField) bindings[2]
            , (CxLrpDropDown) bindings[1]
            );
        this.btnVerifyNow.setTag(null);
        this.doNotHaveMobileLink.setTag(null);
        this.llContainer.setTag(null);
        this.mobileNumberTextField.setTag(null);
        this.signUpCountryCodeDropdown.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MobileNumberViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable MobileNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 1:
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileNumberViewModel viewModel = mViewModel;
        MutableLiveData<String> selectedCountryValue = null;
        MutableLiveData<String> mobileNumber = null;
        String selectedCountryText = null;
        String mobileNumberText = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                selectedCountryValue = viewModel.getSelectedCountryValue();
                mobileNumber = viewModel.getMobileNumber();
            }
            updateLiveDataRegistration(0, selectedCountryValue);
            updateLiveDataRegistration(1, mobileNumber);
            if (selectedCountryValue != null) {
                selectedCountryText = selectedCountryValue.getValue();
            }
            if (mobileNumber != null) {
                mobileNumberText = mobileNumber.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.signUpCountryCodeDropdown.setTextFieldInputText(selectedCountryText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.mobileNumberTextField, mobileNumberText == null ? "" : mobileNumberText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            final MobileNumberViewModel handler = viewModel;
            this.signUpCountryCodeDropdown.setTextFieldListener(viewModel != null ? viewModel.getCountryListListener() : null);
            this.mobileNumberTextField.setTextFieldListener(viewModel != null ? viewModel.getListener() : null);
            this.btnVerifyNow.setOnClickListener(handler != null ? v -> handler.onContinueClick(v) : null);
        }
    }
}
