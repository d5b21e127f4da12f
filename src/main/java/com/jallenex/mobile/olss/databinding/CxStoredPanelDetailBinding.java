/*
 * Keeps a grid of title and value text views in step with a StoredPanelViewModel and the
 * StoredSolleBexInfo returned by its getStoredTDCommonInfo. Setting the view model, or any change
 * to an ObservableField it exposes, sets one bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits, re-reads only the fields whose bits are set,
 * and re-registers listeners on whichever field objects it read. It then writes the texts and row
 * visibilities. Titles come from the view model and values from the common info object, while the
 * dob, gender and HKID rows can be hidden by rule. Every read and write of mDirtyFlags happens
 * under the binding's own lock, so a field callback that arrives during a bind leaves its bit for
 * the next pass.
 */
package com.jallenex.mobile.olss.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredItemViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

public class CxStoredPanelDetailBinding extends StoredPanelDetailBinding2  {

    /**
     * Both tables are null because the layout has no included layouts and no views located only by
     * id, so mapBindings finds every view through its layout tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.GridLayout gridLayout;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView familyNameTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedFamilyNameValue;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView givenNameTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedGivenNameValue;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView solleBexTypeTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedTDTypeValue;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView solleBexNumTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedTDNumberValue;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView nationalityTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView nationalityValue;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView expiryDateTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedExpiryDateValue;
    @NonNull
    private final android.widget.LinearLayout genderContainer;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView genderTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedGenderValue;
    @NonNull
    private final android.widget.LinearLayout dobContainer;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView dobTitle;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedDobValue;
    @NonNull
    private final android.widget.LinearLayout hkidContainer;
    /**
     * Despite its name, executeBindings fills this view with the upper-cased HKID document-number
     * title from the view model, not with a stored value.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView hkidDocNumValue;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView storedHkidValue;

    /**
     * Bits 0 to 22 mirror the local field ids, so bit = 1 << id; for example id 13, the common
     * info object, is 0x2000 and id 15, the view model, is 0x8000. Bit 23 (0x800000) is set only
     * by invalidateAll and is part of every mask below, which forces a full rebind. Higher bits
     * such as 0x1000000 to 0x800000000 are never stored here; executeBindings ORs them into its
     * local copy to record which branch a condition took.
     */
    private long mDirtyFlags = -1L;

    public CxStoredPanelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 views sit at binding indices 0 to 21, and this count must match the array indices
        // read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public CxStoredPanelDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 23 is the number of observable slots, local field ids 0 to 22, that updateRegistration
        // and onFieldChange use below.
        super(bindingComponent, root, 23);

        // Views are taken by their binding index, not in field order. Each view's tag is cleared
        // once it is held, because mapBindings used that tag only to find it.
        this.gridLayout  = (android.widget.GridLayout) bindings[0];
        this.gridLayout .setTag(null);
        this.familyNameTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.familyNameTitle .setTag(null);
        this.nationalityValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[10];
        this.nationalityValue .setTag(null);
        this.expiryDateTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[11];
        this.expiryDateTitle .setTag(null);
        this.storedExpiryDateValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[12];
        this.storedExpiryDateValue .setTag(null);
        this.genderContainer  = (android.widget.LinearLayout) bindings[13];
        this.genderContainer .setTag(null);
        this.genderTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[14];
        this.genderTitle .setTag(null);
        this.storedGenderValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[15];
        this.storedGenderValue .setTag(null);
        this.dobContainer  = (android.widget.LinearLayout) bindings[16];
        this.dobContainer .setTag(null);
        this.dobTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[17];
        this.dobTitle .setTag(null);
        this.storedDobValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[18];
        this.storedDobValue .setTag(null);
        this.hkidContainer  = (android.widget.LinearLayout) bindings[19];
        this.hkidContainer .setTag(null);
        this.storedFamilyNameValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.storedFamilyNameValue .setTag(null);
        this.hkidDocNumValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[20];
        this.hkidDocNumValue .setTag(null);
        this.storedHkidValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[21];
        this.storedHkidValue .setTag(null);
        this.givenNameTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.givenNameTitle .setTag(null);
        this.storedGivenNameValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4];
        this.storedGivenNameValue .setTag(null);
        this.solleBexTypeTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5];
        this.solleBexTypeTitle .setTag(null);
        this.storedTDTypeValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.storedTDTypeValue .setTag(null);
        this.solleBexNumTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[7];
        this.solleBexNumTitle .setTag(null);
        this.storedTDNumberValue  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[8];
        this.storedTDNumberValue .setTag(null);
        this.nationalityTitle  = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[9];
        this.nationalityTitle .setTag(null);
        // Links the root view to this binding so the binding can be looked up again from the root.
        setRootTag(root);
        // The constructor ends by marking everything dirty, so the first executeBindings fills
        // every view and applies the encrypt and mask calls, which run only under the invalidate
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs the flags. Any pending field bits are dropped, but
                // bit 23 alone already selects every read and write branch.
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a change that arrived while a bind was running,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the detailvm id is accepted. A value of the wrong type for that id fails the cast
        // with a ClassCastException instead of returning false.
        if (BindingVariableIds.detailvm == variableId) {
            setDetailViewModel((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) variable);
        }
        else {
            // Returning false tells the caller that this layout has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailViewModel(@Nullable com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel DetailViewModel) {
        // Slot 15 is moved to the new view model, dropping the listener on the old one, so later
        // notifyChange calls from the new object reach onChangeDetailvm. Passing null just
        // unregisters the slot.
        updateRegistration(15, DetailViewModel);
        this.mDetailvm = DetailViewModel;
        synchronized(this) {
            // 0x8000 appears in every read mask, so a new view model re-reads all titles and
            // values, and the common info object too.
            mDirtyFlags |= 0x8000L;
        }
        // Lets anything observing this binding itself see that the detailvm variable changed.
        notifyPropertyChanged(BindingVariableIds.detailvm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration. Each case casts to the type
        // that was registered in that slot, so a slot must keep one observable type; for example
        // slot 10 and slot 12 hold Boolean fields while most others hold String fields.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailvmDobFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDetailvmExpiryDateFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailvmFamilyNameFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailvmSolleBexNumFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDType((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailvmHKidDocNumFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDDOB((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDetailvmSolleBexTypeFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeStoredHKidTDNumber((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDNumber((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDetailvmIsNationality((ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeDetailvmGenderFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDetailvmIsScanHKidFieldsVisible((ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeStoredTDCommonInfo((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo) object, fieldId);
            case 14 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDGivenName((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDetailvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) object, fieldId);
            case 16 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDFamilyName((ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDGender((ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDExpiryDate((ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeDetailvmGivenNameFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeDetailvmNationalityFieldTitle((ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeDetailvmGetStoredTDCommonInfoStoredTDNationality((ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeStoredTDCountryOfIssuance((ObservableField<java.lang.String>) object, fieldId);
        }
        // A slot id outside 0 to 22 is ignored and causes no rebind.
        return false;
    }
    /**
     * Each handler reacts only to _all, the id an ObservableField sends from set(). For
     * StoredPanelViewModel and StoredSolleBexInfo, only a whole-object notifyChange marks the
     * bit, not a change to one named property. Returning true asks the base class to rebind.
     */
    public final boolean onChangeDetailvmDobFieldTitle(ObservableField<java.lang.String> DetailvmDobFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmExpiryDateFieldTitle(ObservableField<java.lang.String> DetailvmExpiryDateFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmFamilyNameFieldTitle(ObservableField<java.lang.String> DetailvmFamilyNameFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmSolleBexNumFieldTitle(ObservableField<java.lang.String> DetailvmSolleBexNumFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDType(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDType, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmHKidDocNumFieldTitle(ObservableField<java.lang.String> DetailvmHKidDocNumFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDDOB(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDDOB, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmSolleBexTypeFieldTitle(ObservableField<java.lang.String> DetailvmSolleBexTypeFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStoredHKidTDNumber(ObservableField<java.lang.String> StoredHKidTDNumber, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDNumber(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDNumber, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmIsNationality(ObservableField<java.lang.Boolean> DetailvmIsNationality, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGenderFieldTitle(ObservableField<java.lang.String> DetailvmGenderFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmIsScanHKidFieldsVisible(ObservableField<java.lang.Boolean> DetailvmIsScanHKidFieldsVisible, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStoredTDCommonInfo(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo StoredTDCommonInfo, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDGivenName(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDGivenName, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x8000 bit as setDetailViewModel, so a whole-object change on the current view
     * model re-reads every derived field without swapping the object.
     */
    private boolean onChangeDetailvm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel DetailViewModel, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDFamilyName(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDFamilyName, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDGender(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDGender, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDExpiryDate(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDExpiryDate, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGivenNameFieldTitle(ObservableField<java.lang.String> DetailvmGivenNameFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmNationalityFieldTitle(ObservableField<java.lang.String> DetailvmNationalityFieldTitle, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailvmGetStoredTDCommonInfoStoredTDNationality(ObservableField<java.lang.String> DetailvmGetStoredTDCommonInfoStoredTDNationality, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStoredTDCountryOfIssuance(ObservableField<java.lang.String> StoredTDCountryOfIssuance, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A callback during the rest of this
        // method sets its bit in the now-empty field and schedules another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses a single view model even if setDetailViewModel runs
        // meanwhile. A null view model yields null texts, false booleans and unregistered slots.
        StoredPanelViewModel detailvm = mDetailvm;
        java.lang.String storedExpiryDateValueGet = null;
        java.lang.String detailvmGenderFieldTitleGet = null;
        java.lang.String storedHkidValueGet = null;
        boolean detailvmIsNationalityGet = false;
        boolean hkidDocNumFieldTitleNotNull = false;
        java.lang.String detailvmFamilyNameFieldTitleGet = null;
        java.lang.String detailvmDobFieldTitleGet = null;
        java.lang.String detailvmHKidDocNumFieldTitleGet = null;
        java.lang.String storedGenderValueGet = null;
        java.lang.String storedTDNumberValueGet = null;
        boolean storedHkidNotEmpty = false;
        java.lang.String storedDobValueGet = null;
        // The hidden HKID row uses GONE, so it also gives up its space in the grid.
        int hkidHiddenVisibility = View.GONE;
        java.lang.String detailvmNationalityFieldTitleGet = null;
        // Visible is only a default. The value is used only when the gender block below runs,
        // because the setVisibility call is guarded by the same mask.
        int genderContainerVisibility = View.VISIBLE;
        java.lang.String detailvmSolleBexNumFieldTitleGet = null;
        java.lang.String detailvmExpiryDateFieldTitleGet = null;
        int dobContainerVisibility = View.VISIBLE;
        java.lang.String storedTDTypeValueGet = null;
        java.lang.String storedFamilyNameValueGet = null;
        java.lang.String detailvmSolleBexTypeFieldTitleGet = null;
        StoredSolleBexInfo storedTDCommonInfoGet = null;
        java.lang.String storedGivenNameValueGet = null;
        java.lang.String detailvmGivenNameFieldTitleGet = null;

        // 0xffffff covers bits 0 to 23, which are all bits that can be stored. The guard skips
        // only the reads when nothing is dirty; the optional scan and nationality reads further
        // down are guarded by derived bits that only these reads set.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Each mask is the field's own bit plus 0x8000 for the view model and 0x800000 for
            // invalidate. For example, a change to dobFieldTitle sets 0x1, and 0x808001 & 0x1 is
            // non-zero, so only this title is re-read.
            if ((dirtyFlags & 0x808001L) != 0) {
                ObservableField<java.lang.String> detailvmDobFieldTitle = null;
                if (detailvm != null) {
                    detailvmDobFieldTitle = detailvm.dobFieldTitle;
                }
                // The registration is redone on every read, so slot 0 follows whichever
                // ObservableField the current view model holds. It becomes empty when there is
                // none.
                updateRegistration(0, detailvmDobFieldTitle);
                if (detailvmDobFieldTitle != null) {
                    detailvmDobFieldTitleGet = detailvmDobFieldTitle.get();
                }
            }
            if ((dirtyFlags & 0x808002L) != 0) {
                ObservableField<java.lang.String> detailvmExpiryDateFieldTitle = null;
                if (detailvm != null) {
                    detailvmExpiryDateFieldTitle = detailvm.expiryDateFieldTitle;
                }
                updateRegistration(1, detailvmExpiryDateFieldTitle);
                if (detailvmExpiryDateFieldTitle != null) {
                    detailvmExpiryDateFieldTitleGet = detailvmExpiryDateFieldTitle.get();
                }
            }
            if ((dirtyFlags & 0x808004L) != 0) {
                ObservableField<java.lang.String> detailvmFamilyNameFieldTitle = null;
                if (detailvm != null) {
                    detailvmFamilyNameFieldTitle = detailvm.familyNameFieldTitle;
                }
                updateRegistration(2, detailvmFamilyNameFieldTitle);
                if (detailvmFamilyNameFieldTitle != null) {
                    detailvmFamilyNameFieldTitleGet = detailvmFamilyNameFieldTitle.get();
                }
            }
            if ((dirtyFlags & 0x808008L) != 0) {
                ObservableField<java.lang.String> detailvmSolleBexNumFieldTitle = null;
                if (detailvm != null) {
                    detailvmSolleBexNumFieldTitle = detailvm.solleBexNumFieldTitle;
                }
                updateRegistration(3, detailvmSolleBexNumFieldTitle);
                if (detailvmSolleBexNumFieldTitle != null) {
                    detailvmSolleBexNumFieldTitleGet = detailvmSolleBexNumFieldTitle.get();
                }
            }
            if ((dirtyFlags & 0x808020L) != 0) {
                ObservableField<java.lang.String> detailvmHKidDocNumFieldTitle = null;
                if (detailvm != null) {
                    detailvmHKidDocNumFieldTitle = detailvm.HKidDocNumFieldTitle;
                }
                updateRegistration(5, detailvmHKidDocNumFieldTitle);
                if (detailvmHKidDocNumFieldTitle != null) {
                    detailvmHKidDocNumFieldTitleGet = detailvmHKidDocNumFieldTitle.get();
                }
                // Records whether the title exists as derived bit 0x8000000 (present) or 0x4000000
                // (absent). Bit 0x8000000 is what allows the upper-casing below.
                hkidDocNumFieldTitleNotNull = detailvmHKidDocNumFieldTitleGet != null;
                if (hkidDocNumFieldTitleNotNull) {
                    dirtyFlags |= 0x8000000L;
                } else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x808080L) != 0) {
                ObservableField<java.lang.String> detailvmSolleBexTypeFieldTitle = null;
                if (detailvm != null) {
                    detailvmSolleBexTypeFieldTitle = detailvm.solleBexTypeFieldTitle;
                }
                updateRegistration(7, detailvmSolleBexTypeFieldTitle);
                if (detailvmSolleBexTypeFieldTitle != null) {
                    detailvmSolleBexTypeFieldTitleGet = detailvmSolleBexTypeFieldTitle.get();
                }
            }
            // This runs for its own flag 0x400 and also for 0x200000 and 0x400000, the nationality
            // and country-of-issuance fields. A change to either value therefore re-reads
            // isNationality, and that read picks which one the later block reads.
            if ((dirtyFlags & 0xe0a400L) != 0) {
                ObservableField<java.lang.Boolean> detailvmIsNationality = null;
                if (detailvm != null) {
                    detailvmIsNationality = detailvm.isNationality;
                }
                updateRegistration(10, detailvmIsNationality);
                // A missing field or a null value unboxes to false, which selects the
                // country-of-issuance branch. Exactly one of 0x800000000 and 0x400000000 is set
                // for the read near the end.
                detailvmIsNationalityGet = ViewDataBinding.safeUnbox(detailvmIsNationality != null ? detailvmIsNationality.get() : null);
                if (detailvmIsNationalityGet) {
                    dirtyFlags |= 0x800000000L;
                } else {
                    dirtyFlags |= 0x400000000L;
                }
            }
            if ((dirtyFlags & 0x808800L) != 0) {
                ObservableField<java.lang.String> detailvmGenderFieldTitle = null;
                if (detailvm != null) {
                    detailvmGenderFieldTitle = detailvm.genderFieldTitle;
                }
                updateRegistration(11, detailvmGenderFieldTitle);
                if (detailvmGenderFieldTitle != null) {
                    detailvmGenderFieldTitleGet = detailvmGenderFieldTitle.get();
                }
            }
            // 0x87f350 is the union of every common-info sub-mask plus 0x1000, the scan-visibility
            // flag. A change to scan visibility alone therefore still reaches the HKID-number
            // check.
            if ((dirtyFlags & 0x87f350L) != 0) {
                if (detailvm != null) {
                    storedTDCommonInfoGet = detailvm.getStoredTDCommonInfo();
                }
                // Slot 13 follows the object returned now, so a later notifyChange on a replaced
                // info object no longer reaches this binding.
                updateRegistration(13, storedTDCommonInfoGet);

                // Each nested mask includes the common info bit 0x2000, so swapping the
                // StoredSolleBexInfo object re-reads every field under it.
                if ((dirtyFlags & 0x80a010L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredTDType = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredTDType = storedTDCommonInfoGet.storedTDType;
                    }
                    updateRegistration(4, storedTDCommonInfoStoredTDType);
                    if (storedTDCommonInfoStoredTDType != null) {
                        storedTDTypeValueGet = storedTDCommonInfoStoredTDType.get();
                    }
                }
                if ((dirtyFlags & 0x80a040L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredTDDOB = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredTDDOB = storedTDCommonInfoGet.storedTDDOB;
                    }
                    updateRegistration(6, storedTDCommonInfoStoredTDDOB);
                    if (storedTDCommonInfoStoredTDDOB != null) {
                        storedDobValueGet = storedTDCommonInfoStoredTDDOB.get();
                    }
                    // TextUtils.isEmpty is true for null or "", so a date of birth that is missing
                    // or blank gives GONE. Its text is still written, so the hidden row holds null
                    // or an empty string.
                    boolean storedDobEmpty = TextUtils.isEmpty(storedDobValueGet);
                    dobContainerVisibility = storedDobEmpty ? View.GONE : View.VISIBLE;
                    if (storedDobEmpty) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                // 0x80b100 includes 0x1000, so toggling isScanHKidFieldsVisible re-tests whether a
                // stored HKID number exists. That test then decides whether the flag itself is
                // read below.
                if ((dirtyFlags & 0x80b100L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredHKidTDNumber = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredHKidTDNumber = storedTDCommonInfoGet.storedHKidTDNumber;
                    }
                    updateRegistration(8, storedTDCommonInfoStoredHKidTDNumber);
                    if (storedTDCommonInfoStoredHKidTDNumber != null) {
                        storedHkidValueGet = storedTDCommonInfoStoredHKidTDNumber.get();
                    }
                    // Only a non-empty number sets 0x2000000, and only that bit lets the
                    // scan-visibility field be read and registered. With an empty number, slot 12
                    // is not updated in this pass.
                    boolean storedHkidEmpty = TextUtils.isEmpty(storedHkidValueGet);
                    storedHkidNotEmpty = !storedHkidEmpty;
                    if (!storedHkidEmpty) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x80a200L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredTDNumber = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredTDNumber = storedTDCommonInfoGet.storedTDNumber;
                    }
                    updateRegistration(9, storedTDCommonInfoStoredTDNumber);
                    if (storedTDCommonInfoStoredTDNumber != null) {
                        storedTDNumberValueGet = storedTDCommonInfoStoredTDNumber.get();
                    }
                }
                if ((dirtyFlags & 0x80e000L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredTDGivenName = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredTDGivenName = storedTDCommonInfoGet.storedTDGivenName;
                    }
                    updateRegistration(14, storedTDCommonInfoStoredTDGivenName);
                    if (storedTDCommonInfoStoredTDGivenName != null) {
                        storedGivenNameValueGet = storedTDCommonInfoStoredTDGivenName.get();
                    }
                }
                if ((dirtyFlags & 0x81a000L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredTDFamilyName = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredTDFamilyName = storedTDCommonInfoGet.storedTDFamilyName;
                    }
                    updateRegistration(16, storedTDCommonInfoStoredTDFamilyName);
                    if (storedTDCommonInfoStoredTDFamilyName != null) {
                        storedFamilyNameValueGet = storedTDCommonInfoStoredTDFamilyName.get();
                    }
                }
                if ((dirtyFlags & 0x82a000L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredTDGender = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredTDGender = storedTDCommonInfoGet.storedTDGender;
                    }
                    updateRegistration(17, storedTDCommonInfoStoredTDGender);
                    if (storedTDCommonInfoStoredTDGender != null) {
                        storedGenderValueGet = storedTDCommonInfoStoredTDGender.get();
                    }
                    // Same rule as the date of birth: a null or empty gender hides its row, while
                    // the text is still written.
                    boolean storedGenderEmpty = TextUtils.isEmpty(storedGenderValueGet);
                    if (storedGenderEmpty) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                    genderContainerVisibility = storedGenderEmpty ? View.GONE : View.VISIBLE;
                }
                if ((dirtyFlags & 0x84a000L) != 0) {
                    ObservableField<java.lang.String> storedTDCommonInfoStoredTDExpiryDate = null;
                    if (storedTDCommonInfoGet != null) {
                        storedTDCommonInfoStoredTDExpiryDate = storedTDCommonInfoGet.storedTDExpiryDate;
                    }
                    updateRegistration(18, storedTDCommonInfoStoredTDExpiryDate);
                    if (storedTDCommonInfoStoredTDExpiryDate != null) {
                        storedExpiryDateValueGet = storedTDCommonInfoStoredTDExpiryDate.get();
                    }
                }
            }
            // The given-name and nationality titles are read outside the common info block, since
            // they belong to the view model and not to StoredSolleBexInfo.
            if ((dirtyFlags & 0x888000L) != 0) {
                ObservableField<java.lang.String> detailvmGivenNameFieldTitle = null;
                if (detailvm != null) {
                    detailvmGivenNameFieldTitle = detailvm.givenNameFieldTitle;
                }
                updateRegistration(19, detailvmGivenNameFieldTitle);
                if (detailvmGivenNameFieldTitle != null) {
                    detailvmGivenNameFieldTitleGet = detailvmGivenNameFieldTitle.get();
                }
            }
            if ((dirtyFlags & 0x908000L) != 0) {
                ObservableField<java.lang.String> detailvmNationalityFieldTitle = null;
                if (detailvm != null) {
                    detailvmNationalityFieldTitle = detailvm.nationalityFieldTitle;
                }
                updateRegistration(20, detailvmNationalityFieldTitle);
                if (detailvmNationalityFieldTitle != null) {
                    detailvmNationalityFieldTitleGet = detailvmNationalityFieldTitle.get();
                }
            }
        }

        // A StoredPanelViewModel is used through the StoredItemViewModel type here, and its
        // getStoredTDCommonInfo is called again for the nationality reads.
        StoredItemViewModel baseDetailvm = detailvm;
        boolean detailvmIsScanHKidFieldsVisibleGet = false;
        // This runs only when the HKID number was found non-empty in this pass. Otherwise the scan
        // flag stays false and the HKID row uses the hidden visibility.
        if ((dirtyFlags & 0x2000000L) != 0) {
            ObservableField<java.lang.Boolean> detailvmIsScanHKidFieldsVisible = null;
            if (detailvm != null) {
                detailvmIsScanHKidFieldsVisible = detailvm.isScanHKidFieldsVisible;
            }
            updateRegistration(12, detailvmIsScanHKidFieldsVisible);
            detailvmIsScanHKidFieldsVisibleGet = ViewDataBinding.safeUnbox(detailvmIsScanHKidFieldsVisible != null ? detailvmIsScanHKidFieldsVisible.get() : null);
        }

        java.lang.String storedCountryOfIssuanceGet = null;
        java.lang.String storedNationalityGet = null;
        // Runs only when the isNationality block ran. It fetches the common info object again and
        // registers it in slot 13 again, so this branch works even when the earlier common-info
        // block did not run.
        if ((dirtyFlags & 0xc00000000L) != 0) {
            if (baseDetailvm != null) {
                storedTDCommonInfoGet = baseDetailvm.getStoredTDCommonInfo();
            }
            updateRegistration(13, storedTDCommonInfoGet);
            // Only the chosen field is read and registered in this pass. For example, with
            // isNationality true, slot 21 is refreshed and slot 22 is left as it was.
            if ((dirtyFlags & 0x800000000L) != 0) {
                ObservableField<java.lang.String> storedTDCommonInfoStoredTDNationality = null;
                if (storedTDCommonInfoGet != null) {
                    storedTDCommonInfoStoredTDNationality = storedTDCommonInfoGet.storedTDNationality;
                }
                updateRegistration(21, storedTDCommonInfoStoredTDNationality);
                if (storedTDCommonInfoStoredTDNationality != null) {
                    storedNationalityGet = storedTDCommonInfoStoredTDNationality.get();
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                ObservableField<java.lang.String> storedTDCommonInfoStoredTDCountryOfIssuance = null;
                if (storedTDCommonInfoGet != null) {
                    storedTDCommonInfoStoredTDCountryOfIssuance = storedTDCommonInfoGet.storedTDCountryOfIssuance;
                }
                updateRegistration(22, storedTDCommonInfoStoredTDCountryOfIssuance);
                if (storedTDCommonInfoStoredTDCountryOfIssuance != null) {
                    storedCountryOfIssuanceGet = storedTDCommonInfoStoredTDCountryOfIssuance.get();
                }
            }
        }

        // Upper-casing uses String.toUpperCase, which follows the device's default locale.
        java.lang.String hkidDocNumTitleUpperCase = ((dirtyFlags & 0x8000000L) != 0 && detailvmHKidDocNumFieldTitleGet != null) ? detailvmHKidDocNumFieldTitleGet.toUpperCase() : null;

        // the HKID row is shown only when a stored HKID number exists and the scan fields are visible
        int hkidContainerVisibility = View.VISIBLE;
        // Worked case: number "A1" and scan flag true set 0x200000000 and show the row. Number ""
        // forces the flag to false and hides the row whatever the scan field holds. Number "A1"
        // with a null scan flag unboxes to false and also hides the row.
        if ((dirtyFlags & 0x80b100L) != 0) {
            if (!storedHkidNotEmpty) {
                detailvmIsScanHKidFieldsVisibleGet = false;
            }
            dirtyFlags |= detailvmIsScanHKidFieldsVisibleGet ? 0x200000000L : 0x100000000L;
            hkidContainerVisibility = detailvmIsScanHKidFieldsVisibleGet ? View.VISIBLE : hkidHiddenVisibility;
        }
        // If the title block ran, a missing title becomes "" so the view is cleared. If it did not
        // run, the value is unused because the setText below has the same mask.
        if ((dirtyFlags & 0x808020L) != 0) {
            if (!hkidDocNumFieldTitleNotNull) {
                hkidDocNumTitleUpperCase = "";
            }
        } else {
            hkidDocNumTitleUpperCase = null;
        }

        // shows the stored nationality, otherwise the country of issuance
        java.lang.String nationalityValueText = (dirtyFlags & 0xe0a400L) != 0 ? (detailvmIsNationalityGet ? storedNationalityGet : storedCountryOfIssuanceGet) : null;

        // Each write reuses the mask of the read that filled its local value. If a read mask
        // changes, its write mask must change with it, or a view would receive the local's null
        // default.
        if ((dirtyFlags & 0x808004L) != 0) {
            TextViewBindingAdapter.setText(this.familyNameTitle, detailvmFamilyNameFieldTitleGet);
        }
        // This fires on the same mask as the isNationality read, so the text switches between
        // nationality and country of issuance whenever either value or the choice changes.
        if ((dirtyFlags & 0xe0a400L) != 0) {
            TextViewBindingAdapter.setText(this.nationalityValue, nationalityValueText);
        }
        if ((dirtyFlags & 0x808002L) != 0) {
            TextViewBindingAdapter.setText(this.expiryDateTitle, detailvmExpiryDateFieldTitleGet);
        }
        if ((dirtyFlags & 0x84a000L) != 0) {
            TextViewBindingAdapter.setText(this.storedExpiryDateValue, storedExpiryDateValueGet);
        }
        if ((dirtyFlags & 0x82a000L) != 0) {
            this.genderContainer.setVisibility(genderContainerVisibility);
            TextViewBindingAdapter.setText(this.storedGenderValue, storedGenderValueGet);
        }
        if ((dirtyFlags & 0x808800L) != 0) {
            TextViewBindingAdapter.setText(this.genderTitle, detailvmGenderFieldTitleGet);
        }
        if ((dirtyFlags & 0x80a040L) != 0) {
            this.dobContainer.setVisibility(dobContainerVisibility);
            TextViewBindingAdapter.setText(this.storedDobValue, storedDobValueGet);
        }
        if ((dirtyFlags & 0x808001L) != 0) {
            TextViewBindingAdapter.setText(this.dobTitle, detailvmDobFieldTitleGet);
        }
        // Bit 23 alone guards these calls, so they run on the first bind after construction and
        // after each invalidateAll, but not when only a field changes.
        if ((dirtyFlags & 0x800000L) != 0) {
            ViewBinder.encryptControl(this.storedDobValue, true);
            ViewBinder.encryptControl(this.storedFamilyNameValue, true);
            ViewBinder.encryptControl(this.storedGivenNameValue, true);
            ViewBinder.maskControl(this.storedTDNumberValue, true);
        }
        // Uses the same mask as the HKID-number block, which includes the scan flag bit. A
        // scan-visibility change can therefore show or hide the row without rewriting its text.
        if ((dirtyFlags & 0x80b100L) != 0) {
            this.hkidContainer.setVisibility(hkidContainerVisibility);
        }
        if ((dirtyFlags & 0x81a000L) != 0) {
            TextViewBindingAdapter.setText(this.storedFamilyNameValue, storedFamilyNameValueGet);
        }
        if ((dirtyFlags & 0x808020L) != 0) {
            TextViewBindingAdapter.setText(this.hkidDocNumValue, hkidDocNumTitleUpperCase);
        }
        // 0x80a100 leaves out the scan bit 0x1000, so the number text is rewritten only when the
        // number, the info object, the view model or invalidate changes.
        if ((dirtyFlags & 0x80a100L) != 0) {
            TextViewBindingAdapter.setText(this.storedHkidValue, storedHkidValueGet);
        }
        if ((dirtyFlags & 0x888000L) != 0) {
            TextViewBindingAdapter.setText(this.givenNameTitle, detailvmGivenNameFieldTitleGet);
        }
        // The given name is written only on its own flag, 0x2000, 0x8000 or 0x800000, matching the
        // read at 0x80e000 above.
        if ((dirtyFlags & 0x80e000L) != 0) {
            TextViewBindingAdapter.setText(this.storedGivenNameValue, storedGivenNameValueGet);
        }
        if ((dirtyFlags & 0x808080L) != 0) {
            TextViewBindingAdapter.setText(this.solleBexTypeTitle, detailvmSolleBexTypeFieldTitleGet);
        }
        if ((dirtyFlags & 0x80a010L) != 0) {
            TextViewBindingAdapter.setText(this.storedTDTypeValue, storedTDTypeValueGet);
        }
        if ((dirtyFlags & 0x808008L) != 0) {
            TextViewBindingAdapter.setText(this.solleBexNumTitle, detailvmSolleBexNumFieldTitleGet);
        }
        // The document number text follows its read mask 0x80a200. The masking applied at 787 is
        // set only on full invalidation.
        if ((dirtyFlags & 0x80a200L) != 0) {
            TextViewBindingAdapter.setText(this.storedTDNumberValue, storedTDNumberValueGet);
        }
        // 0x908000 is the nationality title's bit 0x100000 plus the view model and invalidate
        // bits, separate from the value logic at 760.
        if ((dirtyFlags & 0x908000L) != 0) {
            TextViewBindingAdapter.setText(this.nationalityTitle, detailvmNationalityFieldTitleGet);
        }
    }
}
