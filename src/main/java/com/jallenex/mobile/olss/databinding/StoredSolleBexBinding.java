/*
 * Binds one panel of a stored travel-document form to a StoredPanelViewModel. The form covers
 * family and given name, document number and type, nationality, gender, date of birth, expiry date
 * and country of issuance, plus a return-permit reminder and a store checkbox. The model and each
 * observable it exposes sit in a numbered slot, 0 to 60, and a notification from slot i sets bit i
 * of mDirtyFlags. executeBindings then re-reads and re-registers only the values whose mask
 * matches, and writes them into their views. Bit 43 (a new model) and bit 61 (full invalidate) are
 * in every read mask, and bit 61 also drives one-time setup of the views. Text typed into the
 * family-name, given-name and number fields flows back into the model's document holder through
 * three inverse listeners, and the included layout at binding index 17 gets the same model,
 * lifecycle owner and rebind pass.
 */
package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredItemViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.TextFieldBindingAdapters;
import com.jallenex.mobile.uicomponent.CXCheckBox;
import com.jallenex.mobile.uicomponent.CXSelectionField;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.uicomponent.binder.TextBinder;
import com.jallenex.mobile.uicomponent.binder.ViewBinder;

/**
 * Builds on StoredSolleBexPanelBinding, which keeps the fifteen named views passed to super in the
 * constructor. This class adds the dirty-bit bookkeeping, one change handler per observable slot
 * and the pass that copies model values into those views.
 */
public class StoredSolleBexBinding extends StoredSolleBexPanelBinding {

    /**
     * Include table handed to mapBindings, so the included layout is inflated as a nested binding
     * object rather than left as a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 18 equals the number of binding slots, indices 0 to 17, that the constructor
        // unpacks from the mapBindings result.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include is declared on the view at index 0, the root LinearLayout. Its one entry
        // places the olss_cx_stored_hkid_layout binding at index 17.
        sIncludes.setIncludes(0, 
            new String[] {"olss_cx_stored_hkid_layout"},
            new int[] {17},
            new int[] {R.layout.olss_cx_stored_hkid_layout});
        // With no id table, every entry in the bindings array comes from a binding tag, and the
        // constructor clears those tags once the views are in hand.
        sViewsWithIds = null;
    }
    // views
    private final KidNameBinding mboundView0;
    /**
     * Container at index 13 whose visibility follows isStoreVisible through bit 0. It is not among
     * the views passed to the superclass, so this class holds it.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Text view at index 5 that shows returnPermitReminderField as HTML link text through
     * TextBinder, refreshed on bit 2.
     */
    @NonNull
    private final CustomTextView mboundView5;
    // variables
    private StoreCheckedListener mStoreCheckedListener;
    /**
     * Bit i, the value 1L << i, marks slot i (0 to 60) as stale. Bit 61 makes every block run, and
     * bits 62 and 63 are only ever set in the local copy inside executeBindings. The -1
     * initializer is replaced by invalidateAll in the constructor, which leaves just bit 61 set.
     */
    private long mDirtyFlags = -1L;
    private long mDirtyFlags2 = -1L;
    // Inverse Binding Event Handlers
    private InverseBindingListener cxtifFamilyNametextFieldInputTextAttrChanged = new InverseBindingListener() {
        // Two-way path for the family-name field. When the field reports a change, its current
        // text is fetched through TextFieldBindingAdapters.getTextFieldValue and stored into the
        // holder's storedTDFamilyName. That set notifies slot 29, which sets bit 29 (0x20000000)
        // and schedules a pass that writes the value back into cxtifFamilyName.
        @Override
        public void onChange() {
            // Inverse of detailcontentvm.getStoredTDCommonInfo().storedTDFamilyName.get()
            //         is detailcontentvm.getStoredTDCommonInfo().storedTDFamilyName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxtifFamilyName);
            // localize variables for thread safety
            StoredItemViewModel detailcontentvm = mDetailcontentvm;
            // Each link of the chain, from model to holder to field, may be null. A missing link
            // ends the callback without a write and without an exception, so the typed text is not
            // stored anywhere.
            if (detailcontentvm != null) {
                StoredSolleBexInfo detailcontentvmStoredSolleBexInfo = detailcontentvm.getStoredTDCommonInfo();
                if (detailcontentvmStoredSolleBexInfo != null) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDFamilyName = detailcontentvmStoredSolleBexInfo.storedTDFamilyName;
                    if (detailcontentvmStoredSolleBexInfoStoredTDFamilyName != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDFamilyName.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same two-way path for the given-name field. The text goes into storedTDGivenName, whose set
     * notifies slot 50 and sets bit 50 (0x4000000000000).
     */
    private InverseBindingListener cxtifGivenNametextFieldInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detailcontentvm.getStoredTDCommonInfo().storedTDGivenName.get()
            //         is detailcontentvm.getStoredTDCommonInfo().storedTDGivenName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxtifGivenName);
            // localize variables for thread safety
            StoredItemViewModel detailcontentvm = mDetailcontentvm;
            // As with the family name, a null model, holder or field stops the write.
            if (detailcontentvm != null) {
                StoredSolleBexInfo detailcontentvmStoredSolleBexInfo = detailcontentvm.getStoredTDCommonInfo();
                if (detailcontentvmStoredSolleBexInfo != null) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDGivenName = detailcontentvmStoredSolleBexInfo.storedTDGivenName;
                    if (detailcontentvmStoredSolleBexInfoStoredTDGivenName != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDGivenName.set(callbackArg_0);
                    }
                }
            }
        }
    };
    /**
     * Same two-way path for the document-number field. The text goes into storedTDNumber, whose
     * set notifies slot 33 and sets bit 33 (0x200000000). The field's masking settings do not
     * affect this path, since the value comes from getTextFieldValue.
     */
    private InverseBindingListener cxtifSolleBexNumtextFieldInputTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of detailcontentvm.getStoredTDCommonInfo().storedTDNumber.get()
            //         is detailcontentvm.getStoredTDCommonInfo().storedTDNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxtifSolleBexNum);
            // localize variables for thread safety
            StoredItemViewModel detailcontentvm = mDetailcontentvm;
            // A null model, holder or storedTDNumber field drops the typed number without writing
            // it.
            if (detailcontentvm != null) {
                StoredSolleBexInfo detailcontentvmStoredSolleBexInfo = detailcontentvm.getStoredTDCommonInfo();
                if (detailcontentvmStoredSolleBexInfo != null) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDNumber = detailcontentvmStoredSolleBexInfo.storedTDNumber;
                    if (detailcontentvmStoredSolleBexInfoStoredTDNumber != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDNumber.set(callbackArg_0);
                    }
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    public StoredSolleBexBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflation entry point. mapBindings walks the root, collects the 18 tagged views and the
        // included binding into an Object array, and passes it to the array constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array built by mapBindings. Each index must match the tag numbering in the
     * layout, or a cast here fails.
     */
    public StoredSolleBexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 61 is the number of observable slots, matching case labels 0 to 60 in onFieldChange. The
        // fifteen views passed after it are the superclass's named fields. Indices 5, 13 and 17
        // are not passed and are kept by this class instead.
        super(bindingComponent, root, 61
            , (ConstraintLayout) bindings[4]
            , (CXSelectionField) bindings[9]
            , (CXSelectionField) bindings[12]
            , (CXSelectionField) bindings[10]
            , (CXTextField) bindings[1]
            , (CXSelectionField) bindings[11]
            , (CXTextField) bindings[2]
            , (CXSelectionField) bindings[8]
            , (CXTextField) bindings[7]
            , (CXSelectionField) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[0]
            , (CXCheckBox) bindings[14]
            , (CustomTextView) bindings[16]
            , (CustomTextView) bindings[15]
            );
        // Each setTag(null) removes the binding tag that mapBindings used to find the view.
        this.clReturnPermit.setTag(null);
        this.cxtifCountry.setTag(null);
        this.cxtifDOB.setTag(null);
        this.cxtifExpiryDate.setTag(null);
        this.cxtifFamilyName.setTag(null);
        this.cxtifGender.setTag(null);
        this.cxtifGivenName.setTag(null);
        this.cxtifNationality.setTag(null);
        this.cxtifSolleBexNum.setTag(null);
        this.cxtifSolleBexType.setTag(null);
        this.imageViewReturnPermit.setTag(null);
        this.llContainer.setTag(null);
        // Index 17 holds the included layout's binding, already built by mapBindings from the
        // include table. setContainedBinding links it to this binding as its parent.
        this.mboundView0 = (KidNameBinding) bindings[17];
        setContainedBinding(this.mboundView0);
        // Index 13 is the store-row container whose visibility is driven by isStoreVisible.
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        // Index 5 is the reminder text view that receives HTML link text.
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.storeCheckbox.setTag(null);
        this.tvStoreTravelContent.setTag(null);
        this.tvStoreTravelTitle.setTag(null);
        // Ties the root view to this binding, so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so the views are set up even before
        // a model arrives. With no model, every fetched field is null and the reads fall back to
        // null, false or 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is replaced rather than combined. Bit 61 alone is enough, because every mask in
        // executeBindings includes it, so one pass redoes all reads, listener hookups and one-time
        // view setup.
        synchronized(this) {
                mDirtyFlags = 0x2000000000000000L;
                mDirtyFlags2 = 0;
        }
        // The included binding keeps its own flags, so it is invalidated separately. Its pass runs
        // at the very end of executeBindings.
        mboundView0.invalidateAll();
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either flag word is non-zero. The same monitor guards these
        // words in the change handlers and in executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        // The included binding may have work of its own, for example after its model changed, so
        // it is asked too.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.detailcontentvm is accepted. Any other id returns false and leaves this binding
        // unchanged, which tells a generic caller that this layout has no such variable.
        boolean variableSet = true;
        if (BR.detailcontentvm == variableId) {
            setViewModel((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(StoredPanelViewModel ViewModel) {
        // Moves the slot-43 listener from the previous model to this one, so a later whole-object
        // notification from the model reaches onDetailContentVmChanged. A null model clears the
        // slot.
        updateRegistration(43, ViewModel);
        this.mDetailcontentvm = ViewModel;
        synchronized(this) {
            // Bit 43 is in every read mask and in every write mask except the bit-61-only setup
            // block. A new model therefore causes every field to be re-read and re-registered and
            // every listener to be reinstalled.
            mDirtyFlags |= 0x80000000000L;
        }
        // Notifies anything observing this binding itself that its detailcontentvm variable
        // changed.
        notifyPropertyChanged(BR.detailcontentvm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding, so both bindings use one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification from the observable registered in slot localFieldId to that slot's
        // handler. Slot numbers match the updateRegistration calls in executeBindings and
        // setViewModel. A true result tells the framework this binding is now dirty and a rebind
        // should be requested.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailcontentvmIsStoreVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDetailcontentvmExpiryDateFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDetailcontentvmReturnPermitReminderField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailcontentvmIsGenderVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeDetailcontentvmIsNationalityVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeDetailcontentvmIsSolleBexNumberMasked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeDetailcontentvmNationalityFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeDetailcontentvmGenderFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeDetailcontentvmSolleBexNumFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDetailcontentvmCountryFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeDetailcontentvmCountryFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDetailcontentvmSolleBexTypeFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDetailcontentvmGivenNameFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDetailcontentvmExpiryDateFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                // Slot 14 holds the StoredSolleBexInfo object itself. Its bit is part of every
                // storedTD* mask, so replacing it rereads all of its fields.
                return onStoredSolleBexChanged((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo) object, fieldId);
            case 15 :
                return onChangeDetailcontentvmGivenNameFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeDetailcontentvmGenderFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeDetailcontentvmGenderFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDType((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDDOB((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeDetailcontentvmIsStoreChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 21 :
                return onChangeDetailcontentvmGivenNameFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeDetailcontentvmIsDOBVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeDetailcontentvmIsDOBMasked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 24 :
                return onChangeDetailcontentvmDobFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 25 :
                return onChangeDetailcontentvmFamilyNameFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeDetailcontentvmSolleBexTypeFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 27 :
                return onChangeDetailcontentvmStoreTdContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 28 :
                return onChangeDetailcontentvmExpiryDateFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 29 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDFamilyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDExpiryDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 31 :
                return onChangeDetailcontentvmFamilyNameFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeDetailcontentvmFamilyNameFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 33 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 34 :
                return onChangeDetailcontentvmNationalityFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 35 :
                return onChangeDetailcontentvmIsSolleBexTypeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 36 :
                return onChangeDetailcontentvmGivenNameFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 37 :
                return onChangeDetailcontentvmDobErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 38 :
                return onChangeDetailcontentvmGenderFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 39 :
                return onChangeDetailcontentvmSolleBexTypeStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 40 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDCountryOfIssuance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 41 :
                return onChangeDetailcontentvmNationalityFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 42 :
                return onChangeDetailcontentvmFamilyNameFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 43 :
                return onDetailContentVmChanged((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) object, fieldId);
            case 44 :
                return onChangeDetailcontentvmDobFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 45 :
                return onChangeDetailcontentvmReturnPermitReminderImage((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 46 :
                return onChangeDetailcontentvmSolleBexNumFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 47 :
                return onChangeDetailcontentvmExpiryDateFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48 :
                return onChangeDetailcontentvmIsReturnPermitReminderVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 49 :
                return onChangeDetailcontentvmSolleBexNumFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 50 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDGivenName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 51 :
                return onChangeDetailcontentvmCountryFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 52 :
                return onChangeDetailcontentvmSolleBexNumFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 53 :
                return onChangeDetailcontentvmSolleBexTypeErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 54 :
                return onChangeDetailcontentvmCountryFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 55 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDGender((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 56 :
                return onChangeDetailcontentvmStoreTdTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 57 :
                return onChangeDetailcontentvmNationalityErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 58 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDNationality((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 59 :
                return onChangeDetailcontentvmIsIssuanceCountryVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 60 :
                return onChangeDetailcontentvmDobFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Slot numbers with no case report no change, so no rebind follows.
        return false;
    }
    /**
     * Slot 0. A whole-object change of isStoreVisible sets bit 0 (0x1), which makes the next pass
     * recompute VISIBLE or GONE for the store-row container. A notification naming one property,
     * any fieldId other than BR._all, is ignored and returns false.
     */
    public final boolean onChangeDetailcontentvmIsStoreVisible(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsStoreVisible, int fieldId) {
        // ObservableField.set and ObservableInt.set notify with BR._all, so every new value
        // arrives through this branch. The same holds for every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. A change of expiryDateFieldTitle sets bit 1 (0x2). The next pass re-reads the string
     * and calls setSelectionTitle on cxtifExpiryDate.
     */
    public final boolean onChangeDetailcontentvmExpiryDateFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmExpiryDateFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. A change of returnPermitReminderField sets bit 2 (0x4). The next pass re-renders it
     * as HTML link text in the index-5 text view.
     */
    public final boolean onChangeDetailcontentvmReturnPermitReminderField(androidx.databinding.ObservableField<java.lang.String> detailcontentvmReturnPermitReminderField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3. A change of isGenderVisible sets bit 3 (0x8), so cxtifGender's visibility is
     * recomputed. A null value counts as false and hides the field.
     */
    public final boolean onChangeDetailcontentvmIsGenderVisible(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsGenderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4. A change of isNationalityVisible sets bit 4 (0x10), so cxtifNationality is shown or
     * set to GONE on the next pass.
     */
    public final boolean onChangeDetailcontentvmIsNationalityVisible(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsNationalityVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5. A change of isSolleBexNumberMasked sets bit 5 (0x20). The next pass passes the new
     * flag to setTextFieldInputMasked on the number field.
     */
    public final boolean onChangeDetailcontentvmIsSolleBexNumberMasked(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsSolleBexNumberMasked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6. A change of the ObservableInt nationalityFieldStatus sets bit 6 (0x40). The int goes
     * to setSelectionShowErrorOrAlert on cxtifNationality.
     */
    public final boolean onChangeDetailcontentvmNationalityFieldStatus(androidx.databinding.ObservableInt detailcontentvmNationalityFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7. A change of genderFieldStatus sets bit 7 (0x80). The int goes to
     * setSelectionShowErrorOrAlert on cxtifGender.
     */
    public final boolean onChangeDetailcontentvmGenderFieldStatus(androidx.databinding.ObservableInt detailcontentvmGenderFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8. A change of solleBexNumFieldHint sets bit 8 (0x100). The hint is written with
     * setTextFieldHint on cxtifSolleBexNum.
     */
    public final boolean onChangeDetailcontentvmSolleBexNumFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmSolleBexNumFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9. A change of countryFieldTitle sets bit 9 (0x200), refreshing cxtifCountry's
     * selection title.
     */
    public final boolean onChangeDetailcontentvmCountryFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmCountryFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10. A change of countryFieldErrorMsg sets bit 10 (0x400), refreshing cxtifCountry's
     * notify message.
     */
    public final boolean onChangeDetailcontentvmCountryFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmCountryFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11. A change of solleBexTypeFieldHint sets bit 11 (0x800), refreshing
     * cxtifSolleBexType's selection hint.
     */
    public final boolean onChangeDetailcontentvmSolleBexTypeFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmSolleBexTypeFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12. A change of givenNameFieldHint sets bit 12 (0x1000), refreshing cxtifGivenName's
     * text-field hint.
     */
    public final boolean onChangeDetailcontentvmGivenNameFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmGivenNameFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13. A change of expiryDateFieldErrorMsg sets bit 13 (0x2000), refreshing
     * cxtifExpiryDate's notify message.
     */
    public final boolean onChangeDetailcontentvmExpiryDateFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmExpiryDateFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14: the StoredSolleBexInfo holder changed as a whole.
     */
    private boolean onStoredSolleBexChanged(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo storedSolleBexInfo, int fieldId) {
        // Only a whole-object notification from the holder counts. One that names a single
        // property of the holder returns false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15. A change of givenNameFieldTitle sets bit 15 (0x8000), refreshing cxtifGivenName's
     * title.
     */
    public final boolean onChangeDetailcontentvmGivenNameFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmGivenNameFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16. A change of genderFieldHint sets bit 16 (0x10000), refreshing cxtifGender's
     * selection hint.
     */
    public final boolean onChangeDetailcontentvmGenderFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmGenderFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17. A change of genderFieldTitle sets bit 17 (0x20000), refreshing cxtifGender's
     * selection title.
     */
    public final boolean onChangeDetailcontentvmGenderFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmGenderFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18. A change of the holder's storedTDType sets bit 18 (0x40000). That bit is in the
     * outer holder mask, so the holder is refetched before the type is read and shown as
     * cxtifSolleBexType's selection content.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDType(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19. A change of the holder's storedTDDOB sets bit 19 (0x80000). The holder is refetched
     * and the date is shown as cxtifDOB's selection content.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDDOB(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDDOB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20. A change of isStoreChecked sets bit 20 (0x100000). The next pass pushes the unboxed
     * flag into storeCheckbox, with null read as unchecked.
     */
    public final boolean onChangeDetailcontentvmIsStoreChecked(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsStoreChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21. A change of givenNameFieldErrorMsg sets bit 21 (0x200000), refreshing
     * cxtifGivenName's notify message.
     */
    public final boolean onChangeDetailcontentvmGivenNameFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmGivenNameFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22. A change of isDOBVisible sets bit 22 (0x400000), so cxtifDOB's visibility is
     * recomputed.
     */
    public final boolean onChangeDetailcontentvmIsDOBVisible(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsDOBVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23. A change of isDOBMasked sets bit 23 (0x800000). The next pass calls
     * setSelectionFieldMasked on cxtifDOB with the unboxed flag.
     */
    public final boolean onChangeDetailcontentvmIsDOBMasked(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsDOBMasked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24. A change of dobFieldStatus sets bit 24 (0x1000000), refreshing cxtifDOB's
     * error-or-alert state.
     */
    public final boolean onChangeDetailcontentvmDobFieldStatus(androidx.databinding.ObservableInt detailcontentvmDobFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25. A change of familyNameFieldErrorMsg sets bit 25 (0x2000000), refreshing
     * cxtifFamilyName's notify message.
     */
    public final boolean onChangeDetailcontentvmFamilyNameFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmFamilyNameFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26. A change of solleBexTypeFieldTitle sets bit 26 (0x4000000), refreshing
     * cxtifSolleBexType's title.
     */
    public final boolean onChangeDetailcontentvmSolleBexTypeFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmSolleBexTypeFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27. A change of storeTdContent sets bit 27 (0x8000000). The string goes to
     * tvStoreTravelContent.
     */
    public final boolean onChangeDetailcontentvmStoreTdContent(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoreTdContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28. A change of expiryDateFieldStatus sets bit 28 (0x10000000), refreshing
     * cxtifExpiryDate's error-or-alert state.
     */
    public final boolean onChangeDetailcontentvmExpiryDateFieldStatus(androidx.databinding.ObservableInt detailcontentvmExpiryDateFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29. A change of storedTDFamilyName sets bit 29 (0x20000000). This includes changes made
     * by the family-name inverse listener, so typed text comes back through here and is written to
     * cxtifFamilyName again.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDFamilyName(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDFamilyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 30. A change of storedTDExpiryDate sets bit 30 (0x40000000). The holder is refetched
     * and the date is shown in cxtifExpiryDate.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDExpiryDate(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDExpiryDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 31. A change of familyNameFieldHint sets bit 31 (0x80000000), refreshing
     * cxtifFamilyName's hint.
     */
    public final boolean onChangeDetailcontentvmFamilyNameFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmFamilyNameFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 32. A change of familyNameFieldTitle sets bit 32 (0x100000000), the first slot whose
     * bit lies above the low 32 bits of the flag word.
     */
    public final boolean onChangeDetailcontentvmFamilyNameFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmFamilyNameFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 33. A change of storedTDNumber sets bit 33 (0x200000000). This includes changes made by
     * the number-field inverse listener.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDNumber(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 34. A change of nationalityFieldTitle sets bit 34 (0x400000000), refreshing
     * cxtifNationality's title.
     */
    public final boolean onChangeDetailcontentvmNationalityFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmNationalityFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 35. A change of isSolleBexTypeVisible sets bit 35 (0x800000000), so cxtifSolleBexType
     * is shown or set to GONE.
     */
    public final boolean onChangeDetailcontentvmIsSolleBexTypeVisible(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsSolleBexTypeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 36. A change of givenNameFieldStatus sets bit 36 (0x1000000000). The int goes to
     * setTextFieldState on cxtifGivenName.
     */
    public final boolean onChangeDetailcontentvmGivenNameFieldStatus(androidx.databinding.ObservableInt detailcontentvmGivenNameFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 37. A change of dobErrorMsg sets bit 37 (0x2000000000), refreshing cxtifDOB's notify
     * message.
     */
    public final boolean onChangeDetailcontentvmDobErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmDobErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 38. A change of genderFieldErrorMsg sets bit 38 (0x4000000000), refreshing
     * cxtifGender's notify message.
     */
    public final boolean onChangeDetailcontentvmGenderFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmGenderFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 39. A change of solleBexTypeStatus sets bit 39 (0x8000000000), refreshing
     * cxtifSolleBexType's error-or-alert state.
     */
    public final boolean onChangeDetailcontentvmSolleBexTypeStatus(androidx.databinding.ObservableInt detailcontentvmSolleBexTypeStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 40. A change of storedTDCountryOfIssuance sets bit 40 (0x10000000000). The holder is
     * refetched and the value is shown as cxtifCountry's selection content.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDCountryOfIssuance(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 41. A change of nationalityFieldHint sets bit 41 (0x20000000000), refreshing
     * cxtifNationality's hint.
     */
    public final boolean onChangeDetailcontentvmNationalityFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmNationalityFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 42. A change of familyNameFieldStatus sets bit 42 (0x40000000000). The int goes to
     * setTextFieldState on cxtifFamilyName.
     */
    public final boolean onChangeDetailcontentvmFamilyNameFieldStatus(androidx.databinding.ObservableInt detailcontentvmFamilyNameFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 43 is the model itself. A whole-object notifyChange from the model sets the same bit 43
     * as setViewModel, so every field is refetched and every listener reinstalled. A notification
     * naming one property of the model is ignored.
     */
    private boolean onDetailContentVmChanged(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel detailContentVm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 44. A change of dobFieldHint sets bit 44 (0x100000000000), refreshing cxtifDOB's
     * selection hint.
     */
    public final boolean onChangeDetailcontentvmDobFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmDobFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 45. A change of the Drawable field returnPermitReminderImage sets bit 45
     * (0x200000000000). The drawable is set on imageViewReturnPermit.
     */
    public final boolean onChangeDetailcontentvmReturnPermitReminderImage(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> detailcontentvmReturnPermitReminderImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 46. A change of solleBexNumFieldTitle sets bit 46 (0x400000000000), refreshing
     * cxtifSolleBexNum's title.
     */
    public final boolean onChangeDetailcontentvmSolleBexNumFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmSolleBexNumFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 47. A change of expiryDateFieldHint sets bit 47 (0x800000000000), refreshing
     * cxtifExpiryDate's selection hint.
     */
    public final boolean onChangeDetailcontentvmExpiryDateFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmExpiryDateFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 48. A change of isReturnPermitReminderVisible sets bit 48 (0x1000000000000), which
     * shows or hides the clReturnPermit layout.
     */
    public final boolean onChangeDetailcontentvmIsReturnPermitReminderVisible(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsReturnPermitReminderVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 49. A change of solleBexNumFieldStatus sets bit 49 (0x2000000000000). The int goes to
     * setTextFieldState on cxtifSolleBexNum.
     */
    public final boolean onChangeDetailcontentvmSolleBexNumFieldStatus(androidx.databinding.ObservableInt detailcontentvmSolleBexNumFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 50. A change of storedTDGivenName sets bit 50 (0x4000000000000). This includes changes
     * made by the given-name inverse listener.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDGivenName(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDGivenName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 51. A change of countryFieldHint sets bit 51 (0x8000000000000), refreshing
     * cxtifCountry's selection hint.
     */
    public final boolean onChangeDetailcontentvmCountryFieldHint(androidx.databinding.ObservableField<java.lang.String> detailcontentvmCountryFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 52. A change of solleBexNumFieldErrorMsg sets bit 52 (0x10000000000000), refreshing
     * cxtifSolleBexNum's notify message.
     */
    public final boolean onChangeDetailcontentvmSolleBexNumFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmSolleBexNumFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 53. A change of solleBexTypeErrorMsg sets bit 53 (0x20000000000000), refreshing
     * cxtifSolleBexType's notify message.
     */
    public final boolean onChangeDetailcontentvmSolleBexTypeErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmSolleBexTypeErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 54. A change of countryFieldStatus sets bit 54 (0x40000000000000), refreshing
     * cxtifCountry's error-or-alert state.
     */
    public final boolean onChangeDetailcontentvmCountryFieldStatus(androidx.databinding.ObservableInt detailcontentvmCountryFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 55. A change of storedTDGender sets bit 55 (0x80000000000000). The holder is refetched
     * and the value is shown as cxtifGender's selection content.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDGender(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 56. A change of storeTdTitle sets bit 56 (0x100000000000000). The string goes to
     * tvStoreTravelTitle.
     */
    public final boolean onChangeDetailcontentvmStoreTdTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoreTdTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 57. A change of nationalityErrorMsg sets bit 57 (0x200000000000000), refreshing
     * cxtifNationality's notify message.
     */
    public final boolean onChangeDetailcontentvmNationalityErrorMsg(androidx.databinding.ObservableField<java.lang.String> detailcontentvmNationalityErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 58. A change of storedTDNationality sets bit 58 (0x400000000000000). The holder is
     * refetched and the value is shown as cxtifNationality's selection content.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredTDNationality(androidx.databinding.ObservableField<java.lang.String> detailcontentvmStoredSolleBexInfoStoredTDNationality, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 59. A change of isIssuanceCountryVisible sets bit 59 (0x800000000000000), so
     * cxtifCountry is shown or set to GONE.
     */
    public final boolean onChangeDetailcontentvmIsIssuanceCountryVisible(androidx.databinding.ObservableField<java.lang.Boolean> detailcontentvmIsIssuanceCountryVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000000000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 60, the highest, sets bit 60 (0x1000000000000000) for dobFieldTitle. The next bit, 61,
     * is reserved for invalidateAll, so a new slot would need that layout of bits rearranged.
     */
    public final boolean onChangeDetailcontentvmDobFieldTitle(androidx.databinding.ObservableField<java.lang.String> detailcontentvmDobFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the checkbox's checked changes to the current view model's onStoreSolleBexChanged.
     * One instance is kept per binding and pointed at each new model.
     */
    public static class StoreCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
        /**
         * The model the checked changes go to. It is repointed on each pass where bit 43 or bit 61
         * is set.
         */
        private StoredPanelViewModel value;
        /**
         * Stores the model and returns this listener, or null when the model is null. In that case
         * the caller installs no checked-change listener instead of one with no model to call.
         */
        public StoreCheckedListener setValue(StoredPanelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes the button and the new checked state on unchanged. The checkbox's checked
            // state otherwise flows only from the model to the view, through isStoreChecked.
            this.value.onStoreSolleBexChanged(arg0, arg1);
        }
    }
    /**
     * Runs one rebind pass in two phases. The read phase, for each dirty group, fetches the
     * observable from the model, registers it in its slot and copies its value into a local. The
     * write phase pushes each local into its view under the same mask. A view whose mask does not
     * match is not written and keeps its last value.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock. A change that arrives during the pass sets a
        // fresh bit and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags2 = 0;
        }
        // The model reference is read once, so the whole pass works on one model even if
        // setViewModel runs meanwhile.
        StoredPanelViewModel detailcontentvm = mDetailcontentvm;
        // Each local reaches its view only under the mask that fills it, so these defaults show up
        // only when a fetch finds a null model or field. In that case visibility locals are
        // computed as GONE, not left at the default 0, which is View.VISIBLE.
        int detailcontentvmIsStoreVisibleViewVISIBLEViewGONE = 0;
        CXSelectionField.OnSelectionFieldOnClickListener detailcontentvmMGenderSelectionListener = null;
        CXSelectionField.OnSelectionFieldOnClickListener detailcontentvmMSolleBexTypeSelectionListener = null;
        StoreCheckedListener detailcontentvmMStoreCheckedListener = null;
        CXSelectionField.OnSelectionFieldOnClickListener detailcontentvmMSolleBexNationalitySelectionListener = null;
        CXSelectionField.OnSelectionFieldOnClickListener detailcontentvmMSolleBexExpiryDateSelectionListener = null;
        CXSelectionField.OnSelectionFieldOnClickListener detailcontentvmMSolleBexCountrySelectionListener = null;
        CXSelectionField.OnSelectionFieldOnClickListener detailcontentvmMDOBSelectionListener = null;
        CXTextField.TextFieldEventListener detailcontentvmMSolleBexTextFieldListener = null;
        String detailcontentvmExpiryDateFieldTitle = null;
        String detailcontentvmReturnPermitReminderField = null;
        int detailcontentvmIsGenderVisibleViewVISIBLEViewGONE = 0;
        int detailcontentvmIsNationalityVisibleViewVISIBLEViewGONE = 0;
        boolean detailcontentvmIsSolleBexNumberMasked = false;
        int detailcontentvmNationalityFieldStatus = 0;
        int detailcontentvmGenderFieldStatus = 0;
        String detailcontentvmSolleBexNumFieldHint = null;
        String detailcontentvmCountryFieldTitle = null;
        String detailcontentvmCountryFieldErrorMsg = null;
        String detailcontentvmSolleBexTypeFieldHint = null;
        String detailcontentvmGivenNameFieldHint = null;
        String detailcontentvmExpiryDateFieldErrorMsg = null;
        String detailcontentvmStoredSolleBexInfoStoredTDType = null;
        String detailcontentvmStoredSolleBexInfoStoredTDDOB = null;
        String detailcontentvmStoredSolleBexInfoStoredTDFamilyName = null;
        String detailcontentvmStoredSolleBexInfoStoredTDExpiryDate = null;
        String detailcontentvmStoredSolleBexInfoStoredTDNumber = null;
        String detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance = null;
        String detailcontentvmStoredSolleBexInfoStoredTDGivenName = null;
        String detailcontentvmStoredSolleBexInfoStoredTDGender = null;
        String detailcontentvmStoredSolleBexInfoStoredTDNationality = null;
        String detailcontentvmGivenNameFieldTitle = null;
        String detailcontentvmGenderFieldHint = null;
        String detailcontentvmGenderFieldTitle = null;
        boolean detailcontentvmIsStoreChecked = false;
        String detailcontentvmGivenNameFieldErrorMsg = null;
        int detailcontentvmIsDOBVisibleViewVISIBLEViewGONE = 0;
        boolean detailcontentvmIsDOBMasked = false;
        int detailcontentvmDobFieldStatus = 0;
        String detailcontentvmFamilyNameFieldErrorMsg = null;
        String detailcontentvmSolleBexTypeFieldTitle = null;
        String detailcontentvmStoreTdContent = null;
        int detailcontentvmExpiryDateFieldStatus = 0;
        String detailcontentvmFamilyNameFieldHint = null;
        String detailcontentvmFamilyNameFieldTitle = null;
        String detailcontentvmNationalityFieldTitle = null;
        int detailcontentvmIsSolleBexTypeVisibleViewVISIBLEViewGONE = 0;
        int detailcontentvmGivenNameFieldStatus = 0;
        String detailcontentvmDobErrorMsg = null;
        String detailcontentvmGenderFieldErrorMsg = null;
        int detailcontentvmSolleBexTypeStatus = 0;
        String detailcontentvmNationalityFieldHint = null;
        int detailcontentvmFamilyNameFieldStatus = 0;
        String detailcontentvmDobFieldHint = null;
        Drawable detailcontentvmReturnPermitReminderImage = null;
        String detailcontentvmSolleBexNumFieldTitle = null;
        String detailcontentvmExpiryDateFieldHint = null;
        int detailcontentvmIsReturnPermitReminderVisibleViewVISIBLEViewGONE = 0;
        int detailcontentvmSolleBexNumFieldStatus = 0;
        String detailcontentvmCountryFieldHint = null;
        String detailcontentvmSolleBexNumFieldErrorMsg = null;
        String detailcontentvmSolleBexTypeErrorMsg = null;
        int detailcontentvmCountryFieldStatus = 0;
        String detailcontentvmStoreTdTitle = null;
        String detailcontentvmNationalityErrorMsg = null;
        int detailcontentvmIsIssuanceCountryVisibleViewVISIBLEViewGONE = 0;
        String detailcontentvmDobFieldTitle = null;

        // Covers bits 0 to 61. If none is set, for example when only the included binding was
        // dirty, the whole read phase is skipped.
        if ((dirtyFlags & 0x3fffffffffffffffL) != 0L) {

            // The mask 0x2000080000000001 combines bit 0 (isStoreVisible), bit 43 (new model) and
            // bit 61 (full invalidate). Every later read mask is built the same way from its own
            // slot bit.
            if ((dirtyFlags & 0x2000080000000001L) != 0L) {
                // read detailcontentvm.isStoreVisible
                ObservableField<Boolean> detailcontentvmIsStoreVisible = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsStoreVisible = detailcontentvm.isStoreVisible;
                }
                // Attaches the slot-0 listener to the field object the model holds now and
                // detaches it from any earlier one. Passing null only clears the slot, so a
                // missing field stops notifications rather than failing.
                updateRegistration(0, detailcontentvmIsStoreVisible);
                // safeUnbox turns a null Boolean, or a field that was never fetched, into false,
                // so the store row is hidden in that case.
                boolean detailcontentvmIsStoreVisibleGet = ViewDataBinding.safeUnbox(detailcontentvmIsStoreVisible != null ? detailcontentvmIsStoreVisible.get() : null);
                // Records the outcome in the local copy only: bit 63 when visible, bit 62 when
                // hidden.
                if ((dirtyFlags & 0x2000080000000001L) != 0) {
                    if (detailcontentvmIsStoreVisibleGet) {
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // read detailcontentvm.isStoreVisible ? View.VISIBLE : View.GONE
                detailcontentvmIsStoreVisibleViewVISIBLEViewGONE = detailcontentvmIsStoreVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Listener fields are plain references, not observables, so nothing notifies when they
            // change. They are re-read only on a new model or a full invalidate. With a null model
            // the branch is skipped and every listener local stays null, which detaches the
            // listeners in the write phase.
            if ((dirtyFlags & 0x2000080000000000L) != 0L && detailcontentvm != null) {
                detailcontentvmMGenderSelectionListener = detailcontentvm.mGenderSelectionListener;
                detailcontentvmMSolleBexTypeSelectionListener = detailcontentvm.mSolleBexTypeSelectionListener;
                // reuse one checked-change listener instance, bound to the current view model
                StoreCheckedListener storeCheckedListener = this.mStoreCheckedListener;
                if (storeCheckedListener == null) {
                    storeCheckedListener = new StoreCheckedListener();
                    this.mStoreCheckedListener = storeCheckedListener;
                }
                // setValue returns null only for a null model, and this branch already requires a
                // non-null one, so here it yields the listener itself.
                detailcontentvmMStoreCheckedListener = storeCheckedListener.setValue(detailcontentvm);
                detailcontentvmMSolleBexNationalitySelectionListener = detailcontentvm.mSolleBexNationalitySelectionListener;
                detailcontentvmMSolleBexExpiryDateSelectionListener = detailcontentvm.mSolleBexExpiryDateSelectionListener;
                detailcontentvmMSolleBexCountrySelectionListener = detailcontentvm.mSolleBexCountrySelectionListener;
                detailcontentvmMDOBSelectionListener = detailcontentvm.mDOBSelectionListener;
                detailcontentvmMSolleBexTextFieldListener = detailcontentvm.mSolleBexTextFieldListener;
            }
            // The mask is bit 1 plus the shared bits 43 and 61. The title feeds cxtifExpiryDate,
            // and a null model or field leaves it null.
            if ((dirtyFlags & 0x2000080000000002L) != 0L) {
                // read detailcontentvm.expiryDateFieldTitle
                ObservableField<String> detailcontentvmExpiryDateFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmExpiryDateFieldTitle1 = detailcontentvm.expiryDateFieldTitle;
                }
                updateRegistration(1, detailcontentvmExpiryDateFieldTitle1);
                if (detailcontentvmExpiryDateFieldTitle1 != null) {
                    detailcontentvmExpiryDateFieldTitle = detailcontentvmExpiryDateFieldTitle1.get();
                }
            }
            // Bit 2 plus 43 and 61. A null field leaves the reminder text null, which is still
            // passed to TextBinder.
            if ((dirtyFlags & 0x2000080000000004L) != 0L) {
                // read detailcontentvm.returnPermitReminderField
                ObservableField<String> detailcontentvmReturnPermitReminderField1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmReturnPermitReminderField1 = detailcontentvm.returnPermitReminderField;
                }
                updateRegistration(2, detailcontentvmReturnPermitReminderField1);
                if (detailcontentvmReturnPermitReminderField1 != null) {
                    detailcontentvmReturnPermitReminderField = detailcontentvmReturnPermitReminderField1.get();
                }
            }
            // Bit 3 plus 43 and 61. The unboxed flag becomes VISIBLE or GONE for cxtifGender.
            if ((dirtyFlags & 0x2000080000000008L) != 0L) {
                // read detailcontentvm.isGenderVisible
                ObservableField<Boolean> detailcontentvmIsGenderVisible = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsGenderVisible = detailcontentvm.isGenderVisible;
                }
                updateRegistration(3, detailcontentvmIsGenderVisible);
                boolean detailcontentvmIsGenderVisibleGet = ViewDataBinding.safeUnbox(detailcontentvmIsGenderVisible != null ? detailcontentvmIsGenderVisible.get() : null);
                detailcontentvmIsGenderVisibleViewVISIBLEViewGONE = detailcontentvmIsGenderVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Bit 4 plus 43 and 61. Example: a null isNationalityVisible gives false, then GONE
            // (8), so cxtifNationality disappears.
            if ((dirtyFlags & 0x2000080000000010L) != 0L) {
                // read detailcontentvm.isNationalityVisible
                ObservableField<Boolean> detailcontentvmIsNationalityVisible = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsNationalityVisible = detailcontentvm.isNationalityVisible;
                }
                updateRegistration(4, detailcontentvmIsNationalityVisible);
                boolean detailcontentvmIsNationalityVisibleGet = ViewDataBinding.safeUnbox(detailcontentvmIsNationalityVisible != null ? detailcontentvmIsNationalityVisible.get() : null);
                detailcontentvmIsNationalityVisibleViewVISIBLEViewGONE = detailcontentvmIsNationalityVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Bit 5 plus 43 and 61. A null field reads as false, leaving the number input unmasked
            // by this setting.
            if ((dirtyFlags & 0x2000080000000020L) != 0L) {
                // read detailcontentvm.isSolleBexNumberMasked
                ObservableField<Boolean> detailcontentvmIsSolleBexNumberMasked1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsSolleBexNumberMasked1 = detailcontentvm.isSolleBexNumberMasked;
                }
                updateRegistration(5, detailcontentvmIsSolleBexNumberMasked1);
                detailcontentvmIsSolleBexNumberMasked = ViewDataBinding.safeUnbox(detailcontentvmIsSolleBexNumberMasked1 != null ? detailcontentvmIsSolleBexNumberMasked1.get() : null);
            }
            // Bit 6 plus 43 and 61. When the ObservableInt is missing the status stays 0. The same
            // default applies to every status block below.
            if ((dirtyFlags & 0x2000080000000040L) != 0L) {
                // read detailcontentvm.nationalityFieldStatus
                ObservableInt detailcontentvmNationalityFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmNationalityFieldStatus1 = detailcontentvm.nationalityFieldStatus;
                }
                updateRegistration(6, detailcontentvmNationalityFieldStatus1);
                if (detailcontentvmNationalityFieldStatus1 != null) {
                    detailcontentvmNationalityFieldStatus = detailcontentvmNationalityFieldStatus1.get();
                }
            }
            // Bit 7 plus 43 and 61. The gender status int is passed unchanged to cxtifGender.
            if ((dirtyFlags & 0x2000080000000080L) != 0L) {
                // read detailcontentvm.genderFieldStatus
                ObservableInt detailcontentvmGenderFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGenderFieldStatus1 = detailcontentvm.genderFieldStatus;
                }
                updateRegistration(7, detailcontentvmGenderFieldStatus1);
                if (detailcontentvmGenderFieldStatus1 != null) {
                    detailcontentvmGenderFieldStatus = detailcontentvmGenderFieldStatus1.get();
                }
            }
            // Bit 8 plus 43 and 61. The number field's hint is read here.
            if ((dirtyFlags & 0x2000080000000100L) != 0L) {
                // read detailcontentvm.solleBexNumFieldHint
                ObservableField<String> detailcontentvmSolleBexNumFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexNumFieldHint1 = detailcontentvm.solleBexNumFieldHint;
                }
                updateRegistration(8, detailcontentvmSolleBexNumFieldHint1);
                if (detailcontentvmSolleBexNumFieldHint1 != null) {
                    detailcontentvmSolleBexNumFieldHint = detailcontentvmSolleBexNumFieldHint1.get();
                }
            }
            // Bit 9 plus 43 and 61. The country selection title is read here.
            if ((dirtyFlags & 0x2000080000000200L) != 0L) {
                // read detailcontentvm.countryFieldTitle
                ObservableField<String> detailcontentvmCountryFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmCountryFieldTitle1 = detailcontentvm.countryFieldTitle;
                }
                updateRegistration(9, detailcontentvmCountryFieldTitle1);
                if (detailcontentvmCountryFieldTitle1 != null) {
                    detailcontentvmCountryFieldTitle = detailcontentvmCountryFieldTitle1.get();
                }
            }
            // Bit 10 plus 43 and 61. The country error message is read here and later shown as
            // cxtifCountry's notify message.
            if ((dirtyFlags & 0x2000080000000400L) != 0L) {
                // read detailcontentvm.countryFieldErrorMsg
                ObservableField<String> detailcontentvmCountryFieldErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmCountryFieldErrorMsg1 = detailcontentvm.countryFieldErrorMsg;
                }
                updateRegistration(10, detailcontentvmCountryFieldErrorMsg1);
                if (detailcontentvmCountryFieldErrorMsg1 != null) {
                    detailcontentvmCountryFieldErrorMsg = detailcontentvmCountryFieldErrorMsg1.get();
                }
            }
            // Bit 11 plus 43 and 61. The document-type hint is read here.
            if ((dirtyFlags & 0x2000080000000800L) != 0L) {
                // read detailcontentvm.solleBexTypeFieldHint
                ObservableField<String> detailcontentvmSolleBexTypeFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexTypeFieldHint1 = detailcontentvm.solleBexTypeFieldHint;
                }
                updateRegistration(11, detailcontentvmSolleBexTypeFieldHint1);
                if (detailcontentvmSolleBexTypeFieldHint1 != null) {
                    detailcontentvmSolleBexTypeFieldHint = detailcontentvmSolleBexTypeFieldHint1.get();
                }
            }
            // Bit 12 plus 43 and 61. The given-name hint is read here.
            if ((dirtyFlags & 0x2000080000001000L) != 0L) {
                // read detailcontentvm.givenNameFieldHint
                ObservableField<String> detailcontentvmGivenNameFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGivenNameFieldHint1 = detailcontentvm.givenNameFieldHint;
                }
                updateRegistration(12, detailcontentvmGivenNameFieldHint1);
                if (detailcontentvmGivenNameFieldHint1 != null) {
                    detailcontentvmGivenNameFieldHint = detailcontentvmGivenNameFieldHint1.get();
                }
            }
            // Bit 13 plus 43 and 61. The expiry-date error message is read here.
            if ((dirtyFlags & 0x2000080000002000L) != 0L) {
                // read detailcontentvm.expiryDateFieldErrorMsg
                ObservableField<String> detailcontentvmExpiryDateFieldErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmExpiryDateFieldErrorMsg1 = detailcontentvm.expiryDateFieldErrorMsg;
                }
                updateRegistration(13, detailcontentvmExpiryDateFieldErrorMsg1);
                if (detailcontentvmExpiryDateFieldErrorMsg1 != null) {
                    detailcontentvmExpiryDateFieldErrorMsg = detailcontentvmExpiryDateFieldErrorMsg1.get();
                }
            }
            // Mask for the StoredSolleBexInfo holder: bit 14, the nine value bits 18, 19, 29, 30,
            // 33, 40, 50, 55 and 58, plus bits 43 and 61. A change to any one of the values goes
            // through here, so the holder is re-registered in slot 14 before its fields are read.
            if ((dirtyFlags & 0x24840902600c4000L) != 0L) {
                // read detailcontentvm.getStoredTDCommonInfo()
                StoredSolleBexInfo detailcontentvmStoredSolleBexInfo = null;
                // getStoredTDCommonInfo is called on each matching pass rather than cached, so a
                // holder replaced inside the model is picked up here.
                if (detailcontentvm != null) {
                    detailcontentvmStoredSolleBexInfo = detailcontentvm.getStoredTDCommonInfo();
                }
                // If the model hands back a different holder, slot 14 moves to it and the old
                // holder no longer notifies this binding. A null holder clears the slot, and all
                // nine value locals stay null.
                updateRegistration(14, detailcontentvmStoredSolleBexInfo);
                // Document type: the mask 0x44000 covers bit 18 (the field) and bit 14 (the
                // holder), plus 43 and 61. The value becomes cxtifSolleBexType's selection
                // content.
                if ((dirtyFlags & 0x2000080000044000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDType1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDType1 = detailcontentvmStoredSolleBexInfo.storedTDType;
                    }
                    // Slot 18 follows the field object now held by the holder, so a field swapped
                    // for a new object keeps notifying.
                    updateRegistration(18, detailcontentvmStoredSolleBexInfoStoredTDType1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDType1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDType = detailcontentvmStoredSolleBexInfoStoredTDType1.get();
                    }
                }
                // Date of birth: bit 19 or the holder bit 14 (together 0x84000), plus 43 and 61.
                if ((dirtyFlags & 0x2000080000084000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDDOB1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDDOB1 = detailcontentvmStoredSolleBexInfo.storedTDDOB;
                    }
                    updateRegistration(19, detailcontentvmStoredSolleBexInfoStoredTDDOB1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDDOB1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDDOB = detailcontentvmStoredSolleBexInfoStoredTDDOB1.get();
                    }
                }
                // Example: typing into cxtifFamilyName sets bit 29 (0x20000000). The outer holder
                // mask matches, the holder is refetched, and this test matches, while the type
                // test gives 0x2000080000044000 & 0x20000000 = 0. Only the family name is re-read
                // and written back.
                if ((dirtyFlags & 0x2000080020004000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDFamilyName1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDFamilyName1 = detailcontentvmStoredSolleBexInfo.storedTDFamilyName;
                    }
                    updateRegistration(29, detailcontentvmStoredSolleBexInfoStoredTDFamilyName1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDFamilyName1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDFamilyName = detailcontentvmStoredSolleBexInfoStoredTDFamilyName1.get();
                    }
                }
                // Expiry date: bit 30 or the holder bit 14, plus 43 and 61.
                if ((dirtyFlags & 0x2000080040004000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDExpiryDate1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDExpiryDate1 = detailcontentvmStoredSolleBexInfo.storedTDExpiryDate;
                    }
                    updateRegistration(30, detailcontentvmStoredSolleBexInfoStoredTDExpiryDate1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDExpiryDate1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDExpiryDate = detailcontentvmStoredSolleBexInfoStoredTDExpiryDate1.get();
                    }
                }
                // Document number: bit 33 or the holder bit 14, plus 43 and 61. Text from the
                // number inverse listener returns through here.
                if ((dirtyFlags & 0x2000080200004000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDNumber1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDNumber1 = detailcontentvmStoredSolleBexInfo.storedTDNumber;
                    }
                    updateRegistration(33, detailcontentvmStoredSolleBexInfoStoredTDNumber1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDNumber1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDNumber = detailcontentvmStoredSolleBexInfoStoredTDNumber1.get();
                    }
                }
                // Country of issuance: 0x90000004000 covers bits 40 and 43 and the holder bit 14,
                // plus 61.
                if ((dirtyFlags & 0x2000090000004000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance1 = detailcontentvmStoredSolleBexInfo.storedTDCountryOfIssuance;
                    }
                    updateRegistration(40, detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance = detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance1.get();
                    }
                }
                // Given name: bit 50 (0x4000000000000) or the holder bit 14, plus 43 and 61.
                if ((dirtyFlags & 0x2004080000004000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDGivenName1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDGivenName1 = detailcontentvmStoredSolleBexInfo.storedTDGivenName;
                    }
                    updateRegistration(50, detailcontentvmStoredSolleBexInfoStoredTDGivenName1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDGivenName1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDGivenName = detailcontentvmStoredSolleBexInfoStoredTDGivenName1.get();
                    }
                }
                // Gender: bit 55 (0x80000000000000) or the holder bit 14, plus 43 and 61.
                if ((dirtyFlags & 0x2080080000004000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDGender1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDGender1 = detailcontentvmStoredSolleBexInfo.storedTDGender;
                    }
                    updateRegistration(55, detailcontentvmStoredSolleBexInfoStoredTDGender1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDGender1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDGender = detailcontentvmStoredSolleBexInfoStoredTDGender1.get();
                    }
                }
                // Nationality: bit 58 (0x400000000000000) or the holder bit 14, plus 43 and 61.
                if ((dirtyFlags & 0x2400080000004000L) != 0L) {
                    ObservableField<String> detailcontentvmStoredSolleBexInfoStoredTDNationality1 = null;
                    if (detailcontentvmStoredSolleBexInfo != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDNationality1 = detailcontentvmStoredSolleBexInfo.storedTDNationality;
                    }
                    updateRegistration(58, detailcontentvmStoredSolleBexInfoStoredTDNationality1);
                    if (detailcontentvmStoredSolleBexInfoStoredTDNationality1 != null) {
                        detailcontentvmStoredSolleBexInfoStoredTDNationality = detailcontentvmStoredSolleBexInfoStoredTDNationality1.get();
                    }
                }
            }
            // Bit 15 plus 43 and 61. The given-name title is read straight from the model, not
            // from the holder.
            if ((dirtyFlags & 0x2000080000008000L) != 0L) {
                // read detailcontentvm.givenNameFieldTitle
                ObservableField<String> detailcontentvmGivenNameFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGivenNameFieldTitle1 = detailcontentvm.givenNameFieldTitle;
                }
                updateRegistration(15, detailcontentvmGivenNameFieldTitle1);
                if (detailcontentvmGivenNameFieldTitle1 != null) {
                    detailcontentvmGivenNameFieldTitle = detailcontentvmGivenNameFieldTitle1.get();
                }
            }
            // Bit 16 plus 43 and 61. The gender hint is read here.
            if ((dirtyFlags & 0x2000080000010000L) != 0L) {
                // read detailcontentvm.genderFieldHint
                ObservableField<String> detailcontentvmGenderFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGenderFieldHint1 = detailcontentvm.genderFieldHint;
                }
                updateRegistration(16, detailcontentvmGenderFieldHint1);
                if (detailcontentvmGenderFieldHint1 != null) {
                    detailcontentvmGenderFieldHint = detailcontentvmGenderFieldHint1.get();
                }
            }
            // Bit 17 plus 43 and 61. The gender title is read here.
            if ((dirtyFlags & 0x2000080000020000L) != 0L) {
                // read detailcontentvm.genderFieldTitle
                ObservableField<String> detailcontentvmGenderFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGenderFieldTitle1 = detailcontentvm.genderFieldTitle;
                }
                updateRegistration(17, detailcontentvmGenderFieldTitle1);
                if (detailcontentvmGenderFieldTitle1 != null) {
                    detailcontentvmGenderFieldTitle = detailcontentvmGenderFieldTitle1.get();
                }
            }
            // Bit 20 plus 43 and 61. A null isStoreChecked reads as false, which unchecks the box.
            if ((dirtyFlags & 0x2000080000100000L) != 0L) {
                // read detailcontentvm.isStoreChecked
                ObservableField<Boolean> detailcontentvmIsStoreChecked1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsStoreChecked1 = detailcontentvm.isStoreChecked;
                }
                updateRegistration(20, detailcontentvmIsStoreChecked1);
                detailcontentvmIsStoreChecked = ViewDataBinding.safeUnbox(detailcontentvmIsStoreChecked1 != null ? detailcontentvmIsStoreChecked1.get() : null);
            }
            // Bit 21 plus 43 and 61. The given-name error message is read here.
            if ((dirtyFlags & 0x2000080000200000L) != 0L) {
                // read detailcontentvm.givenNameFieldErrorMsg
                ObservableField<String> detailcontentvmGivenNameFieldErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGivenNameFieldErrorMsg1 = detailcontentvm.givenNameFieldErrorMsg;
                }
                updateRegistration(21, detailcontentvmGivenNameFieldErrorMsg1);
                if (detailcontentvmGivenNameFieldErrorMsg1 != null) {
                    detailcontentvmGivenNameFieldErrorMsg = detailcontentvmGivenNameFieldErrorMsg1.get();
                }
            }
            // Bit 22 plus 43 and 61. The DOB flag becomes VISIBLE or GONE for cxtifDOB.
            if ((dirtyFlags & 0x2000080000400000L) != 0L) {
                // read detailcontentvm.isDOBVisible
                ObservableField<Boolean> detailcontentvmIsDOBVisible = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsDOBVisible = detailcontentvm.isDOBVisible;
                }
                updateRegistration(22, detailcontentvmIsDOBVisible);
                boolean detailcontentvmIsDOBVisibleGet = ViewDataBinding.safeUnbox(detailcontentvmIsDOBVisible != null ? detailcontentvmIsDOBVisible.get() : null);
                detailcontentvmIsDOBVisibleViewVISIBLEViewGONE = detailcontentvmIsDOBVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Bit 23 plus 43 and 61. A null flag reads as false, so the DOB selection is not
            // masked.
            if ((dirtyFlags & 0x2000080000800000L) != 0L) {
                // read detailcontentvm.isDOBMasked
                ObservableField<Boolean> detailcontentvmIsDOBMasked1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsDOBMasked1 = detailcontentvm.isDOBMasked;
                }
                updateRegistration(23, detailcontentvmIsDOBMasked1);
                detailcontentvmIsDOBMasked = ViewDataBinding.safeUnbox(detailcontentvmIsDOBMasked1 != null ? detailcontentvmIsDOBMasked1.get() : null);
            }
            // Bit 24 plus 43 and 61. The DOB status int is read here.
            if ((dirtyFlags & 0x2000080001000000L) != 0L) {
                // read detailcontentvm.dobFieldStatus
                ObservableInt detailcontentvmDobFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmDobFieldStatus1 = detailcontentvm.dobFieldStatus;
                }
                updateRegistration(24, detailcontentvmDobFieldStatus1);
                if (detailcontentvmDobFieldStatus1 != null) {
                    detailcontentvmDobFieldStatus = detailcontentvmDobFieldStatus1.get();
                }
            }
            // Bit 25 plus 43 and 61. The family-name error message is read here.
            if ((dirtyFlags & 0x2000080002000000L) != 0L) {
                // read detailcontentvm.familyNameFieldErrorMsg
                ObservableField<String> detailcontentvmFamilyNameFieldErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmFamilyNameFieldErrorMsg1 = detailcontentvm.familyNameFieldErrorMsg;
                }
                updateRegistration(25, detailcontentvmFamilyNameFieldErrorMsg1);
                if (detailcontentvmFamilyNameFieldErrorMsg1 != null) {
                    detailcontentvmFamilyNameFieldErrorMsg = detailcontentvmFamilyNameFieldErrorMsg1.get();
                }
            }
            // Bit 26 plus 43 and 61. The document-type title is read here.
            if ((dirtyFlags & 0x2000080004000000L) != 0L) {
                // read detailcontentvm.solleBexTypeFieldTitle
                ObservableField<String> detailcontentvmSolleBexTypeFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexTypeFieldTitle1 = detailcontentvm.solleBexTypeFieldTitle;
                }
                updateRegistration(26, detailcontentvmSolleBexTypeFieldTitle1);
                if (detailcontentvmSolleBexTypeFieldTitle1 != null) {
                    detailcontentvmSolleBexTypeFieldTitle = detailcontentvmSolleBexTypeFieldTitle1.get();
                }
            }
            // Bit 27 plus 43 and 61. The store-travel body text is read here.
            if ((dirtyFlags & 0x2000080008000000L) != 0L) {
                // read detailcontentvm.storeTdContent
                ObservableField<String> detailcontentvmStoreTdContent1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmStoreTdContent1 = detailcontentvm.storeTdContent;
                }
                updateRegistration(27, detailcontentvmStoreTdContent1);
                if (detailcontentvmStoreTdContent1 != null) {
                    detailcontentvmStoreTdContent = detailcontentvmStoreTdContent1.get();
                }
            }
            // Bit 28 plus 43 and 61. The expiry-date status int is read here.
            if ((dirtyFlags & 0x2000080010000000L) != 0L) {
                // read detailcontentvm.expiryDateFieldStatus
                ObservableInt detailcontentvmExpiryDateFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmExpiryDateFieldStatus1 = detailcontentvm.expiryDateFieldStatus;
                }
                updateRegistration(28, detailcontentvmExpiryDateFieldStatus1);
                if (detailcontentvmExpiryDateFieldStatus1 != null) {
                    detailcontentvmExpiryDateFieldStatus = detailcontentvmExpiryDateFieldStatus1.get();
                }
            }
            // Bit 31 plus 43 and 61. The family-name hint is read here.
            if ((dirtyFlags & 0x2000080080000000L) != 0L) {
                // read detailcontentvm.familyNameFieldHint
                ObservableField<String> detailcontentvmFamilyNameFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmFamilyNameFieldHint1 = detailcontentvm.familyNameFieldHint;
                }
                updateRegistration(31, detailcontentvmFamilyNameFieldHint1);
                if (detailcontentvmFamilyNameFieldHint1 != null) {
                    detailcontentvmFamilyNameFieldHint = detailcontentvmFamilyNameFieldHint1.get();
                }
            }
            // Bit 32 plus 43 and 61. The family-name title is read here.
            if ((dirtyFlags & 0x2000080100000000L) != 0L) {
                // read detailcontentvm.familyNameFieldTitle
                ObservableField<String> detailcontentvmFamilyNameFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmFamilyNameFieldTitle1 = detailcontentvm.familyNameFieldTitle;
                }
                updateRegistration(32, detailcontentvmFamilyNameFieldTitle1);
                if (detailcontentvmFamilyNameFieldTitle1 != null) {
                    detailcontentvmFamilyNameFieldTitle = detailcontentvmFamilyNameFieldTitle1.get();
                }
            }
            // Bit 34 plus 43 and 61. The nationality title is read here.
            if ((dirtyFlags & 0x2000080400000000L) != 0L) {
                // read detailcontentvm.nationalityFieldTitle
                ObservableField<String> detailcontentvmNationalityFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmNationalityFieldTitle1 = detailcontentvm.nationalityFieldTitle;
                }
                updateRegistration(34, detailcontentvmNationalityFieldTitle1);
                if (detailcontentvmNationalityFieldTitle1 != null) {
                    detailcontentvmNationalityFieldTitle = detailcontentvmNationalityFieldTitle1.get();
                }
            }
            // Bit 35 plus 43 and 61. The document-type flag becomes VISIBLE or GONE for
            // cxtifSolleBexType.
            if ((dirtyFlags & 0x2000080800000000L) != 0L) {
                // read detailcontentvm.isSolleBexTypeVisible
                ObservableField<Boolean> detailcontentvmIsSolleBexTypeVisible = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsSolleBexTypeVisible = detailcontentvm.isSolleBexTypeVisible;
                }
                updateRegistration(35, detailcontentvmIsSolleBexTypeVisible);
                boolean detailcontentvmIsSolleBexTypeVisibleGet = ViewDataBinding.safeUnbox(detailcontentvmIsSolleBexTypeVisible != null ? detailcontentvmIsSolleBexTypeVisible.get() : null);
                detailcontentvmIsSolleBexTypeVisibleViewVISIBLEViewGONE = detailcontentvmIsSolleBexTypeVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Bit 36 plus 43 and 61. The given-name state int is read here.
            if ((dirtyFlags & 0x2000081000000000L) != 0L) {
                // read detailcontentvm.givenNameFieldStatus
                ObservableInt detailcontentvmGivenNameFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGivenNameFieldStatus1 = detailcontentvm.givenNameFieldStatus;
                }
                updateRegistration(36, detailcontentvmGivenNameFieldStatus1);
                if (detailcontentvmGivenNameFieldStatus1 != null) {
                    detailcontentvmGivenNameFieldStatus = detailcontentvmGivenNameFieldStatus1.get();
                }
            }
            // Bit 37 plus 43 and 61. The DOB error message is read here.
            if ((dirtyFlags & 0x2000082000000000L) != 0L) {
                // read detailcontentvm.dobErrorMsg
                ObservableField<String> detailcontentvmDobErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmDobErrorMsg1 = detailcontentvm.dobErrorMsg;
                }
                updateRegistration(37, detailcontentvmDobErrorMsg1);
                if (detailcontentvmDobErrorMsg1 != null) {
                    detailcontentvmDobErrorMsg = detailcontentvmDobErrorMsg1.get();
                }
            }
            // Bit 38 plus 43 and 61. The gender error message is read here.
            if ((dirtyFlags & 0x2000084000000000L) != 0L) {
                // read detailcontentvm.genderFieldErrorMsg
                ObservableField<String> detailcontentvmGenderFieldErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmGenderFieldErrorMsg1 = detailcontentvm.genderFieldErrorMsg;
                }
                updateRegistration(38, detailcontentvmGenderFieldErrorMsg1);
                if (detailcontentvmGenderFieldErrorMsg1 != null) {
                    detailcontentvmGenderFieldErrorMsg = detailcontentvmGenderFieldErrorMsg1.get();
                }
            }
            // Bit 39 plus 43 and 61. The document-type status int is read here.
            if ((dirtyFlags & 0x2000088000000000L) != 0L) {
                // read detailcontentvm.solleBexTypeStatus
                ObservableInt detailcontentvmSolleBexTypeStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexTypeStatus1 = detailcontentvm.solleBexTypeStatus;
                }
                updateRegistration(39, detailcontentvmSolleBexTypeStatus1);
                if (detailcontentvmSolleBexTypeStatus1 != null) {
                    detailcontentvmSolleBexTypeStatus = detailcontentvmSolleBexTypeStatus1.get();
                }
            }
            // 0xa0000000000 covers bit 41 and bit 43, plus 61. The nationality hint is read here.
            if ((dirtyFlags & 0x20000a0000000000L) != 0L) {
                // read detailcontentvm.nationalityFieldHint
                ObservableField<String> detailcontentvmNationalityFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmNationalityFieldHint1 = detailcontentvm.nationalityFieldHint;
                }
                updateRegistration(41, detailcontentvmNationalityFieldHint1);
                if (detailcontentvmNationalityFieldHint1 != null) {
                    detailcontentvmNationalityFieldHint = detailcontentvmNationalityFieldHint1.get();
                }
            }
            // 0xc0000000000 covers bit 42 and bit 43, plus 61. The family-name state int is read
            // here.
            if ((dirtyFlags & 0x20000c0000000000L) != 0L) {
                // read detailcontentvm.familyNameFieldStatus
                ObservableInt detailcontentvmFamilyNameFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmFamilyNameFieldStatus1 = detailcontentvm.familyNameFieldStatus;
                }
                updateRegistration(42, detailcontentvmFamilyNameFieldStatus1);
                if (detailcontentvmFamilyNameFieldStatus1 != null) {
                    detailcontentvmFamilyNameFieldStatus = detailcontentvmFamilyNameFieldStatus1.get();
                }
            }
            // 0x180000000000 covers bit 44 and bit 43, plus 61. The DOB hint is read here.
            if ((dirtyFlags & 0x2000180000000000L) != 0L) {
                // read detailcontentvm.dobFieldHint
                ObservableField<String> detailcontentvmDobFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmDobFieldHint1 = detailcontentvm.dobFieldHint;
                }
                updateRegistration(44, detailcontentvmDobFieldHint1);
                if (detailcontentvmDobFieldHint1 != null) {
                    detailcontentvmDobFieldHint = detailcontentvmDobFieldHint1.get();
                }
            }
            // Bit 45 plus 43 and 61. A null field leaves the drawable null, which is still set on
            // the image view.
            if ((dirtyFlags & 0x2000280000000000L) != 0L) {
                // read detailcontentvm.returnPermitReminderImage
                ObservableField<Drawable> detailcontentvmReturnPermitReminderImage1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmReturnPermitReminderImage1 = detailcontentvm.returnPermitReminderImage;
                }
                updateRegistration(45, detailcontentvmReturnPermitReminderImage1);
                if (detailcontentvmReturnPermitReminderImage1 != null) {
                    detailcontentvmReturnPermitReminderImage = detailcontentvmReturnPermitReminderImage1.get();
                }
            }
            // Bit 46 plus 43 and 61. The number-field title is read here.
            if ((dirtyFlags & 0x2000480000000000L) != 0L) {
                // read detailcontentvm.solleBexNumFieldTitle
                ObservableField<String> detailcontentvmSolleBexNumFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexNumFieldTitle1 = detailcontentvm.solleBexNumFieldTitle;
                }
                updateRegistration(46, detailcontentvmSolleBexNumFieldTitle1);
                if (detailcontentvmSolleBexNumFieldTitle1 != null) {
                    detailcontentvmSolleBexNumFieldTitle = detailcontentvmSolleBexNumFieldTitle1.get();
                }
            }
            // Bit 47 plus 43 and 61. The expiry-date hint is read here.
            if ((dirtyFlags & 0x2000880000000000L) != 0L) {
                // read detailcontentvm.expiryDateFieldHint
                ObservableField<String> detailcontentvmExpiryDateFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmExpiryDateFieldHint1 = detailcontentvm.expiryDateFieldHint;
                }
                updateRegistration(47, detailcontentvmExpiryDateFieldHint1);
                if (detailcontentvmExpiryDateFieldHint1 != null) {
                    detailcontentvmExpiryDateFieldHint = detailcontentvmExpiryDateFieldHint1.get();
                }
            }
            // Bit 48 plus 43 and 61. The reminder flag becomes VISIBLE or GONE for the
            // clReturnPermit layout.
            if ((dirtyFlags & 0x2001080000000000L) != 0L) {
                // read detailcontentvm.isReturnPermitReminderVisible
                ObservableField<Boolean> detailcontentvmIsReturnPermitReminderVisible = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsReturnPermitReminderVisible = detailcontentvm.isReturnPermitReminderVisible;
                }
                updateRegistration(48, detailcontentvmIsReturnPermitReminderVisible);
                boolean detailcontentvmIsReturnPermitReminderVisibleGet = ViewDataBinding.safeUnbox(detailcontentvmIsReturnPermitReminderVisible != null ? detailcontentvmIsReturnPermitReminderVisible.get() : null);
                detailcontentvmIsReturnPermitReminderVisibleViewVISIBLEViewGONE = detailcontentvmIsReturnPermitReminderVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Bit 49 plus 43 and 61. The number-field state int is read here.
            if ((dirtyFlags & 0x2002080000000000L) != 0L) {
                // read detailcontentvm.solleBexNumFieldStatus
                ObservableInt detailcontentvmSolleBexNumFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexNumFieldStatus1 = detailcontentvm.solleBexNumFieldStatus;
                }
                updateRegistration(49, detailcontentvmSolleBexNumFieldStatus1);
                if (detailcontentvmSolleBexNumFieldStatus1 != null) {
                    detailcontentvmSolleBexNumFieldStatus = detailcontentvmSolleBexNumFieldStatus1.get();
                }
            }
            // Bit 51 plus 43 and 61. The country hint is read here.
            if ((dirtyFlags & 0x2008080000000000L) != 0L) {
                // read detailcontentvm.countryFieldHint
                ObservableField<String> detailcontentvmCountryFieldHint1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmCountryFieldHint1 = detailcontentvm.countryFieldHint;
                }
                updateRegistration(51, detailcontentvmCountryFieldHint1);
                if (detailcontentvmCountryFieldHint1 != null) {
                    detailcontentvmCountryFieldHint = detailcontentvmCountryFieldHint1.get();
                }
            }
            // Bit 52 plus 43 and 61. The number-field error message is read here.
            if ((dirtyFlags & 0x2010080000000000L) != 0L) {
                // read detailcontentvm.solleBexNumFieldErrorMsg
                ObservableField<String> detailcontentvmSolleBexNumFieldErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexNumFieldErrorMsg1 = detailcontentvm.solleBexNumFieldErrorMsg;
                }
                updateRegistration(52, detailcontentvmSolleBexNumFieldErrorMsg1);
                if (detailcontentvmSolleBexNumFieldErrorMsg1 != null) {
                    detailcontentvmSolleBexNumFieldErrorMsg = detailcontentvmSolleBexNumFieldErrorMsg1.get();
                }
            }
            // Bit 53 plus 43 and 61. The document-type error message is read here.
            if ((dirtyFlags & 0x2020080000000000L) != 0L) {
                // read detailcontentvm.solleBexTypeErrorMsg
                ObservableField<String> detailcontentvmSolleBexTypeErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmSolleBexTypeErrorMsg1 = detailcontentvm.solleBexTypeErrorMsg;
                }
                updateRegistration(53, detailcontentvmSolleBexTypeErrorMsg1);
                if (detailcontentvmSolleBexTypeErrorMsg1 != null) {
                    detailcontentvmSolleBexTypeErrorMsg = detailcontentvmSolleBexTypeErrorMsg1.get();
                }
            }
            // Bit 54 plus 43 and 61. The country status int is read here.
            if ((dirtyFlags & 0x2040080000000000L) != 0L) {
                // read detailcontentvm.countryFieldStatus
                ObservableInt detailcontentvmCountryFieldStatus1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmCountryFieldStatus1 = detailcontentvm.countryFieldStatus;
                }
                updateRegistration(54, detailcontentvmCountryFieldStatus1);
                if (detailcontentvmCountryFieldStatus1 != null) {
                    detailcontentvmCountryFieldStatus = detailcontentvmCountryFieldStatus1.get();
                }
            }
            // Bit 56 plus 43 and 61. The store-travel title is read here.
            if ((dirtyFlags & 0x2100080000000000L) != 0L) {
                // read detailcontentvm.storeTdTitle
                ObservableField<String> detailcontentvmStoreTdTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmStoreTdTitle1 = detailcontentvm.storeTdTitle;
                }
                updateRegistration(56, detailcontentvmStoreTdTitle1);
                if (detailcontentvmStoreTdTitle1 != null) {
                    detailcontentvmStoreTdTitle = detailcontentvmStoreTdTitle1.get();
                }
            }
            // Bit 57 plus 43 and 61. The nationality error message is read here.
            if ((dirtyFlags & 0x2200080000000000L) != 0L) {
                // read detailcontentvm.nationalityErrorMsg
                ObservableField<String> detailcontentvmNationalityErrorMsg1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmNationalityErrorMsg1 = detailcontentvm.nationalityErrorMsg;
                }
                updateRegistration(57, detailcontentvmNationalityErrorMsg1);
                if (detailcontentvmNationalityErrorMsg1 != null) {
                    detailcontentvmNationalityErrorMsg = detailcontentvmNationalityErrorMsg1.get();
                }
            }
            // Bit 59 plus 43 and 61. The issuance-country flag becomes VISIBLE or GONE for
            // cxtifCountry.
            if ((dirtyFlags & 0x2800080000000000L) != 0L) {
                // read detailcontentvm.isIssuanceCountryVisible
                ObservableField<Boolean> detailcontentvmIsIssuanceCountryVisible = null;
                if (detailcontentvm != null) {
                    detailcontentvmIsIssuanceCountryVisible = detailcontentvm.isIssuanceCountryVisible;
                }
                updateRegistration(59, detailcontentvmIsIssuanceCountryVisible);
                boolean detailcontentvmIsIssuanceCountryVisibleGet = ViewDataBinding.safeUnbox(detailcontentvmIsIssuanceCountryVisible != null ? detailcontentvmIsIssuanceCountryVisible.get() : null);
                detailcontentvmIsIssuanceCountryVisibleViewVISIBLEViewGONE = detailcontentvmIsIssuanceCountryVisibleGet ? View.VISIBLE : View.GONE;
            }
            // 0x3000080000000000 covers bit 60 (dobFieldTitle) and bit 61, plus 43. It is the last
            // slot read.
            if ((dirtyFlags & 0x3000080000000000L) != 0L) {
                // read detailcontentvm.dobFieldTitle
                ObservableField<String> detailcontentvmDobFieldTitle1 = null;
                if (detailcontentvm != null) {
                    detailcontentvmDobFieldTitle1 = detailcontentvm.dobFieldTitle;
                }
                updateRegistration(60, detailcontentvmDobFieldTitle1);
                if (detailcontentvmDobFieldTitle1 != null) {
                    detailcontentvmDobFieldTitle = detailcontentvmDobFieldTitle1.get();
                }
            }
        }
        // Write phase. Each test repeats the mask that filled its local, so a view is written only
        // when its value was just read. This one shows or hides the return-permit reminder layout.
        if ((dirtyFlags & 0x2001080000000000L) != 0L) {
            this.clReturnPermit.setVisibility(detailcontentvmIsReturnPermitReminderVisibleViewVISIBLEViewGONE);
        }
        // cxtifCountry takes six settings from six different masks: visibility, content, hint,
        // message, state and title. Each is updated on its own.
        if ((dirtyFlags & 0x2800080000000000L) != 0L) {
            this.cxtifCountry.setVisibility(detailcontentvmIsIssuanceCountryVisibleViewVISIBLEViewGONE);
        }
        // The country content comes from the holder, so this mask includes the holder bit 14 as
        // well as bit 40.
        if ((dirtyFlags & 0x2000090000004000L) != 0L) {
            this.cxtifCountry.setSelectionContent(detailcontentvmStoredSolleBexInfoStoredTDCountryOfIssuance);
        }
        if ((dirtyFlags & 0x2008080000000000L) != 0L) {
            this.cxtifCountry.setSelectionHint(detailcontentvmCountryFieldHint);
        }
        if ((dirtyFlags & 0x2000080000000400L) != 0L) {
            this.cxtifCountry.setSelectionNotifyMessage(detailcontentvmCountryFieldErrorMsg);
        }
        if ((dirtyFlags & 0x2040080000000000L) != 0L) {
            this.cxtifCountry.setSelectionShowErrorOrAlert(detailcontentvmCountryFieldStatus);
        }
        if ((dirtyFlags & 0x2000080000000200L) != 0L) {
            this.cxtifCountry.setSelectionTitle(detailcontentvmCountryFieldTitle);
        }
        // On a new model or a full invalidate, every click and text listener is replaced in one
        // step. With a null model the listener locals are null, so the previous model's listeners
        // are detached.
        if ((dirtyFlags & 0x2000080000000000L) != 0L) {
            this.cxtifCountry.setOnSelectionFieldClickListener(detailcontentvmMSolleBexCountrySelectionListener);
            this.cxtifDOB.setOnSelectionFieldClickListener(detailcontentvmMDOBSelectionListener);
            this.cxtifExpiryDate.setOnSelectionFieldClickListener(detailcontentvmMSolleBexExpiryDateSelectionListener);
            // One TextFieldEventListener from the model is shared by the family-name, given-name
            // and number fields.
            this.cxtifFamilyName.setTextFieldEventListener(detailcontentvmMSolleBexTextFieldListener);
            this.cxtifGender.setOnSelectionFieldClickListener(detailcontentvmMGenderSelectionListener);
            this.cxtifGivenName.setTextFieldEventListener(detailcontentvmMSolleBexTextFieldListener);
            this.cxtifNationality.setOnSelectionFieldClickListener(detailcontentvmMSolleBexNationalitySelectionListener);
            this.cxtifSolleBexNum.setTextFieldEventListener(detailcontentvmMSolleBexTextFieldListener);
            this.cxtifSolleBexType.setOnSelectionFieldClickListener(detailcontentvmMSolleBexTypeSelectionListener);
            // The included layout gets the same model, so it follows each model change of this
            // panel.
            this.mboundView0.setDetailcontentvm(detailcontentvm);
            // With a null second argument, CompoundButtonBindingAdapter.setListeners just sets the
            // model's listener on the checkbox, or clears it when the local is null.
            CompoundButtonBindingAdapter.setListeners(this.storeCheckbox, detailcontentvmMStoreCheckedListener, null);
        }
        if ((dirtyFlags & 0x2000080000400000L) != 0L) {
            this.cxtifDOB.setVisibility(detailcontentvmIsDOBVisibleViewVISIBLEViewGONE);
        }
        // Bit 61 alone, so this runs on construction and on each invalidateAll but not on a model
        // change. It applies encryptControl to three fields and maskControl to the number field,
        // and attaches the three inverse listeners that carry typed text back to the holder.
        if ((dirtyFlags & 0x2000000000000000L) != 0L) {
            ViewBinder.encryptControl(this.cxtifDOB, true);
            ViewBinder.encryptControl(this.cxtifFamilyName, true);
            TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxtifFamilyName, cxtifFamilyNametextFieldInputTextAttrChanged);
            ViewBinder.encryptControl(this.cxtifGivenName, true);
            TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxtifGivenName, cxtifGivenNametextFieldInputTextAttrChanged);
            ViewBinder.maskControl(this.cxtifSolleBexNum, true);
            TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxtifSolleBexNum, cxtifSolleBexNumtextFieldInputTextAttrChanged);
            // View.setContentDescription exists from API level 4, so the call is limited to builds
            // at or above it.
            if (getBuildSdkInt() >= 4) {
                this.imageViewReturnPermit.setContentDescription("TODO");
            }
        }
        // DOB content from the holder, under bit 19 or the holder bit 14.
        if ((dirtyFlags & 0x2000080000084000L) != 0L) {
            this.cxtifDOB.setSelectionContent(detailcontentvmStoredSolleBexInfoStoredTDDOB);
        }
        // Applies the isDOBMasked flag read earlier, with a null field treated as false.
        if ((dirtyFlags & 0x2000080000800000L) != 0L) {
            this.cxtifDOB.setSelectionFieldMasked(detailcontentvmIsDOBMasked);
        }
        if ((dirtyFlags & 0x2000180000000000L) != 0L) {
            this.cxtifDOB.setSelectionHint(detailcontentvmDobFieldHint);
        }
        if ((dirtyFlags & 0x2000082000000000L) != 0L) {
            this.cxtifDOB.setSelectionNotifyMessage(detailcontentvmDobErrorMsg);
        }
        if ((dirtyFlags & 0x2000080001000000L) != 0L) {
            this.cxtifDOB.setSelectionShowErrorOrAlert(detailcontentvmDobFieldStatus);
        }
        if ((dirtyFlags & 0x3000080000000000L) != 0L) {
            this.cxtifDOB.setSelectionTitle(detailcontentvmDobFieldTitle);
        }
        // Expiry-date content from the holder, under bit 30 or the holder bit 14.
        if ((dirtyFlags & 0x2000080040004000L) != 0L) {
            this.cxtifExpiryDate.setSelectionContent(detailcontentvmStoredSolleBexInfoStoredTDExpiryDate);
        }
        if ((dirtyFlags & 0x2000880000000000L) != 0L) {
            this.cxtifExpiryDate.setSelectionHint(detailcontentvmExpiryDateFieldHint);
        }
        if ((dirtyFlags & 0x2000080000002000L) != 0L) {
            this.cxtifExpiryDate.setSelectionNotifyMessage(detailcontentvmExpiryDateFieldErrorMsg);
        }
        if ((dirtyFlags & 0x2000080010000000L) != 0L) {
            this.cxtifExpiryDate.setSelectionShowErrorOrAlert(detailcontentvmExpiryDateFieldStatus);
        }
        if ((dirtyFlags & 0x2000080000000002L) != 0L) {
            this.cxtifExpiryDate.setSelectionTitle(detailcontentvmExpiryDateFieldTitle);
        }
        if ((dirtyFlags & 0x2000080080000000L) != 0L) {
            this.cxtifFamilyName.setTextFieldHint(detailcontentvmFamilyNameFieldHint);
        }
        // Forward half of the two-way family-name binding. The inverse listener carries text the
        // other way, so a value typed by the user comes back through here after it is stored.
        if ((dirtyFlags & 0x2000080020004000L) != 0L) {
            TextFieldBindingAdapters.setTextFieldValue(this.cxtifFamilyName, detailcontentvmStoredSolleBexInfoStoredTDFamilyName);
        }
        if ((dirtyFlags & 0x2000080002000000L) != 0L) {
            this.cxtifFamilyName.setTextFieldNotifyMessage(detailcontentvmFamilyNameFieldErrorMsg);
        }
        // Family-name state from the status int, with 0 when the field is missing.
        if ((dirtyFlags & 0x20000c0000000000L) != 0L) {
            this.cxtifFamilyName.setTextFieldState(detailcontentvmFamilyNameFieldStatus);
        }
        if ((dirtyFlags & 0x2000080100000000L) != 0L) {
            this.cxtifFamilyName.setTextFieldTitle(detailcontentvmFamilyNameFieldTitle);
        }
        // Gender visibility computed from isGenderVisible, GONE when the flag is null.
        if ((dirtyFlags & 0x2000080000000008L) != 0L) {
            this.cxtifGender.setVisibility(detailcontentvmIsGenderVisibleViewVISIBLEViewGONE);
        }
        // Gender content from the holder, under bit 55 or the holder bit 14.
        if ((dirtyFlags & 0x2080080000004000L) != 0L) {
            this.cxtifGender.setSelectionContent(detailcontentvmStoredSolleBexInfoStoredTDGender);
        }
        if ((dirtyFlags & 0x2000080000010000L) != 0L) {
            this.cxtifGender.setSelectionHint(detailcontentvmGenderFieldHint);
        }
        if ((dirtyFlags & 0x2000084000000000L) != 0L) {
            this.cxtifGender.setSelectionNotifyMessage(detailcontentvmGenderFieldErrorMsg);
        }
        if ((dirtyFlags & 0x2000080000000080L) != 0L) {
            this.cxtifGender.setSelectionShowErrorOrAlert(detailcontentvmGenderFieldStatus);
        }
        if ((dirtyFlags & 0x2000080000020000L) != 0L) {
            this.cxtifGender.setSelectionTitle(detailcontentvmGenderFieldTitle);
        }
        if ((dirtyFlags & 0x2000080000001000L) != 0L) {
            this.cxtifGivenName.setTextFieldHint(detailcontentvmGivenNameFieldHint);
        }
        // Forward half of the two-way given-name binding, under bit 50 or the holder bit 14.
        if ((dirtyFlags & 0x2004080000004000L) != 0L) {
            TextFieldBindingAdapters.setTextFieldValue(this.cxtifGivenName, detailcontentvmStoredSolleBexInfoStoredTDGivenName);
        }
        if ((dirtyFlags & 0x2000080000200000L) != 0L) {
            this.cxtifGivenName.setTextFieldNotifyMessage(detailcontentvmGivenNameFieldErrorMsg);
        }
        if ((dirtyFlags & 0x2000081000000000L) != 0L) {
            this.cxtifGivenName.setTextFieldState(detailcontentvmGivenNameFieldStatus);
        }
        if ((dirtyFlags & 0x2000080000008000L) != 0L) {
            this.cxtifGivenName.setTextFieldTitle(detailcontentvmGivenNameFieldTitle);
        }
        // Nationality visibility, GONE when isNationalityVisible is null or false.
        if ((dirtyFlags & 0x2000080000000010L) != 0L) {
            this.cxtifNationality.setVisibility(detailcontentvmIsNationalityVisibleViewVISIBLEViewGONE);
        }
        // Nationality content from the holder, under bit 58 or the holder bit 14.
        if ((dirtyFlags & 0x2400080000004000L) != 0L) {
            this.cxtifNationality.setSelectionContent(detailcontentvmStoredSolleBexInfoStoredTDNationality);
        }
        if ((dirtyFlags & 0x20000a0000000000L) != 0L) {
            this.cxtifNationality.setSelectionHint(detailcontentvmNationalityFieldHint);
        }
        if ((dirtyFlags & 0x2200080000000000L) != 0L) {
            this.cxtifNationality.setSelectionNotifyMessage(detailcontentvmNationalityErrorMsg);
        }
        if ((dirtyFlags & 0x2000080000000040L) != 0L) {
            this.cxtifNationality.setSelectionShowErrorOrAlert(detailcontentvmNationalityFieldStatus);
        }
        if ((dirtyFlags & 0x2000080400000000L) != 0L) {
            this.cxtifNationality.setSelectionTitle(detailcontentvmNationalityFieldTitle);
        }
        if ((dirtyFlags & 0x2000080000000100L) != 0L) {
            this.cxtifSolleBexNum.setTextFieldHint(detailcontentvmSolleBexNumFieldHint);
        }
        if ((dirtyFlags & 0x2000080000000020L) != 0L) {
            // Masking is applied separately from maskControl above and follows the model's
            // isSolleBexNumberMasked value on each change.
            this.cxtifSolleBexNum.setTextFieldInputMasked(detailcontentvmIsSolleBexNumberMasked);
        }
        // Forward half of the two-way number binding, under bit 33 or the holder bit 14.
        if ((dirtyFlags & 0x2000080200004000L) != 0L) {
            TextFieldBindingAdapters.setTextFieldValue(this.cxtifSolleBexNum, detailcontentvmStoredSolleBexInfoStoredTDNumber);
        }
        if ((dirtyFlags & 0x2010080000000000L) != 0L) {
            this.cxtifSolleBexNum.setTextFieldNotifyMessage(detailcontentvmSolleBexNumFieldErrorMsg);
        }
        if ((dirtyFlags & 0x2002080000000000L) != 0L) {
            this.cxtifSolleBexNum.setTextFieldState(detailcontentvmSolleBexNumFieldStatus);
        }
        if ((dirtyFlags & 0x2000480000000000L) != 0L) {
            this.cxtifSolleBexNum.setTextFieldTitle(detailcontentvmSolleBexNumFieldTitle);
        }
        // Document-type visibility from isSolleBexTypeVisible.
        if ((dirtyFlags & 0x2000080800000000L) != 0L) {
            this.cxtifSolleBexType.setVisibility(detailcontentvmIsSolleBexTypeVisibleViewVISIBLEViewGONE);
        }
        // Document-type content from the holder, under bit 18 or the holder bit 14.
        if ((dirtyFlags & 0x2000080000044000L) != 0L) {
            this.cxtifSolleBexType.setSelectionContent(detailcontentvmStoredSolleBexInfoStoredTDType);
        }
        if ((dirtyFlags & 0x2000080000000800L) != 0L) {
            this.cxtifSolleBexType.setSelectionHint(detailcontentvmSolleBexTypeFieldHint);
        }
        if ((dirtyFlags & 0x2020080000000000L) != 0L) {
            this.cxtifSolleBexType.setSelectionNotifyMessage(detailcontentvmSolleBexTypeErrorMsg);
        }
        if ((dirtyFlags & 0x2000088000000000L) != 0L) {
            this.cxtifSolleBexType.setSelectionShowErrorOrAlert(detailcontentvmSolleBexTypeStatus);
        }
        if ((dirtyFlags & 0x2000080004000000L) != 0L) {
            this.cxtifSolleBexType.setSelectionTitle(detailcontentvmSolleBexTypeFieldTitle);
        }
        // A null drawable clears the image view.
        if ((dirtyFlags & 0x2000280000000000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imageViewReturnPermit, detailcontentvmReturnPermitReminderImage);
        }
        if ((dirtyFlags & 0x2000080000000001L) != 0L) {
            // Store-row visibility, from the value computed with the scratch bits above.
            this.mboundView13.setVisibility(detailcontentvmIsStoreVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x2000080000000004L) != 0L) {
            // Renders returnPermitReminderField through TextBinder.setHtmlLinkText, with the
            // remaining arguments fixed at null and Boolean.FALSE.
            TextBinder.setHtmlLinkText(this.mboundView5, detailcontentvmReturnPermitReminderField, null, Boolean.FALSE, null, null);
        }
        if ((dirtyFlags & 0x2000080000100000L) != 0L) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so rebinding the same value does not fire the checked listener again.
            CompoundButtonBindingAdapter.setChecked(this.storeCheckbox, detailcontentvmIsStoreChecked);
        }
        if ((dirtyFlags & 0x2000080008000000L) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, which
            // avoids needless relayout of the body text.
            TextViewBindingAdapter.setText(this.tvStoreTravelContent, detailcontentvmStoreTdContent);
        }
        if ((dirtyFlags & 0x2100080000000000L) != 0L) {
            TextViewBindingAdapter.setText(this.tvStoreTravelTitle, detailcontentvmStoreTdTitle);
        }
        // Runs the included binding's own pending pass last, after its model was set above, so it
        // renders with the same model in the same frame.
        ViewDataBinding.executeBindingsOn(this.mboundView0);
    }
}
