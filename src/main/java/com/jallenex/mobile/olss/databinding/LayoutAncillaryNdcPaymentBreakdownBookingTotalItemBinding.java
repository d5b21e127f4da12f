/*
 * Binds the booking total row of a payment breakdown to a FareSummaryItem and shows the title of
 * the FareSummaryData held in its fareData LiveData. setViewModel sets bit 0x2, a fareData change
 * sets 0x1 and invalidateAll sets 0x4, and each is followed by a rebind request. executeBindings
 * clears the bits and, if any was set, re-reads fareData and writes the title. Only the LiveData
 * returned by the view model is observed, not the view model object itself.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

import ancillary.ui.FareSummaryItem;

public class LayoutAncillaryNdcPaymentBreakdownBookingTotalItemBinding extends NdcPaymentTotalBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // tvBookingTotalAmount is found by id and stored at index 2; the root and title carry
        // binding tags instead, which is why only those two get setTag(null) below.
        sViewsWithIds.put(R.id.tvBookingTotalAmount, 2);
    }

    private long mDirtyFlags = -1;

    public LayoutAncillaryNdcPaymentBreakdownBookingTotalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LayoutAncillaryNdcPaymentBreakdownBookingTotalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed slot, 0, for fareData; the bindings are ordered as 0 root layout, 1 title,
        // 2 amount, and executeBindings writes only the title.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        );

        this.llNdcPaymentBreakdownBookingTotal.setTag(null);

        this.tvBookingTotalTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

      public final boolean onBookingTotalChange(MutableLiveData<ancillary.ui.FareSummaryItem.FareSummaryData> bookingTotal, int fieldId) {
        // Any field id other than BR._all is ignored, so only a whole-value change of fareData
        // sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBookingTotalChange((MutableLiveData<ancillary.ui.FareSummaryItem.FareSummaryData>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable FareSummaryItem ViewModel) {
        // With no updateRegistration call, a new view model is noticed only through bit 0x2, and
        // its fareData is registered in the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFareDataGetTitle = null;
        ancillary.ui.FareSummaryItem viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelFareData = null;
        ancillary.ui.FareSummaryItem.FareSummaryData viewModelFareDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fareData
                        viewModelFareData = viewModel.getFareData();
                    }
                // Slot 0 moves to the current fareData on each pass; if the view model or fareData
                // is null, the title below ends up null.
                updateLiveDataRegistration(0, viewModelFareData);


                    if (viewModelFareData != null) {
                        // read the current value of viewModel.fareData
                        viewModelFareDataGetValue = (ancillary.ui.FareSummaryItem.FareSummaryData) viewModelFareData.getValue();
                    }


                    // A LiveData with no value yet leaves the title null.
                    if (viewModelFareDataGetValue != null) {
                        // read the title of that value
                        viewModelFareDataGetTitle = viewModelFareDataGetValue.getTitle();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Bits 0x1, 0x2 and 0x4 all lead here, so any change rewrites the title; a null
            // FareSummaryData clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookingTotalTitle, viewModelFareDataGetTitle);
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ancillary.ui.FareSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the constructor's call fills the title on the
                // first pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


}
