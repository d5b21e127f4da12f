/*
 * Concrete binding for a payment surcharge row with a ConstraintLayout root and the name and
 * amount text views. executeBindings reads two LiveData values from the
 * NdcPaymentSurchargeItemViewModel, a visibility flag and fare data, and observes both. The flag
 * sets the root and both texts to VISIBLE or GONE, and the fare data's name fills tvName. Dirty
 * bits: 0x1 means the visibility LiveData fired, 0x2 the fare-info LiveData, 0x4 a new view model,
 * and 0x8 a full invalidation. The masks 0xd and 0xe pick which half of the work to redo.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPaymentSurchargeItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class PaymentSurchargeItemBinding extends NdcPageItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has no includes and no views that are found only by id, so mapBindings finds
        // its three views by their binding tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public PaymentSurchargeItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public PaymentSurchargeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: id 0 for the visibility LiveData and id 1 for the
        // fare-info LiveData.
        super(bindingComponent, root, 2
            , (CustomTextView) bindings[2]
            , (CustomTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags that mapBindings used to find the views are cleared once the views are
        // captured.
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in both 0xd and 0xe, so a full invalidation recomputes visibility and the
            // name.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 156 is the generated id of the viewModel variable; any other id returns false.
        if (156 == variableId) {
            setViewModel((NdcPaymentSurchargeItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NdcPaymentSurchargeItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model, or null, re-reads and re-registers both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The local ids match the ids passed to updateLiveDataRegistration in executeBindings:
            // 0 for visibility, 1 for fare info.
            case 0 :
                return onPageItemVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onPageItemInfoChanged((MutableLiveData<NdcPaymentSurchargeItemViewModel.FareData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a LiveData value change) is handled; it sets 0x2 and returns true so the
     * library schedules a rebind.
     */
    private boolean onPageItemInfoChanged(MutableLiveData<NdcPaymentSurchargeItemViewModel.FareData> PageItemInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x1, which is only in the 0xd mask, so a visibility change leaves the name text alone.
     */
    private boolean onPageItemVisibleChanged(MutableLiveData<Boolean> PageItemVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set bits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageItemVisibleViewVISIBLEViewGONE = 0;
        NdcPaymentSurchargeItemViewModel viewModel = mViewModel;
        boolean pageItemVisibleValue = false;
        Boolean pageItemVisibleBoolean = null;
        LiveData<Boolean> viewModelPageItemVisible = null;
        NdcPaymentSurchargeItemViewModel.FareData pageItemInfo = null;
        String pageItemInfoName = null;
        LiveData<NdcPaymentSurchargeItemViewModel.FareData> viewModelPageItemInfo = null;

        // Any of the four change bits (mask 0xf) starts the computation; otherwise every view
        // keeps its state.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelPageItemVisible = viewModel.getPageItemVisible();
                }
                // Runs even when the view model is null: passing null drops the observer on the
                // previous LiveData, so an old model no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelPageItemVisible);

                if (viewModelPageItemVisible != null) {
                    pageItemVisibleBoolean = viewModelPageItemVisible.getValue();
                }

                // safeUnbox turns a null Boolean into false. With no view model or no value set
                // yet, the row and its texts are hidden.
                pageItemVisibleValue = ViewDataBinding.safeUnbox(pageItemVisibleBoolean);
                if ((dirtyFlags & 0xdL) != 0) {
                    if(pageItemVisibleValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // Example: the value true gives View.VISIBLE and false gives View.GONE, and that
                // one value is applied to all three views below.
                pageItemVisibleViewVISIBLEViewGONE = ((pageItemVisibleValue) ? (View.VISIBLE) : (View.GONE));
            }
            // Mask 0xe = fare info (0x2) | new model (0x4) | invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelPageItemInfo = viewModel.getPageItemInfo();
                }
                updateLiveDataRegistration(1, viewModelPageItemInfo);

                if (viewModelPageItemInfo != null) {
                    pageItemInfo = viewModelPageItemInfo.getValue();
                }
                // The name stays null when the LiveData or its value is missing, and null is then
                // passed to setText.
                if (pageItemInfo != null) {
                    pageItemInfoName = pageItemInfo.getName();
                }
            }
        }
        // Guarded by the same mask as the computation, so the default of 0 is never applied when
        // visibility was not recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView0.setVisibility(pageItemVisibleViewVISIBLEViewGONE);
            this.tvAmount.setVisibility(pageItemVisibleViewVISIBLEViewGONE);
            this.tvName.setVisibility(pageItemVisibleViewVISIBLEViewGONE);
        }
        // Example: only the fare info changed (0x2). 0x2 & 0xd = 0, so visibility is untouched,
        // and 0x2 & 0xe = 2, so only the name is rewritten.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, pageItemInfoName);
        }
    }
}
