/*
 * Binds a personal-information form to a PersonalInfoViewModel: header and subtitle, title and
 * birthday dropdowns, given-name and family-name fields, an email field, a consent checkbox, a
 * tips message and a continue button. Each observed LiveData of the view model owns one bit in a
 * dirty mask, and its change handler sets that bit. executeBindings later copies and clears the
 * mask, re-reads only the LiveData whose bits are set, and pushes their values into the views. Two
 * higher bits mark a new view model and a full invalidation, and either one makes every value be
 * re-read. Inverse listeners carry user edits back into the same LiveData, which closes the
 * two-way loop; all mask access synchronizes on the binding.
 */
package com.jallenex.cxmobile.lrp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.cxmobile.lrp.BR;
import com.jallenex.cxmobile.lrp.R;
import com.jallenex.cxmobile.lrp.view.TipsMessage;
import com.jallenex.cxmobile.lrp.viewmodel.PersonalInfoViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;
import com.jallenex.mobile.uicomponent.CXCtaCheckBox;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.interfaces.DropdownListener;
import com.jallenex.mobile.uicomponent.interfaces.TextFieldListener;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTextField;
import com.jallenex.mobile.uicomponent.lrp.CXLrpTooltip;
import com.jallenex.mobile.uicomponent.lrp.CxLrpDropDown;
import localization.LocalizedStrings;

/**
 * Layout binding whose view fields, apart from the three declared here, come from
 * PersonalInfoBaseBinding and are filled in by the super constructor from the mapped bindings
 * array.
 */
public class PersonalInfoBinding extends PersonalInfoBaseBinding {

    /**
     * Null, so mapBindings is given no included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so mapBindings gets no extra id-to-index table and places views only by the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final CustomTextView mboundView1;

    /**
     * View at bindings index 2; it gets no text and only follows the header's visibility, shown
     * and hidden together with mboundView1.
     */
    @NonNull
    private final View mboundView2;

    /**
     * Subtitle at bindings index 3; its text comes from getPersonalInfoDetails and is refreshed
     * only when the view model is replaced or everything is invalidated, not by any LiveData.
     */
    @NonNull
    private final CustomTextView mboundView3;

    /**
     * One click listener instance is kept and re-pointed at each new view model by withViewModel,
     * so rebinding does not allocate a new one.
     */
    private AllCheckClickListener mViewModelOnAllCheckClickedAndroidViewViewOnClickListener;

    /**
     * Static accessor for the private header view; titleTextChanged uses it to read the header's
     * current text.
     */
    public static CustomTextView getTitleView(PersonalInfoBinding v) {
        return v.mboundView1;
    }

    /**
     * Receives the views that mapBindings found, indexed 0 to 12, casts them into the base-class
     * fields and the three local ones, then tags them and schedules the first full bind.
     */
    public PersonalInfoBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root,
                              Object[] bindings) {
        // The 19 is the number of observed LiveData slots, matching local field ids 0 to 18 in
        // onFieldChange; the casts fix which bindings index belongs to which widget, for example
        // index 0 is the root LinearLayout and index 12 the continue button.
        super(bindingComponent, root, 19
                , (CXCtaButton) bindings[12]
                , (CXCtaCheckBox) bindings[11]
                , (CXLrpTextField) bindings[9]
                , (CxLrpDropDown) bindings[4]
                , (CxLrpDropDown) bindings[8]
                , (LinearLayout) bindings[0]
                , (CXLrpTextField) bindings[5]
                , (CXLrpTextField) bindings[6]
                , (TipsMessage) bindings[10]
                , (CXLrpTooltip) bindings[7]
        );
        // Content widgets are tagged with the transition content tag string; the container, header
        // and subtitle get their own tag strings below.
        this.btContinue.setTag(this.btContinue.getResources().getString(R.string.transition_content_tag));
        this.cxcbConsentOptional.setTag(this.cxcbConsentOptional.getResources().getString(R.string.transition_content_tag));
        this.cxtfEmailAddress.setTag(this.cxtfEmailAddress.getResources().getString(R.string.transition_content_tag));
        this.dropDownTitle.setTag(this.dropDownTitle.getResources().getString(R.string.transition_content_tag));
        this.dropdownBirthday.setTag(this.dropdownBirthday.getResources().getString(R.string.transition_content_tag));
        // The root container is the only view tagged with the transition container tag.
        this.llContainer.setTag(this.llContainer.getResources().getString(R.string.transition_container_tag));
        this.mboundView1 = (CustomTextView) bindings[1];
        // The header is the only view tagged with the transition header tag.
        this.mboundView1.setTag(this.mboundView1.getResources().getString(R.string.transition_header_tag));
        this.mboundView2 = (View) bindings[2];
        // A null tag clears the layout binding tag that mapBindings used to find this view; the
        // same is done for the tips message and tooltip.
        this.mboundView2.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        // The subtitle is the only view tagged with the transition subtitle tag.
        this.mboundView3.setTag(this.mboundView3.getResources().getString(R.string.transition_subtitle_tag));
        this.tfFamilyName.setTag(this.tfFamilyName.getResources().getString(R.string.transition_content_tag));
        this.tfGivenName.setTag(this.tfGivenName.getResources().getString(R.string.transition_content_tag));
        this.tmMessage.setTag(null);
        this.ttGivenName.setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // Must be last: the views must be assigned before the first rebind reads them, and this
        // resets the all-ones initial mask to the full-invalidation bit only.
        invalidateAll();
    }

    public PersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of views to locate, indexes 0 to 12, which is exactly the range the
        // other constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending per-field bits are dropped; that is harmless
            // because 0x100000 is included in every mask tested in executeBindings, so every value
            // is re-read anyway.
            mDirtyFlags = 0x100000L;
        }
        // The rebind is scheduled, not run here; several invalidations before it runs collapse
        // into one executeBindings pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a LiveData, a new view model or a full invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable this binding accepts; any other id leaves the binding
        // untouched and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((PersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // false tells the caller the variable id is not used by this layout.
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PersonalInfoViewModel ViewModel) {
        // The field is written before the dirty bit is raised, so the rebind that the bit causes
        // reads the new view model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x80000 is part of every per-value mask, so a new view model, or null, makes
            // executeBindings re-read all LiveData and re-register their observers on the new
            // instances.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies observers of this binding that its viewModel property changed, in addition to
        // scheduling the rebind below.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n, the same slot passed to
        // updateLiveDataRegistration; for example id 6 is the email LiveData and sets 0x40.
        switch (localFieldId) {
            case 0 :
                return onHeaderVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onConsentTextFlagChanged((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onBirthdayVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onBirthdayChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onBirthdayStateChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onDropDownStateChanged((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onEmailChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onGivenNameMessageChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onDropDownTitleChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onFamilyNameChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onHeaderTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onFamilyNameMessageChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onFamilyNameErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 13 :
                return onGivenNameChanged((MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onContinueAnimationChanged((MutableLiveData<Boolean>) object, fieldId);
            case 15 :
                return onTipVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 16 :
                return onGivenNameErrorChanged((MutableLiveData<Boolean>) object, fieldId);
            case 17 :
                return onConsentVisibilityChanged((MutableLiveData<Boolean>) object, fieldId);
            case 18 :
                return onConsentCheckedChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        // Unknown ids mark nothing dirty and report no change.
        return false;
    }
    /**
     * Every handler follows one pattern: only a whole-value change, reported as BR._all, sets its
     * bit and returns true, while a change of any other property id returns false and leaves the
     * mask alone.
     */
    private boolean onHeaderVisibleChanged(MutableLiveData<Boolean> Value, int fieldId) {
        // LiveData observers report their changes with BR._all, so a posted value always takes
        // this branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onConsentTextFlagChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads isDobDisplay and reapplies only the birthday dropdown's visibility.
     */
    public final boolean onBirthdayVisibleChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 updates only the birthday dropdown's text, not its visibility or state.
     */
    public final boolean onBirthdayChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBirthdayStateChanged(MutableLiveData<java.lang.Integer> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDropDownStateChanged(MutableLiveData<java.lang.Integer> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 triggers only the email text update; the email listener and title stay untouched.
     */
    public final boolean onEmailChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGivenNameMessageChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDropDownTitleChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFamilyNameChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderTextChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFamilyNameMessageChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 toggles the family-name field's error flag; the error message text has its own
     * bit 0x800.
     */
    public final boolean onFamilyNameErrorChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGivenNameChanged(MutableLiveData<java.lang.String> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 drives the continue button's loading animation.
     */
    private boolean onContinueAnimationChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipVisibilityChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGivenNameErrorChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onConsentVisibilityChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40000 is the consent checkbox's checked state; a user tick writes the same LiveData
     * back through consentCheckedChangedListener and so returns here.
     */
    private boolean onConsentCheckedChanged(MutableLiveData<Boolean> Value, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared in one locked step, so a change that arrives while views
        // are being updated sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every block below sees the same view model even if
        // setViewModel runs concurrently.
        PersonalInfoViewModel viewModel = mViewModel;
        // These defaults, null, 0 and false, are what the views receive when the view model or one
        // of its LiveData is null.
        DropdownListener<CxLrpDropDown> viewModelTitleListener = null;
        DropdownListener<CxLrpDropDown> viewModelBirthdayListener = null;
        java.lang.String viewModelGivenNameMessage = null;
        int viewModelTipsVisibleViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFamilyName = null;
        boolean viewModelContinueAnimation = false;
        java.lang.String consentCheckboxText = null;
        int viewModelBirthdayVisibleViewVISIBLEViewGONE = 0;
        int viewModelBirthdayState = 0;
        TextFieldListener<CXLrpTextField> viewModelEmailAddressListener = null;
        java.lang.String viewModelGivenNameTooltip = null;
        TextFieldListener<CXLrpTextField> viewModelFamilyNameListener = null;
        int viewModelConsentVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelGivenNameError = false;
        boolean viewModelFamilyNameError = false;
        java.lang.String viewModelGivenName = null;
        java.lang.String viewModelHeaderText = null;
        java.lang.String viewModelBirthday = null;
        AllCheckClickListener viewModelOnAllCheckClickedListener = null;
        TextFieldListener<CXLrpTextField> viewModelGivenNameListener = null;
        boolean viewModelConsentChecked = false;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelFamilyNameMessage = null;
        int viewModelTitleState = 0;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelEmail = null;
        int viewModelCollapsableTitleViewVISIBLEViewGONE = 0;
        // 0x1fffff covers bits 0 to 20: the 19 LiveData bits, the view-model bit and the
        // full-invalidation bit; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Each mask is 0x180000, meaning full invalidation or a new view model, plus that
            // value's own bit; here bit 0 is the header visibility LiveData.
            long dirtyFlags_0 = dirtyFlags & 0x180001L;
            if (dirtyFlags_0 != 0) {
                LiveData viewModelHeaderVisible = viewModel != null ? viewModel.getShowFragmentTitle() : null;
                // Moves the observer in slot 0 to the current LiveData, or removes it when null,
                // so a swapped view model stops driving this binding through its old LiveData.
                updateLiveDataRegistration(0, viewModelHeaderVisible);
                // safeUnbox turns a null Boolean into false, so a missing or unset value hides the
                // header.
                boolean headerVisible = ViewDataBinding.safeUnbox(viewModelHeaderVisible != null ? (Boolean) viewModelHeaderVisible.getValue() : null);
                // Records which branch was taken in high bits of the local copy only; mDirtyFlags
                // was already cleared, so these bits do not carry into the next pass.
                if ((dirtyFlags_0) != 0) {
                    if (headerVisible) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // Example: a value of true gives View.VISIBLE and false or null gives View.GONE,
                // applied to both the header and the view at index 2.
                viewModelCollapsableTitleViewVISIBLEViewGONE = headerVisible ? View.VISIBLE : View.GONE;
            }
            long dirtyFlags_1 = dirtyFlags & 0x180002L;
            if (dirtyFlags_1 != 0) {
                // The isGDPR flag does not reach a view directly; it picks which localized
                // checkbox message is shown.
                LiveData viewModelConsentTextFlag = viewModel != null ? viewModel.isGDPR() : null;
                updateLiveDataRegistration(1, viewModelConsentTextFlag);
                boolean consentTextFlag = ViewDataBinding.safeUnbox(viewModelConsentTextFlag != null ? (Boolean) viewModelConsentTextFlag.getValue() : null);
                if ((dirtyFlags_1) != 0) {
                    if (consentTextFlag) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // A true flag selects the GDPR variant of the tickbox message key, and false or
                // null selects the plain key.
                consentCheckboxText = LocalizedStrings.getLocalizedString(consentTextFlag ? "newSignUp.email.tickboxMessage.GDPR" : "newSignUp.email.tickboxMessage");
            }
            // Listeners, tooltip and subtitle are plain getters, not LiveData, so they are
            // refreshed only on a new view model or full invalidation; with a null view model they
            // stay null and are set on the views as null.
            if ((dirtyFlags & 0x180000L) != 0 && viewModel != null) {
                viewModelGivenNameListener = viewModel.getGivenNameListener();
                viewModelTitleListener = viewModel.getTitleListener();
                viewModelBirthdayListener = viewModel.getDateListener();
                viewModelEmailAddressListener = viewModel.getEmailListener();
                viewModelGivenNameTooltip = viewModel.getGivenNameTips();
                viewModelSubtitle = viewModel.getPersonalInfoDetails();
                viewModelFamilyNameListener = viewModel.getFamilyNameListener();
                // the click listener is created once and reused for every view model
                AllCheckClickListener allCheckClickListener = this.mViewModelOnAllCheckClickedAndroidViewViewOnClickListener;
                if (allCheckClickListener == null) {
                    allCheckClickListener = new AllCheckClickListener();
                    this.mViewModelOnAllCheckClickedAndroidViewViewOnClickListener = allCheckClickListener;
                }
                // withViewModel returns the cached listener pointed at this view model; it would
                // return null for a null one, but this line is only reached when the view model is
                // non-null.
                viewModelOnAllCheckClickedListener = allCheckClickListener.withViewModel(viewModel);
            }
            long dirtyFlags_2 = dirtyFlags & 0x180004L;
            if (dirtyFlags_2 != 0) {
                LiveData viewModelBirthdayVisible = viewModel != null ? viewModel.isDobDisplay() : null;
                updateLiveDataRegistration(2, viewModelBirthdayVisible);
                boolean birthdayVisible = ViewDataBinding.safeUnbox(viewModelBirthdayVisible != null ? (Boolean) viewModelBirthdayVisible.getValue() : null);
                if ((dirtyFlags_2) != 0) {
                    if (birthdayVisible) {
                        dirtyFlags |= 0x40000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                viewModelBirthdayVisibleViewVISIBLEViewGONE = birthdayVisible ? View.VISIBLE : View.GONE;
            }
            // Birthday text, slot 3; a null LiveData or value yields null text.
            if ((dirtyFlags & 0x180008L) != 0) {
                LiveData viewModelBirthdayLiveData = viewModel != null ? viewModel.getBirthday() : null;
                updateLiveDataRegistration(3, viewModelBirthdayLiveData);
                viewModelBirthday = viewModelBirthdayLiveData != null ? (java.lang.String) viewModelBirthdayLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData viewModelBirthdayStateLiveData = viewModel != null ? viewModel.getBirthdayState() : null;
                updateLiveDataRegistration(4, viewModelBirthdayStateLiveData);
                // A null Integer state unboxes to 0, which becomes the birthday dropdown's field
                // state.
                viewModelBirthdayState = ViewDataBinding.safeUnbox(viewModelBirthdayStateLiveData != null ? (Integer) viewModelBirthdayStateLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData viewModelTitleStateLiveData = viewModel != null ? viewModel.getTitleState() : null;
                updateLiveDataRegistration(5, viewModelTitleStateLiveData);
                // A null title state likewise becomes 0 for the title dropdown.
                viewModelTitleState = ViewDataBinding.safeUnbox(viewModelTitleStateLiveData != null ? (Integer) viewModelTitleStateLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                LiveData viewModelEmailLiveData = viewModel != null ? viewModel.getEmail() : null;
                updateLiveDataRegistration(6, viewModelEmailLiveData);
                viewModelEmail = viewModelEmailLiveData != null ? (java.lang.String) viewModelEmailLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData viewModelGivenNameMessageLiveData = viewModel != null ? viewModel.getGivenNameErrorMessage() : null;
                updateLiveDataRegistration(7, viewModelGivenNameMessageLiveData);
                viewModelGivenNameMessage = viewModelGivenNameMessageLiveData != null ? (java.lang.String) viewModelGivenNameMessageLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                LiveData viewModelTitleLiveData = viewModel != null ? viewModel.getTitle() : null;
                updateLiveDataRegistration(8, viewModelTitleLiveData);
                viewModelTitle = viewModelTitleLiveData != null ? (java.lang.String) viewModelTitleLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData viewModelFamilyNameLiveData = viewModel != null ? viewModel.getFamilyName() : null;
                updateLiveDataRegistration(9, viewModelFamilyNameLiveData);
                viewModelFamilyName = viewModelFamilyNameLiveData != null ? (java.lang.String) viewModelFamilyNameLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                // The header text comes from getFragmentTitle, the same LiveData that
                // titleTextChanged writes back to.
                LiveData viewModelHeaderTextLiveData = viewModel != null ? viewModel.getFragmentTitle() : null;
                updateLiveDataRegistration(10, viewModelHeaderTextLiveData);
                viewModelHeaderText = viewModelHeaderTextLiveData != null ? (java.lang.String) viewModelHeaderTextLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                LiveData viewModelFamilyNameMessageLiveData = viewModel != null ? viewModel.getFamilyNameErrorMessage() : null;
                updateLiveDataRegistration(11, viewModelFamilyNameMessageLiveData);
                viewModelFamilyNameMessage = viewModelFamilyNameMessageLiveData != null ? (java.lang.String) viewModelFamilyNameMessageLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x181000L) != 0) {
                LiveData viewModelFamilyNameErrorLiveData = viewModel != null ? viewModel.getFamilyNameError() : null;
                updateLiveDataRegistration(12, viewModelFamilyNameErrorLiveData);
                viewModelFamilyNameError = ViewDataBinding.safeUnbox(viewModelFamilyNameErrorLiveData != null ? (Boolean) viewModelFamilyNameErrorLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x182000L) != 0) {
                LiveData viewModelGivenNameLiveData = viewModel != null ? viewModel.getGivenName() : null;
                updateLiveDataRegistration(13, viewModelGivenNameLiveData);
                viewModelGivenName = viewModelGivenNameLiveData != null ? (java.lang.String) viewModelGivenNameLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                LiveData viewModelContinueAnimationLiveData = viewModel != null ? viewModel.getShowCtaLoading() : null;
                updateLiveDataRegistration(14, viewModelContinueAnimationLiveData);
                viewModelContinueAnimation = ViewDataBinding.safeUnbox(viewModelContinueAnimationLiveData != null ? (Boolean) viewModelContinueAnimationLiveData.getValue() : null);
            }
            // Mask 0x188000 combines bit 15, the email tips LiveData, with the view-model and
            // invalidation bits.
            long dirtyFlags_3 = dirtyFlags & 0x188000L;
            if (dirtyFlags_3 != 0) {
                LiveData viewModelTipsVisible = viewModel != null ? viewModel.getMIsEmailTipsShow() : null;
                updateLiveDataRegistration(15, viewModelTipsVisible);
                boolean tipsVisible = ViewDataBinding.safeUnbox(viewModelTipsVisible != null ? (Boolean) viewModelTipsVisible.getValue() : null);
                if ((dirtyFlags_3) != 0) {
                    if (tipsVisible) {
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                // true shows the tips message and false or null hides it with GONE, which also
                // frees its layout space.
                viewModelTipsVisibleViewVISIBLEViewGONE = tipsVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190000L) != 0) {
                LiveData viewModelGivenNameErrorLiveData = viewModel != null ? viewModel.getGivenNameError() : null;
                updateLiveDataRegistration(16, viewModelGivenNameErrorLiveData);
                viewModelGivenNameError = ViewDataBinding.safeUnbox(viewModelGivenNameErrorLiveData != null ? (Boolean) viewModelGivenNameErrorLiveData.getValue() : null);
            }
            // Bit 17 is the consent checkbox's visibility from isShowCheckBox.
            long dirtyFlags_4 = dirtyFlags & 0x1a0000L;
            if (dirtyFlags_4 != 0) {
                LiveData viewModelConsentVisible = viewModel != null ? viewModel.isShowCheckBox() : null;
                updateLiveDataRegistration(17, viewModelConsentVisible);
                boolean consentVisible = ViewDataBinding.safeUnbox(viewModelConsentVisible != null ? (Boolean) viewModelConsentVisible.getValue() : null);
                if ((dirtyFlags_4) != 0) {
                    if (consentVisible) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                viewModelConsentVisibleViewVISIBLEViewGONE = consentVisible ? View.VISIBLE : View.GONE;
            }
            // Checked state, slot 18; a null value unboxes to unchecked.
            if ((dirtyFlags & 0x1c0000L) != 0) {
                LiveData viewModelConsentCheckedLiveData = viewModel != null ? viewModel.getMEmailChecked() : null;
                updateLiveDataRegistration(18, viewModelConsentCheckedLiveData);
                viewModelConsentChecked = ViewDataBinding.safeUnbox(viewModelConsentCheckedLiveData != null ? (Boolean) viewModelConsentCheckedLiveData.getValue() : null);
            }
        }
        // Only full invalidation reaches this block: fixed localized texts and the inverse
        // listeners are installed once per invalidateAll, not on each view model change, since
        // they read mViewModel at the moment they fire.
        if ((dirtyFlags & 0x100000L) != 0) {
            CXCtaButton.setText(this.btContinue, LocalizedStrings.getLocalizedString("newSignUp.personalInfo.buttonContinue"));
            // Hooks the inverse listener so that toggling the checkbox writes into
            // getMEmailChecked.
            CXCtaCheckBox.setOnCheckedChanged(this.cxcbConsentOptional, consentCheckedChangedListener);
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.cxtfEmailAddress, emailAddressTextChanged);
            this.cxtfEmailAddress.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.email.inputFieldEmail"));
            CxLrpDropDown.CxLrpDropDownBinder.setListener(this.dropDownTitle, dropDownTitleTextChanged);
            this.dropDownTitle.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.dropdownTitle.error"));
            this.dropDownTitle.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.dropdownTitle.text"));
            CxLrpDropDown.CxLrpDropDownBinder.setListener(this.dropdownBirthday, birthdayTextChanged);
            this.dropdownBirthday.setTextFieldNotifyMessage(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldBirthday.error"));
            this.dropdownBirthday.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldBirthday"));
            // Only the after-text-changed slot is used, so each edit of the header text calls
            // titleTextChanged.
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, titleTextChanged);
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.tfFamilyName, familyNameTextChanged);
            this.tfFamilyName.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldFamilyName"));
            CXLrpTextField.CXLrpTextFieldBinder.setListener(this.tfGivenName, givenNameTextChanged);
            this.tfGivenName.setTextFieldTitle(LocalizedStrings.getLocalizedString("newSignUp.personalInfo.inputFieldGivenName"));
            this.tmMessage.setTipMessage(LocalizedStrings.getLocalizedString("newSignUp.emailAddress.reminder"));
        }
        // Applied whenever the loading flag's bit, the view-model bit or the invalidation bit is
        // set, so the button's animation follows getShowCtaLoading.
        if ((dirtyFlags & 0x184000L) != 0) {
            CXCtaButton.setShowAnimation(this.btContinue, viewModelContinueAnimation);
        }
        // Listeners from the view model are attached here; a null view model clears them by
        // passing null.
        if ((dirtyFlags & 0x180000L) != 0) {
            this.cxcbConsentOptional.setOnClickListener(viewModelOnAllCheckClickedListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.cxtfEmailAddress, viewModelEmailAddressListener);
            CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.dropDownTitle, viewModelTitleListener);
            CxLrpDropDown.CxLrpDropDownBinder.setDropdownListener(this.dropdownBirthday, viewModelBirthdayListener);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelSubtitle);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.tfFamilyName, viewModelFamilyNameListener);
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldListener(this.tfGivenName, viewModelGivenNameListener);
            this.ttGivenName.setTooltipText(viewModelGivenNameTooltip);
        }
        // Consent checkbox visibility from isShowCheckBox, GONE when false or null.
        if ((dirtyFlags & 0x1a0000L) != 0) {
            this.cxcbConsentOptional.setVisibility(viewModelConsentVisibleViewVISIBLEViewGONE);
        }
        // Sets the checked state only when bit 0x40000 or a higher bit is set, so unrelated
        // changes never reset a user's tick.
        if ((dirtyFlags & 0x1c0000L) != 0) {
            CXCtaCheckBox.setChecked(this.cxcbConsentOptional, viewModelConsentChecked);
        }
        // The message text changes only with the GDPR flag, or on view model change or full
        // invalidation.
        if ((dirtyFlags & 0x180002L) != 0) {
            this.cxcbConsentOptional.setCtaCheckboxText(consentCheckboxText);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            // Writing the LiveData value back to the field also runs after a user edit has gone
            // through emailAddressTextChanged, because that write sets bit 0x40 again.
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.cxtfEmailAddress, viewModelEmail);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.dropDownTitle, viewModelTitle);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // The title dropdown's state number comes straight from getTitleState, 0 when unset.
            this.dropDownTitle.setTextFieldState(viewModelTitleState);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            // The birthday dropdown is hidden with GONE unless isDobDisplay is true.
            this.dropdownBirthday.setVisibility(viewModelBirthdayVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            CxLrpDropDown.CxLrpDropDownBinder.setTextFieldInputText(this.dropdownBirthday, viewModelBirthday);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            this.dropdownBirthday.setTextFieldState(viewModelBirthdayState);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelHeaderText);
        }
        // The header text view and the view at index 2 always share one visibility value.
        if ((dirtyFlags & 0x180001L) != 0) {
            this.mboundView1.setVisibility(viewModelCollapsableTitleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewModelCollapsableTitleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180200L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.tfFamilyName, viewModelFamilyName);
        }
        // Error flag and error message of the family-name field are updated independently, each by
        // its own bit.
        if ((dirtyFlags & 0x181000L) != 0) {
            this.tfFamilyName.setTextFieldIsError(viewModelFamilyNameError);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.tfFamilyName.setTextFieldNotifyMessage(viewModelFamilyNameMessage);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            CXLrpTextField.CXLrpTextFieldBinder.setTextFieldInputText(this.tfGivenName, viewModelGivenName);
        }
        // Same split for the given-name field: bit 0x10000 for the error flag, 0x80 for its
        // message.
        if ((dirtyFlags & 0x190000L) != 0) {
            this.tfGivenName.setTextFieldIsError(viewModelGivenNameError);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            this.tfGivenName.setTextFieldNotifyMessage(viewModelGivenNameMessage);
        }
        // Tips message visibility follows getMIsEmailTipsShow.
        if ((dirtyFlags & 0x188000L) != 0) {
            this.tmMessage.setVisibility(viewModelTipsVisibleViewVISIBLEViewGONE);
        }
    }

    // Listener Stub Implementations
    public static class AllCheckClickListener implements View.OnClickListener{
        private PersonalInfoViewModel value;
        /**
         * Stores the view model and returns this listener, or null when the view model is null, so
         * the checkbox gets no click listener without a view model.
         */
        public PersonalInfoBinding.AllCheckClickListener withViewModel(PersonalInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the stored view model's onEmailCheckedClick.
            this.value.onEmailCheckedClick(arg0);
        }
    }
    /**
     * Reverse half of the checkbox's two-way binding: reads the widget's checked state and stores
     * it in getMEmailChecked.
     */
    private InverseBindingListener consentCheckedChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The widget value is read first, before the view model, so it reflects the state that
            // fired this callback.
            boolean callbackArg_0 = CXCtaCheckBox.getChecked(PersonalInfoBinding.this.cxcbConsentOptional);
            // localize variables for thread safety
            // viewModelConsentChecked
            MutableLiveData<Boolean> viewModelConsentChecked = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalInfoViewModel viewModel = mViewModel;

            // With no view model, or a null LiveData, the user's change is dropped and nothing is
            // written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelConsentChecked = viewModel.getMEmailChecked();
                if (viewModelConsentChecked != null) {
                    // setValue must run on the main thread; it notifies this binding's own
                    // observer, which marks bit 0x40000 dirty.
                    viewModelConsentChecked.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the email field's text into getEmail; the resulting rebind pushes the same text back
     * through setTextFieldInputText.
     */
    private InverseBindingListener emailAddressTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(PersonalInfoBinding.this.cxtfEmailAddress);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelEmailAddressInput
            MutableLiveData<java.lang.String> viewModelEmailAddressInput = null;
            // viewModel
            PersonalInfoViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelEmailAddressInput = viewModel.getEmail();
                if (viewModelEmailAddressInput != null) {
                    viewModelEmailAddressInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the title dropdown's text into getTitle, which feeds bit 0x100.
     */
    private InverseBindingListener dropDownTitleTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = CxLrpDropDown.CxLrpDropDownBinder.getTextFieldInputText(PersonalInfoBinding.this.dropDownTitle);
            // localize variables for thread safety
            // viewModelTitle
            MutableLiveData<java.lang.String> viewModelTitle = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalInfoViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelTitle = viewModel.getTitle();
                if (viewModelTitle != null) {
                    viewModelTitle.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the birthday dropdown's text into getBirthday, skipping the write when the view model
     * or its LiveData is null.
     */
    private InverseBindingListener birthdayTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = CxLrpDropDown.CxLrpDropDownBinder.getTextFieldInputText(PersonalInfoBinding.this.dropdownBirthday);
            // localize variables for thread safety
            // viewModelDateOfBirth != null
            boolean viewModelDateOfBirthJavaLangObjectNull = false;
            // viewModelDateOfBirth
            MutableLiveData<java.lang.String> viewModelDateOfBirth = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalInfoViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelDateOfBirth = viewModel.getBirthday();

                viewModelDateOfBirthJavaLangObjectNull = (viewModelDateOfBirth) != (null);
                if (viewModelDateOfBirthJavaLangObjectNull) {
                    viewModelDateOfBirth.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the header text view's text into getFragmentTitle, the LiveData that fills the header
     * at bit 0x400.
     */
    private InverseBindingListener titleTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Goes through the static accessor to read the private header view, as a String.
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(PersonalInfoBinding.getTitleView(PersonalInfoBinding.this));
            // localize variables for thread safety
            // viewModel
            PersonalInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelHeader
            MutableLiveData<java.lang.String> viewModelHeader = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelHeader = viewModel.getFragmentTitle();
                if (viewModelHeader != null) {
                    viewModelHeader.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the family-name field's text into getFamilyName, which feeds bit 0x200.
     */
    private InverseBindingListener familyNameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(PersonalInfoBinding.this.tfFamilyName);
            // localize variables for thread safety
            // viewModelFamilyNameInput
            MutableLiveData<java.lang.String> viewModelFamilyNameInput = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            PersonalInfoViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelFamilyNameInput = viewModel.getFamilyName();
                if (viewModelFamilyNameInput != null) {
                    viewModelFamilyNameInput.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Copies the given-name field's text into getGivenName, which feeds bit 0x2000.
     */
    private InverseBindingListener givenNameTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = CXLrpTextField.CXLrpTextFieldBinder.getTextFieldInputText(PersonalInfoBinding.this.tfGivenName);
            // localize variables for thread safety
            // viewModelGivenNameInput != null
            boolean viewModelGivenNameInputJavaLangObjectNull = false;
            // viewModel
            PersonalInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModelGivenNameInput
            MutableLiveData<java.lang.String> viewModelGivenNameInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGivenNameInput = viewModel.getGivenName();

                // Null check on the LiveData itself; with no LiveData the edit stays only in the
                // view.
                viewModelGivenNameInputJavaLangObjectNull = (viewModelGivenNameInput) != (null);
                if (viewModelGivenNameInputJavaLangObjectNull) {
                    viewModelGivenNameInput.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
