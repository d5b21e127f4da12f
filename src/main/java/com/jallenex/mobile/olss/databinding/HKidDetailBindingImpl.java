/*
 * Binds one StoredPanelViewModel to a layout holding a title, an HTML description, a checkbox row
 * with a caption and three CXTextField inputs for a number, a family name and a given name.
 * Setting the view model, or a change in any of its 23 registered observables, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * only the observables whose masks match, re-registers them and pushes the values into the views.
 * Text typed into the three inputs flows the other way, through the inverse listeners, into the
 * stored fields of getStoredTDCommonInfo(). The two name inputs show only while both
 * isHKidFieldsVisible and isDifferentNameChecked are true.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo;
import com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.TextFieldBindingAdapters;
import com.jallenex.mobile.uicomponent.CXTextField;
import com.jallenex.mobile.uicomponent.binder.TextBinder;

/**
 * Holds the views passed in by the constructor, the bound view model and a bit set of pending
 * changes. Every read or write of mDirtyFlags here happens under the instance lock, because
 * observable callbacks can set bits while a rebind pass is taking them.
 */
public class HKidDetailBindingImpl extends KidNameBinding  {

    /**
     * This layout declares no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Also null, because every view this class keeps comes from a numbered slot of the bindings
     * array rather than from an id lookup table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1 of the bindings array; executeBindings writes the HKidTitle text into it.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    /**
     * Slot 2; receives HKidDesc through TextBinder.setHtmlLinkText, not through a plain setText.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    /**
     * Slot 6; shows the HKidDifferentNameContent text next to the checkbox row.
     */
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView6;
    // variables
    private DifferentNameCheckListener mDetailcontentvmOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener cxHKidFamilyNametextFieldInputTextAttrChanged = new InverseBindingListener() {
        // Runs when the family name input reports a text change. It reads the current text from
        // cxHKidFamilyName and writes it into storedHKidTDFamilyName of the view model's stored
        // info. It looks up mDetailcontentvm at the moment it fires, so it keeps working after
        // setDetailcontentvm swaps the model, without being attached again.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getStoredTDCommonInfo().storedHKidTDFamilyName.get()
            //         is viewmodel.getStoredTDCommonInfo().storedHKidTDFamilyName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxHKidFamilyName);
            // viewmodel.getStoredTDCommonInfo().storedHKidTDFamilyName
            androidx.databinding.ObservableField<java.lang.String> viewmodelGetStoredTDCommonInfoStoredHKidTDFamilyName = null;
            // viewmodel.getStoredTDCommonInfo()
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo viewmodelGetStoredTDCommonInfo = null;
            // viewmodel
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredItemViewModel viewmodel = mDetailcontentvm;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            // With no view model bound, the typed text is dropped: nothing is stored and nothing
            // throws.
            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelGetStoredTDCommonInfo = viewmodel.getStoredTDCommonInfo();

                boolean viewmodelGetStoredTDCommonInfoJavaLangObjectNull = false;


                viewmodelGetStoredTDCommonInfoJavaLangObjectNull = (viewmodelGetStoredTDCommonInfo) != (null);
                // getStoredTDCommonInfo() may return null, and in that case the change is
                // discarded too.
                if (viewmodelGetStoredTDCommonInfoJavaLangObjectNull) {




                    viewmodelGetStoredTDCommonInfoStoredHKidTDFamilyName = viewmodelGetStoredTDCommonInfo.storedHKidTDFamilyName;

                    // A null observable field is skipped as well. Once set stores a new value and
                    // slot 6 is registered on that field, the field's notification sets bit 0x40.
                    // A later pass then writes the stored text back into the input through
                    // setTextFieldValue.
                    if (viewmodelGetStoredTDCommonInfoStoredHKidTDFamilyName != null) {
                        viewmodelGetStoredTDCommonInfoStoredHKidTDFamilyName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener cxHKidGivenNametextFieldInputTextAttrChanged = new InverseBindingListener() {
        // Follows the same path as the family name listener, but reads cxHKidGivenName and writes
        // storedHKidTDGivenName, which executeBindings registers in slot 12 (bit 0x1000).
        @Override
        public void onChange() {
            // Inverse of viewmodel.getStoredTDCommonInfo().storedHKidTDGivenName.get()
            //         is viewmodel.getStoredTDCommonInfo().storedHKidTDGivenName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxHKidGivenName);
            // viewmodel.getStoredTDCommonInfo().storedHKidTDGivenName
            androidx.databinding.ObservableField<java.lang.String> viewmodelGetStoredTDCommonInfoStoredHKidTDGivenName = null;
            // viewmodel.getStoredTDCommonInfo()
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo viewmodelGetStoredTDCommonInfo = null;
            // viewmodel
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredItemViewModel viewmodel = mDetailcontentvm;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // A missing view model drops the given name edit without storing it.
            if (viewmodelJavaLangObjectNull) {


                viewmodelGetStoredTDCommonInfo = viewmodel.getStoredTDCommonInfo();

                boolean viewmodelGetStoredTDCommonInfoJavaLangObjectNull = false;


                viewmodelGetStoredTDCommonInfoJavaLangObjectNull = (viewmodelGetStoredTDCommonInfo) != (null);
                // Same guard for a null stored info object.
                if (viewmodelGetStoredTDCommonInfoJavaLangObjectNull) {




                    viewmodelGetStoredTDCommonInfoStoredHKidTDGivenName = viewmodelGetStoredTDCommonInfo.storedHKidTDGivenName;

                    // The set only happens when the stored given name field exists.
                    if (viewmodelGetStoredTDCommonInfoStoredHKidTDGivenName != null) {
                        viewmodelGetStoredTDCommonInfoStoredHKidTDGivenName.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };
    private InverseBindingListener cxHKidNumtextFieldInputTextAttrChanged = new InverseBindingListener() {
        // Same path again for the number input: text from cxHKidNum goes into storedHKidTDNumber,
        // which is registered in slot 13 (bit 0x2000).
        @Override
        public void onChange() {
            // Inverse of viewmodel.getStoredTDCommonInfo().storedHKidTDNumber.get()
            //         is viewmodel.getStoredTDCommonInfo().storedHKidTDNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextFieldBindingAdapters.getTextFieldValue(cxHKidNum);
            // viewmodel.getStoredTDCommonInfo().storedHKidTDNumber
            androidx.databinding.ObservableField<java.lang.String> viewmodelGetStoredTDCommonInfoStoredHKidTDNumber = null;
            // viewmodel.getStoredTDCommonInfo()
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo viewmodelGetStoredTDCommonInfo = null;
            // viewmodel
            com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredItemViewModel viewmodel = mDetailcontentvm;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            // No view model means the typed number is not kept anywhere.
            if (viewmodelJavaLangObjectNull) {


                viewmodelGetStoredTDCommonInfo = viewmodel.getStoredTDCommonInfo();

                boolean viewmodelGetStoredTDCommonInfoJavaLangObjectNull = false;


                viewmodelGetStoredTDCommonInfoJavaLangObjectNull = (viewmodelGetStoredTDCommonInfo) != (null);
                // A null stored info object also discards the number.
                if (viewmodelGetStoredTDCommonInfoJavaLangObjectNull) {




                    viewmodelGetStoredTDCommonInfoStoredHKidTDNumber = viewmodelGetStoredTDCommonInfo.storedHKidTDNumber;

                    // The number is written only when its observable field is present.
                    if (viewmodelGetStoredTDCommonInfoStoredHKidTDNumber != null) {
                        viewmodelGetStoredTDCommonInfoStoredHKidTDNumber.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        }
    };

    /**
     * Entry point for an inflated root view. mapBindings walks the hierarchy, fills an array of 9
     * views indexed by the slot numbers the layout assigns, and passes the array to the second
     * constructor.
     */
    public HKidDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 23 to the base class as the number of observable slots, which matches the local field
     * ids 0 to 22 handled in onFieldChange. The views at indices 3, 4, 5, 7 and 8 become base
     * class fields; indices 0, 1, 2 and 6 are kept here.
     */
    public HKidDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 23
            , (com.jallenex.mobile.uicomponent.CXCheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[7]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[8]
            , (com.jallenex.mobile.uicomponent.CXTextField) bindings[3]
            );
        // The tags on these views served only to find them during mapBindings, and are cleared
        // once the binding holds the views.
        this.checkbox.setTag(null);
        this.clDifferentName.setTag(null);
        this.cxHKidFamilyName.setTag(null);
        this.cxHKidGivenName.setTag(null);
        this.cxHKidNum.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Must come after every view field is assigned. It replaces the all-ones start value of
        // mDirtyFlags with the initial-binding bit and schedules the first pass, which touches all
        // of these views.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs: any pending bits are dropped in favour of bit 23 (0x800000).
     * Every mask in executeBindings contains that bit, so the next pass re-reads and re-applies
     * everything. That includes attaching the three inverse listeners, which is keyed on bit 23
     * alone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, including bit 23 right after construction. False only after
     * executeBindings has cleared the set and no observable has fired since.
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
     * Generic setter keyed by a BR id, and detailcontentvm is the only variable this layout has.
     * Any other id returns false and changes nothing. An object that is not a StoredPanelViewModel
     * under that id fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.detailcontentvm == variableId) {
                setDetailcontentvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Marks bit 11 (0x800), which every re-read block in executeBindings includes in its mask, so
     * a new model refreshes every view; only the listener attachment keyed on bit 23 is skipped.
     * Null is accepted: the next pass then reads nothing and resets the views to null text, state
     * 0, unchecked and GONE, and removes the checkbox and text field handlers.
     */
    @Override
    public void setDetailcontentvm(@Nullable com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailcontentvm) {
        // updateRegistration removes the observer from the previous model before adding one to the
        // new model, so the old model no longer triggers rebinds of this layout.
        updateRegistration(11, Detailcontentvm);
        this.mDetailcontentvm = Detailcontentvm;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that its detailcontentvm property changed, then queues a
        // pass to apply the new model.
        notifyPropertyChanged(BR.detailcontentvm);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot it was registered under,
     * and that slot number equals its bit position in mDirtyFlags; for example, a change to
     * HKidDesc arrives as slot 21 and sets 0x200000. A true result makes the base class schedule a
     * rebind, and an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDetailcontentvmIsDifferentNameChecked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDetailcontentvmHKidGivenNameFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDetailcontentvmHKidGivenNameFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDetailcontentvmHKidDocNumFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDetailcontentvmHKidDocNumFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeDetailcontentvmHKidFamilyNameFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeDetailcontentvmHKidFamilyNameFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeDetailcontentvmHKidGivenNameFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeDetailcontentvmGetStoredTDCommonInfo((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo) object, fieldId);
            case 10 :
                return onChangeDetailcontentvmHKidDocNumFieldErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeDetailcontentvm((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel) object, fieldId);
            case 12 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeDetailcontentvmGetStoredTDCommonInfoStoredHKidTDNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeDetailcontentvmHKidTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeDetailcontentvmIsHKidDocNumberMasked((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeDetailcontentvmIsHKidFieldsVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeDetailcontentvmHKidFamilyNameFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeDetailcontentvmHKidDifferentNameContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeDetailcontentvmHKidGivenNameFieldHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeDetailcontentvmHKidFamilyNameFieldTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeDetailcontentvmHKidDesc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeDetailcontentvmHKidDocNumFieldStatus((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below follows this rule: only a notification for BR._all marks its bit and
     * returns true. ObservableField and ObservableInt send BR._all on a change. A notification
     * that names a single property id leaves the flags alone and returns false.
     */
    public final boolean onChangeDetailcontentvmIsDifferentNameChecked(androidx.databinding.ObservableField<java.lang.Boolean> DetailcontentvmIsDifferentNameChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: causes only the given name state to be re-read and applied, through the
     * blocks guarded by 0x800802.
     */
    public final boolean onChangeDetailcontentvmHKidGivenNameFieldStatus(androidx.databinding.ObservableInt DetailcontentvmHKidGivenNameFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: refreshes the given name error message.
     */
    public final boolean onChangeDetailcontentvmHKidGivenNameFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidGivenNameFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: refreshes the number hint.
     */
    public final boolean onChangeDetailcontentvmHKidDocNumFieldHint(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidDocNumFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: refreshes the number title.
     */
    public final boolean onChangeDetailcontentvmHKidDocNumFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidDocNumFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: refreshes the family name state.
     */
    public final boolean onChangeDetailcontentvmHKidFamilyNameFieldStatus(androidx.databinding.ObservableInt DetailcontentvmHKidFamilyNameFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: re-reads the stored info and runs only its family name sub-block, which
     * writes the value back into the input.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyName(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidFamilyNameFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidFamilyNameFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidGivenNameFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidGivenNameFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: when the stored info object itself fires, all three nested stored fields
     * are read and registered again, because the masks 0x800a40, 0x801a00 and 0x802a00 each
     * contain 0x200.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfo(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo DetailcontentvmGetStoredTDCommonInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidDocNumFieldErrorMsg(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidDocNumFieldErrorMsg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: only a whole-object notification from the view model forces the full
     * re-read. Notifications for single named properties of the model are ignored here.
     */
    public final boolean onChangeDetailcontentvm(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel Detailcontentvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: refreshes only the given name value from the stored info.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenName(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: refreshes only the number value from the stored info.
     */
    public final boolean onChangeDetailcontentvmGetStoredTDCommonInfoStoredHKidTDNumber(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmGetStoredTDCommonInfoStoredHKidTDNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidTitle(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: re-applies the input masking of the number field.
     */
    public final boolean onChangeDetailcontentvmIsHKidDocNumberMasked(androidx.databinding.ObservableField<java.lang.Boolean> DetailcontentvmIsHKidDocNumberMasked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: affects both the group visibility and the combined visibility of the
     * two name inputs.
     */
    public final boolean onChangeDetailcontentvmIsHKidFieldsVisible(androidx.databinding.ObservableField<java.lang.Boolean> DetailcontentvmIsHKidFieldsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidFamilyNameFieldHint(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidFamilyNameFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidDifferentNameContent(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidDifferentNameContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidGivenNameFieldHint(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidGivenNameFieldHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidFamilyNameFieldTitle(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidFamilyNameFieldTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDetailcontentvmHKidDesc(androidx.databinding.ObservableField<java.lang.String> DetailcontentvmHKidDesc, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22, bit 0x400000: refreshes the number field state, the last of the per-field slots.
     */
    public final boolean onChangeDetailcontentvmHKidDocNumFieldStatus(androidx.databinding.ObservableInt DetailcontentvmHKidDocNumFieldStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass. The flags are copied and reset under the lock first, so
     * a notification that arrives during the pass sets fresh bits and leads to another pass
     * instead of being lost. Each block below tests a mask made of its own slot bit, 0x800 for the
     * model and 0x800000 for the initial bind. It reads with null checks, re-registers, and keeps
     * the default null, 0 or false when anything on the path is null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
        }
        // Read once, so the whole pass works on a single model reference.
        StoredPanelViewModel detailcontentvm = mDetailcontentvm;
        ObservableField<Boolean> detailcontentvmIsDifferentNameChecked = null;
        Boolean detailcontentvmIsDifferentNameCheckedGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameChecked = false;
        int detailcontentvmHKidGivenNameFieldStatusGet = 0;
        String detailcontentvmHKidGivenNameFieldErrorMsgGet = null;
        String detailcontentvmHKidDocNumFieldHintGet = null;
        String detailcontentvmHKidDocNumFieldTitleGet = null;
        CompoundButton.OnCheckedChangeListener detailcontentvmOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        CXTextField.TextFieldEventListener detailcontentvmMSolleBexTextFieldListener = null;
        int detailcontentvmHKidFamilyNameFieldStatusGet = 0;
        String detailcontentvmHKidFamilyNameFieldErrorMsgGet = null;
        String detailcontentvmHKidGivenNameFieldTitleGet = null;
        String detailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyNameGet = null;
        String detailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenNameGet = null;
        String detailcontentvmGetStoredTDCommonInfoStoredHKidTDNumberGet = null;
        String detailcontentvmHKidDocNumFieldErrorMsgGet = null;
        String detailcontentvmHKidTitleGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidDocNumberMasked = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisibleViewVISIBLEViewGONE = 0;
        String detailcontentvmHKidFamilyNameFieldHintGet = null;
        String detailcontentvmHKidDifferentNameContentGet = null;
        String detailcontentvmHKidGivenNameFieldHintGet = null;
        String detailcontentvmHKidFamilyNameFieldTitleGet = null;
        String detailcontentvmHKidDescGet = null;
        int detailcontentvmHKidDocNumFieldStatusGet = 0;

        // Bits 0 to 23 are the only ones ever stored in mDirtyFlags. Bits 24 to 29 are derived
        // inside this pass from values just read, and are written only to the local copy.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // Mask 0x800801: the checked flag is read when slot 0, the model or the initial bind
            // is dirty.
            if ((dirtyFlags & 0x800801L) != 0) {
                    // read detailcontentvm.isDifferentNameChecked
                    detailcontentvmIsDifferentNameChecked = (detailcontentvm != null) ? detailcontentvm.isDifferentNameChecked : null;
                    // Registering even a null observable matters, because it removes the observer
                    // left on the matching field of a previous model.
                    updateRegistration(0, detailcontentvmIsDifferentNameChecked);

                    if (detailcontentvmIsDifferentNameChecked != null) {
                        // read detailcontentvm.isDifferentNameChecked.get()
                        detailcontentvmIsDifferentNameCheckedGet = detailcontentvmIsDifferentNameChecked.get();
                    }
                    // safeUnbox turns a null Boolean into false, so a model that has not set this
                    // field yet shows the box unchecked.
                    androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameChecked = ViewDataBinding.safeUnbox(detailcontentvmIsDifferentNameCheckedGet);
            }
            if ((dirtyFlags & 0x800802L) != 0) {
                    // read detailcontentvm.HKidGivenNameFieldStatus
                    ObservableInt detailcontentvmHKidGivenNameFieldStatus = (detailcontentvm != null) ? detailcontentvm.HKidGivenNameFieldStatus : null;
                    updateRegistration(1, detailcontentvmHKidGivenNameFieldStatus);

                    if (detailcontentvmHKidGivenNameFieldStatus != null) {
                        detailcontentvmHKidGivenNameFieldStatusGet = detailcontentvmHKidGivenNameFieldStatus.get();
                    }
            }
            if ((dirtyFlags & 0x800804L) != 0) {
                    // read detailcontentvm.HKidGivenNameFieldErrorMsg
                    ObservableField<String> detailcontentvmHKidGivenNameFieldErrorMsg = (detailcontentvm != null) ? detailcontentvm.HKidGivenNameFieldErrorMsg : null;
                    updateRegistration(2, detailcontentvmHKidGivenNameFieldErrorMsg);

                    if (detailcontentvmHKidGivenNameFieldErrorMsg != null) {
                        detailcontentvmHKidGivenNameFieldErrorMsgGet = detailcontentvmHKidGivenNameFieldErrorMsg.get();
                    }
            }
            if ((dirtyFlags & 0x800808L) != 0) {
                    // read detailcontentvm.HKidDocNumFieldHint
                    ObservableField<String> detailcontentvmHKidDocNumFieldHint = (detailcontentvm != null) ? detailcontentvm.HKidDocNumFieldHint : null;
                    updateRegistration(3, detailcontentvmHKidDocNumFieldHint);

                    if (detailcontentvmHKidDocNumFieldHint != null) {
                        detailcontentvmHKidDocNumFieldHintGet = detailcontentvmHKidDocNumFieldHint.get();
                    }
            }
            if ((dirtyFlags & 0x800810L) != 0) {
                    // read detailcontentvm.HKidDocNumFieldTitle
                    ObservableField<String> detailcontentvmHKidDocNumFieldTitle = (detailcontentvm != null) ? detailcontentvm.HKidDocNumFieldTitle : null;
                    updateRegistration(4, detailcontentvmHKidDocNumFieldTitle);

                    if (detailcontentvmHKidDocNumFieldTitle != null) {
                        detailcontentvmHKidDocNumFieldTitleGet = detailcontentvmHKidDocNumFieldTitle.get();
                    }
            }
            // Needs only the model itself, so it runs on bit 11 or 23 with a non-null model. The
            // single DifferentNameCheckListener instance is reused and pointed at the current
            // model. With a null model both locals stay null, and the later setListeners and
            // setTextFieldEventListener calls then clear the previous handlers.
            if ((dirtyFlags & 0x800800L) != 0 && detailcontentvm != null) {
                    if (mDetailcontentvmOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) {
                        mDetailcontentvmOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new DifferentNameCheckListener();
                    }
                    detailcontentvmOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = mDetailcontentvmOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener.setValue(detailcontentvm);
                    // read detailcontentvm.mSolleBexTextFieldListener
                    detailcontentvmMSolleBexTextFieldListener = detailcontentvm.mSolleBexTextFieldListener;
            }
            if ((dirtyFlags & 0x800820L) != 0) {
                    // read detailcontentvm.HKidFamilyNameFieldStatus
                    ObservableInt detailcontentvmHKidFamilyNameFieldStatus = (detailcontentvm != null) ? detailcontentvm.HKidFamilyNameFieldStatus : null;
                    updateRegistration(5, detailcontentvmHKidFamilyNameFieldStatus);

                    if (detailcontentvmHKidFamilyNameFieldStatus != null) {
                        detailcontentvmHKidFamilyNameFieldStatusGet = detailcontentvmHKidFamilyNameFieldStatus.get();
                    }
            }
            if ((dirtyFlags & 0x800880L) != 0) {
                    // read detailcontentvm.HKidFamilyNameFieldErrorMsg
                    ObservableField<String> detailcontentvmHKidFamilyNameFieldErrorMsg = (detailcontentvm != null) ? detailcontentvm.HKidFamilyNameFieldErrorMsg : null;
                    updateRegistration(7, detailcontentvmHKidFamilyNameFieldErrorMsg);

                    if (detailcontentvmHKidFamilyNameFieldErrorMsg != null) {
                        detailcontentvmHKidFamilyNameFieldErrorMsgGet = detailcontentvmHKidFamilyNameFieldErrorMsg.get();
                    }
            }
            if ((dirtyFlags & 0x800900L) != 0) {
                    // read detailcontentvm.HKidGivenNameFieldTitle
                    ObservableField<String> detailcontentvmHKidGivenNameFieldTitle = (detailcontentvm != null) ? detailcontentvm.HKidGivenNameFieldTitle : null;
                    updateRegistration(8, detailcontentvmHKidGivenNameFieldTitle);

                    if (detailcontentvmHKidGivenNameFieldTitle != null) {
                        detailcontentvmHKidGivenNameFieldTitleGet = detailcontentvmHKidGivenNameFieldTitle.get();
                    }
            }
            // Mask 0x803a40 combines bit 9 for the info object, bits 6, 12 and 13 for its three
            // nested fields, and bit 11. A change to any nested field re-reads
            // getStoredTDCommonInfo() and re-registers slot 9 before the matching sub-block runs.
            // Example: an edit of the given name sets only 0x1000, so this block and the 0x801a00
            // sub-block run, while the family name and number sub-blocks are skipped.
            if ((dirtyFlags & 0x803a40L) != 0) {
                    // read detailcontentvm.getStoredTDCommonInfo()
                    StoredSolleBexInfo detailcontentvmGetStoredTDCommonInfo = (detailcontentvm != null) ? detailcontentvm.getStoredTDCommonInfo() : null;
                    updateRegistration(9, detailcontentvmGetStoredTDCommonInfo);

                // 0x800a40: the family name is read again when its own field, the info object that
                // holds it or the model changes.
                if ((dirtyFlags & 0x800a40L) != 0) {
                        // read detailcontentvm.getStoredTDCommonInfo().storedHKidTDFamilyName
                        ObservableField<String> detailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyName = (detailcontentvmGetStoredTDCommonInfo != null) ? detailcontentvmGetStoredTDCommonInfo.storedHKidTDFamilyName : null;
                        updateRegistration(6, detailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyName);

                        if (detailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyName != null) {
                            detailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyNameGet = detailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyName.get();
                        }
                }
                // 0x801a00: same rule for the given name, with its own bit 0x1000.
                if ((dirtyFlags & 0x801a00L) != 0) {
                        // read detailcontentvm.getStoredTDCommonInfo().storedHKidTDGivenName
                        ObservableField<String> detailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenName = (detailcontentvmGetStoredTDCommonInfo != null) ? detailcontentvmGetStoredTDCommonInfo.storedHKidTDGivenName : null;
                        updateRegistration(12, detailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenName);

                        if (detailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenName != null) {
                            detailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenNameGet = detailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenName.get();
                        }
                }
                // 0x802a00: same rule for the number, with bit 0x2000.
                if ((dirtyFlags & 0x802a00L) != 0) {
                        // read detailcontentvm.getStoredTDCommonInfo().storedHKidTDNumber
                        ObservableField<String> detailcontentvmGetStoredTDCommonInfoStoredHKidTDNumber = (detailcontentvmGetStoredTDCommonInfo != null) ? detailcontentvmGetStoredTDCommonInfo.storedHKidTDNumber : null;
                        updateRegistration(13, detailcontentvmGetStoredTDCommonInfoStoredHKidTDNumber);

                        if (detailcontentvmGetStoredTDCommonInfoStoredHKidTDNumber != null) {
                            detailcontentvmGetStoredTDCommonInfoStoredHKidTDNumberGet = detailcontentvmGetStoredTDCommonInfoStoredHKidTDNumber.get();
                        }
                }
            }
            if ((dirtyFlags & 0x800c00L) != 0) {
                    // read detailcontentvm.HKidDocNumFieldErrorMsg
                    ObservableField<String> detailcontentvmHKidDocNumFieldErrorMsg = (detailcontentvm != null) ? detailcontentvm.HKidDocNumFieldErrorMsg : null;
                    updateRegistration(10, detailcontentvmHKidDocNumFieldErrorMsg);

                    if (detailcontentvmHKidDocNumFieldErrorMsg != null) {
                        detailcontentvmHKidDocNumFieldErrorMsgGet = detailcontentvmHKidDocNumFieldErrorMsg.get();
                    }
            }
            if ((dirtyFlags & 0x804800L) != 0) {
                    // read detailcontentvm.HKidTitle
                    ObservableField<String> detailcontentvmHKidTitle = (detailcontentvm != null) ? detailcontentvm.HKidTitle : null;
                    updateRegistration(14, detailcontentvmHKidTitle);

                    if (detailcontentvmHKidTitle != null) {
                        detailcontentvmHKidTitleGet = detailcontentvmHKidTitle.get();
                    }
            }
            // A null or unset masking flag unboxes to false, which leaves the number input
            // unmasked.
            if ((dirtyFlags & 0x808800L) != 0) {
                    // read detailcontentvm.isHKidDocNumberMasked
                    ObservableField<Boolean> detailcontentvmIsHKidDocNumberMasked = (detailcontentvm != null) ? detailcontentvm.isHKidDocNumberMasked : null;
                    updateRegistration(15, detailcontentvmIsHKidDocNumberMasked);

                    androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidDocNumberMasked = ViewDataBinding.safeUnbox(detailcontentvmIsHKidDocNumberMasked != null ? detailcontentvmIsHKidDocNumberMasked.get() : null);
            }
            // Mask 0x810801 includes bit 0 for isDifferentNameChecked even though this block reads
            // isHKidFieldsVisible. The name input visibility computed further down depends on both
            // values, so a change of the checkbox value re-reads the visible flag as well.
            if ((dirtyFlags & 0x810801L) != 0) {
                    // read detailcontentvm.isHKidFieldsVisible
                    ObservableField<Boolean> detailcontentvmIsHKidFieldsVisible = (detailcontentvm != null) ? detailcontentvm.isHKidFieldsVisible : null;
                    updateRegistration(16, detailcontentvmIsHKidFieldsVisible);

                androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisible = ViewDataBinding.safeUnbox(detailcontentvmIsHKidFieldsVisible != null ? detailcontentvmIsHKidFieldsVisible.get() : null);
                // Derived bit 25 means the HKID fields are visible and bit 24 means they are not.
                // Bit 25 is tested later to decide whether the checked flag is read a second time.
                if((dirtyFlags & 0x810801L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisible) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x810800L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisible ? 0x8000000L : 0x4000000L;
                }
                // The group visibility value is computed only for bit 16, 11 or 23. A change of
                // the checked flag alone leaves it at 0, and the views never receive that 0,
                // because the block that applies the value uses the same 0x810800 mask.
                if((dirtyFlags & 0x810800L) != 0) {
                    androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x820800L) != 0) {
                    // read detailcontentvm.HKidFamilyNameFieldHint
                    ObservableField<String> detailcontentvmHKidFamilyNameFieldHint = (detailcontentvm != null) ? detailcontentvm.HKidFamilyNameFieldHint : null;
                    updateRegistration(17, detailcontentvmHKidFamilyNameFieldHint);

                    if (detailcontentvmHKidFamilyNameFieldHint != null) {
                        detailcontentvmHKidFamilyNameFieldHintGet = detailcontentvmHKidFamilyNameFieldHint.get();
                    }
            }
            if ((dirtyFlags & 0x840800L) != 0) {
                    // read detailcontentvm.HKidDifferentNameContent
                    ObservableField<String> detailcontentvmHKidDifferentNameContent = (detailcontentvm != null) ? detailcontentvm.HKidDifferentNameContent : null;
                    updateRegistration(18, detailcontentvmHKidDifferentNameContent);

                    if (detailcontentvmHKidDifferentNameContent != null) {
                        detailcontentvmHKidDifferentNameContentGet = detailcontentvmHKidDifferentNameContent.get();
                    }
            }
            if ((dirtyFlags & 0x880800L) != 0) {
                    // read detailcontentvm.HKidGivenNameFieldHint
                    ObservableField<String> detailcontentvmHKidGivenNameFieldHint = (detailcontentvm != null) ? detailcontentvm.HKidGivenNameFieldHint : null;
                    updateRegistration(19, detailcontentvmHKidGivenNameFieldHint);

                    if (detailcontentvmHKidGivenNameFieldHint != null) {
                        detailcontentvmHKidGivenNameFieldHintGet = detailcontentvmHKidGivenNameFieldHint.get();
                    }
            }
            if ((dirtyFlags & 0x900800L) != 0) {
                    // read detailcontentvm.HKidFamilyNameFieldTitle
                    ObservableField<String> detailcontentvmHKidFamilyNameFieldTitle = (detailcontentvm != null) ? detailcontentvm.HKidFamilyNameFieldTitle : null;
                    updateRegistration(20, detailcontentvmHKidFamilyNameFieldTitle);

                    if (detailcontentvmHKidFamilyNameFieldTitle != null) {
                        detailcontentvmHKidFamilyNameFieldTitleGet = detailcontentvmHKidFamilyNameFieldTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa00800L) != 0) {
                    // read detailcontentvm.HKidDesc
                    ObservableField<String> detailcontentvmHKidDesc = (detailcontentvm != null) ? detailcontentvm.HKidDesc : null;
                    updateRegistration(21, detailcontentvmHKidDesc);

                    if (detailcontentvmHKidDesc != null) {
                        detailcontentvmHKidDescGet = detailcontentvmHKidDesc.get();
                    }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                    // read detailcontentvm.HKidDocNumFieldStatus
                    ObservableInt detailcontentvmHKidDocNumFieldStatus = (detailcontentvm != null) ? detailcontentvm.HKidDocNumFieldStatus : null;
                    updateRegistration(22, detailcontentvmHKidDocNumFieldStatus);

                    if (detailcontentvmHKidDocNumFieldStatus != null) {
                        detailcontentvmHKidDocNumFieldStatusGet = detailcontentvmHKidDocNumFieldStatus.get();
                    }
            }
        }
        // the checked state is only needed while the HKID fields are visible
        if ((dirtyFlags & 0x2000000L) != 0) {
                // Example: isHKidFieldsVisible turns true while the model's checked flag is
                // already true. Only 0x10000 is dirty, so the first checked block was skipped and
                // the value would still be false. This read picks up true, and the name inputs
                // become VISIBLE. If the observable is null, the Boolean taken in the first block,
                // or false, is used.
                if (detailcontentvm != null) {
                    // read detailcontentvm.isDifferentNameChecked
                    detailcontentvmIsDifferentNameChecked = detailcontentvm.isDifferentNameChecked;
                }
                updateRegistration(0, detailcontentvmIsDifferentNameChecked);

                androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameChecked = ViewDataBinding.safeUnbox(detailcontentvmIsDifferentNameChecked != null ? detailcontentvmIsDifferentNameChecked.get() : detailcontentvmIsDifferentNameCheckedGet);
        }

        int androidXDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameCheckedViewVISIBLEViewGONE = 0;
        // Uses the same mask as the visible-flag block. Example: visible true and checked false
        // gives GONE for both name inputs. Visible false gives GONE whatever the checkbox holds,
        // because the ternary yields false without looking at the checked value.
        if ((dirtyFlags & 0x810801L) != 0) {

                // name fields show only when the HKID fields are visible and a different name is checked
                boolean showDifferentNameFields = androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisible ? androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameChecked : false;
            if((dirtyFlags & 0x810801L) != 0) {
                    dirtyFlags |= showDifferentNameFields ? 0x20000000L : 0x10000000L;
            }

                androidXDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameCheckedViewVISIBLEViewGONE = ((showDifferentNameFields) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The box is set from the value read above whenever slot 0, the model or the initial bind
        // is dirty.
        if ((dirtyFlags & 0x800801L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkbox, androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameChecked);
        }
        // Check changes reach the model only through DifferentNameCheckListener, because no
        // inverse listener is passed. isDifferentNameChecked changes only if the model's
        // onCheckChanged updates it, and the name inputs follow that field, not the box state.
        if ((dirtyFlags & 0x800800L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.checkbox, detailcontentvmOnCheckChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // One text field event listener taken from the model is shared by all three inputs.
            this.cxHKidFamilyName.setTextFieldEventListener(detailcontentvmMSolleBexTextFieldListener);
            this.cxHKidGivenName.setTextFieldEventListener(detailcontentvmMSolleBexTextFieldListener);
            this.cxHKidNum.setTextFieldEventListener(detailcontentvmMSolleBexTextFieldListener);
        }
        // The root, the checkbox row, the number input, the title and the description are all
        // shown or collapsed by isHKidFieldsVisible. GONE also removes them from the layout space.
        if ((dirtyFlags & 0x810800L) != 0) {
            this.clDifferentName.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisibleViewVISIBLEViewGONE);
            this.cxHKidNum.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisibleViewVISIBLEViewGONE);
            this.mboundView0.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisibleViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisibleViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidFieldsVisibleViewVISIBLEViewGONE);
        }
        // The two name inputs take the combined value instead, so they can be hidden while the
        // rest of the block stays visible.
        if ((dirtyFlags & 0x810801L) != 0) {
            this.cxHKidFamilyName.setVisibility(androidXDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameCheckedViewVISIBLEViewGONE);
            this.cxHKidGivenName.setVisibility(androidXDatabindingViewDataBindingSafeUnboxDetailcontentvmIsDifferentNameCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x820800L) != 0) {
            this.cxHKidFamilyName.setTextFieldHint(detailcontentvmHKidFamilyNameFieldHintGet);
        }
        // Writes the stored family name into the input on bits 6, 9, 11 or 23, so a new info
        // object or a new model also repopulates it.
        if ((dirtyFlags & 0x800a40L) != 0) {
            TextFieldBindingAdapters.setTextFieldValue(this.cxHKidFamilyName, detailcontentvmGetStoredTDCommonInfoStoredHKidTDFamilyNameGet);
        }
        // Attached only on a full invalidation (bit 23), since each listener looks up the current
        // model itself whenever it fires.
        if ((dirtyFlags & 0x800000L) != 0) {
            TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxHKidFamilyName, cxHKidFamilyNametextFieldInputTextAttrChanged);
            TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxHKidGivenName, cxHKidGivenNametextFieldInputTextAttrChanged);
            TextFieldBindingAdapters.setTextFieldValueChangedListener(this.cxHKidNum, cxHKidNumtextFieldInputTextAttrChanged);
        }
        if ((dirtyFlags & 0x800880L) != 0) {
            // The message is null when the model or its field is missing.
            this.cxHKidFamilyName.setTextFieldNotifyMessage(detailcontentvmHKidFamilyNameFieldErrorMsgGet);
        }
        if ((dirtyFlags & 0x800820L) != 0) {
            // The state comes from an ObservableInt, and 0 is passed when the model or the field
            // is null.
            this.cxHKidFamilyName.setTextFieldState(detailcontentvmHKidFamilyNameFieldStatusGet);
        }
        if ((dirtyFlags & 0x900800L) != 0) {
            this.cxHKidFamilyName.setTextFieldTitle(detailcontentvmHKidFamilyNameFieldTitleGet);
        }
        if ((dirtyFlags & 0x880800L) != 0) {
            this.cxHKidGivenName.setTextFieldHint(detailcontentvmHKidGivenNameFieldHintGet);
        }
        if ((dirtyFlags & 0x801a00L) != 0) {
            // Repopulates the given name from the stored info on its own bit, the info object, the
            // model or the initial bind.
            TextFieldBindingAdapters.setTextFieldValue(this.cxHKidGivenName, detailcontentvmGetStoredTDCommonInfoStoredHKidTDGivenNameGet);
        }
        if ((dirtyFlags & 0x800804L) != 0) {
            this.cxHKidGivenName.setTextFieldNotifyMessage(detailcontentvmHKidGivenNameFieldErrorMsgGet);
        }
        if ((dirtyFlags & 0x800802L) != 0) {
            this.cxHKidGivenName.setTextFieldState(detailcontentvmHKidGivenNameFieldStatusGet);
        }
        if ((dirtyFlags & 0x800900L) != 0) {
            this.cxHKidGivenName.setTextFieldTitle(detailcontentvmHKidGivenNameFieldTitleGet);
        }
        if ((dirtyFlags & 0x800808L) != 0) {
            this.cxHKidNum.setTextFieldHint(detailcontentvmHKidDocNumFieldHintGet);
        }
        if ((dirtyFlags & 0x808800L) != 0) {
            // Masking follows the unboxed flag, so a missing flag means plain input.
            this.cxHKidNum.setTextFieldInputMasked(androidxDatabindingViewDataBindingSafeUnboxDetailcontentvmIsHKidDocNumberMasked);
        }
        if ((dirtyFlags & 0x802a00L) != 0) {
            // Writes the stored number back into its input under the same rule as the two name
            // values.
            TextFieldBindingAdapters.setTextFieldValue(this.cxHKidNum, detailcontentvmGetStoredTDCommonInfoStoredHKidTDNumberGet);
        }
        if ((dirtyFlags & 0x800c00L) != 0) {
            this.cxHKidNum.setTextFieldNotifyMessage(detailcontentvmHKidDocNumFieldErrorMsgGet);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.cxHKidNum.setTextFieldState(detailcontentvmHKidDocNumFieldStatusGet);
        }
        if ((dirtyFlags & 0x800810L) != 0) {
            this.cxHKidNum.setTextFieldTitle(detailcontentvmHKidDocNumFieldTitleGet);
        }
        if ((dirtyFlags & 0x804800L) != 0) {
            // The title text is null when the model or HKidTitle is missing.
            TextViewBindingAdapter.setText(this.mboundView1, detailcontentvmHKidTitleGet);
        }
        if ((dirtyFlags & 0xa00800L) != 0) {
            // Passes null and Boolean.FALSE for the four remaining arguments of setHtmlLinkText.
            TextBinder.setHtmlLinkText(this.mboundView2, detailcontentvmHKidDescGet, null, Boolean.FALSE, null, null);
        }
        if ((dirtyFlags & 0x840800L) != 0) {
            // Caption text for the checkbox row, refreshed on slot 18, the model or the initial
            // bind.
            TextViewBindingAdapter.setText(this.mboundView6, detailcontentvmHKidDifferentNameContentGet);
        }
    }
    	/**
    	 * Reusable checkbox handler that forwards each check change, with the button and its new
    	 * state, to onCheckChanged of the model it holds.
    	 */
    	public static class DifferentNameCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener{
		private com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value;
		/**
		 * Returns this for a non-null model and null otherwise, so executeBindings installs no
		 * handler when there is no model. The field is overwritten in both cases.
		 */
		public DifferentNameCheckListener setValue(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredPanelViewModel value) {
			this.value = value;
			return value == null ? null : this;
		}
		@Override
		public void onCheckedChanged(android.widget.CompoundButton arg0 , boolean arg1) { 
			// value is non-null whenever this binding has installed the handler, because
			// executeBindings calls setValue only with a non-null model.
			this.value.onCheckChanged(arg0, arg1); 
		}
	}

    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): isDifferentNameChecked
        flag 1 (0x2L): HKidGivenNameFieldStatus
        flag 2 (0x4L): HKidGivenNameFieldErrorMsg
        flag 3 (0x8L): HKidDocNumFieldHint
        flag 4 (0x10L): HKidDocNumFieldTitle
        flag 5 (0x20L): HKidFamilyNameFieldStatus
        flag 6 (0x40L): getStoredTDCommonInfo().storedHKidTDFamilyName
        flag 7 (0x80L): HKidFamilyNameFieldErrorMsg
        flag 8 (0x100L): HKidGivenNameFieldTitle
        flag 9 (0x200L): getStoredTDCommonInfo
        flag 10 (0x400L): HKidDocNumFieldErrorMsg
        flag 11 (0x800L): detailcontentvm
        flag 12 (0x1000L): getStoredTDCommonInfo().storedHKidTDGivenName
        flag 13 (0x2000L): getStoredTDCommonInfo().storedHKidTDNumber
        flag 14 (0x4000L): HKidTitle
        flag 15 (0x8000L): isHKidDocNumberMasked
        flag 16 (0x10000L): isHKidFieldsVisible
        flag 17 (0x20000L): HKidFamilyNameFieldHint
        flag 18 (0x40000L): HKidDifferentNameContent
        flag 19 (0x80000L): HKidGivenNameFieldHint
        flag 20 (0x100000L): HKidFamilyNameFieldTitle
        flag 21 (0x200000L): HKidDesc
        flag 22 (0x400000L): HKidDocNumFieldStatus
        flag 23 (0x800000L): initial binding
        flag 24 (0x1000000L): isHKidFieldsVisible is false
        flag 25 (0x2000000L): isHKidFieldsVisible is true
        flag 26 (0x4000000L): isHKidFieldsVisible is false
        flag 27 (0x8000000L): isHKidFieldsVisible is true
        flag 28 (0x10000000L): different name fields hidden
        flag 29 (0x20000000L): different name fields shown
    flag mapping end*/
}
