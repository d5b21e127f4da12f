/*
 * Keeps a layout with a membership text field, a button and several text views in step with a view
 * model whose state is held in MutableLiveData. Setters and LiveData callbacks mark bits in
 * mDirtyFlags and request a rebind. executeBindings then snapshots and clears those bits, re-reads
 * only the values whose bits are set, re-registers their observers and pushes the results into the
 * views. Text typed into the membership field flows back through an inverse listener into the view
 * model's membershipText. The flag map names each bit, and bit 0x400 covers values set once per
 * full invalidation.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import localization.LocalizedStrings;

/**
 * The parent binding holds the compose view, the title text view, the sign-in button and the
 * membership field. This class adds the two layouts and two text views it binds directly, plus the
 * dirty-flag state.
 */
public class ForgotMembershipBindingImpl extends MembershipSignInBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but take no binding expressions. The compose view goes into
        // slot 7 of the bindings array that the constructors read.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeForgotMembership, 7);
    }
    /**
     * These views are captured from slots 0 to 3 of the bindings array and are kept only in this
     * class.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;
    // Inverse Binding Event Handlers
    private InverseBindingListener cxtfMembershiptextFieldTextChanged = new InverseBindingListener() {
        // Runs when the membership field reports a text change. It reads the field's current input
        // and copies it into viewModel.membershipText, the reverse of the setTextFieldInputText
        // step in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.membershipText.getValue()
            //         is viewModel.membershipText.setValue(text field input)
            java.lang.String textFieldTextFieldInputTextTmpValue = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfMembership);
            // localize variables for thread safety
            // viewModel
            com.jallenex.cxmobile.lrp.viewmodel.BaseMembershipViewModel viewModel = mViewModel;
            // viewModel.membershipText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipInput = null;
            // viewModel.membershipText != null
            boolean viewModelMembershipInputJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If the view model or its membershipText is null, the typed text is dropped, so
            // nothing is stored until a model with that LiveData is bound.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMembershipInput = viewModel.getMembershipText();

                viewModelMembershipInputJavaLangObjectNull = (viewModelMembershipInput) != (null);
                if (viewModelMembershipInputJavaLangObjectNull) {




                    // LiveData.setValue must run on the main thread. Because executeBindings
                    // registers this same LiveData in slots 0 and 2, an observed write marks bits
                    // 0x1 and 0x4, and the field and mboundView3 are then rebound with this text.
                    viewModelMembershipInput.setValue(((java.lang.String) (textFieldTextFieldInputTextTmpValue)));
                }
            }
        }
    };
    /**
     * Holds the pending-update bits and is accessed under synchronized(this). It starts with every
     * bit set. The constructor's invalidateAll then replaces it with 0x400 alone, and every mask
     * in executeBindings includes that bit, so the first pass still updates every view.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills an 8-slot array. Indexes 0 to 6 hold the bound views, and
     * index 7 holds the compose view from sViewsWithIds.
     */
    public ForgotMembershipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ForgotMembershipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observed LiveData slots, matching localFieldId 0 to 8 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 9
            , (androidx.compose.ui.platform.ComposeView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[6]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view, now that the references are
        // held in fields.
        this.cxTvSignInMobileNumberTitle.setTag(null);
        this.cxbtnSignIn.setTag(null);
        this.cxtfMembership.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full bind; the views show no model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, so any pending bits are replaced by 0x400. That is enough,
     * because every condition in executeBindings includes 0x400 and all views are rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter call, LiveData change or invalidateAll until executeBindings
     * zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing. The cast
     * throws ClassCastException for a value that is not a MembershipSignInViewModel, while null
     * passes through and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.MembershipSignInViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is in every model-dependent mask, so the next pass fetches each LiveData again and
     * moves its observer to the new model's instance. With null, every read yields null or false:
     * texts are cleared, the membership field goes GONE, mboundView1 becomes VISIBLE and the title
     * text view goes GONE.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.MembershipSignInViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Maps each observed slot to its handler; the slot numbers match the first argument of
     * updateLiveDataRegistration in executeBindings. An unknown id returns false, so no rebind
     * follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onMembershipTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onMboundTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onMembershipInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onFieldVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onErrorStateChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSubtitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onTitleVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onTitleMaskChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onNotifyMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports changes with BR._all, so that id sets this slot's bit and returns true to
     * request a rebind, and any other field id is ignored. The handlers below follow the same
     * pattern with bits 0x2 through 0x100.
     */
    private boolean onMembershipTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMboundTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMboundTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onMembershipInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFieldVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFieldVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorStateChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSubtitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleMaskChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleMask, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onNotifyMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads every dirty view-model value into locals, then applies
     * them to the views, with each write guarded by the same mask that chose the read.
     */
    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMembershipTextGetValue = null;
        com.jallenex.mobile.uicomponent.interfaces.TextFieldListener viewModelTextFieldListener = null;
        java.lang.String viewModelMboundTitleTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFieldVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSubtitleText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipText = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelErrorState = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMboundTitleText = null;
        int viewModelFieldVisibilityViewGONEViewVISIBLE = 0;
        boolean viewModelFieldVisibilityGetValue = false;
        // Read once, so every read in this pass uses the same model even if setViewModel runs
        // meanwhile.
        com.jallenex.cxmobile.lrp.viewmodel.BaseMembershipViewModel viewModel = mViewModel;
        int viewModelTitleVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelMembershipTextGetValueFromMembershipInput = null;
        java.lang.String viewModelNotifyMessageGetValue = null;
        boolean viewModelTitleVisibilityGetValue = false;
        boolean viewModelErrorStateGetValue = false;
        java.lang.String viewModelSubtitleTextGetValue = null;
        boolean viewModelTitleMaskGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMembershipInput = null;
        int membershipContainerVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelNotifyMessage = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTitleMask = null;

        // 0x7ff covers bits 0 to 10, every bit in the flag map; when none of them is set, no value
        // is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Mask 0x601 is this value's own bit plus the model bit 0x200 and the one-time bit
            // 0x400. For example, a membershipText change leaves dirtyFlags at 0x5; 0x5 & 0x601 is
            // nonzero, so this block runs.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipText
                        viewModelMembershipText = viewModel.getMembershipText();
                    }
                    // Re-registering with the current LiveData moves the slot-0 observer, and
                    // passing null when there is no model drops it.
                    updateLiveDataRegistration(0, viewModelMembershipText);


                    if (viewModelMembershipText != null) {
                        // read viewModel.membershipText.getValue()
                        viewModelMembershipTextGetValueFromMembershipInput = viewModelMembershipText.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mboundTitleText
                        viewModelMboundTitleText = viewModel.getMboundTitleText();
                    }
                    updateLiveDataRegistration(1, viewModelMboundTitleText);


                    if (viewModelMboundTitleText != null) {
                        // read viewModel.mboundTitleText.getValue()
                        viewModelMboundTitleTextGetValue = viewModelMboundTitleText.getValue();
                    }
            }
            // The listener is a plain value, not LiveData, so it is not observed and changes only
            // when the model is set again or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textFieldListener
                        viewModelTextFieldListener = viewModel.getTextFieldListener();
                    }
            }
            // Reads the same membershipText LiveData as the slot-0 block but registers it as slot
            // 2. This value feeds the text field, while slot 0 feeds mboundView3.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.membershipText
                        viewModelMembershipInput = viewModel.getMembershipText();
                    }
                    updateLiveDataRegistration(2, viewModelMembershipInput);


                    if (viewModelMembershipInput != null) {
                        // read viewModel.membershipText.getValue()
                        viewModelMembershipTextGetValue = viewModelMembershipInput.getValue();
                    }
            }
            // The two visibilities computed here are opposites. True shows the membership field
            // and hides mboundView1, false does the reverse, so exactly one of them is VISIBLE.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fieldVisibility
                        viewModelFieldVisibility = viewModel.getFieldVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelFieldVisibility);


                    // safeUnbox turns a null Boolean into false, so an unset value hides the
                    // field.
                    if (viewModelFieldVisibility != null) {
                        // read viewModel.fieldVisibility.getValue()
                        viewModelFieldVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelFieldVisibility.getValue());
                    }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelFieldVisibilityGetValue) {
                            dirtyFlags |= 0x5000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                    }
                }
                    // read viewModel.fieldVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelFieldVisibilityViewGONEViewVISIBLE = ((viewModelFieldVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.fieldVisibility.getValue() ? View.GONE : View.VISIBLE
                    membershipContainerVisibility = ((viewModelFieldVisibilityGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.getErrorState();
                    }
                    updateLiveDataRegistration(4, viewModelErrorState);


                    if (viewModelErrorState != null) {
                        // read viewModel.errorState.getValue()
                        viewModelErrorStateGetValue = ViewDataBinding.safeUnbox(viewModelErrorState.getValue());
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subtitleText
                        viewModelSubtitleText = viewModel.getSubtitleText();
                    }
                    updateLiveDataRegistration(5, viewModelSubtitleText);


                    if (viewModelSubtitleText != null) {
                        // read viewModel.subtitleText.getValue()
                        viewModelSubtitleTextGetValue = viewModelSubtitleText.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleVisibility
                        viewModelTitleVisibility = viewModel.getTitleVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelTitleVisibility);


                    if (viewModelTitleVisibility != null) {
                        // read viewModel.titleVisibility.getValue()
                        viewModelTitleVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelTitleVisibility.getValue());
                    }
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelTitleVisibilityGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.titleVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelTitleVisibilityViewGONEViewVISIBLE = ((viewModelTitleVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleMask
                        viewModelTitleMask = viewModel.getTitleMask();
                    }
                    updateLiveDataRegistration(7, viewModelTitleMask);


                    if (viewModelTitleMask != null) {
                        // read viewModel.titleMask.getValue()
                        viewModelTitleMaskGetValue = ViewDataBinding.safeUnbox(viewModelTitleMask.getValue());
                    }
            }
            // Mask 0x700 is notifyMessage's bit 0x100 plus 0x200 and 0x400.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notifyMessage
                        viewModelNotifyMessage = viewModel.getNotifyMessage();
                    }
                    updateLiveDataRegistration(8, viewModelNotifyMessage);


                    if (viewModelNotifyMessage != null) {
                        // read viewModel.notifyMessage.getValue()
                        viewModelNotifyMessageGetValue = viewModelNotifyMessage.getValue();
                    }
            }
        }
        // In the apply phase, each view setter runs only when its mask matched, using the locals
        // computed above. A value whose block was skipped is not written.
        if ((dirtyFlags & 0x620L) != 0) {

            // cxTvSignInMobileNumberTitle takes its text from subtitleText, and its visibility and
            // masking from titleVisibility and titleMask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cxTvSignInMobileNumberTitle, viewModelSubtitleTextGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.cxTvSignInMobileNumberTitle.setVisibility(viewModelTitleVisibilityViewGONEViewVISIBLE);
        }
        // For example, a titleMask holding null unboxes to false, so maskControl receives false.
        if ((dirtyFlags & 0x680L) != 0) {

            ViewBinder.maskControl(this.cxTvSignInMobileNumberTitle, viewModelTitleMaskGetValue);
        }
        // Runs only when bit 0x400 is set, that is after invalidateAll. It sets the fixed
        // localized strings, the inverse listener and the masking of mboundView2 and mboundView3,
        // none of which depend on the view model.
        if ((dirtyFlags & 0x400L) != 0) {

            com.jallenex.mobile.uicomponent.CXCtaButton.setText(this.cxbtnSignIn, LocalizedStrings.getLocalizedString("newSignIn.forgotPassword.continue.CTA"));
            // Attaching cxtfMembershiptextFieldTextChanged here is what lets typed text reach the
            // view model.
            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfMembership, cxtfMembershiptextFieldTextChanged);
            this.cxtfMembership.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignIn.membershipNumber.membershipID"));
            // Both text views get true within this block, unlike the title view, whose masking
            // follows titleMask.
            ViewBinder.maskControl(this.mboundView2, true);
            ViewBinder.maskControl(this.mboundView3, true);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.cxtfMembership.setVisibility(viewModelFieldVisibilityViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(membershipContainerVisibility);
        }
        // When the change came from the inverse listener, this value is the string it stored, so
        // the field receives its own text again.
        if ((dirtyFlags & 0x604L) != 0) {

            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfMembership, viewModelMembershipTextGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.cxtfMembership.setTextFieldIsError(viewModelErrorStateGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.cxtfMembership.setTextFieldNotifyMessage(viewModelNotifyMessageGetValue);
        }
        // The listener is updated only on bit 0x200 or 0x400, because it is not observed.
        if ((dirtyFlags & 0x600L) != 0) {

            com.jallenex.mobile.uicomponent.lrp.CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfMembership, viewModelTextFieldListener);
        }
        // mboundView2 shows mboundTitleText, while mboundView3 shows membershipText through slot
        // 0.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMboundTitleTextGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMembershipTextGetValueFromMembershipInput);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.membershipText
        flag 1 (0x2L): viewModel.mboundTitleText
        flag 2 (0x4L): viewModel.membershipText
        flag 3 (0x8L): viewModel.fieldVisibility
        flag 4 (0x10L): viewModel.errorState
        flag 5 (0x20L): viewModel.subtitleText
        flag 6 (0x40L): viewModel.titleVisibility
        flag 7 (0x80L): viewModel.titleMask
        flag 8 (0x100L): viewModel.notifyMessage
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): one-time bindings
    flag mapping end*/
}
