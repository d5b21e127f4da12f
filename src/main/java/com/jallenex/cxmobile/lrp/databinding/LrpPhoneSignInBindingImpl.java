/*
 * Binds a ForgotPasswordViewModel2 to a phone-number screen made of a country-code dropdown, a
 * phone field, a tip message and a continue button. Each LiveData the view model exposes is
 * observed in one of seven local slots; a change sets that slot's bit in mDirtyFlags and schedules
 * a rebind. executeBindings then reads and clears the flags and touches only the views whose
 * inputs changed. Text typed into the phone field flows back into the view model through an
 * inverse listener, so the phone number is two-way. mDirtyFlags starts with every bit set, and the
 * constructor's invalidateAll replaces that with the full-refresh bit 0x100.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel2;
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import localization.LocalizedStrings;

public class LrpPhoneSignInBindingImpl extends LrpPhoneSignInBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no views collected by id
     * alone, so the mapping fills its five slots from tagged views only.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Runs when the phone field reports a text change; a null view model or null LiveData silently
     * drops the text. The write fires onChangeViewModelPhoneNumber (bit 0x8), and the rebind that
     * follows pushes the same value back into the field.
     */
    private androidx.databinding.InverseBindingListener cxtfPhoneNumbertextFieldTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the field's text back into viewModel.getPhoneNumber()
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfPhoneNumber);
            // localize variables for thread safety
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel2 viewModel = mViewModel;
            // viewModel.getPhoneNumber()
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
            if (viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhoneNumber();


                // setValue updates synchronously and, for LiveData, must be called on the main
                // thread, where view callbacks arrive.
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(callbackArg_0);

                }
            }
        }
    };
    /**
     * The root view (slot 0) carries no bound data; it is kept only so its mapping tag can be
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Inflation entry point: mapBindings fills an array of 5 views, with slot 0 the root, 1 the
     * dropdown, 2 the phone field, 3 the tip message and 4 the button.
     */
    public LrpPhoneSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LrpPhoneSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 7 reserves one observer slot per LiveData, matching ids 0 to 6 in
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown) bindings[1]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[2]
            , (com.jallenex.cxmobile.lrp.view.TipsMessage) bindings[3]
            );
        // Clearing the tags used to locate views during mapping, then setRootTag, stores this
        // binding on the root so it can be found from the view later.
        this.cxbtnSignIn.setTag(null);
        this.cxddCountryCode.setTag(null);
        this.cxtfPhoneNumber.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tmMessage.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the fixed texts and the inverse listener are applied even
        // before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough because every read and write mask below includes
                // 0x100; for example 0x181 & 0x100 is nonzero, so this one bit refreshes
                // everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means an executeBindings pass is still owed; the layout has no child
        // bindings to check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable; any other id returns false so the caller knows this
        // layout does not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.jallenex.cxmobile.lrp.viewmodel.ForgotPasswordViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every read mask includes 0x80, so a new view model re-reads all seven LiveData and
            // moves each observer slot off the old model's LiveData.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; a true result tells
        // the base class the binding is dirty so it schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumberError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumberInvalid((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCountryCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPhoneTipVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelCountryState((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId BR._all, so only that id sets the bit; any other id
     * reports no change. The other six handlers follow the same pattern with their own bits.
     */
    public final boolean onChangeViewModelPhoneNumberError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumberError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneNumberInvalid(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneNumberInvalid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountryCode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelPhoneTipVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPhoneTipVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelCountryState(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountryState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPhoneNumberGet = null;
        java.lang.Boolean viewModelIsLoadingGet = null;
        TextFieldListener<CXLrpTextField> viewModelPhoneListener = null;
        int viewModelCountryStateGet = 0;
        int viewModelPhoneTipVisibleViewVisibility = 0;
        int viewModelPhoneNumberInvalidTextFieldState = 0;
        java.lang.String viewModelPhoneErrorGet = null;
        DropdownListener<CxLrpDropDown> viewModelCountryListener = null;
        java.lang.String viewModelCountryCodeGet = null;
        // Read once so the whole pass sees one view model even if setViewModel runs on another
        // thread meanwhile.
        ForgotPasswordViewModel2 viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8: the seven LiveData, the view model and the full refresh.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the error LiveData bit 0x1 plus the view-model bit 0x80 and the
            // full-refresh bit 0x100. If only the error changed, dirtyFlags is 0x1, so this block
            // and the matching write at the end run and every other block is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.getPhoneNumberError()
                    LiveData<java.lang.String> viewModelPhoneNumberError = null;
                    if (viewModel != null) {
                        viewModelPhoneNumberError = viewModel.getPhoneNumberError();

                    }
                // Points observer slot 0 at the current LiveData, or stops observing when it is
                // null; a null view model leaves viewModelPhoneErrorGet null, which is what the
                // field receives.
                updateLiveDataRegistration(0, viewModelPhoneNumberError);


                if (viewModelPhoneNumberError != null) {
                    // read viewModel.getPhoneNumberError().getValue()
                    viewModelPhoneErrorGet = viewModelPhoneNumberError.getValue();
                }
            }
            // The listeners are plain getters, not LiveData, so they are refreshed only when the
            // view model is set or on a full refresh; swapping them inside the view model later is
            // not picked up.
            if ((dirtyFlags & 0x180L) != 0) {
                if (viewModel != null) {

                    // read viewModel.getTextFieldListener()
                    viewModelPhoneListener = viewModel.getTextFieldListener();

                    // read viewModel.getCountryListener()
                    viewModelCountryListener = viewModel.getCountryListener();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.getPhoneNumberInvalid()
                    LiveData<java.lang.Boolean> viewModelPhoneNumberInvalid = null;
                    if (viewModel != null) {
                        viewModelPhoneNumberInvalid = viewModel.getPhoneNumberInvalid();

                    }
                updateLiveDataRegistration(1, viewModelPhoneNumberInvalid);


                // safeUnbox maps a null Boolean to false, so an unset flag shows the field's
                // normal state.
                boolean viewModelPhoneNumberInvalidGet = false;
                if (viewModelPhoneNumberInvalid != null) {
                    // read viewModel.getPhoneNumberInvalid().getValue()
                    viewModelPhoneNumberInvalidGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneNumberInvalid.getValue());
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelPhoneNumberInvalidGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // phone field goes to state 2 while the flag is set, otherwise state 0
                viewModelPhoneNumberInvalidTextFieldState = viewModelPhoneNumberInvalidGet ? 2 : 0;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.isLoading()
                    LiveData<java.lang.Boolean> viewModelIsLoading = null;
                    if (viewModel != null) {
                        viewModelIsLoading = viewModel.isLoading();

                    }
                updateLiveDataRegistration(2, viewModelIsLoading);


                // Kept boxed here; safeUnbox at the button call turns null into false, so no
                // loading animation is shown.
                if (viewModelIsLoading != null) {
                    // read viewModel.isLoading().getValue()
                    viewModelIsLoadingGet = viewModelIsLoading.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.getPhoneNumber()
                    LiveData<java.lang.String> viewModelPhoneNumber = null;
                    if (viewModel != null) {
                        viewModelPhoneNumber = viewModel.getPhoneNumber();

                    }
                updateLiveDataRegistration(3, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.getPhoneNumber().getValue()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.getValue();
                }
            }
            // The country code is one-way: nothing in this binding writes dropdown input back to
            // the view model.
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.getCountryCode()
                    LiveData<java.lang.String> viewModelCountryCode = null;
                    if (viewModel != null) {
                        viewModelCountryCode = viewModel.getCountryCode();

                    }
                updateLiveDataRegistration(4, viewModelCountryCode);


                if (viewModelCountryCode != null) {
                    // read viewModel.getCountryCode().getValue()
                    viewModelCountryCodeGet = viewModelCountryCode.getValue();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.getPhoneTipVisible()
                    LiveData<java.lang.Boolean> viewModelPhoneTipVisible = null;
                    if (viewModel != null) {
                        viewModelPhoneTipVisible = viewModel.getPhoneTipVisible();

                    }
                updateLiveDataRegistration(5, viewModelPhoneTipVisible);


                boolean viewModelPhoneTipVisibleGet = false;
                if (viewModelPhoneTipVisible != null) {
                    // read viewModel.getPhoneTipVisible().getValue()
                    viewModelPhoneTipVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPhoneTipVisible.getValue());
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelPhoneTipVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // GONE rather than INVISIBLE, so the hidden tip takes no layout space; a null
                // value also hides it.
                viewModelPhoneTipVisibleViewVisibility = viewModelPhoneTipVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel.getCountryState()
                    LiveData<java.lang.Integer> viewModelCountryState = null;
                    if (viewModel != null) {
                        viewModelCountryState = viewModel.getCountryState();

                    }
                updateLiveDataRegistration(6, viewModelCountryState);


                // A null state unboxes to 0, the same value the phone field uses for its
                // non-invalid state.
                if (viewModelCountryState != null) {
                    // read viewModel.getCountryState().getValue()
                    viewModelCountryStateGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountryState.getValue());
                }
            }
        }
        // Runs only on the first pass or after invalidateAll, so localized strings are looked up
        // once by key; a later language change needs invalidateAll to re-run these lookups.
        if ((dirtyFlags & 0x100L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnSignIn, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA"));
            this.cxddCountryCode.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignIn.mobile.countryCodeError"));
            this.cxddCountryCode.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.countryRegionCode"));
            // Attached once, here, so text changes from the field reach the view model from the
            // first pass onward.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfPhoneNumber, cxtfPhoneNumbertextFieldTextChanged);
            this.cxtfPhoneNumber.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.mobile.mobilePhoneNumber"));
            this.tmMessage.setTipMessage(LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.mobile.mobilePhoneNumber.toolTipMessage"));
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The button's loading animation follows isLoading: true shows it, and false or null
            // shows none.
            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.cxbtnSignIn, androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGet));
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // A null code from a missing view model or unset LiveData is passed through as is.
            com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.cxddCountryCode, viewModelCountryCodeGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.cxddCountryCode.setTextFieldState(viewModelCountryStateGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.cxddCountryCode, viewModelCountryListener);
            // Both listeners come from the same view model, so they are replaced together whenever
            // it changes.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfPhoneNumber, viewModelPhoneListener);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Pushes the view-model value into the field, the reverse of the inverse listener;
            // both run after each typed change.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfPhoneNumber, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.cxtfPhoneNumber.setTextFieldNotifyMessage(viewModelPhoneErrorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Receives 2 when phoneNumberInvalid is true and 0 otherwise, so the field and its
            // message update independently.
            this.cxtfPhoneNumber.setTextFieldState(viewModelPhoneNumberInvalidTextFieldState);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Tip visibility changes only with phoneTipVisible, the view model or a full refresh.
            this.tmMessage.setVisibility(viewModelPhoneTipVisibleViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.phoneNumberError
        flag 1 (0x2L): viewModel.phoneNumberInvalid
        flag 2 (0x4L): viewModel.isLoading
        flag 3 (0x8L): viewModel.phoneNumber
        flag 4 (0x10L): viewModel.countryCode
        flag 5 (0x20L): viewModel.phoneTipVisible
        flag 6 (0x40L): viewModel.countryState
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): fixed texts and the inverse listener
        flag 9 (0x200L): safeUnbox(viewModel.phoneNumberInvalid.getValue()) is false
        flag 10 (0x400L): safeUnbox(viewModel.phoneNumberInvalid.getValue()) is true
        flag 11 (0x800L): safeUnbox(viewModel.phoneTipVisible.getValue()) is false
        flag 12 (0x1000L): safeUnbox(viewModel.phoneTipVisible.getValue()) is true
    flag mapping end*/
}
