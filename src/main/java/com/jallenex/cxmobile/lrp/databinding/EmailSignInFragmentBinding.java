/*
 * Binds the e-mail sign-in layout to an EmailSigninViewModel: a LinearLayout root holding a
 * continue button, a text field and a tips message. Each observed LiveData owns one bit in
 * mDirtyFlags, from 0x1 to 0x10; the view model owns 0x20 and a full refresh owns 0x40.
 * onFieldChange, setViewModel and invalidateAll set bits and ask for a rebind. executeBindings
 * then snapshots and clears the bits, re-reads only the LiveData whose masks are hit and pushes
 * the values into the views. Typed text flows the other way, through
 * cxtfEmailAddresstextFieldTextChanged into the model's getPassword() LiveData.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.viewmodel.BaseLrpViewModel;
import com.jallenex.cxmobile.lrp.viewmodel.EmailSigninViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import localization.LocalizedStrings;

public class EmailSignInFragmentBinding extends SignInBinding {
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Both are null, so mapBindings fills the view array from tagged views alone, with no included
     * layouts and no id-only views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // writes the typed e-mail address back into the view model
    private InverseBindingListener cxtfEmailAddresstextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the field reports a text change, and is attached only during a full
            // refresh (bit 0x40). A null view model or a null LiveData makes it do nothing, and
            // MutableLiveData.setValue must be called on the main thread.
            String textFieldInputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(EmailSignInFragmentBinding.this.cxtfEmailAddress);
            EmailSigninViewModel viewModel = EmailSignInFragmentBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelEmailInput = viewModel.getPassword();
                if (viewModelEmailInput != null) {
                    viewModelEmailInput.setValue(textFieldInputText);
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x40 at once.
     * Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public EmailSignInFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects four tagged views for the next constructor: index 0 is the root
        // LinearLayout, 1 the text field, 2 the tips message and 3 the button.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    public EmailSignInFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 5 is the number of LiveData observer slots, matching ids 0 to 4 in
        // updateLiveDataRegistration and onFieldChange.
        super(
                bindingComponent,
                root,
                5,
                (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[3],
                (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[1],
                (com.jallenex.cxmobile.lrp.view.TipsMessage) bindings[2]
        );
        this.cxbtnSignIn.setTag(null);
        this.cxtfEmailAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tmMessage.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x40 alone is enough because every read mask in
            // executeBindings includes it, so one pass re-reads everything.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and leaves state
        // unchanged, while a value of the wrong type fails at the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((EmailSigninViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EmailSigninViewModel viewModel) {
        // Bit 0x20 is part of every read mask, so the next pass re-reads all LiveData and the
        // listener from the new model. With a null model, the registrations are dropped and the
        // views get null text, no error and a hidden tips view.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, and each case maps slot n
        // to bit 1<<n; for example, slot 3 (tips visibility) maps to 0x8.
        switch (localFieldId) {
            case 0:
                return onEmailInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onEmailErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onEmailMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onTipVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4:
                return onTipMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onEmailInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> emailInput, int fieldId) {
        // Only whole-object change events (BR._all) mark the binding dirty. Returning true tells
        // the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> emailError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmailMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> emailMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTipVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> tipVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTipMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> tipMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EmailSigninViewModel viewModel = mViewModel;
        boolean viewModelEmailErrorSafeUnbox;
        TextFieldListener viewModelEmailInputListener;
        String viewModelEmailMessageLiveData;
        String viewModelEmailInputLiveData;
        String viewModelTipMessageLiveData;
        int viewModelTipVisibilityViewVISIBLEViewGONE;

        // Each apply step further down is gated by the same mask as its read here. When no bit
        // within 0x7f is set, the fallback values in the else branch are never applied.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // Example: a new input value sets only 0x1, so only this read and the matching
            // setTextFieldInputText run, whereas setViewModel (0x20) or invalidateAll (0x40)
            // passes every mask.
            if ((dirtyFlags & 0x61L) != 0L) {
                // read viewModel.emailInput
                LiveData viewModelEmailInput;
                if (viewModel != null) {
                    viewModelEmailInput = viewModel.getPassword();
                } else {
                    viewModelEmailInput = null;
                }
                // Registering on every read keeps slot 0 observing the current LiveData instance,
                // and passing null drops the earlier observer.
                updateLiveDataRegistration(0, viewModelEmailInput);
                if (viewModelEmailInput != null) {
                    viewModelEmailInputLiveData = (String) viewModelEmailInput.getValue();
                } else {
                    viewModelEmailInputLiveData = null;
                }
            } else {
                viewModelEmailInputLiveData = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                // read viewModel.emailError
                LiveData viewModelEmailError;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getIsPasswordError();
                } else {
                    viewModelEmailError = null;
                }
                updateLiveDataRegistration(1, viewModelEmailError);
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // shows no error.
                viewModelEmailErrorSafeUnbox = ViewDataBinding.safeUnbox(viewModelEmailError != null ? (Boolean) viewModelEmailError.getValue() : null);
            } else {
                viewModelEmailErrorSafeUnbox = false;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                // read viewModel.emailMessage
                LiveData viewModelEmailMessage;
                if (viewModel != null) {
                    viewModelEmailMessage = viewModel.getPasswordErrorMessage();
                } else {
                    viewModelEmailMessage = null;
                }
                updateLiveDataRegistration(2, viewModelEmailMessage);
                if (viewModelEmailMessage != null) {
                    viewModelEmailMessageLiveData = (String) viewModelEmailMessage.getValue();
                } else {
                    viewModelEmailMessageLiveData = null;
                }
            } else {
                viewModelEmailMessageLiveData = null;
            }
            // The listener is a plain getter, not LiveData, so it is refreshed only when the model
            // changes or on a full refresh (mask 0x60).
            viewModelEmailInputListener = (dirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getPasswordInputListener() : null;
            long tipVisibilityDirtyFlags = dirtyFlags & 0x68L;
            if (tipVisibilityDirtyFlags != 0L) {
                // read viewModel.tipVisibility
                LiveData viewModelTipVisibility;
                if (viewModel != null) {
                    viewModelTipVisibility = viewModel.getIsTipsShow();
                } else {
                    viewModelTipVisibility = null;
                }
                updateLiveDataRegistration(3, viewModelTipVisibility);
                boolean viewModelTipVisibilitySafeUnbox = ViewDataBinding.safeUnbox(viewModelTipVisibility != null ? (Boolean) viewModelTipVisibility.getValue() : null);
                if (tipVisibilityDirtyFlags != 0L) {
                    dirtyFlags |= viewModelTipVisibilitySafeUnbox ? 0x100L : 0x80L;
                }
                if (!viewModelTipVisibilitySafeUnbox) {
                    viewModelTipVisibilityViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    viewModelTipVisibilityViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
            } else {
                // 0 equals View.VISIBLE but is only a placeholder, since setVisibility runs under
                // the same 0x68 mask that computes the real value.
                viewModelTipVisibilityViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                // read viewModel.tipMessage
                LiveData viewModelTipMessage;
                if (viewModel != null) {
                    // This is the same getter used for slot 2, so one LiveData is observed in both
                    // slots, and a change to it sets 0x4 and 0x10 together.
                    viewModelTipMessage = viewModel.getPasswordErrorMessage();
                } else {
                    viewModelTipMessage = null;
                }
                updateLiveDataRegistration(4, viewModelTipMessage);
                if (viewModelTipMessage != null) {
                    viewModelTipMessageLiveData = (String) viewModelTipMessage.getValue();
                } else {
                    viewModelTipMessageLiveData = null;
                }
            } else {
                viewModelTipMessageLiveData = null;
            }
        } else {
            viewModelTipVisibilityViewVISIBLEViewGONE = 0;
            viewModelEmailErrorSafeUnbox = false;
            viewModelEmailInputLiveData = null;
            viewModelEmailMessageLiveData = null;
            viewModelEmailInputListener = null;
            viewModelTipMessageLiveData = null;
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0L) {
            // Fixed localized texts and the inverse listener are applied only on a full refresh
            // (0x40), so swapping the view model alone leaves them as they are.
            CXCtaButton.setText(this.cxbtnSignIn, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfEmailAddress, cxtfEmailAddresstextFieldTextChanged);
            this.cxtfEmailAddress.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.email.inputFieldEmail"));
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfEmailAddress, viewModelEmailInputLiveData);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.cxtfEmailAddress.setTextFieldNotifyMessage(viewModelEmailMessageLiveData);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            this.cxtfEmailAddress.setTextFieldIsError(viewModelEmailErrorSafeUnbox);
        }
        if ((dirtyFlags & 0x60L) != 0L) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfEmailAddress, viewModelEmailInputListener);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            this.tmMessage.setVisibility(viewModelTipVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            this.tmMessage.setTipMessage(viewModelTipMessageLiveData);
        }
    }
}
