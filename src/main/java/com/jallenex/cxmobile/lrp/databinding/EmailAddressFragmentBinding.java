/*
 * Binds an email-address entry screen to an EmailAddressViewModel. Five LiveData values drive the
 * text field's input, error state and notify message, the subtitle, and the button's loading
 * animation. Fixed localized strings fill the title, field label and button text. Each change sets
 * a bit in mDirtyFlags under a lock; requestRebind leads to executeBindings, which snapshots and
 * clears the bits and refreshes only the views tied to set bits. Text typed into the field goes
 * back through an inverse listener into the email LiveData, and a new view model sets bit 0x20,
 * which reselects and re-observes every LiveData.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.BaseLrpViewModel;
import com.jallenex.cxmobile.lrp.viewmodel.EmailAddressViewModel;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;

public class EmailAddressFragmentBinding extends EmailAddressBinding  {

    /**
     * Both are null because the layout has no included layouts and no views mapped only by ID, so
     * mapBindings collects just the five bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Reverse path for the email field: it copies the field's current input text into the view
     * model's email LiveData, so user typing updates the model without extra wiring.
     */
    private InverseBindingListener cxtfEmailAddresstextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getEmailAddress()
            String callbackArg_0 = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfEmailAddress);
            EmailAddressViewModel viewModel = mViewModel;
            // viewModel.getEmailAddress()
            androidx.lifecycle.MutableLiveData<String> emailAddress = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getEmailAddress() != null
            boolean viewModelEmailAddressJavaLangObjectNull = false;



            // The listener is attached during the first full bind, which can happen before any
            // view model is set; input is then dropped instead of dereferencing null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                emailAddress = viewModel.getEmailAddress();

                viewModelEmailAddressJavaLangObjectNull = (emailAddress) != (null);
                if (viewModelEmailAddressJavaLangObjectNull) {




                    // Once executeBindings has registered this LiveData in slot 0, setting it
                    // triggers onEmailAddressChanged, which marks bit 0x1 and pushes the same text
                    // back to the field on the next pass.
                    emailAddress.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * The 5 is the number of binding slots, matching the array indexes 0 to 4 read by the next
     * constructor.
     */
    public EmailAddressFragmentBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EmailAddressFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: bindings[0] is the container, [1] the title, [2] the
        // subtitle, [3] the email field and [4] the continue button.
        super(bindingComponent, root, 5
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[4]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Each view is tagged with a string resource naming its transition role (content,
        // subtitle, header, container), so shared-element code can find the views by tag.
        this.cxbtnContinue.setTag(cxbtnContinue.getResources().getString(R.string.transition_content_tag));
        this.cxtfEmailAddress.setTag(cxtfEmailAddress.getResources().getString(R.string.transition_content_tag));
        this.cxtvSubTitle.setTag(cxtvSubTitle.getResources().getString(R.string.transition_subtitle_tag));
        this.cxtvTitle.setTag(cxtvTitle.getResources().getString(R.string.transition_header_tag));
        this.llContainer.setTag(llContainer.getResources().getString(R.string.transition_container_tag));
        setRootTag(root);
        // Replaces the all-ones initial value with 0x40 alone, which still passes every mask check
        // in executeBindings (each mask includes 0x40), so the first pass fills every view.
        invalidateAll();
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
        if (BR.viewModel == variableId) {
            setViewModel((EmailAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmailAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEmailAddressChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onErrorStateChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onShowAnimationChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onNotifyMessageChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onSubTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the email bit and reports a change; any other field id
     * returns false and leaves the flags untouched.
     */
    public final boolean onEmailAddressChanged(androidx.lifecycle.MutableLiveData<String> EmailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onErrorStateChanged(androidx.lifecycle.MutableLiveData<Boolean> ErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Despite its name, this handles slot 2, which executeBindings fills from getMShowCtaLoading.
     */
    private boolean onShowAnimationChanged(androidx.lifecycle.MutableLiveData<Boolean> ShowAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNotifyMessageChanged(androidx.lifecycle.MutableLiveData<String> NotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubTitleChanged(androidx.lifecycle.MutableLiveData<String> SubTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailAddressGetValue = null;
        java.lang.Boolean viewModelShowAnimationGetValue = null;
        boolean viewModelShowAnimationSafeUnbox = false;
        java.lang.Boolean viewModelErrorStateGetValue = null;
        boolean viewModelErrorStateSafeUnbox = false;
        com.jallenex.mobile.uicomponent.interfaces.TextFieldListener<com.jallenex.mobile.uicomponent.lrp.CXLrpTextField> viewModelTextFieldListener = null;
        java.lang.String viewModelNotifyMessageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNotifyMessage = null;
        java.lang.String viewModelSubTitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorState = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailAddress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowAnimation = null;
        EmailAddressViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubTitle = null;

        // 0x7f covers bits 0 to 6; if none are set, no LiveData is read and nothing is registered.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is email (0x1), view model (0x20) or full invalidate (0x40); for example, flags
            // 0x2 from an error-state change skip this block and leave the field's text alone.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getEmailAddress()
                        viewModelEmailAddress = viewModel.getEmailAddress();
                    }
                    // Registration runs even when the LiveData is null; passing null drops the
                    // observer in slot 0 so an old model's LiveData stops marking this binding
                    // dirty.
                    updateLiveDataRegistration(0, viewModelEmailAddress);


                    if (viewModelEmailAddress != null) {
                        // read viewModel.getEmailAddress().getValue()
                        viewModelEmailAddressGetValue = viewModelEmailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getErrorState()
                        viewModelErrorState = viewModel.getErrorState();
                    }
                    updateLiveDataRegistration(1, viewModelErrorState);


                    // A null LiveData or null value leaves the Boolean null, and the safeUnbox
                    // that follows turns that into false, so the field then shows no error.
                    if (viewModelErrorState != null) {
                        // read viewModel.getErrorState().getValue()
                        viewModelErrorStateGetValue = viewModelErrorState.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getErrorState().getValue())
                    viewModelErrorStateSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorStateGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // Slot 2 observes the view model's CTA-loading LiveData; its value later
                    // switches the continue button's animation.
                    if (viewModel != null) {
                        // read viewModel.getMShowCtaLoading()
                        viewModelShowAnimation = viewModel.getMShowCtaLoading();
                    }
                    updateLiveDataRegistration(2, viewModelShowAnimation);


                    if (viewModelShowAnimation != null) {
                        // read viewModel.getMShowCtaLoading().getValue()
                        viewModelShowAnimationGetValue = viewModelShowAnimation.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getMShowCtaLoading().getValue())
                    viewModelShowAnimationSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowAnimationGetValue);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getNotifyMessage()
                        viewModelNotifyMessage = viewModel.getNotifyMessage();
                    }
                    updateLiveDataRegistration(3, viewModelNotifyMessage);


                    if (viewModelNotifyMessage != null) {
                        // read viewModel.getNotifyMessage().getValue()
                        viewModelNotifyMessageGetValue = viewModelNotifyMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMSubTitle()
                        viewModelSubTitle = viewModel.getMSubTitle();
                    }
                    updateLiveDataRegistration(4, viewModelSubTitle);


                    if (viewModelSubTitle != null) {
                        // read viewModel.getMSubTitle().getValue()
                        viewModelSubTitleGetValue = viewModelSubTitle.getValue();
                    }
            }
            // Mask 0x60 holds no LiveData bit, so the text-field listener is reread only on a new
            // view model or a full invalidate.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTextFieldListener()
                        viewModelTextFieldListener = viewModel.getTextFieldListener();
                    }
            }
        }
        // Runs only on a full invalidate: the button text, field title and header come from fixed
        // localization keys, so they never change with the view model.
        if ((dirtyFlags & 0x40L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnContinue, localization.LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.inputEmailAddressCTA"));
            // Hooks the inverse listener into the field so text edits reach the email LiveData
            // through its onChange.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfEmailAddress, (androidx.databinding.InverseBindingListener)cxtfEmailAddresstextFieldTextChanged);
            this.cxtfEmailAddress.setTextFieldTitle(localization.LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.inputEmailAddressField"));
            TextViewBindingAdapter.setText(this.cxtvTitle, localization.LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.inputEmailAddressHeader"));
        }
        if ((dirtyFlags & 0x64L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setShowAnimation(this.cxbtnContinue, viewModelShowAnimationSafeUnbox);
        }
        // With no view model or a null value, null is passed and the field's input is set from
        // that null.
        if ((dirtyFlags & 0x61L) != 0) {

            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfEmailAddress, viewModelEmailAddressGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.cxtfEmailAddress.setTextFieldIsError(viewModelErrorStateSafeUnbox);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.cxtfEmailAddress.setTextFieldNotifyMessage(viewModelNotifyMessageGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Attaches the view model's listener; with no view model, null is passed.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfEmailAddress, viewModelTextFieldListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The subtitle string goes through the HTML-link binder with every extra argument
            // null, so only the text itself is applied.
            com.jallenex.mobile.uicomponent.binder.TextBinder.setHtmlLinkText(this.cxtvSubTitle, viewModelSubTitleGetValue, null, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailAddress
        flag 1 (0x2L): viewModel.errorState
        flag 2 (0x4L): viewModel.showAnimation
        flag 3 (0x8L): viewModel.notifyMessage
        flag 4 (0x10L): viewModel.subTitle
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
