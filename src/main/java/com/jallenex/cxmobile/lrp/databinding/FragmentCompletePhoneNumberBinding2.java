/*
 * Binds a phone-number entry screen to a PhoneNumberViewModel. Six LiveData fields supply the
 * header, the message, the input text, the error state and the notify message, and edits to the
 * header text and to the input field are written back into their LiveData. Changes reach the
 * binding through onFieldChange or setViewModel, which set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the object lock and refreshes
 * only the views whose mask matches. A reset bit set by invalidateAll installs the localized
 * static text and the two-way listeners.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.CXCtaButton;

public class FragmentCompletePhoneNumberBinding2 extends FragmentCompletePhoneNumberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Click listener cached across binding passes: executeBindings creates it once and then only
     * points it at the current view model.
     */
    private com.jallenex.cxmobile.lrp.databinding.FragmentCompletePhoneNumberBinding2.CtaClickListener mViewModelOnCtaClickedAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ctvHeaderandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.headerText
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ctvHeader);
            // localize variables for thread safety
            // viewModel.headerText != null
            boolean viewModelHeaderTextJavaLangObjectNull = false;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel viewModel = mViewModel;
            // viewModel.headerText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeaderText = viewModel.getFragmentTitle();

                viewModelHeaderTextJavaLangObjectNull = (viewModelHeaderText) != (null);
                if (viewModelHeaderTextJavaLangObjectNull) {




                    viewModelHeaderText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Two-way path for the phone field: its input text is stored into getPhoneNumberStr() of the
     * current model, and is dropped when the model or the LiveData is null. An observed store
     * comes back as slot 5.
     */
    private androidx.databinding.InverseBindingListener phoneNumbertextFieldTextChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText
            java.lang.String callbackArg_0 = com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(phoneNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel viewModel = mViewModel;
            // viewModel.inputText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
            // viewModel.inputText != null
            boolean viewModelInputTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelInputText = viewModel.getPhoneNumberStr();

                viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    viewModelInputText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };


// dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the five views of the root into an array by position and hands it to the other
     * constructor.
     */
    public FragmentCompletePhoneNumberBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentCompletePhoneNumberBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of LiveData slots, matching cases 0–5 in onFieldChange. Array positions
        // map as [0] container, [1] header, [2] message, [3] phone field and [4] CTA button.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[3]
            );
        // Tags each view with a transition string resource; the CTA button and the phone field get
        // the same content tag.
        this.container.setTag(container.getResources().getString(R.string.transition_container_tag));
        this.ctaContinue.setTag(ctaContinue.getResources().getString(R.string.transition_content_tag));
        this.ctvHeader.setTag(ctvHeader.getResources().getString(R.string.transition_header_tag));
        this.ctvMessage.setTag(ctvMessage.getResources().getString(R.string.transition_subtitle_tag));
        this.phoneNumber.setTag(phoneNumber.getResources().getString(R.string.transition_content_tag));
        setRootTag(root);
        // Sets only 0x80, and every mask tested in executeBindings includes 0x80, so the first
        // pass installs the static setup and refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops any other pending bits; 0x80 already
                // selects every update those bits would have selected.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to take and clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the viewModel id is accepted; any other id leaves the state untouched and returns
        // false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every data mask, so the next pass re-reads every LiveData from the new
            // model and re-registers all six slots.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings,
        // and each cast relies on the slot holding the LiveData type registered there. Unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMessageText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNotifyMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeErrorState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeHeaderText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeInputText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHeaderVisibility, int fieldId) {
        // Only a change reported with the _all id is recorded. Returning true reports that a bit
        // was set, and the other five handlers follow the same pattern with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMessageText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMessageText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNotifyMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeaderText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInputText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the bits under the lock means a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMessageText = null;
        java.lang.String viewModelHeaderTextGetValue1 = null;
        com.jallenex.cxmobile.lrp.databinding.FragmentCompletePhoneNumberBinding2.CtaClickListener viewModelOnCtaClickedAndroidViewViewOnClickListener = null;
        int viewModelHeaderVisibilityJavaLangObjectNullViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMessageTextGetValue = null;
        java.lang.String viewModelErrorStateJavaLangObjectNullViewModelNotifyMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorState = null;
        com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel viewModelOnCtaClickedCom = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHeaderVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInputText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelHeaderText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotifyMessage = null;
        java.lang.String viewModelInputTextGetValue = null;
        // The model is read once into a local, and every branch below uses this snapshot.
        com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel viewModel = mViewModel;
        boolean viewModelErrorStateJavaLangObjectNull = false;
        java.lang.Boolean viewModelErrorStateGetValue = null;
        java.lang.Boolean viewModelHeaderVisibilityGetValue = null;
        com.jallenex.mobile.uicomponent.interfaces.TextFieldListener<com.jallenex.mobile.uicomponent.lrp.CXLrpTextField> viewModelTextFieldListener = null;

        // 0xff covers all eight flags. If none is set, the reads are skipped, and so are all the
        // view updates below, since each needs at least one of these bits.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1, so visibility is recomputed on a reset, a new model or a
            // headerVisibility change. For example, if only headerText changed, dirtyFlags is
            // 0x10, 0x10 & 0xc1 is 0, and this block is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {


                    // read viewModel.headerVisibility
                    viewModelHeaderVisibility = (viewModel != null) ? viewModel.getShowFragmentTitle() : null;
                    // Links this LiveData to slot 0 so that its changes return through
                    // onFieldChange case 0; passing null, as when no model is bound, unregisters
                    // the slot.
                    updateLiveDataRegistration(0, viewModelHeaderVisibility);


                    // read viewModel.headerVisibility.getValue()
                    viewModelHeaderVisibilityGetValue = (viewModelHeaderVisibility != null) ? viewModelHeaderVisibility.getValue() : null;
                    // read viewModel.headerVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelHeaderVisibilityJavaLangObjectNullViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibilityGetValue))) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            // Same pattern for messageText in slot 1; the blocks below use notifyMessage (2),
            // errorState (3), headerText (4) and inputText (5), each masked with 0xc0 plus its own
            // bit.
            if ((dirtyFlags & 0xc2L) != 0) {


                    // read viewModel.messageText
                    viewModelMessageText = (viewModel != null) ? viewModel.getFragmentMessage() : null;
                    updateLiveDataRegistration(1, viewModelMessageText);


                    // read viewModel.messageText.getValue()
                    viewModelMessageTextGetValue = (viewModelMessageText != null) ? viewModelMessageText.getValue() : null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                    // read viewModel.notifyMessage
                    viewModelNotifyMessage = (viewModel != null) ? viewModel.getPhoneNumberErrorStr() : null;
                    updateLiveDataRegistration(2, viewModelNotifyMessage);


                    // read viewModel.notifyMessage.getValue()
                    viewModelErrorStateJavaLangObjectNullViewModelNotifyMessageGetValue = (viewModelNotifyMessage != null) ? viewModelNotifyMessage.getValue() : null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    // read viewModel.errorState
                    viewModelErrorState = (viewModel != null) ? viewModel.isPhoneNumberError() : null;
                    updateLiveDataRegistration(3, viewModelErrorState);


                    // read viewModel.errorState.getValue()
                    viewModelErrorStateGetValue = (viewModelErrorState != null) ? viewModelErrorState.getValue() : null;
            }
            // 0xc0 has no LiveData bit, because the two listeners depend only on which model is
            // bound.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // read viewModel != null
                    viewModelErrorStateJavaLangObjectNull = (viewModel) != (null);
                if(viewModelErrorStateJavaLangObjectNull) {

                    // read viewModel.textFieldListener
                    viewModelTextFieldListener = viewModel.getPhoneNumberInputListener();
                    viewModelOnCtaClickedCom = viewModel;
                    // read (viewModelOnCtaClickedAndroidViewViewOnClickListener == null) ? (viewModelOnCtaClickedAndroidViewViewOnClickListener = new CtaClickListener()) : viewModelOnCtaClickedAndroidViewViewOnClickListener
                    viewModelOnCtaClickedAndroidViewViewOnClickListener = (mViewModelOnCtaClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnCtaClickedAndroidViewViewOnClickListener = new com.jallenex.cxmobile.lrp.databinding.FragmentCompletePhoneNumberBinding2.CtaClickListener()) : mViewModelOnCtaClickedAndroidViewViewOnClickListener;

                    // setValue returns null only for a null model; the model is non-null here, so
                    // the cached listener itself comes back.
                    viewModelOnCtaClickedAndroidViewViewOnClickListener = viewModelOnCtaClickedAndroidViewViewOnClickListener.setValue(viewModelOnCtaClickedCom);
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                    // read viewModel.headerText
                    viewModelHeaderText = (viewModel != null) ? viewModel.getFragmentTitle() : null;
                    updateLiveDataRegistration(4, viewModelHeaderText);


                    // read viewModel.headerText.getValue()
                    viewModelHeaderTextGetValue1 = (viewModelHeaderText != null) ? viewModelHeaderText.getValue() : null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                    // read viewModel.inputText
                    viewModelInputText = (viewModel != null) ? viewModel.getPhoneNumberStr() : null;
                    updateLiveDataRegistration(5, viewModelInputText);


                    // read viewModel.inputText.getValue()
                    viewModelInputTextGetValue = (viewModelInputText != null) ? viewModelInputText.getValue() : null;
            }
        }
        // With no model these locals are still null, so null is passed to both listener setters.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.ctaContinue.setOnClickListener(viewModelOnCtaClickedAndroidViewViewOnClickListener);
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.phoneNumber, viewModelTextFieldListener);
        }
        // Runs only after invalidateAll. It reads the CTA text and the field title from localized
        // strings by key, and attaches the two inverse listeners again on each full reset.
        if ((dirtyFlags & 0x80L) != 0) {

            CXCtaButton.setText(this.ctaContinue, localization.LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.completeYouPhoneNumber.CTA"));
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.ctvHeader, (null), (null), (null), ctvHeaderandroidTextAttrChanged);
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setListener(this.phoneNumber, phoneNumbertextFieldTextChanged);
            this.phoneNumber.setTextFieldTitle(localization.LocalizedStrings.getLocalizedString("newSignIn.mobile.phoneNumber"));
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvHeader, viewModelHeaderTextGetValue1);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The value computed above is GONE unless headerVisibility holds true.
            this.ctvHeader.setVisibility(viewModelHeaderVisibilityJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ctvMessage, viewModelMessageTextGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.phoneNumber, viewModelInputTextGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // A null error state unboxes to false, so the field shows no error.
            this.phoneNumber.setTextFieldIsError(androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorStateGetValue));
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.phoneNumber.setTextFieldNotifyMessage(viewModelErrorStateJavaLangObjectNullViewModelNotifyMessageGetValue);
        }
    }

    // Listener Stub Implementations
    public static class CtaClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each pass that has 0x40 or
         * 0x80 set.
         */
        private com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel value;
        public CtaClickListener setValue(com.jallenex.cxmobile.lrp.viewmodel.PhoneNumberViewModel value) {
            this.value = value;
            // Returning null for a null model gives the caller no listener at all, instead of one
            // with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitPhoneNumber(arg0); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.headerVisibility
        flag 1 (0x2L): viewModel.messageText
        flag 2 (0x4L): viewModel.notifyMessage
        flag 3 (0x8L): viewModel.errorState
        flag 4 (0x10L): viewModel.headerText
        flag 5 (0x20L): viewModel.inputText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
