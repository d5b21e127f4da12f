/*
 * Binds a contact-information screen to a ContactInfoViewModel through Android data binding.
 * Setting a view model, or any LiveData it exposes emitting, sets bits in one dirty-flag word and
 * asks for a rebind. executeBindings then takes a copy of that word and clears it. It re-reads
 * only the LiveData whose bits are set, re-registers their observers, and writes the values into
 * text fields, a country dropdown, radio buttons, tooltips and the visibility of grouped views.
 * Two inverse listeners carry text typed into the email and phone fields back into the view model,
 * and mDirtyFlags is read and written only inside synchronized(this).
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bindingAdapters.ReminderBindings;
import com.jallenex.mobile.olss.mmb.contactInfo.viewModels.ContactInfoViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaRadioButton;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import resources.ResourceDrawables;
import localization.LocalizedStrings;

/**
 * Fills the view fields declared by ContactInfoBinding4 and owns the twenty LiveData observer
 * slots, the dirty bits and the rebind logic for them.
 */
public class ContactInfoBinding5 extends ContactInfoBinding4  {

    /**
     * No include tags need mapping, so mapBindings receives null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an ID but no bound expression the fixed array indexes 24 to 28, so the
     * constructor can hand them to the superclass by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {


        // Filled once when the class loads; mapBindings looks each view ID up here to decide its
        // slot in the 29-entry bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 24);
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.nsvContent, 26);
        sViewsWithIds.put(R.id.optOptionGroup, 27);
        sViewsWithIds.put(R.id.scrollSpace, 28);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener cxTfEmailAddresstextFieldTextChanged = new InverseBindingListener() {
        // Runs when the email text field reports a text change, copying the field's current text
        // into viewModel.emailInput.
        @Override
        public void onChange() {
            // Inverse of viewModel.emailInput.value
            String emailInputValue = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxTfEmailAddress);
            // Reads the field once into a local so the null check and the write use the same view
            // model.
            ContactInfoViewModel viewModelObj = mViewModel;
            if (viewModelObj != null) {
                // With no view model, or a null emailInput LiveData, the typed text is dropped and
                // nothing is written.
                MutableLiveData<java.lang.String> viewModelEmailInput = viewModelObj.getEmailInput();
                if (viewModelEmailInput != null) {
                    // LiveData.setValue must be called on the main thread; it notifies observers,
                    // including this binding's slot 7, which marks bit 0x80 so the next pass
                    // writes the value back into the field.
                    viewModelEmailInput.setValue(emailInputValue);
                }
            }
        }
    };
    /**
     * Same path as the email listener, but for the phone field: typed text goes into
     * viewModel.phoneInputText, which is observed through slot 5 and bit 0x20.
     */
    private InverseBindingListener cxTfPhoneNumbertextFieldTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneInputText.value
            String phoneInputTextValue = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(cxTfPhoneNumber);
            // A single read of mViewModel, as in the email listener.
            ContactInfoViewModel viewModelObj = mViewModel;
            if (viewModelObj != null) {
                MutableLiveData<java.lang.String> viewModelPhoneInputText = viewModelObj.getPhoneInputText();
                if (viewModelPhoneInputText != null) {
                    // Skipped when phoneInputText is null, so the input is then lost rather than
                    // failing.
                    viewModelPhoneInputText.setValue(phoneInputTextValue);
                }
            }
        }
    };
    /**
     * Bits 0x1 through 0x80000 each stand for one observed LiveData slot (0 to 19), 0x100000 means
     * the view model was replaced and 0x200000 means full invalidation; higher bits are only set
     * on the local copy in executeBindings to record which way a boolean went. The all-ones start
     * value is replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Views without an ID or a superclass field are held here, cast from their index in the
     * bindings array; index 0 is the root layout.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * mboundView11 holds the profile contact group, whose visibility depends on both
     * profileChecked and radioVisibility.
     */
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final CustomTextView mboundView12;
    @NonNull
    private final CustomTextView mboundView13;
    @NonNull
    private final CustomTextView mboundView14;
    @NonNull
    private final CustomTextView mboundView15;
    /**
     * mboundView17 holds the new-contact group, whose visibility depends on newSignUpChecked and
     * radioVisibility.
     */
    @NonNull
    private final LinearLayout mboundView17;
    /**
     * Plain views whose only binding is visibility: mboundView4 follows the toolbar title and
     * mboundView9 follows the radio options.
     */
    @NonNull
    private final View mboundView4;
    @NonNull
    private final View mboundView9;

    /**
     * mapBindings walks the root's view tree into a 29-slot array: indexes 0 to 23 come from the
     * layout's binding tags and 24 to 28 from sViewsWithIds.
     */
    public ContactInfoBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The array order is fixed by the layout; each cast assumes that slot's view type, and a
     * mismatch throws ClassCastException here.
     */
    public ContactInfoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 20 is the number of local observer slots, matching localFieldId values 0 to 19 handled
        // in onFieldChange.
        super(bindingComponent, root, 20
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (CXCtaButton) bindings[23]
            , (CustomTextView) bindings[5]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[8]
            , (CustomTextView) bindings[3]
            , (CxLrpDropDown) bindings[18]
            , (CXLrpTextField) bindings[21]
            , (CXLrpTextField) bindings[19]
            , (CXLrpTooltip) bindings[22]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[26]
            , (com.jallenex.mobile.uicomponent.CXRadioGroup) bindings[27]
            , (CXLrpTooltip) bindings[20]
            , (CXCtaRadioButton) bindings[16]
            , (CXCtaRadioButton) bindings[10]
            , (View) bindings[28]
            , (androidx.appcompat.widget.Toolbar) bindings[25]
            );
        // Clears the binding tags that mapBindings used to find each bound view; from here on the
        // views are reached through these fields.
        this.ctaSave.setTag(null);
        this.ctvContactInfoTitle.setTag(null);
        this.ctvContactSubTitle.setTag(null);
        this.ctvPaxName.setTag(null);
        this.ctvToolbarTitle.setTag(null);
        this.cxDdCountryCode.setTag(null);
        this.cxTfEmailAddress.setTag(null);
        this.cxTfPhoneNumber.setTag(null);
        this.emailAddressReminder.setTag(null);
        this.ivBackground.setTag(null);
        this.ivIconBack.setTag(null);
        this.ivIconPax.setTag(null);
        // Root and ID-less views are assigned here instead of in the superclass because only this
        // class declares fields for them.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (CustomTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (CustomTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (CustomTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CustomTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.phoneNumberReminder.setTag(null);
        this.rbNew.setTag(null);
        this.rbProfile.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules a first full pass, so the localized texts, masking and inverse listeners are
        // applied even before any view model is set.
        invalidateAll();
    }

    /**
     * Forces every bound view to refresh on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Any pending bits are replaced by 0x200000, which
                // every read and write mask in executeBindings contains, so the next pass
                // refreshes everything no matter what was pending.
                mDirtyFlags = 0x200000L;
        }
        // Posts the pass instead of running it now; several invalidations before the pass collapse
        // into one.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; this binding has no child bindings whose
     * state would also need checking.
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
     * Accepts only BR.viewModel; for any other id it returns false so the caller knows the
     * variable is not declared here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException at this cast; null is allowed and
            // leaves every LiveData-derived value null or false on the next pass.
            setViewModel((ContactInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        // Tells anything observing this binding's viewModel property that it changed.
        notifyPropertyChanged(BR.viewModel);
        // Asks for a rebind; the actual view updates happen in executeBindings.
        super.requestRebind();
    }
    /**
     * Called through the observer registered for slot localFieldId when that LiveData emits. The
     * slot numbers are the ones passed to updateLiveDataRegistration, so the cast in each case
     * must match what executeBindings registered there. Returning true makes the base class
     * schedule a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each case only sets its slot's bit, and executeBindings decides what that bit
                // re-reads. For example, slot 2 carries viewModel.phoneFieldState, slot 9
                // profileEmail and slot 19 profilePhone.
                return onProfileNameChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onRadioVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onCountryOptionChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onEmailReminderChanged((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onProfileCheckedChanged((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onPhoneInputChanged((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onPaxNameChanged((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onEmailInputChanged((MutableLiveData<String>) object, fieldId);
            case 8 :
                return onCountryCodeChanged((MutableLiveData<String>) object, fieldId);
            case 9 :
                return onPhoneReminderChanged((MutableLiveData<String>) object, fieldId);
            case 10 :
                return onBackIconChanged((MutableLiveData<Boolean>) object, fieldId);
            case 11 :
                return onCountryFieldStateChanged((MutableLiveData<Integer>) object, fieldId);
            case 12 :
                return onPhoneNotifyMessageChanged((MutableLiveData<String>) object, fieldId);
            case 13 :
                return onNewSignUpCheckedChanged((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onCtaAnimationChanged((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onEmailStateChanged((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onEmailNotifyMessageChanged((MutableLiveData<String>) object, fieldId);
            case 17 :
                return onPhoneReminderVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onNewSignUpTextChanged((MutableLiveData<String>) object, fieldId);
            case 19 :
                return onTitleTextChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData observers report with fieldId BR._all, so any other id is ignored and returns
     * false. Bit 0x1 re-reads profileName, which becomes the rbProfile text.
     */
    public final boolean onProfileNameChanged(MutableLiveData<String> ViewModelProfileName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 belongs to three masks: 0x300002, 0x300012 and 0x302002. One change to
     * radioVisibility therefore refreshes the radio views, the profile contact group and the
     * new-contact group.
     */
    public final boolean onRadioVisibilityChanged(MutableLiveData<Boolean> ViewModelRadioVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads viewModel.phoneFieldState, which sets the phone field's state.
     */
    private boolean onCountryOptionChanged(MutableLiveData<Boolean> ViewModelCountryOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-reads emailReminder for the email tooltip binding.
     */
    private boolean onEmailReminderChanged(MutableLiveData<Boolean> ViewModelEmailReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is in mask 0x300012 (profile group visibility) and mask 0x300010 (rbProfile checked
     * state).
     */
    public final boolean onProfileCheckedChanged(LiveData<Boolean> ViewModelProfileChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 re-reads phoneInputText into the phone field.
     */
    private boolean onPhoneInputChanged(MutableLiveData<String> ViewModelPhoneInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 re-reads paxName into ctvPaxName.
     */
    public final boolean onPaxNameChanged(MutableLiveData<String> ViewModelPaxName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 re-reads emailInput into the email field; the email inverse listener sets this bit
     * through its setValue.
     */
    private boolean onEmailInputChanged(MutableLiveData<String> ViewModelEmailInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 re-reads countryCode into the dropdown's input text.
     */
    private boolean onCountryCodeChanged(MutableLiveData<String> ViewModelCountryCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 re-reads profileEmail into mboundView15.
     */
    public final boolean onPhoneReminderChanged(MutableLiveData<String> ViewModelPhoneReminder, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 re-reads backIcon, which picks the back drawable and the visibility of the toolbar
     * title and mboundView4.
     */
    public final boolean onBackIconChanged(MutableLiveData<Boolean> ViewModelBackIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 re-reads the Integer countryFieldState for the dropdown's state.
     */
    private boolean onCountryFieldStateChanged(MutableLiveData<Integer> ViewModelCountryFieldState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 re-reads phoneNotifyMessage for the phone field.
     */
    private boolean onPhoneNotifyMessageChanged(MutableLiveData<String> ViewModelPhoneNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is in mask 0x302002 (new-contact group visibility) and mask 0x302000 (rbNew
     * checked state).
     */
    public final boolean onNewSignUpCheckedChanged(LiveData<Boolean> ViewModelNewSignUpChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 re-reads ctaAnimation for the save button.
     */
    private boolean onCtaAnimationChanged(MutableLiveData<Boolean> ViewModelCtaAnimation, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 re-reads emailState, which becomes the email field state.
     */
    private boolean onEmailStateChanged(MutableLiveData<Boolean> ViewModelEmailState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 re-reads emailNotifyMessage for the email field.
     */
    private boolean onEmailNotifyMessageChanged(MutableLiveData<String> ViewModelEmailNotifyMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000 re-reads phoneReminderVisible for the phone tooltip binding.
     */
    private boolean onPhoneReminderVisibleChanged(MutableLiveData<Boolean> ViewModelPhoneReminderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 re-reads newSignUpText, which becomes the rbNew label.
     */
    public final boolean onNewSignUpTextChanged(MutableLiveData<String> ViewModelNewSignUpText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80000 re-reads profilePhone into mboundView13.
     */
    public final boolean onTitleTextChanged(MutableLiveData<String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a rebind is due, in two phases. First it reads each dirty LiveData into locals and
     * derives visibilities from them. Then it writes only the views whose masks intersect the
     * dirty bits.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step, so a change arriving from another thread
        // during the pass sets its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of the field, so the whole pass works against the same view model.
        ContactInfoViewModel viewModel = mViewModel;
        String viewModelProfilePhoneValue = null;
        MutableLiveData<Boolean> viewModelRadioVisibility = null;
        Boolean viewModelRadioVisibilityValue = null;
        String viewModelPaxNameValue = null;
        String viewModelCountryCodeValue = null;
        String viewModelProfileEmailValue = null;
        String viewModelProfileNameValue = null;
        String viewModelPhoneInputTextValue = null;
        String viewModelEmailInputValue = null;
        TextFieldListener<CXLrpTextField> viewModelPhoneInputListener = null;
        DropdownListener<CxLrpDropDown> viewModelCountryCodeListener = null;
        TextFieldListener<CXLrpTextField> viewModelEmailInputListener = null;
        int countryFieldState = 0;
        boolean newSignUpChecked = false;
        boolean phoneReminderVisible = false;
        String viewModelNewSignUpTextValue = null;
        boolean profileChecked = false;
        String viewModelEmailNotifyMessageValue = null;
        Drawable backIconDrawable = null;
        boolean emailReminder = false;
        int emailFieldState = 0;
        boolean radioVisible = false;
        int toolbarTitleVisibility = 0;
        boolean ctaAnimation = false;
        int phoneFieldState = 0;
        String viewModelPhoneNotifyMessageValue = null;
        int radioVisibility = 0;

        // 0x3fffff covers bits 0 to 21. When none is set, nothing is read, and the higher branch
        // bits that later blocks test are never raised.
        if ((dirtyFlags & 0x3fffffL) != 0) {
            // Every read block follows the same pattern: mask = its slot bit | 0x100000 |
            // 0x200000. It fetches the LiveData, re-registers the slot, then unwraps the value; a
            // null model or a null LiveData leaves the value null.
            if ((dirtyFlags & 0x300001L) != 0) {
                LiveData<String> viewModelProfileName = null;
                if (viewModel != null) {
                    // read viewModel.profileName
                    viewModelProfileName = viewModel.getProfileName();
                }
                // Registration runs even for null, so the slot drops any LiveData from a previous
                // view model.
                updateLiveDataRegistration(0, viewModelProfileName);
                if (viewModelProfileName != null) {
                    viewModelProfileNameValue = viewModelProfileName.getValue();
                }
            }
            if ((dirtyFlags & 0x300002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.radioVisibility
                    viewModelRadioVisibility = viewModel.getRadioVisibility();
                }
                updateLiveDataRegistration(1, viewModelRadioVisibility);
                if (viewModelRadioVisibility != null) {
                    viewModelRadioVisibilityValue = viewModelRadioVisibility.getValue();
                }
                // safeUnbox turns null into false, so a LiveData with no value yet hides the radio
                // options: true gives VISIBLE and false or null gives GONE.
                radioVisible = ViewDataBinding.safeUnbox(viewModelRadioVisibilityValue);
                if ((dirtyFlags & 0x300002L) != 0) {
                    if (radioVisible) {
                        // The branch bits recorded here are set only on the local copy, never on
                        // mDirtyFlags.
                        dirtyFlags |= 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                radioVisibility = radioVisible ? View.VISIBLE : View.GONE;
            }
            // The listeners are plain getters with no observer, so they are fetched only when the
            // view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x300000L) != 0) {
                if (viewModel != null) {
                    viewModelPhoneInputListener = viewModel.getPhoneInputListener();
                    viewModelCountryCodeListener = viewModel.getCountryCodeListener();
                    viewModelEmailInputListener = viewModel.getEmailInputListener();
                }
            }
            if ((dirtyFlags & 0x300004L) != 0) {
                LiveData<Boolean> viewModelPhoneFieldState = null;
                Boolean viewModelPhoneFieldStateValue = null;
                if (viewModel != null) {
                    // read viewModel.phoneFieldState
                    viewModelPhoneFieldState = viewModel.getPhoneFieldState();
                }
                updateLiveDataRegistration(2, viewModelPhoneFieldState);
                if (viewModelPhoneFieldState != null) {
                    viewModelPhoneFieldStateValue = viewModelPhoneFieldState.getValue();
                }
                // A null value counts as false here, for example before the view model posts
                // anything.
                boolean phoneFieldFlagged = ViewDataBinding.safeUnbox(viewModelPhoneFieldStateValue);
                if ((dirtyFlags & 0x300004L) != 0) {
                    dirtyFlags |= phoneFieldFlagged ? 0x8000000L : 0x4000000L;
                }
                // true maps to field state 2 and false or null to 0; the same mapping is used for
                // emailState.
                phoneFieldState = phoneFieldFlagged ? 2 : 0;
            }
            if ((dirtyFlags & 0x300008L) != 0) {
                LiveData<Boolean> viewModelEmailReminder = null;
                Boolean viewModelEmailReminderValue = null;
                if (viewModel != null) {
                    // read viewModel.emailReminder
                    viewModelEmailReminder = viewModel.getEmailReminder();
                }
                updateLiveDataRegistration(3, viewModelEmailReminder);
                if (viewModelEmailReminder != null) {
                    viewModelEmailReminderValue = viewModelEmailReminder.getValue();
                }
                emailReminder = ViewDataBinding.safeUnbox(viewModelEmailReminderValue);
            }
            // Mask 0x300012 also includes the radioVisibility bit, because profile group
            // visibility needs profileChecked even when only radio visibility changed.
            if ((dirtyFlags & 0x300012L) != 0) {
                LiveData<Boolean> viewModelProfileChecked = null;
                Boolean viewModelProfileCheckedValue = null;
                if (viewModel != null) {
                    // read viewModel.profileChecked
                    viewModelProfileChecked = viewModel.getProfileChecked();
                }
                updateLiveDataRegistration(4, viewModelProfileChecked);
                if (viewModelProfileChecked != null) {
                    viewModelProfileCheckedValue = viewModelProfileChecked.getValue();
                }
                profileChecked = ViewDataBinding.safeUnbox(viewModelProfileCheckedValue);
                if ((dirtyFlags & 0x300012L) != 0) {
                    // 0x8000000000 marks checked; later it makes the block below re-read
                    // radioVisibility, which the profile group also needs.
                    dirtyFlags |= profileChecked ? 0x8000000000L : 0x4000000000L;
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {
                LiveData<String> viewModelPhoneInputText = null;
                if (viewModel != null) {
                    // read viewModel.phoneInputText
                    viewModelPhoneInputText = viewModel.getPhoneInputText();
                }
                updateLiveDataRegistration(5, viewModelPhoneInputText);
                if (viewModelPhoneInputText != null) {
                    viewModelPhoneInputTextValue = viewModelPhoneInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x300040L) != 0) {
                LiveData<String> viewModelPaxName = null;
                if (viewModel != null) {
                    // read viewModel.paxName
                    viewModelPaxName = viewModel.getPaxName();
                }
                updateLiveDataRegistration(6, viewModelPaxName);
                if (viewModelPaxName != null) {
                    viewModelPaxNameValue = viewModelPaxName.getValue();
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {
                LiveData<String> viewModelEmailInput = null;
                if (viewModel != null) {
                    // read viewModel.emailInput
                    viewModelEmailInput = viewModel.getEmailInput();
                }
                updateLiveDataRegistration(7, viewModelEmailInput);
                if (viewModelEmailInput != null) {
                    viewModelEmailInputValue = viewModelEmailInput.getValue();
                }
            }
            if ((dirtyFlags & 0x300100L) != 0) {
                LiveData<String> viewModelCountryCode = null;
                if (viewModel != null) {
                    // read viewModel.countryCode
                    viewModelCountryCode = viewModel.getCountryCode();
                }
                updateLiveDataRegistration(8, viewModelCountryCode);
                if (viewModelCountryCode != null) {
                    viewModelCountryCodeValue = viewModelCountryCode.getValue();
                }
            }
            if ((dirtyFlags & 0x300200L) != 0) {
                LiveData<String> viewModelProfileEmail = null;
                if (viewModel != null) {
                    // read viewModel.profileEmail
                    viewModelProfileEmail = viewModel.getProfileEmail();
                }
                updateLiveDataRegistration(9, viewModelProfileEmail);
                if (viewModelProfileEmail != null) {
                    viewModelProfileEmailValue = viewModelProfileEmail.getValue();
                }
            }
            if ((dirtyFlags & 0x300400L) != 0) {
                LiveData<Boolean> viewModelBackIcon = null;
                Boolean viewModelBackIconValue = null;
                if (viewModel != null) {
                    // read viewModel.backIcon
                    viewModelBackIcon = viewModel.getBackIcon();
                }
                updateLiveDataRegistration(10, viewModelBackIcon);
                if (viewModelBackIcon != null) {
                    viewModelBackIconValue = viewModelBackIcon.getValue();
                }
                // One boolean drives three outputs. true gives the light back drawable, a visible
                // toolbar title and a visible mboundView4. false or null gives the plain nav-back
                // drawable and hides both views.
                boolean lightBackIcon = ViewDataBinding.safeUnbox(viewModelBackIconValue);
                if ((dirtyFlags & 0x300400L) != 0) {
                    dirtyFlags |= lightBackIcon ? 0x802000000L : 0x401000000L;
                }
                // The drawable is resolved with ivIconBack's context, so it follows that view's
                // theme and resources.
                backIconDrawable = ResourceDrawables.getDrawable(ivIconBack.getContext(),
                        lightBackIcon ? com.jallenex.cxmobile.lrp.R.drawable.component_back_light
                                : com.jallenex.cxmobile.lrp.R.drawable.ic_nav_back);
                toolbarTitleVisibility = lightBackIcon ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x300800L) != 0) {
                LiveData<Integer> viewModelCountryFieldState = null;
                Integer viewModelCountryFieldStateValue = null;
                if (viewModel != null) {
                    // read viewModel.countryFieldState
                    viewModelCountryFieldState = viewModel.getCountryFieldState();
                }
                updateLiveDataRegistration(11, viewModelCountryFieldState);
                if (viewModelCountryFieldState != null) {
                    viewModelCountryFieldStateValue = viewModelCountryFieldState.getValue();
                }
                // A null Integer unboxes to 0.
                countryFieldState = ViewDataBinding.safeUnbox(viewModelCountryFieldStateValue);
            }
            if ((dirtyFlags & 0x301000L) != 0) {
                LiveData<String> viewModelPhoneNotifyMessage = null;
                if (viewModel != null) {
                    // read viewModel.phoneNotifyMessage
                    viewModelPhoneNotifyMessage = viewModel.getPhoneNotifyMessage();
                }
                updateLiveDataRegistration(12, viewModelPhoneNotifyMessage);
                if (viewModelPhoneNotifyMessage != null) {
                    viewModelPhoneNotifyMessageValue = viewModelPhoneNotifyMessage.getValue();
                }
            }
            // Mask 0x302002 also includes the radioVisibility bit, so newSignUpChecked is read
            // again whenever radio visibility changes, for the new-contact group.
            if ((dirtyFlags & 0x302002L) != 0) {
                LiveData<Boolean> viewModelNewSignUpChecked = null;
                Boolean viewModelNewSignUpCheckedValue = null;
                if (viewModel != null) {
                    // read viewModel.newSignUpChecked
                    viewModelNewSignUpChecked = viewModel.getNewSignUpChecked();
                }
                updateLiveDataRegistration(13, viewModelNewSignUpChecked);
                if (viewModelNewSignUpChecked != null) {
                    viewModelNewSignUpCheckedValue = viewModelNewSignUpChecked.getValue();
                }
                newSignUpChecked = ViewDataBinding.safeUnbox(viewModelNewSignUpCheckedValue);
                if ((dirtyFlags & 0x302002L) != 0) {
                    // 0x10000000 marks unchecked; in that case the block below lets radio
                    // visibility decide the new-contact group.
                    dirtyFlags |= newSignUpChecked ? 0x20000000L : 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x304000L) != 0) {
                LiveData<Boolean> viewModelCtaAnimation = null;
                Boolean viewModelCtaAnimationValue = null;
                if (viewModel != null) {
                    // read viewModel.ctaAnimation
                    viewModelCtaAnimation = viewModel.getCtaAnimation();
                }
                updateLiveDataRegistration(14, viewModelCtaAnimation);
                if (viewModelCtaAnimation != null) {
                    viewModelCtaAnimationValue = viewModelCtaAnimation.getValue();
                }
                ctaAnimation = ViewDataBinding.safeUnbox(viewModelCtaAnimationValue);
            }
            if ((dirtyFlags & 0x308000L) != 0) {
                LiveData<Boolean> viewModelEmailState = null;
                Boolean viewModelEmailStateValue = null;
                if (viewModel != null) {
                    // read viewModel.emailState
                    viewModelEmailState = viewModel.getEmailState();
                }
                updateLiveDataRegistration(15, viewModelEmailState);
                if (viewModelEmailState != null) {
                    viewModelEmailStateValue = viewModelEmailState.getValue();
                }
                // Null and false both give field state 0.
                boolean emailFieldFlagged = ViewDataBinding.safeUnbox(viewModelEmailStateValue);
                if ((dirtyFlags & 0x308000L) != 0) {
                    dirtyFlags |= emailFieldFlagged ? 0x200000000L : 0x100000000L;
                }
                emailFieldState = emailFieldFlagged ? 2 : 0;
            }
            if ((dirtyFlags & 0x310000L) != 0) {
                LiveData<String> viewModelEmailNotifyMessage = null;
                if (viewModel != null) {
                    // read viewModel.emailNotifyMessage
                    viewModelEmailNotifyMessage = viewModel.getEmailNotifyMessage();
                }
                updateLiveDataRegistration(16, viewModelEmailNotifyMessage);
                if (viewModelEmailNotifyMessage != null) {
                    viewModelEmailNotifyMessageValue = viewModelEmailNotifyMessage.getValue();
                }
            }
            if ((dirtyFlags & 0x320000L) != 0) {
                LiveData<Boolean> viewModelPhoneReminderVisible = null;
                Boolean viewModelPhoneReminderVisibleValue = null;
                if (viewModel != null) {
                    // read viewModel.phoneReminderVisible
                    viewModelPhoneReminderVisible = viewModel.getPhoneReminderVisible();
                }
                updateLiveDataRegistration(17, viewModelPhoneReminderVisible);
                if (viewModelPhoneReminderVisible != null) {
                    viewModelPhoneReminderVisibleValue = viewModelPhoneReminderVisible.getValue();
                }
                // A null value gives false, passed to the phone reminder binding as is.
                phoneReminderVisible = ViewDataBinding.safeUnbox(viewModelPhoneReminderVisibleValue);
            }
            if ((dirtyFlags & 0x340000L) != 0) {
                LiveData<String> viewModelNewSignUpText = null;
                if (viewModel != null) {
                    // read viewModel.newSignUpText
                    viewModelNewSignUpText = viewModel.getNewSignUpText();
                }
                updateLiveDataRegistration(18, viewModelNewSignUpText);
                if (viewModelNewSignUpText != null) {
                    viewModelNewSignUpTextValue = viewModelNewSignUpText.getValue();
                }
            }
            if ((dirtyFlags & 0x380000L) != 0) {
                LiveData<String> viewModelProfilePhone = null;
                if (viewModel != null) {
                    // read viewModel.profilePhone
                    viewModelProfilePhone = viewModel.getProfilePhone();
                }
                updateLiveDataRegistration(19, viewModelProfilePhone);
                if (viewModelProfilePhone != null) {
                    viewModelProfilePhoneValue = viewModelProfilePhone.getValue();
                }
            }
        }

        // The new contact fields show when that option is checked or the radio options are hidden
        boolean newContactVisible = false;
        // Runs when profileChecked is true or newSignUpChecked is false, the two cases whose
        // result depends on radio visibility. If only profileChecked changed, the radioVisibility
        // block above was skipped and radioVisible would still hold its default false, so it is
        // read again here and slot 1 is re-registered.
        if ((dirtyFlags & 0x8010000000L) != 0) {
            if (viewModel != null) {
                viewModelRadioVisibility = viewModel.getRadioVisibility();
            }
            updateLiveDataRegistration(1, viewModelRadioVisibility);
            if (viewModelRadioVisibility != null) {
                viewModelRadioVisibilityValue = viewModelRadioVisibility.getValue();
            }
            radioVisible = ViewDataBinding.safeUnbox(viewModelRadioVisibilityValue);
            // This records the radio branch bits again, only when the radio bit itself is dirty.
            if ((dirtyFlags & 0x300002L) != 0) {
                if (radioVisible) {
                    dirtyFlags |= 0x2000000000L;
                }
                else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // Only when new sign-up is unchecked does the group follow the inverse of radio
            // visibility.
            if ((dirtyFlags & 0x10000000L) != 0) {
                newContactVisible = !radioVisible;
            }
        }
        int newContactVisibility = 0;
        // Worked cases: unchecked with radios hidden gives true, so VISIBLE. Unchecked with radios
        // shown gives false, so GONE. Checked gives VISIBLE whatever the radio state is.
        if ((dirtyFlags & 0x302002L) != 0) {
            if (newSignUpChecked) {
                newContactVisible = true;
            }
            if ((dirtyFlags & 0x302002L) != 0) {
                dirtyFlags |= newContactVisible ? 0x80000000L : 0x40000000L;
            }
            newContactVisibility = newContactVisible ? View.VISIBLE : View.GONE;
        }
        // The profile contact details show only when the profile option is checked and visible
        int profileContactVisibility = 0;
        if ((dirtyFlags & 0x300012L) != 0) {
            // radioVisible is reused as the combined result. The radio views use the int
            // radioVisibility, which was already computed, so overwriting the boolean doesn't
            // affect them. For example, profileChecked false gives GONE even when the radios are
            // shown.
            if (!profileChecked) {
                radioVisible = false;
            }
            if ((dirtyFlags & 0x300012L) != 0) {
                dirtyFlags |= radioVisible ? 0x800000L : 0x400000L;
            }
            profileContactVisibility = radioVisible ? View.VISIBLE : View.GONE;
        }

        // Constant setup runs only on full invalidation (0x200000): localized texts, masking and
        // the inverse listeners. Replacing the view model alone does not repeat it.
        if ((dirtyFlags & 0x200000L) != 0) {
            CXCtaButton.setText(this.ctaSave, LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoCTA"));
            TextViewBindingAdapter.setText(this.ctvContactInfoTitle, LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoTitle"));
            TextViewBindingAdapter.setText(this.ctvContactSubTitle, LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoDescription"));
            // maskControl(…, true) is applied to the passenger name, both input fields and the two
            // profile detail texts.
            ViewBinder.maskControl(this.ctvPaxName, true);
            TextViewBindingAdapter.setText(this.ctvToolbarTitle, LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoTitle"));
            this.cxDdCountryCode.setTextFieldNotifyMessage(LocalizedStrings.getString("newSignUp.mobileNumber.inputFieldCountryValidation"));
            this.cxDdCountryCode.setTextFieldTitle(LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoConutryCode"));
            // Connects the field's text-change event to the inverse listener above, which writes
            // typed text into emailInput.
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxTfEmailAddress, cxTfEmailAddresstextFieldTextChanged);
            ViewBinder.maskControl(this.cxTfEmailAddress, true);
            this.cxTfEmailAddress.setTextFieldTitle(LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoEmailAddress"));
            // Connects the phone field to its inverse listener, which writes into phoneInputText.
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxTfPhoneNumber, cxTfPhoneNumbertextFieldTextChanged);
            ViewBinder.maskControl(this.cxTfPhoneNumber, true);
            this.cxTfPhoneNumber.setTextFieldTitle(LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoMobilePhone"));
            this.emailAddressReminder.setTooltipText(LocalizedStrings.getString("mmb.frmMmbFlightDetails.contactInfoEmailReminder"));
            TextViewBindingAdapter.setText(this.mboundView12, LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoMobilePhone"));
            ViewBinder.maskControl(this.mboundView13, true);
            TextViewBindingAdapter.setText(this.mboundView14, LocalizedStrings.getString("mmb.frmMmbFlightDetails.mandatoryContactInfoEmailAddress"));
            ViewBinder.maskControl(this.mboundView15, true);
            this.phoneNumberReminder.setTooltipText(LocalizedStrings.getString("mmb.frmMmbFlightDetails.contactInfoPhoneReminder"));
            // Content descriptions are only set when the build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivBackground.setContentDescription("TODO");
                this.ivIconBack.setContentDescription("TODO");
                this.ivIconPax.setContentDescription("TODO");
            }
        }
        // From here on, each write uses the same mask as its read. A view is touched only when its
        // source changed, the view model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x304000L) != 0) {
            CXCtaButton.setShowAnimation(this.ctaSave, ctaAnimation);
        }
        if ((dirtyFlags & 0x300040L) != 0) {
            // ctvPaxName gets null text when there is no view model or no value.
            TextViewBindingAdapter.setText(this.ctvPaxName, viewModelPaxNameValue);
        }
        // The title, the back icon and mboundView4 change together, all from the single backIcon
        // value.
        if ((dirtyFlags & 0x300400L) != 0) {
            this.ctvToolbarTitle.setVisibility(toolbarTitleVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivIconBack, backIconDrawable);
            this.mboundView4.setVisibility(toolbarTitleVisibility);
        }
        if ((dirtyFlags & 0x300100L) != 0) {
            // The dropdown shows countryCode's value, or null when none has been posted.
            CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.cxDdCountryCode, viewModelCountryCodeValue);
        }
        if ((dirtyFlags & 0x300800L) != 0) {
            this.cxDdCountryCode.setTextFieldState(countryFieldState);
        }
        // When the view model is replaced, the listeners are swapped for the new model's; with no
        // view model, null is passed for each.
        if ((dirtyFlags & 0x300000L) != 0) {
            CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.cxDdCountryCode, viewModelCountryCodeListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxTfEmailAddress, viewModelEmailInputListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxTfPhoneNumber, viewModelPhoneInputListener);
        }
        if ((dirtyFlags & 0x300080L) != 0) {
            // This also echoes back text the user typed, because the inverse listener's setValue
            // marks bit 0x80.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxTfEmailAddress, viewModelEmailInputValue);
        }
        if ((dirtyFlags & 0x310000L) != 0) {
            this.cxTfEmailAddress.setTextFieldNotifyMessage(viewModelEmailNotifyMessageValue);
        }
        if ((dirtyFlags & 0x308000L) != 0) {
            this.cxTfEmailAddress.setTextFieldState(emailFieldState);
        }
        // Like the email field, the phone field receives the value its own inverse listener just
        // stored.
        if ((dirtyFlags & 0x300020L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxTfPhoneNumber, viewModelPhoneInputTextValue);
        }
        if ((dirtyFlags & 0x301000L) != 0) {
            this.cxTfPhoneNumber.setTextFieldNotifyMessage(viewModelPhoneNotifyMessageValue);
        }
        if ((dirtyFlags & 0x300004L) != 0) {
            this.cxTfPhoneNumber.setTextFieldState(phoneFieldState);
        }
        if ((dirtyFlags & 0x300008L) != 0) {
            ReminderBindings.bindEmailAddressReminder(this.emailAddressReminder, emailReminder);
        }
        // Shows or hides the profile contact group using the combined profileChecked-and-radio
        // result.
        if ((dirtyFlags & 0x300012L) != 0) {
            this.mboundView11.setVisibility(profileContactVisibility);
        }
        if ((dirtyFlags & 0x380000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelProfilePhoneValue);
        }
        if ((dirtyFlags & 0x300200L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, viewModelProfileEmailValue);
        }
        // Shows or hides the new-contact group using the value derived from newSignUpChecked and
        // radio visibility.
        if ((dirtyFlags & 0x302002L) != 0) {
            this.mboundView17.setVisibility(newContactVisibility);
        }
        // mboundView9 and both radio buttons share one visibility value.
        if ((dirtyFlags & 0x300002L) != 0) {
            this.mboundView9.setVisibility(radioVisibility);
            this.rbNew.setVisibility(radioVisibility);
            this.rbProfile.setVisibility(radioVisibility);
        }
        if ((dirtyFlags & 0x320000L) != 0) {
            ReminderBindings.bindPhoneNumberReminder(this.phoneNumberReminder, phoneReminderVisible);
        }
        // Mask 0x302000 leaves out the radio bit, so a change in radio visibility alone does not
        // re-set the checked state.
        if ((dirtyFlags & 0x302000L) != 0) {
            this.rbNew.setIsChecked(newSignUpChecked);
        }
        if ((dirtyFlags & 0x340000L) != 0) {
            this.rbNew.setText(viewModelNewSignUpTextValue);
        }
        // Mask 0x300010 likewise ignores the radio bit and re-applies rbProfile's checked state
        // only for profileChecked, view-model or invalidate changes.
        if ((dirtyFlags & 0x300010L) != 0) {
            this.rbProfile.setIsChecked(profileChecked);
        }
        // rbProfile's label is the profileName value, read from slot 0.
        if ((dirtyFlags & 0x300001L) != 0) {
            this.rbProfile.setText(viewModelProfileNameValue);
        }
    }
}
