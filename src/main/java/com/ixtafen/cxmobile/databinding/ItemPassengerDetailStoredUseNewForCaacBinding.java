/*
 * Concrete binding for a footer row made of an add icon, a RelativeLayout container, and a title
 * text view. The text is read through the chain StoredSummaryViewModel, then
 * getStoredTDCommonInfo, then the ObservableField storedTDUseNewTitleText. Each object in that
 * chain owns a registration slot (1, 0 and 2), so a change at any link sets its dirty bit through
 * onFieldChange, and executeBindings walks the chain again. executeBindings also moves slots 0 and
 * 2 onto whatever objects the chain currently holds, so listeners follow a replaced link.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class ItemPassengerDetailStoredUseNewForCaacBinding extends SolleBexSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    public ItemPassengerDetailStoredUseNewForCaacBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: 0 is the container, 1 is the icon and 2 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemPassengerDetailStoredUseNewForCaacBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 gives slots 0, 1 and 2, which match the three cases in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[2]
            );
        this.ivAddNew.setTag(null);
        this.rlFooterContainer.setTag(null);
        this.tvSelectSolleBex.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is used only here, and it gates the content description step.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 139 is the BR id for the summary model. Other ids return false.
        if (139 == variableId) {
            setSummaryViewModel((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummaryViewModel(@Nullable com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel SummaryViewModel) {
        // Registering in slot 1 before storing the model moves the listener off any previous model
        // and onto the new one. A null model simply unregisters the slot.
        updateRegistration(1, SummaryViewModel);
        this.mSummaryvm = SummaryViewModel;
        synchronized(this) {
            // Bit 0x2 marks the summary model as changed, so the next pass rebuilds the whole
            // chain.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides the cast. Slot 0 holds the info object, slot 1 the summary
        // model, and slot 2 the ObservableField.
        switch (localFieldId) {
            case 0 :
                return onChangeStoredSolleBexViewModel((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo) object, fieldId);
            case 1 :
                return onChangeSummaryViewModel((com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel) object, fieldId);
            case 2 :
                return onChangeSummaryvmStoredTDCommonInfoStoredTDUseNewTitleText((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoredSolleBexViewModel(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo StoredSolleBexViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true. Other field ids return false, so they
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModel(com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel SummaryViewModel, int fieldId) {
        // Sets bit 0x2 only for fieldId 0, the same rule as the other handlers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryvmStoredTDCommonInfoStoredTDUseNewTitleText(ObservableField<java.lang.String> SummaryvmStoredTDCommonInfoStoredTDUseNewTitleText, int fieldId) {
        // For example, when the title field's value changes, this sets 0x4. The next pass then
        // matches mask 0xf and reads the new string.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Every intermediate value starts as null. A null at any link leaves the later links null,
        // and the text view is then cleared.
        java.lang.String summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet = null;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSummaryViewModel summaryvm = mSummaryvm;
        com.jallenex.mobile.olss.olci.solleBex.cxStoredPanel.viewmodel.StoredSolleBexInfo summaryvmStoredTDCommonInfo = null;
        ObservableField<java.lang.String> summaryvmStoredTDCommonInfoStoredTDUseNewTitleText = null;

        // Mask 0xf covers bits 0 to 3, so a change at any link, or invalidateAll, re-reads the
        // chain.
        if ((dirtyFlags & 0xfL) != 0) {



                if (summaryvm != null) {
                    // read summaryvm.storedTDCommonInfo
                    summaryvmStoredTDCommonInfo = summaryvm.getStoredTDCommonInfo();
                }
                // Re-pointing slot 0 here keeps the listener on the info object the model holds
                // now. If the model returns null, the slot is unregistered.
                updateRegistration(0, summaryvmStoredTDCommonInfo);


                if (summaryvmStoredTDCommonInfo != null) {
                    // read summaryvm.storedTDCommonInfo.storedTDUseNewTitleText
                    summaryvmStoredTDCommonInfoStoredTDUseNewTitleText = summaryvmStoredTDCommonInfo.storedTDUseNewTitleText;
                }
                // Slot 2 follows the current ObservableField in the same way, so changes to its
                // value reach onFieldChange.
                updateRegistration(2, summaryvmStoredTDCommonInfoStoredTDUseNewTitleText);


                if (summaryvmStoredTDCommonInfoStoredTDUseNewTitleText != null) {
                    // read summaryvm.storedTDCommonInfo.storedTDUseNewTitleText.get()
                    summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet = summaryvmStoredTDCommonInfoStoredTDUseNewTitleText.get();
                }
        }
        // The content description is set only during a full invalidation (bit 0x8), and only when
        // getBuildSdkInt reports API level 4 or higher.
        if ((dirtyFlags & 0x8L) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivAddNew.setContentDescription("TODO");
            }
        }
        // The text is written whenever the chain was re-read, even if the resulting string is
        // null.
        if ((dirtyFlags & 0xfL) != 0) {

            TextViewBindingAdapter.setText(this.tvSelectSolleBex, summaryvmStoredTDCommonInfoStoredTDUseNewTitleTextGet);
        }
    }
    /**
     * The all-ones start value counts as pending work until invalidateAll replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summaryvm.storedTDCommonInfo
        flag 1 (0x2L): summaryvm
        flag 2 (0x4L): summaryvm.storedTDCommonInfo.storedTDUseNewTitleText
        flag 3 (0x8L): null
    flag mapping end*/
}
