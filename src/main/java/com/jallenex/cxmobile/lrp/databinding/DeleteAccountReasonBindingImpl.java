/*
 * Binds an account-deletion screen to an AccountDeletionConfirmViewModel. Nine of the view model's
 * LiveData values drive texts, masking, a checkbox, a text field and two visibilities. Two inverse
 * listeners write the checkbox state and the typed reason back into the view model. Each change
 * sets bits in mDirtyFlags and schedules a rebind; executeBindings then takes and clears those
 * bits under the lock and redoes only the reads and view updates whose masks overlap them. Setting
 * the view model re-reads and re-registers every LiveData, while localized texts and the two
 * listeners are applied only on a pass that follows invalidateAll.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionConfirmViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.binder.TextBinder;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import localization.LocalizedStrings;

/**
 * The view references and mViewModel written here belong to the superclass
 * AccountDeletionConfirmBinding; this class adds the listeners, the dirty-bit bookkeeping and the
 * binding pass.
 */
public class DeleteAccountReasonBindingImpl extends AccountDeletionConfirmBinding  {

    /**
     * Null tells mapBindings that no included layouts need to be bound.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to a slot in the bindings array, so mapBindings can find that view by its id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the clInfoContainer view into slot 14, which the constructor passes to the
        // superclass as the first LinearLayout.
        sViewsWithIds.put(R.id.clInfoContainer, 14);
    }
    // listeners
    private InverseBindingListener consentOptionalListener = new InverseBindingListener() {
        // Called by the checkbox once executeBindings has installed this listener. It reads the
        // checked state and writes it into isCheckBoxCheck, and does nothing if the view model or
        // that LiveData is null. Once the LiveData is observed as local field 5, the write sets
        // bit 0x20, and the next pass pushes the same value back into the checkbox.
        @Override
        public void onChange() {
            // Inverse of viewModel.isCheckBoxCheck.getValue()
            //         is viewModel.isCheckBoxCheck.setValue(CXCtaCheckBox.getChecked(cxcbConsentOptional))
            boolean isCheckBoxCheckViewModelValue = CXCtaCheckBox.getChecked(cxcbConsentOptional);
            // viewModel
            AccountDeletionConfirmViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // A view model can be detached (set to null) while the view still reports input, so
            // both levels are checked before writing.
            if (viewModelJavaLangObjectNull) {
                // viewModel.isCheckBoxCheck
                androidx.lifecycle.MutableLiveData<Boolean> isCheckBoxCheckViewModel = viewModel.getIsCheckBoxCheck();
                // viewModel.isCheckBoxCheck != null
                boolean isCheckBoxCheckViewModelJavaLangObjectNull = (isCheckBoxCheckViewModel) != (null);
                if (isCheckBoxCheckViewModelJavaLangObjectNull) {
                    // MutableLiveData.setValue must run on the main thread, which is where view
                    // callbacks arrive.
                    isCheckBoxCheckViewModel.setValue(((boolean) (isCheckBoxCheckViewModelValue)));
                }
            }
        }
    };
    /**
     * Same pattern as the checkbox listener, but for the reason text field: the typed text goes
     * into viewModel.reason, which is observed as local field 3 (bit 0x8).
     */
    private InverseBindingListener reasonInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.reason.getValue()
            //         is viewModel.reason.setValue(CXLrpTextFieldBinder.getTextFieldInputText(cxtfReasonInput))
            java.lang.String reasonInputViewModelValue = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxtfReasonInput);
            // viewModel
            AccountDeletionConfirmViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.reason
                androidx.lifecycle.MutableLiveData<java.lang.String> reasonViewModel = viewModel.getReason();
                // viewModel.reason != null
                boolean reasonViewModelJavaLangObjectNull = (reasonViewModel) != (null);
                if (reasonViewModelJavaLangObjectNull) {
                    // After this write, the rebind calls setTextFieldInputText with the same
                    // string, completing the two-way loop.
                    reasonViewModel.setValue(((java.lang.String) (reasonInputViewModelValue)));
                }
            }
        }
    };
    // bits 0x1-0x100: observed LiveData fields, 0x200: viewModel, 0x400: static texts and listeners
    private long mDirtyFlags = -1L;

    /**
     * mapBindings scans the root for 15 views (slots 0 to 14) and hands the array to the other
     * constructor.
     */
    public DeleteAccountReasonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to the superclass is the number of observable local fields; it matches
     * registration ids 0 to 8 in executeBindings and the cases in onFieldChange.
     */
    public DeleteAccountReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.LinearLayout) bindings[14]
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[13]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CXCtaCheckBox) bindings[12]
            , (com.jallenex.mobile.uicomponent.lrp.CXLrpTextField) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Once a view has been mapped, its tag is cleared to null.
        this.ctaContinue.setTag(null);
        // Some views get a tag from a string resource instead of null; ctvAccountNotVerifiedText
        // and llReasonsContainer share transition_content_tag.
        this.ctvAccountNotVerifiedText.setTag(this.ctvAccountNotVerifiedText.getResources().getString(R.string.transition_content_tag));
        this.ctvMilesInfo.setTag(null);
        this.ctvMilesName.setTag(null);
        this.ctvMilesReminder.setTag(null);
        this.ctvMilesTierAndId.setTag(null);
        this.ctvReasonMessage.setTag(null);
        this.ctvReasonTitle.setTag(null);
        // ctvRemindMessageTitle, ctvTitle and llContainer each get their own tag string (subtitle,
        // header and container).
        this.ctvRemindMessageTitle.setTag(this.ctvRemindMessageTitle.getResources().getString(R.string.transition_subtitle_tag));
        this.ctvTitle.setTag(this.ctvTitle.getResources().getString(R.string.transition_header_tag));
        this.cxcbConsentOptional.setTag(null);
        this.cxtfReasonInput.setTag(null);
        this.llContainer.setTag(this.llContainer.getResources().getString(R.string.transition_container_tag));
        this.llReasonsContainer.setTag(this.llReasonsContainer.getResources().getString(R.string.transition_content_tag));
        // Links the root view to this binding object, so the binding can later be looked up from
        // the view.
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view and
        // installs the listeners.
        invalidateAll();
    }

    /**
     * Sets bit 0x400. Every read block's mask includes 0x400, so all nine LiveData values are
     * re-read along with the static texts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than OR-ing into them; the result is still a
                // superset of work, because 0x400 reaches every block.
                mDirtyFlags = 1024L;
        }
        // Schedules executeBindings instead of running it immediately, so several changes can be
        // merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set. The lock is needed because the field-change handlers
        // and setViewModel set bits under the same monitor.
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
        // BR.viewModel is the only variable id this binding accepts. A value of another type fails
        // the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionConfirmViewModel) variable);
        }
        else {
            // Any other id returns false and changes nothing, so the caller can tell that the
            // variable was not applied.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionConfirmViewModel ViewModel) {
        // After this, bit 0x200 makes every read block fetch its LiveData from the new model. A
        // null model unregisters them all and resets the views to null text, false values and
        // default visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that the viewModel property changed, before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 isMaskingUserName, 1
        // milesRemain, 2 isMaskingTierAndId, 3 reason, 4 userName, 5 isCheckBoxCheck, 6 tierAndId,
        // 7 reminderMessage, 8 showOptions. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onMilesNameEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onMilesInfoChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onTierAndIdEnabledChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onReasonInputChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onMilesNameChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onConsentChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onTierAndIdChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onReminderTitleChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onRemindMessageVisibleChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Ids outside 0 to 8 mark nothing and request no rebind.
        return false;
    }
    /**
     * Local field 0, holding viewModel.isMaskingUserName. A whole-value change (BR._all, the id
     * that LiveData changes arrive with) sets bit 0x1; any other field id is ignored.
     */
    public final boolean onMilesNameEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskingUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1, holding viewModel.milesRemain; a whole-value change sets bit 0x2.
     */
    public final boolean onMilesInfoChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMilesRemain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2, holding viewModel.isMaskingTierAndId; a whole-value change sets bit 0x4.
     */
    public final boolean onTierAndIdEnabledChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMaskingTierAndId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3, holding viewModel.reason; a whole-value change sets bit 0x8, including
     * changes written by reasonInputListener.
     */
    public final boolean onReasonInputChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReason, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4, holding viewModel.userName; a whole-value change sets bit 0x10.
     */
    private boolean onMilesNameChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5, holding viewModel.isCheckBoxCheck; a whole-value change sets bit 0x20,
     * including changes written by consentOptionalListener.
     */
    public final boolean onConsentChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCheckBoxCheck, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6, holding viewModel.tierAndId; a whole-value change sets bit 0x40.
     */
    public final boolean onTierAndIdChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTierAndId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 7, holding viewModel.reminderMessage; a whole-value change sets bit 0x80.
     */
    public final boolean onReminderTitleChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelReminderMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 8, holding viewModel.showOptions; a whole-value change sets bit 0x100.
     */
    public final boolean onRemindMessageVisibleChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the view model or a LiveData is null, giving null
        // text, false flags and unset visibility ints.
        java.lang.String viewModelUserName = null;
        java.lang.String viewModelMilesRemain = null;
        java.lang.String viewModelTierAndId = null;
        java.lang.String viewModelReminderMessage = null;
        java.lang.String viewModelReason = null;
        com.jallenex.cxmobile.lrp.viewmodel.AccountDeletionConfirmViewModel viewModel = mViewModel;
        boolean isCheckBoxCheckViewModelGetValue = false;
        boolean viewModelIsMaskingUserNameJavaLangObjectNullBoolean = false;
        boolean viewModelIsMaskingTierAndIdJavaLangObjectNullBoolean = false;
        int viewModelShowOptionsViewVISIBLEViewGONE = 0;
        int viewModelShowOptionsViewGONEViewVISIBLE = 0;
        java.lang.String localizedStringsAccountdeletionDeleteaccountDeleteaccountMilesremainingMessage = null;
        java.lang.String localizedStringsAccountdeletionDeleteaccountReasonsofleavingMessage = null;
        java.lang.String localizedStringsAccountdeletionDeleteaccountReasonsofleavingContinueCTA = null;
        java.lang.String localizedStringsAccountdeletionDeleteaccountDeleteaccountNotverified = null;
        java.lang.String localizedStringsAccountdeletionDeleteaccountReasonsofleavingTitle = null;
        java.lang.String localizedStringsAccountdeletionDeleteaccountDeleteaccountTitle = null;

        // 0x7ff covers bits 0x1 through 0x400; if none of them is set, no value is read.
        if ((dirtyFlags & 0x7ffL) != 0) {


                // Each block's mask joins its own bit with 0x200 and 0x400. For example, 0x601 =
                // 0x400 | 0x200 | 0x1, so a changed isMaskingUserName, a new view model or
                // invalidateAll all re-run this block.
                if ((dirtyFlags & 0x601L) != 0) {

                        // read viewModel.isMaskingUserName
                        androidx.lifecycle.LiveData<java.lang.Boolean> isMaskingUserNameViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.isMaskingUserName
                        isMaskingUserNameViewModel = viewModel.getIsMaskingUserName();
                    }
                    // Moves the observer in slot 0 to the current LiveData. Passing null drops the
                    // previous registration, so a replaced view model no longer triggers field 0.
                    updateLiveDataRegistration(0, isMaskingUserNameViewModel);

                    java.lang.Boolean viewModelIsMaskingUserNameGetValue = null;
                    if (isMaskingUserNameViewModel != null) {
                        // read viewModel.isMaskingUserName.getValue()
                        viewModelIsMaskingUserNameGetValue = isMaskingUserNameViewModel.getValue();
                    }

                        // read safe_unbox(viewModel.isMaskingUserName.getValue())
                        viewModelIsMaskingUserNameJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskingUserNameGetValue);
                }
                if ((dirtyFlags & 0x602L) != 0) {

                        // read viewModel.milesRemain
                        androidx.lifecycle.LiveData<java.lang.String> milesRemainViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.milesRemain
                        milesRemainViewModel = viewModel.getMilesRemain();
                    }
                    // Registration happens even when only the static bit is set, so after
                    // invalidateAll every field is observed again.
                    updateLiveDataRegistration(1, milesRemainViewModel);


                    if (milesRemainViewModel != null) {
                        // read viewModel.milesRemain.getValue()
                        viewModelMilesRemain = milesRemainViewModel.getValue();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        // read viewModel.isMaskingTierAndId
                        androidx.lifecycle.LiveData<java.lang.Boolean> isMaskingTierAndIdViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.isMaskingTierAndId
                        isMaskingTierAndIdViewModel = viewModel.getIsMaskingTierAndId();
                    }
                    updateLiveDataRegistration(2, isMaskingTierAndIdViewModel);

                    java.lang.Boolean viewModelIsMaskingTierAndIdGetValue = null;
                    if (isMaskingTierAndIdViewModel != null) {
                        // read viewModel.isMaskingTierAndId.getValue()
                        viewModelIsMaskingTierAndIdGetValue = isMaskingTierAndIdViewModel.getValue();
                    }

                        // read safe_unbox(viewModel.isMaskingTierAndId.getValue())
                        viewModelIsMaskingTierAndIdJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMaskingTierAndIdGetValue);
                }
                if ((dirtyFlags & 0x608L) != 0) {

                        // read viewModel.reason
                        androidx.lifecycle.LiveData<java.lang.String> reasonViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.reason
                        reasonViewModel = viewModel.getReason();
                    }
                    // Registering reason is what lets writes from reasonInputListener come back
                    // through onFieldChange case 3.
                    updateLiveDataRegistration(3, reasonViewModel);


                    if (reasonViewModel != null) {
                        // read viewModel.reason.getValue()
                        viewModelReason = reasonViewModel.getValue();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        // read viewModel.userName
                        androidx.lifecycle.LiveData<java.lang.String> userNameViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.userName
                        userNameViewModel = viewModel.getUserName();
                    }
                    updateLiveDataRegistration(4, userNameViewModel);


                    if (userNameViewModel != null) {
                        // read viewModel.userName.getValue()
                        viewModelUserName = userNameViewModel.getValue();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        // read viewModel.isCheckBoxCheck
                        androidx.lifecycle.LiveData<java.lang.Boolean> isCheckBoxCheckViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.isCheckBoxCheck
                        isCheckBoxCheckViewModel = viewModel.getIsCheckBoxCheck();
                    }
                    // Registering isCheckBoxCheck is what lets writes from consentOptionalListener
                    // come back through onFieldChange case 5.
                    updateLiveDataRegistration(5, isCheckBoxCheckViewModel);

                    java.lang.Boolean viewModelIsCheckBoxCheckGetValue = null;
                    if (isCheckBoxCheckViewModel != null) {
                        // read viewModel.isCheckBoxCheck.getValue()
                        viewModelIsCheckBoxCheckGetValue = isCheckBoxCheckViewModel.getValue();
                    }

                        // read safe_unbox(viewModel.isCheckBoxCheck.getValue())
                        isCheckBoxCheckViewModelGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsCheckBoxCheckGetValue);
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        // read viewModel.tierAndId
                        androidx.lifecycle.LiveData<java.lang.String> tierAndIdViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.tierAndId
                        tierAndIdViewModel = viewModel.getTierAndId();
                    }
                    updateLiveDataRegistration(6, tierAndIdViewModel);


                    if (tierAndIdViewModel != null) {
                        // read viewModel.tierAndId.getValue()
                        viewModelTierAndId = tierAndIdViewModel.getValue();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        // read viewModel.reminderMessage
                        androidx.lifecycle.LiveData<java.lang.String> reminderMessageViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.reminderMessage
                        reminderMessageViewModel = viewModel.getReminderMessage();
                    }
                    updateLiveDataRegistration(7, reminderMessageViewModel);


                    if (reminderMessageViewModel != null) {
                        // read viewModel.reminderMessage.getValue()
                        viewModelReminderMessage = reminderMessageViewModel.getValue();
                    }
                }
                // For example, showOptions true gives llReasonsContainer VISIBLE and
                // ctvAccountNotVerifiedText GONE; false or null gives the reverse, so exactly one
                // of the two is shown.
                if ((dirtyFlags & 0x700L) != 0) {

                        // read viewModel.showOptions
                        androidx.lifecycle.LiveData<java.lang.Boolean> showOptionsViewModel = null;
                    if (viewModel != null) {
                        // read viewModel.showOptions
                        showOptionsViewModel = viewModel.getShowOptions();
                    }
                    updateLiveDataRegistration(8, showOptionsViewModel);

                    java.lang.Boolean viewModelShowOptionsGetValue = null;
                    if (showOptionsViewModel != null) {
                        // read viewModel.showOptions.getValue()
                        viewModelShowOptionsGetValue = showOptionsViewModel.getValue();
                    }

                        // read safe_unbox(viewModel.showOptions.getValue())
                        boolean viewModelShowOptionsJavaLangObjectNullBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOptionsGetValue);
                    if((dirtyFlags & 0x700L) != 0) {
                        if(viewModelShowOptionsJavaLangObjectNullBoolean) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read safe_unbox(viewModel.showOptions.getValue()) ? View.VISIBLE : View.GONE
                        viewModelShowOptionsViewVISIBLEViewGONE = ((viewModelShowOptionsJavaLangObjectNullBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read safe_unbox(viewModel.showOptions.getValue()) ? View.GONE : View.VISIBLE
                        viewModelShowOptionsViewGONEViewVISIBLE = ((viewModelShowOptionsJavaLangObjectNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        // Both visibilities are applied together from the same unboxed value, which keeps the two
        // views opposite to each other.
        if ((dirtyFlags & 0x700L) != 0) {
                this.ctvAccountNotVerifiedText.setVisibility(viewModelShowOptionsViewGONEViewVISIBLE);
                this.llReasonsContainer.setVisibility(viewModelShowOptionsViewVISIBLEViewGONE);
        }
        // This block runs only when bit 0x400 is set (construction or invalidateAll). Setting a
        // new view model therefore neither re-fetches these localized strings nor re-installs the
        // listeners.
        if ((dirtyFlags & 0x400L) != 0) {
                localizedStringsAccountdeletionDeleteaccountReasonsofleavingContinueCTA = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.reasonsofleaving.continue.CTA");
                CXCtaButton.setText(this.ctaContinue,localizedStringsAccountdeletionDeleteaccountReasonsofleavingContinueCTA);
                localizedStringsAccountdeletionDeleteaccountDeleteaccountNotverified = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.deleteaccount.notverified");
                TextBinder.setHtmlLinkText(this.ctvAccountNotVerifiedText,localizedStringsAccountdeletionDeleteaccountDeleteaccountNotverified, null, null, null, null);
                localizedStringsAccountdeletionDeleteaccountDeleteaccountMilesremainingMessage = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.deleteaccount.milesremaining.message");
                TextBinder.setHtmlLinkText(this.ctvMilesReminder,localizedStringsAccountdeletionDeleteaccountDeleteaccountMilesremainingMessage, null, null, null, null);

                localizedStringsAccountdeletionDeleteaccountReasonsofleavingMessage = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.reasonsofleaving.message");
                TextViewBindingAdapter.setText(this.ctvReasonMessage,localizedStringsAccountdeletionDeleteaccountReasonsofleavingMessage);
                localizedStringsAccountdeletionDeleteaccountReasonsofleavingTitle = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.reasonsofleaving.title");
                TextViewBindingAdapter.setText(this.ctvReasonTitle,localizedStringsAccountdeletionDeleteaccountReasonsofleavingTitle);
                localizedStringsAccountdeletionDeleteaccountDeleteaccountTitle = LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.deleteaccount.title");
                TextViewBindingAdapter.setText(this.ctvTitle,localizedStringsAccountdeletionDeleteaccountDeleteaccountTitle);

                // The listeners are attached here, on the first full pass, so user edits write
                // back only after the views have been filled once.
                CXCtaCheckBox.setOnCheckedChanged(this.cxcbConsentOptional, consentOptionalListener );
                CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfReasonInput, reasonInputListener );
                this.cxtfReasonInput.setTextFieldTitle(LocalizedStrings.getLocalizedString("accountdeletion.deleteaccount.reasonsofleaving.reason"));
        }
        // Each view update uses the same mask as its read block, so a view is written only with a
        // value that was freshly read in this pass.
        if ((dirtyFlags & 0x602L) != 0) {
                TextViewBindingAdapter.setText(this.ctvMilesInfo,viewModelMilesRemain);
        }
        if ((dirtyFlags & 0x610L) != 0) {
                TextViewBindingAdapter.setText(this.ctvMilesName,viewModelUserName);
        }
        // Masking depends on field 0, while the text depends on field 4. A change to userName
        // alone therefore rewrites the text without repeating this call.
        if ((dirtyFlags & 0x601L) != 0) {
                ViewBinder.maskControl(this.ctvMilesName,viewModelIsMaskingUserNameJavaLangObjectNullBoolean);
        }
        if ((dirtyFlags & 0x640L) != 0) {
                TextViewBindingAdapter.setText(this.ctvMilesTierAndId,viewModelTierAndId);
        }
        if ((dirtyFlags & 0x604L) != 0) {
                ViewBinder.maskControl(this.ctvMilesTierAndId,viewModelIsMaskingTierAndIdJavaLangObjectNullBoolean);
        }
        if ((dirtyFlags & 0x680L) != 0) {
                TextBinder.setHtmlLinkText(this.ctvRemindMessageTitle,viewModelReminderMessage, null, null, null, null);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                // A null isCheckBoxCheck value arrives here as false, leaving the box unchecked.
                CXCtaCheckBox.setChecked(this.cxcbConsentOptional, isCheckBoxCheckViewModelGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
                // Receives null when the view model or its reason LiveData is null.
                CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfReasonInput,viewModelReason);
        }
    }
}
