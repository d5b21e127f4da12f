/*
 * Binds the phone-number sign-in layout to the view model kept in the inherited mViewModel: a
 * country-code dropdown, a phone text field, a tips message and a continue button under a
 * LinearLayout root. Seven observed LiveData values own dirty bits 0x1 to 0x40; the view model
 * owns 0x80 and a full refresh owns 0x100. Change callbacks, setViewModel and invalidateAll set
 * bits and request a rebind. executeBindings snapshots and clears the bits, reads only the
 * LiveData whose masks are hit and updates the matching views. Typed digits return to the model's
 * getMPhoneNumber() LiveData through cxtfPhoneNumbertextFieldTextChanged, which together with the
 * forward binding gives a two-way phone field.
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
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberInputViewModel;
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSigninViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import localization.LocalizedStrings;

public class PhoneNumberSignInFragmentBinding extends PhoneNumberBinding {

    /**
     * Both are null, so the view array is built from tagged views only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // writes the typed phone number back into the view model
    private InverseBindingListener cxtfPhoneNumbertextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Fires on each text change reported by the field after executeBindings attaches it on
            // a full refresh (0x100). It writes the raw text into getMPhoneNumber() and does
            // nothing if the model or that LiveData is null, and setValue needs the main thread.
            String textFieldInputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(PhoneNumberSignInFragmentBinding.this.cxtfPhoneNumber);
            PhoneNumberInputViewModel viewModel = PhoneNumberSignInFragmentBinding.this.mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhoneInput = viewModel.getMPhoneNumber();
                if (viewModelPhoneInput != null) {
                    viewModelPhoneInput.setValue(textFieldInputText);
                }
            }
        }
    };

    /**
     * All bits are set at first, but the constructor's invalidateAll replaces them with 0x100.
     * Every access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public PhoneNumberSignInFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects five tagged views: index 0 is the root LinearLayout, 1 the
        // country-code dropdown, 2 the phone field, 3 the tips message and 4 the button, which is
        // the order the next constructor reads.
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)
        );
    }

    public PhoneNumberSignInFragmentBinding(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 7 is the number of observer slots, numbered 0 to 6 in onFieldChange and
        // executeBindings.
        super(
                bindingComponent,
                root,
                7,
                (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4],
                (com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown) bindings[1],
                (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[2],
                (com.jallenex.cxmobile.lrp.view.TipsMessage) bindings[3]
        );
        this.cxbtnSignIn.setTag(null);
        this.cxddCountryCode.setTag(null);
        this.cxtfPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tmMessage.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 belongs to every read mask (0x181 through 0x1c0), so one full pass
            // re-reads all seven LiveData values and both listeners.
            mDirtyFlags = 0x100L;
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
        // Any id other than viewModel returns false without side effects, and a value of the wrong
        // type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PhoneNumberSigninViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PhoneNumberSigninViewModel viewModel) {
        // Bit 0x80 is also part of every read mask, so the next pass re-reads everything from the
        // new model. A null model unregisters every slot and resets each view to its null, false,
        // 0 or hidden default.
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n corresponds to bit 1<<n. For example, slot 5 (country-code state, an Integer)
        // maps to 0x20, and slot 6 (phone input) maps to 0x40.
        switch (localFieldId) {
            case 0:
                return onPhoneNotifyChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onPhoneStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onTipMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onCountryCodeChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onTipVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5:
                return onCountryCodeStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6:
                return onPhoneInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onPhoneNotifyChanged(androidx.lifecycle.MutableLiveData<java.lang.String> phoneNotify, int fieldId) {
        // Only BR._all events count. A true result makes the base class schedule executeBindings,
        // and any other field id leaves the flags untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> phoneState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTipMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> tipMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountryCodeChanged(androidx.lifecycle.MutableLiveData<java.lang.String> countryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onTipVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> tipVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountryCodeStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> countryCodeState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> phoneInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Clearing inside the same lock as the read ensures that bits set by a callback during
        // this pass trigger a later pass instead of being discarded.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PhoneNumberInputViewModel viewModel = mViewModel;
        int viewModelPhoneErrorState;
        String viewModelCountryCode;
        int viewModelPhoneTipsVisibility;
        String viewModelPhoneNotifyMessage;
        TextFieldListener<CXLrpTextField> viewModelPhoneInputListener;
        String viewModelPhoneInput;
        DropdownListener<CxLrpDropDown> viewModelCountryCodeListener;
        String viewModelUiPhoneTitleMessage;
        int viewModelCountryCodeState;
        // 0x1ff spans all nine bits. If none is set, every apply step below is skipped, because
        // each is gated by a mask within it.
        if ((dirtyFlags & 0x1ffL) != 0L) {
            // Worked example: a new error message sets 0x1, so 0x181 matches and only the notify
            // message is read and pushed to the phone field.
            if ((dirtyFlags & 0x181L) != 0L) {
                // read viewModel.phoneNotifyMessage
                LiveData phoneNotifyMessageData;
                if (viewModel != null) {
                    phoneNotifyMessageData = viewModel.getMPhoneNumberErrorMessage();
                } else {
                    phoneNotifyMessageData = null;
                }
                // Re-registering on each read keeps slot 0 bound to whatever LiveData the model
                // currently returns, and null removes the old observer.
                updateLiveDataRegistration(0, phoneNotifyMessageData);
                if (phoneNotifyMessageData != null) {
                    viewModelPhoneNotifyMessage = (String) phoneNotifyMessageData.getValue();
                } else {
                    viewModelPhoneNotifyMessage = null;
                }
            } else {
                viewModelPhoneNotifyMessage = null;
            }
            // Both listeners are read together and only when the model changes or on a full
            // refresh. They are applied together under the same 0x180 mask, so a null model clears
            // both.
            if ((dirtyFlags & 0x180L) != 0L && viewModel != null) {
                viewModelPhoneInputListener = viewModel.getMPhoneNumberInputListener();
                viewModelCountryCodeListener = viewModel.getMCountryCodeListener();
            } else {
                viewModelPhoneInputListener = null;
                viewModelCountryCodeListener = null;
            }
            long phoneErrorDirtyFlags = dirtyFlags & 0x182L;
            if (phoneErrorDirtyFlags != 0L) {
                // read viewModel.isPhoneError
                LiveData isPhoneErrorData;
                if (viewModel != null) {
                    isPhoneErrorData = viewModel.getMIsPhoneNumberError();
                } else {
                    isPhoneErrorData = null;
                }
                updateLiveDataRegistration(1, isPhoneErrorData);
                // A null LiveData or a null value unboxes to false.
                boolean isPhoneError = ViewDataBinding.safeUnbox(isPhoneErrorData != null ? (Boolean) isPhoneErrorData.getValue() : null);
                if (phoneErrorDirtyFlags != 0L) {
                    dirtyFlags |= isPhoneError ? 0x1000L : 0x800L;
                }
                // The boolean becomes a state code for setTextFieldState: true gives 2, and false
                // or null gives 0.
                if (isPhoneError) {
                    viewModelPhoneErrorState = 2;
                } else {
                    viewModelPhoneErrorState = 0;
                }
            } else {
                viewModelPhoneErrorState = 0;
            }
            if ((dirtyFlags & 0x184L) != 0L) {
                // read viewModel.uiPhoneTitleMessage
                LiveData uiPhoneTitleMessageData;
                if (viewModel != null) {
                    // The text read here from getMPhoneTips() is what the tips message shows, via
                    // setTipMessage under mask 0x184.
                    uiPhoneTitleMessageData = viewModel.getMPhoneTips();
                } else {
                    uiPhoneTitleMessageData = null;
                }
                updateLiveDataRegistration(2, uiPhoneTitleMessageData);
                if (uiPhoneTitleMessageData != null) {
                    viewModelUiPhoneTitleMessage = (String) uiPhoneTitleMessageData.getValue();
                } else {
                    viewModelUiPhoneTitleMessage = null;
                }
            } else {
                viewModelUiPhoneTitleMessage = null;
            }
            if ((dirtyFlags & 0x188L) != 0L) {
                // read viewModel.countryCode
                LiveData countryCodeData;
                if (viewModel != null) {
                    countryCodeData = viewModel.getMCountryCode();
                } else {
                    countryCodeData = null;
                }
                updateLiveDataRegistration(3, countryCodeData);
                if (countryCodeData != null) {
                    viewModelCountryCode = (String) countryCodeData.getValue();
                } else {
                    viewModelCountryCode = null;
                }
            } else {
                viewModelCountryCode = null;
            }
            long phoneTipsDirtyFlags = dirtyFlags & 0x190L;
            if (phoneTipsDirtyFlags != 0L) {
                // read viewModel.phoneTipsVisible
                LiveData phoneTipsVisibleData;
                if (viewModel != null) {
                    phoneTipsVisibleData = viewModel.getMIsPhoneTipsShow();
                } else {
                    phoneTipsVisibleData = null;
                }
                updateLiveDataRegistration(4, phoneTipsVisibleData);
                boolean phoneTipsVisible = ViewDataBinding.safeUnbox(phoneTipsVisibleData != null ? (Boolean) phoneTipsVisibleData.getValue() : null);
                if (phoneTipsDirtyFlags != 0L) {
                    dirtyFlags |= phoneTipsVisible ? 0x400L : 0x200L;
                }
                // False or null hides the tips view with GONE, so it takes no layout space.
                if (!phoneTipsVisible) {
                    viewModelPhoneTipsVisibility = android.view.View.GONE;
                } else {
                    viewModelPhoneTipsVisibility = android.view.View.VISIBLE;
                }
            } else {
                // Placeholder only; 0 happens to equal View.VISIBLE, but setVisibility runs solely
                // when 0x190 matched and the real value was computed.
                viewModelPhoneTipsVisibility = 0;
            }
            if ((dirtyFlags & 0x1a0L) != 0L) {
                // read viewModel.countryCodeState
                LiveData countryCodeStateData;
                if (viewModel != null) {
                    countryCodeStateData = viewModel.getMCountryCodeState();
                } else {
                    countryCodeStateData = null;
                }
                updateLiveDataRegistration(5, countryCodeStateData);
                // A null Integer unboxes to 0, which then becomes the dropdown's state code.
                viewModelCountryCodeState = ViewDataBinding.safeUnbox(countryCodeStateData != null ? (Integer) countryCodeStateData.getValue() : null);
            } else {
                viewModelCountryCodeState = 0;
            }
            if ((dirtyFlags & 0x1c0L) != 0L) {
                // read viewModel.phoneInput
                LiveData phoneInputData;
                if (viewModel != null) {
                    phoneInputData = viewModel.getMPhoneNumber();
                } else {
                    phoneInputData = null;
                }
                updateLiveDataRegistration(6, phoneInputData);
                if (phoneInputData != null) {
                    viewModelPhoneInput = (String) phoneInputData.getValue();
                } else {
                    viewModelPhoneInput = null;
                }
            } else {
                viewModelPhoneInput = null;
            }
        } else {
            viewModelCountryCodeListener = null;
            viewModelCountryCodeState = 0;
            viewModelPhoneErrorState = 0;
            viewModelPhoneInputListener = null;
            viewModelCountryCode = null;
            viewModelPhoneTipsVisibility = 0;
            viewModelPhoneInput = null;
            viewModelPhoneNotifyMessage = null;
            viewModelUiPhoneTitleMessage = null;
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0L) {
            // Localized button text, the dropdown title and its fixed error message, the phone
            // field title and the inverse listener are applied only on a full refresh, so
            // setViewModel alone does not reapply them.
            CXCtaButton.setText(this.cxbtnSignIn, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA"));
            this.cxddCountryCode.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignIn.mobile.countryCodeError"));
            this.cxddCountryCode.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.mobile.countryCode"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfPhoneNumber, cxtfPhoneNumbertextFieldTextChanged);
            this.cxtfPhoneNumber.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.mobile.phoneNumber"));
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            // The country-code text comes from slot 3 and is refreshed on 0x8, on a model change
            // or on a full refresh.
            CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.cxddCountryCode, viewModelCountryCode);
        }
        if ((dirtyFlags & 0x1a0L) != 0L) {
            // The dropdown state code comes straight from the Integer LiveData in slot 5, and is 0
            // when that LiveData or its value is null.
            this.cxddCountryCode.setTextFieldState(viewModelCountryCodeState);
        }
        if ((dirtyFlags & 0x180L) != 0L) {
            CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.cxddCountryCode, viewModelCountryCodeListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfPhoneNumber, viewModelPhoneInputListener);
        }
        if ((dirtyFlags & 0x1c0L) != 0L) {
            // Pushes the model's phone text into the field. The inverse listener carries user
            // edits back to the same LiveData.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfPhoneNumber, viewModelPhoneInput);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            this.cxtfPhoneNumber.setTextFieldNotifyMessage(viewModelPhoneNotifyMessage);
        }
        if ((dirtyFlags & 0x182L) != 0L) {
            // Receives 2 or 0 derived from the error flag, never the boolean itself.
            this.cxtfPhoneNumber.setTextFieldState(viewModelPhoneErrorState);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.tmMessage.setVisibility(viewModelPhoneTipsVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0L) {
            this.tmMessage.setTipMessage(viewModelUiPhoneTitleMessage);
        }
    }
}
