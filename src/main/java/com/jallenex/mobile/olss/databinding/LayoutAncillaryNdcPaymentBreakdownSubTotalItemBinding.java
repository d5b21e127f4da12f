/*
 * Binds a fare summary sub-total row: the title text view shows the title of the FareSummaryData
 * held in the view model's fare LiveData. Setting a view model or invalidating sets flag bits and
 * requests a rebind. executeBindings then takes and clears the flags, re-reads getFareData,
 * registers it as observed field 0 and writes the title. When that LiveData emits, onFieldChange
 * routes field 0 to onSubTotalChanged, which sets bit 0 so the next pass repeats the read. The
 * amount view is handed to the superclass, but no expression here writes to it.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

import ancillary.ui.FareSummaryItem;

public class LayoutAncillaryNdcPaymentBreakdownSubTotalItemBinding extends NdcPaymentSubTotalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // Bit 0: fare data changed, bit 1: view model changed, bit 2: full rebind
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // Only the amount view is found by id, at slot 2. Slots 0 and 1, the root layout and the
        // title view, are not listed in this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubTotalAmount, 2);
    }

    public LayoutAncillaryNdcPaymentBreakdownSubTotalItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutAncillaryNdcPaymentBreakdownSubTotalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single LiveData registered under
        // local id 0 in executeBindings.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (CustomTextView) bindings[2], (CustomTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.llNdcPaymentBreakdownSubTotal.setTag(null);
        this.tvSubTotalTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable FareSummaryItem FareSummaryItem) {
        this.mViewModel = FareSummaryItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariableIds.viewModel != variableId) {
            return false;
        }
        setViewModel((FareSummaryItem) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        synchronized (this) {
            // Flags are copied and cleared inside the lock, so a change reported while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FareSummaryItem vm = this.mViewModel;
        // Mask 7 covers all three bits. For example, a fare emission sets only bit 0, and 1 & 7 is
        // non-zero, so the title is read again.
        if ((dirtyFlags & 7) != 0) {
            LiveData<FareSummaryItem.FareSummaryData> subTotal = null;
            if (vm != null) {
                subTotal = vm.getFareData();
            }
            // Registering on every pass moves the observer to the current view model's LiveData;
            // with no view model, the null drops any earlier registration.
            updateLiveDataRegistration(0, subTotal);
            FareSummaryItem.FareSummaryData fareData = null;
            if (subTotal != null) {
                fareData = (FareSummaryItem.FareSummaryData) subTotal.getValue();
            }
            // With no view model, no LiveData or no value yet, title stays null and is passed as
            // null to the text view.
            if (fareData != null) {
                title = fareData.getTitle();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.tvSubTotalTitle, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSubTotalChanged((MutableLiveData) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onSubTotalChanged(MutableLiveData<FareSummaryItem.FareSummaryData> mutableLiveData, int fieldId) {
        // Only a whole-value change counts. Returning true tells the framework a rebind is needed;
        // false leaves the flags untouched.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
