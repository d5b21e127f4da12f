/*
 * Binds a PhoneNumberSignInViewModel to a password sign-in form: title text with optional masking,
 * a two-way password field, and two CTA buttons with localized labels. Four LiveData values are
 * observed in slots 0 to 3: password, password error, display content and the masking flag. Their
 * callbacks and setViewModel set bits in mDirtyFlags. executeBindings snapshots those bits and
 * updates only the views they affect. Text typed into the field flows back through the inverse
 * listener into the password LiveData, which marks bit 1 so the next pass writes it into the field
 * again.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import localization.LocalizedStrings;

public class FragmentSignInWithMobilePasswordBinding extends SignInPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs when the field reports a text change. With a null view model or a null password
     * LiveData, the typed text is not stored anywhere.
     */
    private InverseBindingListener cxtfPasswordtextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textFieldInputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfPassword);
            final PhoneNumberSignInViewModel mViewModel = FragmentSignInWithMobilePasswordBinding.this.mViewModel;

            if (mViewModel != null) {
                MutableLiveData<String> password = mViewModel.getMPassword();
                if (password != null) {
                    password.setValue(textFieldInputText);
                }
            }
        }
    };
    /**
     * Bits: 1 password, 2 password error, 4 display content, 8 masking flag, 16 view model, 32
     * full invalidation.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 5 is found by id; slots 0 to 4 are the tagged views cast in the constructor.
        sViewsWithIds.put(R.id.composeForgotPassword, 5);
    }

    public FragmentSignInWithMobilePasswordBinding(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root, Object[] bindings) {
        // 4 is the observer slot count, matching registrations 0 to 3 in executeBindings. The cast
        // order must match the base constructor's parameters.
        super(bindingComponent, root, 4, (ComposeView) bindings[5],
                (CustomTextView) bindings[1], (CXCtaButton) bindings[4],
                (CXCtaButton) bindings[3], (CXLrpTextField) bindings[2],
                (LinearLayout) bindings[0]);
        this.cxTvSignInMobileNumberTitle.setTag(null);
        this.cxbtnNavigationPasskey.setTag(null);
        this.cxbtnSignIn.setTag(null);
        this.cxtfPassword.setTag(null);
        this.llContainer.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public FragmentSignInWithMobilePasswordBinding(@Nullable DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        // Fills a 6-slot array for the constructor above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Bit 16 is in every mask from 48 up, so all four LiveData values and the input listener are
     * re-read for the new model. The constant labels (bit 32 alone) are not reset.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 16L;
        }
        this.notifyPropertyChanged(com.jallenex.cxmobile.lrp.BR.viewModel);
        super.requestRebind();
    }

    /**
     * Marks bit 4; onFieldChange routes slot 2 (display content) here.
     */
    public final boolean onTitleChange(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 8 for slot 3, the masking flag.
     */
    public final boolean onMaskStateChange(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together keeps changes that arrive during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String password = null;
        String title = null;
        int cxTfEvent = 0;
        boolean maskPhoneNumber = false;
        TextFieldListener<CXLrpTextField> textFieldListener = null;
        MutableLiveData<String> passwordStateLiveData;
        MutableLiveData<Boolean> verificationCodeState;
        boolean isPasswordError = false;
        final LiveData<String> titleLiveData;
        final PhoneNumberSignInViewModel mViewModel = this.mViewModel;
        // 63 covers all six bits; with none set, nothing is read.
        if ((dirtyFlags & 63L) != 0L) {
            // read viewModel.password
            if ((dirtyFlags & 49L) != 0) {
                if (mViewModel != null) {
                    passwordStateLiveData = mViewModel.getMPassword();
                } else {
                    passwordStateLiveData = null;
                }
                this.updateLiveDataRegistration(0, passwordStateLiveData);
                if (passwordStateLiveData != null) {
                    password = passwordStateLiveData.getValue();
                }
            }

            // read viewModel.isPasswordError
            if ((dirtyFlags & 50L) != 0) {
                if (mViewModel != null) {
                    verificationCodeState = mViewModel.getMIsPasswordError();
                } else {
                    verificationCodeState = null;
                }
                this.updateLiveDataRegistration(1, verificationCodeState);
                Boolean isVerificationCodeError = verificationCodeState != null ? verificationCodeState.getValue() : null;
                // safeUnbox maps a missing value to false, so no error state is shown.
                isPasswordError = ViewDataBinding.safeUnbox(isVerificationCodeError);
                if ((dirtyFlags & 50L) != 0) {
                    if (isPasswordError) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // For example, an error value of true unboxes to true, cxTfEvent becomes 2 and is
                // passed to setTextFieldState; otherwise it stays 0.
                if (isPasswordError) {
                    cxTfEvent = 2;
                }
            }

            // 48 is only all and view model: the listener is a plain getter result, not LiveData,
            // so only a new model or a full invalidation re-fetches it.
            if ((dirtyFlags & 48L) != 0L) {
                if (mViewModel != null) {
                    textFieldListener = mViewModel.getMPasswordInputListener();
                }
            }

            // 52 adds bit 4; the display content is shown as the title.
            if ((dirtyFlags & 52L) != 0) {
                if (mViewModel != null) {
                    titleLiveData = mViewModel.getDisplayContent();
                } else {
                    titleLiveData = null;
                }
                this.updateLiveDataRegistration(2, titleLiveData);
                if (titleLiveData != null) {
                    title = titleLiveData.getValue();
                }
            }


            // read viewModel.isMaskingMobileNumber
            if ((dirtyFlags & 56) != 0) {
                MutableLiveData<Boolean> maskLiveData;
                if (mViewModel != null) {
                    maskLiveData = mViewModel.isMaskingMobileNumber();
                } else {
                    maskLiveData = null;
                }
                this.updateLiveDataRegistration(3, maskLiveData);
                Boolean mPhoneNumber = maskLiveData != null ? maskLiveData.getValue() : null;
                maskPhoneNumber = ViewDataBinding.safeUnbox(mPhoneNumber);
            }
        }

        // Text and masking are applied under separate masks. A masking change alone sets bit 8: 8
        // & 52 is zero so the text is kept, while 8 & 56 reapplies the mask.
        if ((dirtyFlags & 52L) != 0) {
            TextViewBindingAdapter.setText(this.cxTvSignInMobileNumberTitle, title);
        }
        if ((dirtyFlags & 56L) != 0) {
            ViewBinder.maskControl(this.cxTvSignInMobileNumberTitle, maskPhoneNumber);
        }
        // Bit 32 comes only from invalidateAll, so the labels, the inverse listener and the
        // field's title and messages are set once per full invalidation.
        if ((dirtyFlags & 32L) != 0) {
            CXCtaButton.setText(this.cxbtnNavigationPasskey, LocalizedStrings.getLocalizedString("ccsi.common.signinPasskey.cta"));
            CXCtaButton.setText(this.cxbtnSignIn, LocalizedStrings.getLocalizedString("newSignIn.mobile.otpSignIn.PasswordCTA"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfPassword, this.cxtfPasswordtextFieldTextChanged);
            // The password field is masked unconditionally, unlike the title, which follows the
            // view model's flag.
            ViewBinder.maskControl(this.cxtfPassword, true);
            this.cxtfPassword.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignIn.passwordIsEmpty"));
            this.cxtfPassword.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.mobile.password"));
        }
        if ((dirtyFlags & 49L) != 0) {
            // Writes the LiveData value into the field, including values that came from the field
            // through the inverse listener.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfPassword, password);
        }
        if ((dirtyFlags & 50L) != 0) {
            // Resets the state to 0 when the error clears, because cxTfEvent starts at 0 for each
            // pass.
            this.cxtfPassword.setTextFieldState(cxTfEvent);
        }
        if ((dirtyFlags & 48L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfPassword, textFieldListener);
        }
    }

    /**
     * Marks bit 2 for slot 1, the password-error LiveData.
     */
    public final boolean onStateChange(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    /**
     * Marks bit 1 for slot 0, the password LiveData.
     */
    public final boolean onPasswordTextChange(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == com.jallenex.cxmobile.lrp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.jallenex.cxmobile.lrp.BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberSignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPasswordTextChange((MutableLiveData<String>)object, fieldId);
            case 1:
                return onStateChange((MutableLiveData<Boolean>)object, fieldId);
            case 2:
                return onTitleChange((MutableLiveData<String>)object, fieldId);
            case 3:
                return onMaskStateChange((MutableLiveData<Boolean>)object, fieldId);
        }
        return false;
    }
}
