/*
 * Binds a username view model to a screen with one text field and one button, keeping the entered
 * text in sync both ways. Changes to the model's observed LiveData (loading, error, notify
 * message, input text) set bits in mDirtyFlags and schedule a rebind. executeBindings clears the
 * bits under the lock and updates only the matching field or button properties. In the other
 * direction, the text field's change listener writes the typed text into the model's inputText,
 * which in turn marks the input-text bit. invalidateAll in the constructor makes the first pass
 * set the fixed localized texts and the listeners.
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
import com.jallenex.cxmobile.lrp.viewmodel.UsernameBaseViewModel;
import com.jallenex.cxmobile.lrp.viewmodel.UsernameViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

import localization.LocalizedStrings;

public class ForgotOrRetrievePasswordByUsernameFragmentBinding extends LrpUsernameSignInBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * mapBindings fills the three slots without an id map: slot 0 the root layout, 1 the text
     * field, 2 the button.
     */
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The inverse half of the two-way text binding, installed on the field during the full-refresh
     * pass, copies the field's text into the model's inputText; with no model or no inputText, the
     * typed text is dropped.
     */
    private InverseBindingListener cxtfUsernametextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textFieldInputText = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfUsername);
            UsernameBaseViewModel mViewModel = ForgotOrRetrievePasswordByUsernameFragmentBinding.this.mViewModel;
            if (mViewModel != null) {
                MutableLiveData<String> inputText = mViewModel.getInputText();
                if (inputText != null) {
                    // setValue triggers onInputTextChanged, so the next pass writes this same text
                    // back into the field through setTextFieldInputText.
                    inputText.setValue(textFieldInputText);
                }
            }
        }
    };
    /**
     * Bits: 0x1 isLoading, 0x2 isError, 0x4 notifyMessage, 0x8 inputText (observer slots 0 to 3),
     * 0x10 new view model, 0x20 full refresh. The initial -1 is replaced by 0x20 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ForgotOrRetrievePasswordByUsernameFragmentBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    public ForgotOrRetrievePasswordByUsernameFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 4 reserves the four LiveData observer slots used in executeBindings.
        super(component, root, 4, (CXCtaButton) bindings[2], (CXLrpTextField) bindings[1]);
        this.cxbtnSignIn.setTag((Object) null);
        this.cxtfUsername.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(UsernameViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // 0x10 reruns every model read but not the 0x20-only fixed texts and inverse listener.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onLoadingChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onErrorChanged(MutableLiveData<Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a change that arrives mid-pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoading = false;
        boolean viewModelIsError = false;
        String viewModelNotifyMessage = null;
        String viewModelInputText = null;
        TextFieldListener<CXLrpTextField> viewModelListener = null;
        UsernameViewModel viewModel = mViewModel;

        // Each mask is 0x30 plus one LiveData bit; e.g. a new loading value sets 0x1 and 0x31
        // matches, so only the loading read and the button animation rerun.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.isLoading
                LiveData<Boolean> isLoading = viewModel != null ? viewModel.getIsLoading() : null;
                updateLiveDataRegistration(0, isLoading);
                // A missing model or null value unboxes to false, so the button animation stops.
                viewModelIsLoading = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // read viewModel.error
                LiveData<Boolean> isError = viewModel != null ? viewModel.getIsError() : null;
                updateLiveDataRegistration(1, isError);
                viewModelIsError = ViewDataBinding.safeUnbox(isError != null ? isError.getValue() : null);
            }
            // The listener is a plain getter and is not observed, so it is refreshed only on a new
            // model or a full refresh; with no model it stays null, and null is passed on to the
            // field.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                // read viewModel.listener
                viewModelListener = viewModel.getListener();
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // read viewModel.notifyMessage
                LiveData<String> notifyMessage = viewModel != null ? viewModel.getNotifyMessage() : null;
                updateLiveDataRegistration(2, notifyMessage);
                if (notifyMessage != null) {
                    viewModelNotifyMessage = notifyMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                // read viewModel.inputText
                LiveData<String> inputText = viewModel != null ? viewModel.getInputText() : null;
                updateLiveDataRegistration(3, inputText);
                if (inputText != null) {
                    viewModelInputText = inputText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            CXCtaButton.setText(this.cxbtnSignIn, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA"));
            // Because it runs only under 0x20, the inverse listener is installed once per full
            // refresh, not on every model change.
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfUsername, cxtfUsernametextFieldTextChanged);
            this.cxtfUsername.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.username"));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CXCtaButton.setShowAnimation(this.cxbtnSignIn, viewModelIsLoading);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfUsername, viewModelInputText);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.cxtfUsername.setTextFieldNotifyMessage(viewModelNotifyMessage);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.cxtfUsername.setTextFieldIsError(viewModelIsError);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfUsername, viewModelListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slots match the updateLiveDataRegistration calls: 0 loading, 1 error, 2 notify
            // message, 3 input text; other ids report no change.
            case 0:
                return onLoadingChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onNotifyMessageChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onInputTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onNotifyMessageChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onInputTextChanged(MutableLiveData<String> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is handled; the cast expects a UsernameViewModel.
        if (BR.viewModel == variableId) {
            setViewModel((UsernameViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
