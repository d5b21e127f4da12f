/*
 * Binds the email-entry screen for a forgotten or retrieved password to an
 * EmailAddressErrorViewModel. Each tracked input sets a bit in mDirtyFlags: five LiveData fields,
 * the view model itself and a full invalidate. executeBindings then reads only the values whose
 * bits are set and pushes them into the continue button, the email text field and the tips
 * message. Typing flows the other way: the inverse listener writes the field's text back into the
 * view model's email LiveData. The constructor calls invalidateAll, so the first pass also applies
 * the localized texts and attaches that listener.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.view.TipsMessage;
import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressErrorViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

import localization.LocalizedStrings;

/**
 * The button, text field, tips message and mViewModel fields come from
 * FragmentForgotPasswordByEmailBinding, filled through the super constructor call below.
 */
public class ForgotOrRetrievePasswordByEmailFragmentBinding extends FragmentForgotPasswordByEmailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * This is the reverse half of the two-way email binding; it is attached only during a
     * full-invalidate pass. With no view model, or a null email LiveData, the typed text is
     * dropped.
     */
    private InverseBindingListener cxtfEmailAddresstextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailData(): writes the typed text back into the view model
            String textFieldValue = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfEmailAddress);
            // viewModel
            EmailAddressErrorViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.getEmailData()
                MutableLiveData<String> viewModelEmailData = viewModel.getEmailData();
                if (viewModelEmailData != null) {
                    viewModelEmailData.setValue(textFieldValue);
                }
            }
        }
    };
    /**
     * Bits: 0x1 email text, 0x2 continue loading, 0x4 email error, 0x8 title, 0x10 message
     * visibility, 0x20 view model replaced, 0x40 full invalidate. The initial -1 is replaced by
     * 0x40 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ForgotOrRetrievePasswordByEmailFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 sizes the bindings array: index 0 is the root LinearLayout, and indices 1
        // to 3 are the text field, tips message and button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ForgotOrRetrievePasswordByEmailFragmentBinding(DataBindingComponent bindingComponent,
                                                          View root,
                                                          Object[] bindings) {
        // The 5 is the number of LiveData slots, numbered 0 to 4, that onFieldChange switches on.
        super(bindingComponent, root, 5
                , (CXCtaButton) bindings[3]
                , (CXLrpTextField) bindings[1]
                , (TipsMessage) bindings[2]
        );
        // Clears the tags that mapBindings used to locate each view, so the views carry no binding
        // markers afterwards.
        this.cxbtnContinue.setTag(null);
        this.cxtfEmailAddress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tmMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a BR._all change, which is what a LiveData update reports, marks the email text dirty;
     * other field ids return false and request no rebind. The four handlers below follow the same
     * rule for their own bits.
     */
    private boolean onEmailAddressTextLiveDataChanged(MutableLiveData<String> viewModelEmailData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContinueLoadingLiveDataChanged(MutableLiveData<Boolean> viewModelContinueLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailErrorLiveDataChanged(MutableLiveData<Boolean> viewModelEmailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmailMessageLiveDataChanged(MutableLiveData<String> viewModelEmailMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageVisibleLiveDataChanged(MutableLiveData<Boolean> viewModelMessageVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onEmailAddressTextLiveDataChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onContinueLoadingLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onEmailErrorLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onEmailMessageLiveDataChanged((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onMessageVisibleLiveDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(EmailAddressErrorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every mask except 0x40. The next pass therefore rereads every
            // LiveData, moves each registration to the new model's sources and reapplies the
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
        // a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailDataGetValue = null;
        boolean viewModelContinueLoadingGetValue = false;
        boolean viewModelEmailErrorGetValue = false;
        java.lang.String viewModelEmailMessageGetValue = null;
        int viewModelMessageVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelMessageVisibleGetValue = false;
        LiveData<java.lang.String> viewModelEmailData = null;
        LiveData<java.lang.Boolean> viewModelContinueLoading = null;
        LiveData<java.lang.Boolean> viewModelEmailError = null;
        LiveData<java.lang.Boolean> viewModelMessageVisible = null;
        LiveData<java.lang.String> viewModelEmailMessage = null;
        EmailAddressErrorViewModel viewModel = mViewModel;
        TextFieldListener viewModelTextFieldListener = null;

        // 0x7f covers every input bit. Example: an email-error change alone gives 0x4, which
        // matches only the 0x64 mask, so only setTextFieldIsError runs.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means the email LiveData changed, the view model was replaced, or everything
            // was invalidated.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailData()
                        viewModelEmailData = viewModel.getEmailData();
                    }
                    // Registers an observer for slot 0, so later changes to this LiveData reach
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelEmailData);


                if (viewModelEmailData != null) {
                    // read viewModel.getEmailData().getValue()
                    viewModelEmailDataGetValue = viewModelEmailData.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getContinueLoading()
                        viewModelContinueLoading = viewModel.getContinueLoading();
                    }
                    updateLiveDataRegistration(1, viewModelContinueLoading);


                // read viewModel.getContinueLoading().getValue()
                viewModelContinueLoadingGetValue = ViewDataBinding.safeUnbox(viewModelContinueLoading != null ? viewModelContinueLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailError()
                        viewModelEmailError = viewModel.getEmailError();
                    }
                    updateLiveDataRegistration(2, viewModelEmailError);


                // read viewModel.getEmailError().getValue()
                viewModelEmailErrorGetValue = ViewDataBinding.safeUnbox(viewModelEmailError != null ? viewModelEmailError.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // The title LiveData fills slot 3 and is shown as the text field's notify
                    // message, not as a heading.
                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        viewModelEmailMessage = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelEmailMessage);


                if (viewModelEmailMessage != null) {
                    // read viewModel.getTitle().getValue()
                    viewModelEmailMessageGetValue = viewModelEmailMessage.getValue();
                }
            }
            // The listener is not LiveData, so it is reread only when the view model changes or on
            // a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTextFieldListener()
                        viewModelTextFieldListener = viewModel.getTextFieldListener();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMessageVisible()
                        viewModelMessageVisible = viewModel.getMessageVisible();
                    }
                    updateLiveDataRegistration(4, viewModelMessageVisible);


                // read viewModel.getMessageVisible().getValue()
                viewModelMessageVisibleGetValue = ViewDataBinding.safeUnbox(viewModelMessageVisible != null ? viewModelMessageVisible.getValue() : null);
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelMessageVisibleGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.getMessageVisible().getValue() ? View.VISIBLE : View.GONE
                viewModelMessageVisibleViewVISIBLEViewGONE = ((viewModelMessageVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The localized texts and the inverse listener depend on no view-model value, so they are
        // applied only on a full invalidate.
        if ((dirtyFlags & 0x40L) != 0) {

            CXCtaButton.setText(this.cxbtnContinue, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfEmailAddress, cxtfEmailAddresstextFieldTextChanged);
            this.cxtfEmailAddress.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.emailAddress"));
            this.tmMessage.setTipMessage(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.emailAddress.toolTipMessage"));
        }
        if ((dirtyFlags & 0x62L) != 0) {

            CXCtaButton.setShowAnimation(this.cxbtnContinue, viewModelContinueLoadingGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Setting the field's text can trigger the inverse listener, which writes the same
            // value back into the email LiveData.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfEmailAddress, viewModelEmailDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.cxtfEmailAddress.setTextFieldNotifyMessage(viewModelEmailMessageGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.cxtfEmailAddress.setTextFieldIsError(viewModelEmailErrorGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfEmailAddress, viewModelTextFieldListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.tmMessage.setVisibility(viewModelMessageVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one set during a running pass, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x40 is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((EmailAddressErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
