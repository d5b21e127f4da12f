/*
 * Binds the contact-information screen's views to a ContactInfoViewModel2. A 64-bit dirty mask
 * records what changed, and executeBindings reads only the affected LiveData values and pushes
 * them into the toolbar, header image, option radio buttons, dropdowns, text fields, reminders and
 * confirm button. Each LiveData read during a bind is registered under a local field id from 0 to
 * 26, so a later change comes back through onFieldChange, which sets bit n for id n. Bit 27 marks
 * a new view model and bit 28 a full invalidation, which the constructor triggers for the first
 * bind. Typed email text flows the other way, from the text field back into the view model's email
 * LiveData, and every access to mDirtyFlags synchronizes on this binding.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bindingAdapters.ReminderBindings;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel2;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaRadioButton;
import com.jallenex.mobile.uicomponent.CXRadioGroup;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import localization.LocalizedStrings;

/**
 * mViewModel, used throughout but not declared here, is inherited from ContactInfoFragmentBinding,
 * and so are the views passed to its constructor; this class adds the views that have no parent
 * field, the dirty-flag state and the binding logic.
 */
public class MmbContactInfoBindingImpl extends ContactInfoFragmentBinding {

    /**
     * Stays null because this layout has no included layouts for mapBindings to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 24 to 29 of the
     * bindings array. mapBindings puts those views exactly where the constructor casts them, for
     * example appBar at slot 24 and toolbar at slot 25.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.nsvContent, 26);
        sViewsWithIds.put(R.id.clOnePaxContainer, 27);
        // optOptionGroup at 28 and scrollSpace at 29 are the highest slots, which is why
        // mapBindings is asked for 30 entries.
        sViewsWithIds.put(R.id.optOptionGroup, 28);
        sViewsWithIds.put(R.id.scrollSpace, 29);
    }
    // views
    @NonNull
    private final CustomTextView mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final CustomTextView mboundView13;
    @NonNull
    private final CustomTextView mboundView14;
    /**
     * Its visibility is written together with ctvToolbarTitle from the toolbarTitleVisible
     * LiveData.
     */
    @NonNull
    private final View mboundView3;
    // listeners
    private InverseBindingListener emailAddressTextFieldtextFieldTextChanged = new InverseBindingListener() {
        // Runs when the email text field reports a text change. It is attached only in the
        // full-invalidation part of executeBindings, so it becomes active after the first bind.
        @Override
        public void onChange() {
            // Writes the text typed into the email field back to viewModel.getEmail()
            String callbackArg_0 = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(emailAddressTextField);
            // localize variables for thread safety
            MutableLiveData<String> viewModelEmail = null;
            boolean viewModelJavaLangObjectNull = false;
            ContactInfoViewModel2 viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a view model whose getEmail returns null, the typed text is
            // dropped rather than stored anywhere.
            if (viewModelJavaLangObjectNull) {

                viewModelEmail = viewModel.getEmail();

                if (viewModelEmail != null) {
                    // The email LiveData is registered under local id 21, so this write returns
                    // through onChangeEmail, sets bit 0x200000 and causes the field text to be
                    // rebound from the stored value.
                    viewModelEmail.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Each bit is one reason to rebind. Bits 0 to 26 match the local field ids in onFieldChange,
     * bit 27 means a new view model and bit 28 a full invalidation. Bits above 28 are only ever
     * set on the local copy inside executeBindings. The all-ones start value is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree from root and fills a 30-slot array, using sViewsWithIds
     * for views without expressions. It then hands the array to the constructor below.
     */
    public MmbContactInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public MmbContactInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of LiveData observer slots, matching local field ids 0 to 26. The array
        // slots given here become the parent's view fields in the order of its constructor
        // parameters, for example slot 0 is the root CoordinatorLayout.
        super(bindingComponent, root, 27
            , (AppBarLayout) bindings[24]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[27]
            , (CoordinatorLayout) bindings[0]
            , (CxLrpDropDown) bindings[17]
            , (CxLrpDropDown) bindings[18]
            , (CXCtaButton) bindings[23]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[7]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]
            , (CXLrpTooltip) bindings[22]
            , (CXLrpTextField) bindings[21]
            , (SimpleDraweeView) bindings[1]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[10]
            , (CXLrpTextField) bindings[19]
            , (NestedScrollView) bindings[26]
            , (CXRadioGroup) bindings[28]
            , (CXLrpTooltip) bindings[20]
            , (CXCtaRadioButton) bindings[15]
            , (CXCtaRadioButton) bindings[9]
            , (View) bindings[29]
            , (Toolbar) bindings[25]
            , (View) bindings[8]
            );
        // Once each view sits in its slot, the tags on the inflated views are cleared.
        this.avatar.setTag(null);
        this.colHolder.setTag(null);
        // The two dropdowns and the mobile number field are not cleared; they keep a tag set to
        // the transition_content_tag string from the lrp resources.
        this.companionPaxDropdown.setTag(this.companionPaxDropdown.getResources().getString(com.jallenex.cxmobile.lrp.R.string.transition_content_tag));
        this.countryCodeDropdown.setTag(this.countryCodeDropdown.getResources().getString(com.jallenex.cxmobile.lrp.R.string.transition_content_tag));
        this.ctaConfirmDetails.setTag(null);
        this.ctvContent.setTag(null);
        this.ctvPaxName.setTag(null);
        this.ctvTitle.setTag(null);
        this.ctvToolbarTitle.setTag(null);
        this.emailAddressReminder.setTag(null);
        this.emailAddressTextField.setTag(null);
        this.ivHeaderImage.setTag(null);
        this.llNewContainer.setTag(null);
        this.llProfileInfoContainer.setTag(null);
        this.mboundView11 = (CustomTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mobileNumberTextField.setTag(this.mobileNumberTextField.getResources().getString(com.jallenex.cxmobile.lrp.R.string.transition_content_tag));
        this.phoneNumberReminder.setTag(null);
        this.rbNew.setTag(null);
        this.rbProfile.setTag(null);
        this.viewOnePaxDivider.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then leaves only bit 28
        // set and requests the first bind, the pass that applies the static labels and attaches
        // the email listener.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites the mask instead of adding to it. Bit 28 is part of
                // every mask that executeBindings checks against the pending flags, so this bit
                // alone makes the next pass reread and rewrite everything.
                mDirtyFlags = 0x10000000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it comes from a LiveData change, a new
            // view model or an invalidation that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ContactInfoViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactInfoViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 27 makes the next executeBindings fetch every LiveData and listener from the new
            // model and move each observer registration to it. A null model leads to all values
            // being bound as null, false or 0 and all listeners as null.
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The bind is only requested here; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a LiveData registered under localFieldId changes. The ids are the ones
        // passed to updateLiveDataRegistration in executeBindings, for example id 6 is
        // getCountryCode. Returning true lets the framework schedule a rebind, and an id outside 0
        // to 26 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCountryCodeMessage((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeEmailReminderVisible((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeCompanionPaxVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeEmailMessage((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeCountryCodeState((MutableLiveData<Integer>) object, fieldId);
            case 5 :
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeCountryCode((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeMobileNumber((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeMobileNumberMessage((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onChangeCompanionPaxName((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onChangeProfileEmail((MutableLiveData<String>) object, fieldId);
            case 11 :
                return onChangeToolbarTitleVisible((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeNewOptionText((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onChangeProfileOptionText((MutableLiveData<String>) object, fieldId);
            case 14 :
                return onChangeOnePaxOptionsVisible((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onChangeMobileNumberState((MutableLiveData<Integer>) object, fieldId);
            case 16 :
                return onChangeEmailError((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onChangeToolbarTitle((MutableLiveData<String>) object, fieldId);
            case 18 :
                return onChangeContent((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onChangeConfirmAnimation((MutableLiveData<Boolean>) object, fieldId);
            case 20 :
                return onChangeHeaderImage((MutableLiveData<Integer>) object, fieldId);
            case 21 :
                return onChangeEmail((MutableLiveData<String>) object, fieldId);
            case 22 :
                return onChangePhoneReminderVisible((MutableLiveData<Boolean>) object, fieldId);
            case 23 :
                return onChangeProfileOptionChecked((LiveData<Boolean>) object, fieldId);
            case 24 :
                return onChangeProfileMobileNumber((MutableLiveData<String>) object, fieldId);
            case 25 :
                return onChangeConfirmButtonText((MutableLiveData<String>) object, fieldId);
            case 26 :
                return onChangeNewOptionChecked((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCountryCodeMessage(MutableLiveData<String> liveData, int fieldId) {
        // Every handler below follows the same pattern. Only a whole-object change (BR._all, which
        // a LiveData observer reports) sets the handler's bit, here bit 0 for id 0. Any other
        // fieldId returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCompanionPaxVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmailMessage(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountryCodeState(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmailReminderVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        // The handlers differ only in the bit they set, which is 1 shifted left by the local field
        // id. So id 1 sets 0x2 and id 22 sets 0x400000, whatever the order of the handlers in the
        // class.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneReminderVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCountryCode(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMobileNumber(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCompanionPaxName(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileNumberState(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileEmail(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTitleVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNewOptionText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeOnePaxOptionsVisible(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmailError(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarTitle(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContent(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmAnimation(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderImage(MutableLiveData<Integer> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmail(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMobileNumberMessage(MutableLiveData<String> liveData, int fieldId) {
        // Id 8 sets 0x100 even though this handler sits late in the class; only the switch in
        // onFieldChange ties ids to handlers.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileOptionChecked(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileMobileNumber(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmButtonText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeNewOptionChecked(LiveData<Boolean> liveData, int fieldId) {
        // 0x4000000 (id 26) is the highest field bit; the next bit, 0x8000000, belongs to
        // setViewModel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeProfileOptionText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The pending flags are copied and cleared under the lock. Changes that arrive during the
        // pass set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. Every getter below is skipped when it is null, leaving the
        // defaults declared here: null, false or 0.
        ContactInfoViewModel2 viewModel = mViewModel;
        MutableLiveData<Boolean> viewModelOnePaxOptionsVisible = null;
        Boolean onePaxOptionsVisibleBoxed = null;
        String countryCodeMessageValue = null;
        boolean emailReminderVisibleValue = false;
        int companionPaxVisibility = 0;
        String emailMessageValue = null;
        int countryCodeStateValue = 0;
        String titleValue = null;
        String countryCodeValue = null;
        DropdownListener<CxLrpDropDown> companionPaxListener = null;
        TextFieldListener<CXLrpTextField> mobileNumberListener = null;
        DropdownListener<CxLrpDropDown> countryCodeListener = null;
        TextFieldListener<CXLrpTextField> emailListener = null;
        String mobileNumberValue = null;
        String mobileNumberMessageValue = null;
        String companionPaxNameValue = null;
        String profileEmailValue = null;
        int toolbarTitleVisibility = 0;
        String newOptionTextValue = null;
        String profileOptionTextValue = null;
        boolean onePaxOptionsVisibleValue = false;
        int onePaxOptionsVisibility = 0;
        int mobileNumberStateValue = 0;
        boolean emailErrorValue = false;
        String toolbarTitleValue = null;
        String contentValue = null;
        boolean confirmAnimationValue = false;
        int headerImageValue = 0;
        String emailValue = null;
        boolean phoneReminderVisibleValue = false;
        boolean profileOptionCheckedValue = false;
        String profileMobileNumberValue = null;
        String confirmButtonTextValue = null;
        boolean newOptionCheckedValue = false;
        boolean newContainerShown = false;
        int newContainerVisibility = 0;
        int profileInfoVisibility = 0;

        // 0x1fffffff covers bits 0 to 28. With none of them set, no LiveData is reread, the branch
        // bits are never added, and every display block below skips as well.
        if ((dirtyFlags & 0x1fffffffL) != 0) {

            // Each read block fires on its own field bit or on bits 27 and 28 (0x18000000). For
            // example, setViewModel sets 0x8000000, and 0x8000000 & 0x18000001 is nonzero, so the
            // country-code message is read from the new model.
            if ((dirtyFlags & 0x18000001L) != 0) {
                LiveData viewModelCountryCodeMessage = null;
                if (viewModel != null) {
                    viewModelCountryCodeMessage = viewModel.getCountryCodeMessage();
                }
                // updateLiveDataRegistration moves observer slot 0 to this LiveData, or clears the
                // slot when it is null. A later change to this LiveData then calls onFieldChange
                // with id 0.
                updateLiveDataRegistration(0, viewModelCountryCodeMessage);
                if (viewModelCountryCodeMessage != null) {
                    countryCodeMessageValue = (String) viewModelCountryCodeMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x18000002L) != 0) {
                LiveData viewModelEmailReminderVisible = null;
                if (viewModel != null) {
                    viewModelEmailReminderVisible = viewModel.getEmailReminderVisible();
                }
                updateLiveDataRegistration(1, viewModelEmailReminderVisible);
                // safeUnbox turns a missing LiveData or a null value into false, so the email
                // reminder is then bound with false.
                emailReminderVisibleValue = ViewDataBinding.safeUnbox(viewModelEmailReminderVisible != null ? (Boolean) viewModelEmailReminderVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                LiveData viewModelCompanionPaxVisible = null;
                if (viewModel != null) {
                    viewModelCompanionPaxVisible = viewModel.getCompanionPaxVisible();
                }
                updateLiveDataRegistration(2, viewModelCompanionPaxVisible);
                boolean companionPaxVisibleValue = ViewDataBinding.safeUnbox(viewModelCompanionPaxVisible != null ? (Boolean) viewModelCompanionPaxVisible.getValue() : null);
                if((dirtyFlags & 0x18000004L) != 0) {
                    // This records which branch was taken, but only in higher bits of the local
                    // flags: a visible companion field adds 0x4000000000 and a hidden one adds
                    // 0x2000000000.
                    if(companionPaxVisibleValue) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // A true value gives View.VISIBLE. False or null gives View.GONE, so the dropdown
                // takes no space in the layout.
                companionPaxVisibility = companionPaxVisibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18000008L) != 0) {
                LiveData viewModelEmailMessage = null;
                if (viewModel != null) {
                    viewModelEmailMessage = viewModel.getEmailMessage();
                }
                updateLiveDataRegistration(3, viewModelEmailMessage);
                if (viewModelEmailMessage != null) {
                    emailMessageValue = (String) viewModelEmailMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x18000010L) != 0) {
                LiveData viewModelCountryCodeState = null;
                if (viewModel != null) {
                    viewModelCountryCodeState = viewModel.getCountryCodeState();
                }
                updateLiveDataRegistration(4, viewModelCountryCodeState);
                // A missing state integer becomes 0 through safeUnbox before it reaches
                // setTextFieldState.
                countryCodeStateValue = ViewDataBinding.safeUnbox(viewModelCountryCodeState != null ? (Integer) viewModelCountryCodeState.getValue() : null);
            }
            if ((dirtyFlags & 0x18000020L) != 0) {
                LiveData viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    titleValue = (String) viewModelTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x18000040L) != 0) {
                LiveData viewModelCountryCode = null;
                if (viewModel != null) {
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                updateLiveDataRegistration(6, viewModelCountryCode);
                if (viewModelCountryCode != null) {
                    countryCodeValue = (String) viewModelCountryCode.getValue();
                }
            }
            // Listeners are fetched only on a new view model or a full invalidation, never because
            // a LiveData changed. With a null model they stay null, and null is later passed to
            // the views.
            if ((dirtyFlags & 0x18000000L) != 0 && viewModel != null) {
                companionPaxListener = viewModel.getCompanionPaxListener();
                mobileNumberListener = viewModel.getMobileNumberListener();
                countryCodeListener = viewModel.getCountryCodeListener();
                emailListener = viewModel.getEmailListener();
            }
            if ((dirtyFlags & 0x18000080L) != 0) {
                LiveData viewModelMobileNumber = null;
                if (viewModel != null) {
                    viewModelMobileNumber = viewModel.getMobileNumber();
                }
                updateLiveDataRegistration(7, viewModelMobileNumber);
                if (viewModelMobileNumber != null) {
                    mobileNumberValue = (String) viewModelMobileNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x18000100L) != 0) {
                LiveData viewModelMobileNumberMessage = null;
                if (viewModel != null) {
                    viewModelMobileNumberMessage = viewModel.getMobileNumberMessage();
                }
                updateLiveDataRegistration(8, viewModelMobileNumberMessage);
                if (viewModelMobileNumberMessage != null) {
                    mobileNumberMessageValue = (String) viewModelMobileNumberMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x18000200L) != 0) {
                LiveData viewModelCompanionPaxName = null;
                if (viewModel != null) {
                    viewModelCompanionPaxName = viewModel.getCompanionPaxName();
                }
                updateLiveDataRegistration(9, viewModelCompanionPaxName);
                if (viewModelCompanionPaxName != null) {
                    companionPaxNameValue = (String) viewModelCompanionPaxName.getValue();
                }
            }
            if ((dirtyFlags & 0x18000400L) != 0) {
                LiveData viewModelProfileEmail = null;
                if (viewModel != null) {
                    viewModelProfileEmail = viewModel.getProfileEmail();
                }
                updateLiveDataRegistration(10, viewModelProfileEmail);
                if (viewModelProfileEmail != null) {
                    profileEmailValue = (String) viewModelProfileEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x18000800L) != 0) {
                LiveData viewModelToolbarTitleVisible = null;
                if (viewModel != null) {
                    viewModelToolbarTitleVisible = viewModel.getToolbarTitleVisible();
                }
                updateLiveDataRegistration(11, viewModelToolbarTitleVisible);
                boolean toolbarTitleVisibleValue = ViewDataBinding.safeUnbox(viewModelToolbarTitleVisible != null ? (Boolean) viewModelToolbarTitleVisible.getValue() : null);
                if((dirtyFlags & 0x18000800L) != 0) {
                    if(toolbarTitleVisibleValue) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                toolbarTitleVisibility = toolbarTitleVisibleValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x18001000L) != 0) {
                LiveData viewModelNewOptionText = null;
                if (viewModel != null) {
                    viewModelNewOptionText = viewModel.getNewOptionText();
                }
                updateLiveDataRegistration(12, viewModelNewOptionText);
                if (viewModelNewOptionText != null) {
                    newOptionTextValue = (String) viewModelNewOptionText.getValue();
                }
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                LiveData viewModelProfileOptionText = null;
                if (viewModel != null) {
                    viewModelProfileOptionText = viewModel.getProfileOptionText();
                }
                updateLiveDataRegistration(13, viewModelProfileOptionText);
                if (viewModelProfileOptionText != null) {
                    profileOptionTextValue = (String) viewModelProfileOptionText.getValue();
                }
            }
            if ((dirtyFlags & 0x18004000L) != 0) {
                if (viewModel != null) {
                    // The LiveData and its boxed value are kept in outer locals because the
                    // new-option and profile-container calculations below fall back to them.
                    viewModelOnePaxOptionsVisible = viewModel.getOnePaxOptionsVisible();
                }
                updateLiveDataRegistration(14, viewModelOnePaxOptionsVisible);
                if (viewModelOnePaxOptionsVisible != null) {
                    onePaxOptionsVisibleBoxed = viewModelOnePaxOptionsVisible.getValue();
                }
                onePaxOptionsVisibleValue = ViewDataBinding.safeUnbox(onePaxOptionsVisibleBoxed);
                // This visibility is shared by rbNew, rbProfile and viewOnePaxDivider. It is fixed
                // here, before the value it comes from is reused below.
                onePaxOptionsVisibility = onePaxOptionsVisibleValue ? View.VISIBLE : View.GONE;
                if((dirtyFlags & 0x18004000L) != 0) {
                    if(onePaxOptionsVisibleValue) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x18008000L) != 0) {
                LiveData viewModelMobileNumberState = null;
                if (viewModel != null) {
                    viewModelMobileNumberState = viewModel.getMobileNumberState();
                }
                updateLiveDataRegistration(15, viewModelMobileNumberState);
                mobileNumberStateValue = ViewDataBinding.safeUnbox(viewModelMobileNumberState != null ? (Integer) viewModelMobileNumberState.getValue() : null);
            }
            if ((dirtyFlags & 0x18010000L) != 0) {
                LiveData viewModelEmailError = null;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getEmailError();
                }
                updateLiveDataRegistration(16, viewModelEmailError);
                emailErrorValue = ViewDataBinding.safeUnbox(viewModelEmailError != null ? (Boolean) viewModelEmailError.getValue() : null);
            }
            if ((dirtyFlags & 0x18020000L) != 0) {
                LiveData viewModelToolbarTitle = null;
                if (viewModel != null) {
                    viewModelToolbarTitle = viewModel.getToolbarTitle();
                }
                updateLiveDataRegistration(17, viewModelToolbarTitle);
                if (viewModelToolbarTitle != null) {
                    toolbarTitleValue = (String) viewModelToolbarTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x18040000L) != 0) {
                LiveData viewModelContent = null;
                if (viewModel != null) {
                    viewModelContent = viewModel.getContent();
                }
                updateLiveDataRegistration(18, viewModelContent);
                if (viewModelContent != null) {
                    contentValue = (String) viewModelContent.getValue();
                }
            }
            if ((dirtyFlags & 0x18080000L) != 0) {
                LiveData viewModelConfirmAnimation = null;
                if (viewModel != null) {
                    viewModelConfirmAnimation = viewModel.getConfirmAnimation();
                }
                updateLiveDataRegistration(19, viewModelConfirmAnimation);
                confirmAnimationValue = ViewDataBinding.safeUnbox(viewModelConfirmAnimation != null ? (Boolean) viewModelConfirmAnimation.getValue() : null);
            }
            if ((dirtyFlags & 0x18100000L) != 0) {
                LiveData viewModelHeaderImage = null;
                if (viewModel != null) {
                    viewModelHeaderImage = viewModel.getHeaderImage();
                }
                updateLiveDataRegistration(20, viewModelHeaderImage);
                headerImageValue = ViewDataBinding.safeUnbox(viewModelHeaderImage != null ? (Integer) viewModelHeaderImage.getValue() : null);
            }
            if ((dirtyFlags & 0x18200000L) != 0) {
                LiveData viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                }
                updateLiveDataRegistration(21, viewModelEmail);
                if (viewModelEmail != null) {
                    emailValue = (String) viewModelEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x18400000L) != 0) {
                LiveData viewModelPhoneReminderVisible = null;
                if (viewModel != null) {
                    viewModelPhoneReminderVisible = viewModel.getPhoneReminderVisible();
                }
                updateLiveDataRegistration(22, viewModelPhoneReminderVisible);
                phoneReminderVisibleValue = ViewDataBinding.safeUnbox(viewModelPhoneReminderVisible != null ? (Boolean) viewModelPhoneReminderVisible.getValue() : null);
            }
            // The mask also includes bit 14 (0x4000), because the profile container depends on
            // both the profile option and the one-pax visibility.
            if ((dirtyFlags & 0x18804000L) != 0) {
                LiveData viewModelProfileOptionChecked = null;
                if (viewModel != null) {
                    viewModelProfileOptionChecked = viewModel.getProfileOptionChecked();
                }
                updateLiveDataRegistration(23, viewModelProfileOptionChecked);
                profileOptionCheckedValue = ViewDataBinding.safeUnbox(viewModelProfileOptionChecked != null ? (Boolean) viewModelProfileOptionChecked.getValue() : null);
                if((dirtyFlags & 0x18804000L) != 0) {
                    if(profileOptionCheckedValue) {
                            // 0x400000000 marks a checked profile option. The one-pax value is
                            // fetched again after the reads only when this bit or 0x20000000 is
                            // set.
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x19000000L) != 0) {
                LiveData viewModelProfileMobileNumber = null;
                if (viewModel != null) {
                    viewModelProfileMobileNumber = viewModel.getProfileMobileNumber();
                }
                updateLiveDataRegistration(24, viewModelProfileMobileNumber);
                if (viewModelProfileMobileNumber != null) {
                    profileMobileNumberValue = (String) viewModelProfileMobileNumber.getValue();
                }
            }
            if ((dirtyFlags & 0x1a000000L) != 0) {
                LiveData viewModelConfirmButtonText = null;
                if (viewModel != null) {
                    viewModelConfirmButtonText = viewModel.getConfirmButtonText();
                }
                updateLiveDataRegistration(25, viewModelConfirmButtonText);
                if (viewModelConfirmButtonText != null) {
                    confirmButtonTextValue = (String) viewModelConfirmButtonText.getValue();
                }
            }
            // Bit 14 is included here too, since llNewContainer also depends on the one-pax
            // visibility. So a one-pax change alone rereads the new option.
            if ((dirtyFlags & 0x1c004000L) != 0) {
                LiveData viewModelNewOptionChecked = null;
                if (viewModel != null) {
                    viewModelNewOptionChecked = viewModel.getNewOptionChecked();
                }
                updateLiveDataRegistration(26, viewModelNewOptionChecked);
                newOptionCheckedValue = ViewDataBinding.safeUnbox(viewModelNewOptionChecked != null ? (Boolean) viewModelNewOptionChecked.getValue() : null);
                if((dirtyFlags & 0x1c004000L) != 0) {
                    if(newOptionCheckedValue) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            // 0x20000000 marks an unchecked new option, the case in which the
                            // container's visibility is decided by the one-pax value.
                            dirtyFlags |= 0x20000000L;
                    }
                }
            }
        }
        // the one-pax options value is needed again for the new-container and profile-container visibility
        if ((dirtyFlags & 0x420000000L) != 0) {
            // This block is entered when the new option is unchecked or the profile option is
            // checked. The one-pax LiveData is fetched and registered again under id 14 even when
            // its own read block was skipped. For example, if only bit 26 changed, the one-pax
            // value is still current here.
            MutableLiveData<Boolean> onePaxOptionsVisibleData = viewModel != null ? viewModel.getOnePaxOptionsVisible() : viewModelOnePaxOptionsVisible;
            updateLiveDataRegistration(14, onePaxOptionsVisibleData);
            // Falls back to the boxed value read earlier when no LiveData is available; if both
            // are missing, the result is false.
            onePaxOptionsVisibleValue = ViewDataBinding.safeUnbox(onePaxOptionsVisibleData != null ? onePaxOptionsVisibleData.getValue() : onePaxOptionsVisibleBoxed);
            if((dirtyFlags & 0x18004000L) != 0) {
                if(onePaxOptionsVisibleValue) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            // Only for an unchecked new option: the container then shows exactly when the one-pax
            // options are hidden.
            if((dirtyFlags & 0x20000000L) != 0) {
                newContainerShown = !onePaxOptionsVisibleValue;
            }
        }
        if ((dirtyFlags & 0x1c004000L) != 0) {
            // shown when the new option is checked or the one-pax options are hidden
            if (newOptionCheckedValue) {
                newContainerShown = true;
            }
            if((dirtyFlags & 0x1c004000L) != 0) {
                if(newContainerShown) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            // Example: new option unchecked and one-pax options visible gives false, so
            // llNewContainer is GONE. Unchecked with the options hidden gives VISIBLE. A checked
            // new option always gives VISIBLE.
            newContainerVisibility = newContainerShown ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18804000L) != 0) {
            // shown only when the profile option is checked and the one-pax options are visible
            if (!profileOptionCheckedValue) {
                // onePaxOptionsVisibleValue is reused as the result. An unchecked profile option
                // forces it to false; otherwise it holds the value fetched again above. Example:
                // checked and visible gives VISIBLE, while checked with hidden options, or
                // unchecked, gives GONE. The radio buttons' visibility was computed earlier, so
                // this overwrite does not reach them.
                onePaxOptionsVisibleValue = false;
            }
            if((dirtyFlags & 0x18804000L) != 0) {
                if(onePaxOptionsVisibleValue) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            profileInfoVisibility = onePaxOptionsVisibleValue ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatar.setContentDescription("TODO");
            }
            // Only bit 28 runs this block, and the constructor's invalidateAll sets it, so the
            // first bind is covered. The block sets fixed titles, tooltips and labels from
            // LocalizedStrings keys, applies ViewBinder.maskControl to the pax name, profile and
            // input views, and attaches the email inverse listener.
            ViewBinder.maskControl(this.companionPaxDropdown, true);
            this.companionPaxDropdown.setTextFieldTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactCompanionPaxHeader"));
            this.countryCodeDropdown.setTextFieldTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoConutryCode"));
            ViewBinder.maskControl(this.ctvPaxName, true);
            this.emailAddressReminder.setTooltipText(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.contactInfoEmailReminder"));
            // This connects the listener defined at the top of the class, so text typed into the
            // email field is written back into the view model's email LiveData.
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.emailAddressTextField, emailAddressTextFieldtextFieldTextChanged);
            ViewBinder.maskControl(this.emailAddressTextField, true);
            this.emailAddressTextField.setTextFieldTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoEmailAddress"));
            TextViewBindingAdapter.setText(this.mboundView11, LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoMobilePhone"));
            ViewBinder.maskControl(this.mboundView12, true);
            TextViewBindingAdapter.setText(this.mboundView13, LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoEmailAddress"));
            ViewBinder.maskControl(this.mboundView14, true);
            ViewBinder.maskControl(this.mobileNumberTextField, true);
            this.mobileNumberTextField.setTextFieldTitle(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.mandatoryContactInfoMobilePhone"));
            this.phoneNumberReminder.setTooltipText(LocalizedStrings.getLocalizedString("mmb.frmMmbFlightDetails.contactInfoPhoneReminder"));
        }
        if ((dirtyFlags & 0x18000004L) != 0) {
            // From here on, each view is written only when one of its source bits is set, using
            // the values computed above. Views whose sources did not change are not touched.
            this.companionPaxDropdown.setVisibility(companionPaxVisibility);
        }
        if ((dirtyFlags & 0x18000200L) != 0) {
            // The companion name feeds both the dropdown's input text and ctvPaxName.
            CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.companionPaxDropdown, companionPaxNameValue);
            TextViewBindingAdapter.setText(this.ctvPaxName, companionPaxNameValue);
        }
        if ((dirtyFlags & 0x18000000L) != 0) {
            // All four listeners are reapplied together on a new model or a full invalidation. A
            // null model clears them by passing null.
            CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.companionPaxDropdown, companionPaxListener);
            CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.countryCodeDropdown, countryCodeListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.emailAddressTextField, emailListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.mobileNumberTextField, mobileNumberListener);
        }
        if ((dirtyFlags & 0x18000040L) != 0) {
            CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.countryCodeDropdown, countryCodeValue);
        }
        if ((dirtyFlags & 0x18000001L) != 0) {
            this.countryCodeDropdown.setTextFieldNotifyMessage(countryCodeMessageValue);
        }
        if ((dirtyFlags & 0x18000010L) != 0) {
            this.countryCodeDropdown.setTextFieldState(countryCodeStateValue);
        }
        if ((dirtyFlags & 0x1a000000L) != 0) {
            // The button text and the show-animation flag have separate bits, so either one can
            // change without rewriting the other.
            CXCtaButton.setText(this.ctaConfirmDetails, confirmButtonTextValue);
        }
        if ((dirtyFlags & 0x18080000L) != 0) {
            CXCtaButton.setShowAnimation(this.ctaConfirmDetails, confirmAnimationValue);
        }
        if ((dirtyFlags & 0x18040000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvContent, contentValue);
        }
        if ((dirtyFlags & 0x18000020L) != 0) {
            TextViewBindingAdapter.setText(this.ctvTitle, titleValue);
        }
        if ((dirtyFlags & 0x18020000L) != 0) {
            TextViewBindingAdapter.setText(this.ctvToolbarTitle, toolbarTitleValue);
        }
        if ((dirtyFlags & 0x18000800L) != 0) {
            // ctvToolbarTitle and the view at slot 3 always share the visibility derived from
            // toolbarTitleVisible.
            this.ctvToolbarTitle.setVisibility(toolbarTitleVisibility);
            this.mboundView3.setVisibility(toolbarTitleVisibility);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {
            // ReminderBindings.bindEmailAddressReminder receives the unboxed flag, which is false
            // when the LiveData or its value is missing.
            ReminderBindings.bindEmailAddressReminder(this.emailAddressReminder, emailReminderVisibleValue);
        }
        if ((dirtyFlags & 0x18200000L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.emailAddressTextField, emailValue);
        }
        if ((dirtyFlags & 0x18010000L) != 0) {
            // Error flag and notify message come from separate LiveData (ids 16 and 3) and are
            // applied independently.
            this.emailAddressTextField.setTextFieldIsError(emailErrorValue);
        }
        if ((dirtyFlags & 0x18000008L) != 0) {
            this.emailAddressTextField.setTextFieldNotifyMessage(emailMessageValue);
        }
        if ((dirtyFlags & 0x18100000L) != 0) {
            // A missing header image integer was unboxed to 0 and is still passed to
            // setActualImageResource.
            this.ivHeaderImage.setActualImageResource(headerImageValue);
        }
        if ((dirtyFlags & 0x1c004000L) != 0) {
            // Uses the same mask as the new-option read block, so a change in either the new
            // option or the one-pax options updates llNewContainer.
            this.llNewContainer.setVisibility(newContainerVisibility);
        }
        if ((dirtyFlags & 0x18804000L) != 0) {
            // Shares the profile-option mask, so a change in the profile option or in the one-pax
            // visibility updates the container.
            this.llProfileInfoContainer.setVisibility(profileInfoVisibility);
        }
        if ((dirtyFlags & 0x19000000L) != 0) {
            // The profile mobile number and profile email fill the unnamed text views at slots 12
            // and 14.
            TextViewBindingAdapter.setText(this.mboundView12, profileMobileNumberValue);
        }
        if ((dirtyFlags & 0x18000400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, profileEmailValue);
        }
        if ((dirtyFlags & 0x18000080L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.mobileNumberTextField, mobileNumberValue);
        }
        if ((dirtyFlags & 0x18000100L) != 0) {
            this.mobileNumberTextField.setTextFieldNotifyMessage(mobileNumberMessageValue);
        }
        if ((dirtyFlags & 0x18008000L) != 0) {
            // A missing state integer arrives here as 0 after safeUnbox.
            this.mobileNumberTextField.setTextFieldState(mobileNumberStateValue);
        }
        if ((dirtyFlags & 0x18400000L) != 0) {
            ReminderBindings.bindPhoneNumberReminder(this.phoneNumberReminder, phoneReminderVisibleValue);
        }
        if ((dirtyFlags & 0x18004000L) != 0) {
            // Bit 14 drives this whole row: both radio buttons and the divider take one visibility
            // value.
            this.rbNew.setVisibility(onePaxOptionsVisibility);
            this.rbProfile.setVisibility(onePaxOptionsVisibility);
            this.viewOnePaxDivider.setVisibility(onePaxOptionsVisibility);
        }
        if ((dirtyFlags & 0x1c000000L) != 0) {
            // 0x1c000000 leaves out bit 14, so a change in the one-pax value alone does not
            // rewrite the checked state.
            this.rbNew.setIsChecked(newOptionCheckedValue);
        }
        if ((dirtyFlags & 0x18001000L) != 0) {
            this.rbNew.setText(newOptionTextValue);
        }
        if ((dirtyFlags & 0x18800000L) != 0) {
            // 0x18800000 likewise leaves out bit 14, so only the profile option, a new model or a
            // full invalidation rewrites this checked state.
            this.rbProfile.setIsChecked(profileOptionCheckedValue);
        }
        if ((dirtyFlags & 0x18002000L) != 0) {
            this.rbProfile.setText(profileOptionTextValue);
        }
    }
}
