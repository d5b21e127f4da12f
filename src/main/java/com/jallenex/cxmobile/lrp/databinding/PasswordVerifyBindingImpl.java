/*
 * Binds an account-deletion password check screen to AccountDeletionPasswordViewModel: it writes a
 * title, the mobile number, the password text, an error state and a listener into five views, and
 * pushes typed text back into the model. Changes are kept as bits in mDirtyFlags. setViewModel,
 * invalidateAll and the three LiveData callbacks reached through onFieldChange set bits and ask
 * for a rebind. executeBindings then takes and clears all the bits at once and refreshes only the
 * views whose masks match. LiveData slots 0 to 2 are registered again on each pass, so later value
 * changes keep reaching onFieldChange.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;

public class PasswordVerifyBindingImpl extends PasswordVerifyBindingBase  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no id-to-index map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener cxtfPasswordtextFieldTextChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the text field reports an edit; if there is no model, or getMPassword returns
        // null, the typed text is dropped.
        @Override
        public void onChange() {
            // pushes the typed text back into viewModel.getPassword()
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfPassword);
            // viewModel.getPassword()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetPassword = null;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelGetPassword = viewModel.getMPassword();

                if (viewModelGetPassword != null) {
                    // setValue notifies the slot-0 registration, which sets bit 0x1 through
                    // onPasswordInputChanged, so the next pass writes this same text back into the
                    // field.
                    viewModelGetPassword.setValue(((java.lang.String)callbackArg_0));
                }
            }
        }
    };

    public PasswordVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 3 is the number of LiveData slots used below (password, error flag, mobile number); the
        // array indices must match the order mapBindings filled the 5 entries requested by the
        // two-argument constructor.
        super(bindingComponent, root, 3
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        // Each view gets a transition tag string from resources after mapBindings has already read
        // the views; the button and the password field share the content tag.
        this.btnContinue.setTag(btnContinue.getResources().getString(R.string.transition_content_tag));;
        this.contactDetails.setTag(contactDetails.getResources().getString(R.string.transition_subtitle_tag));;
        this.cxtfPassword.setTag(cxtfPassword.getResources().getString(R.string.transition_content_tag));;
        this.llContainer.setTag(llContainer.getResources().getString(R.string.transition_container_tag));;
        this.verifiedPageTitle.setTag(verifiedPageTitle.getResources().getString(R.string.transition_header_tag));;
        setRootTag(root);
        // Sets bit 0x10, so the first executeBindings writes the fixed localized strings and hooks
        // up the inverse listener.
        invalidateAll();
    }

    public PasswordVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, but 0x10 lies in every mask that executeBindings tests
                // (0x19, 0x1a, 0x1c, 0x18), so dropping other pending bits still refreshes every
                // view.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted and any other id returns false; a value of another
        // type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 matches masks 0x19, 0x1a, 0x1c and 0x18, so a new model re-reads all three
            // LiveData values and the listener but leaves the fixed strings under 0x10 alone.
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged informs observers of BR.viewModel; requestRebind schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 password, 1 error flag,
        // 2 mobile number; returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onPasswordInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onPasswordStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onContactDetailsChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onPasswordInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PasswordInput, int fieldId) {
        // Only BR._all marks the password bit; any other field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onPasswordStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PasswordState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContactDetailsChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ContactDetails, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String displayMobileNumber = null;
        int passwordStateInputStateInverseType1PwInputStateSuccessPasswordStateInputStateInverseType2PwInputStateError = 0;
        com.jallenex.mobile.uicomponent.interfaces.TextFieldListener vmPasswordInputListener = null;
        com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionPasswordViewModel viewModel = mViewModel;
        java.lang.String passwordInput = null;

        // 0x1f covers bits 0 to 4; if none is set, no model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a password change alone gives dirtyFlags 0x1, and 0x1 & 0x19 is nonzero
            // while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only this read and the
            // setTextFieldInputText step run.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelGetPassword = null;
                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelGetPassword = viewModel.getMPassword();
                }
                // Registering slot 0 even with null drops the observer on an earlier model's
                // LiveData, so a replaced model can no longer trigger rebinds.
                updateLiveDataRegistration(0, viewModelGetPassword);

                if (viewModelGetPassword != null) {
                    passwordInput = viewModelGetPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> passwordState = null;
                if (viewModel != null) {
                    // read viewModel.getIsPasswordError()
                    passwordState = viewModel.getMIsPasswordError();
                }
                updateLiveDataRegistration(1, passwordState);


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getIsPasswordError())
                boolean isPasswordErrorGetValue = androidx.databinding.ViewDataBinding.safeUnbox(passwordState != null ? passwordState.getValue() : null);

                if((dirtyFlags & 0x1aL) != 0) {
                    if(isPasswordErrorGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // text field state 2 while the password is flagged, else 0
                passwordStateInputStateInverseType1PwInputStateSuccessPasswordStateInputStateInverseType2PwInputStateError = ((isPasswordErrorGetValue) ? (2) : (0));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData<java.lang.String> viewModelGetDisplayMobileNumber = null;
                if (viewModel != null) {
                    // read viewModel.getDisplayMobileNumber()
                    viewModelGetDisplayMobileNumber = viewModel.getDisplayMobileNumber();
                }
                // As with slot 0, a null here removes the old mobile number observer;
                // displayMobileNumber stays null and the text view gets null text.
                updateLiveDataRegistration(2, viewModelGetDisplayMobileNumber);

                if (viewModelGetDisplayMobileNumber != null) {
                    displayMobileNumber = viewModelGetDisplayMobileNumber.getValue();
                }
            }
            // The listener is not LiveData, so it is read without any registration and refreshes
            // only on a new model or a full invalidation (0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPasswordInputListener()
                    vmPasswordInputListener = viewModel.getMPasswordInputListener();
                }
            }
        }
        // Bit 0x10 comes only from invalidateAll or the all-ones start value, so these strings and
        // the inverse listener are applied per full invalidation, not on model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.btnContinue, localization.LocalizedStrings.getLocalizedString("newSignUp.verified.continue"));
            // Hooking the inverse listener is what makes user edits run onChange above.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfPassword, (androidx.databinding.InverseBindingListener)cxtfPasswordtextFieldTextChanged);
            this.cxtfPassword.setTextFieldNotifyMessage(localization.LocalizedStrings.getLocalizedString("newSignIn.passwordIsEmpty"));
            this.cxtfPassword.setTextFieldTitle(localization.LocalizedStrings.getLocalizedString("newSignIn.mobile.password"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifiedPageTitle, localization.LocalizedStrings.getLocalizedString("accountdeletion.verifyidentity.title"));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactDetails, displayMobileNumber);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // passwordInput stays null when the model or its LiveData is null, so the field is
            // then given null.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfPassword, passwordInput);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives 2 only when the flag is true, and 0 when it is false or null.
            this.cxtfPassword.setTextFieldState(passwordStateInputStateInverseType1PwInputStateSuccessPasswordStateInputStateInverseType2PwInputStateError);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfPassword, vmPasswordInputListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getPassword()
        flag 1 (0x2L): viewModel.getIsPasswordError()
        flag 2 (0x4L): viewModel.getDisplayMobileNumber()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.getIsPasswordError() ? 2 : 0 (false)
        flag 6 (0x40L): viewModel.getIsPasswordError() ? 2 : 0 (true)
    flag mapping end*/
}
