/*
 * Shows a localized total-price label plus a currency and a price that come from two LiveData
 * objects of an NdcPriceViewModel. setViewModel stores the model, marks bit 0x4 and schedules a
 * rebind. executeBindings then fetches both LiveData, registers them in local field slots 0 and 1,
 * and writes their current values. Later LiveData changes reach onFieldChange, which sets bit 0x1
 * for the currency or 0x2 for the price, so only the affected text is rebound. Bit 0x8 covers the
 * fixed label and the arrow image description.
 */
package com.ixtafen.cxmobile.databinding;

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

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

import localization.LocalizedStrings;

public class LayoutNdcConfirmationPriceBinding extends PriceArrowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final CustomTextView mboundView2;
    @NonNull
    private final CustomTextView mboundView3;
    // bit 0: total currency, bit 1: total price, bit 2: view model, bit 3: static texts
    private long mDirtyFlags = -1L;

    public LayoutNdcConfirmationPriceBinding(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // Two local field slots are reserved, one for each observed LiveData; slot 4 of the
        // bindings array is the price arrow image held by the superclass.
        super(bindingComponent, root, 2,
                (android.widget.ImageView) bindings[4]);
        this.ivPriceArrow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public LayoutNdcConfirmationPriceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots, 0 to 4, for the main constructor to unpack.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh sets only 0x8, yet masks 13 and 14 both include it, so the currency
            // and the price are also fetched and registered.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 156 is handled, the same id setViewModel notifies with; other ids return false.
        if (156 == variableId) {
            setViewModel((NdcPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable NdcPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 alone reaches both value blocks, since 4 & 13 and 4 & 14 are both nonzero,
            // so a new view model re-registers both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the currency and 1
        // is the price; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onFirstLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstLiveDataChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the slot dirty; returning true tells the base class to schedule
            // a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondLiveDataChanged(MutableLiveData<java.lang.String> LiveData, int fieldId) {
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ndcPriceViewModelTotalCurrencyGetValue = null;
        LiveData<java.lang.String> ndcPriceViewModelTotalCurrency = null;
        com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel viewModel = mViewModel;
        java.lang.String ndcPriceViewModelTotalPriceGetValue = null;
        LiveData<java.lang.String> ndcPriceViewModelTotalPrice = null;

        // The outer mask 15 covers all four bits; the inner masks then decide which LiveData is
        // read.
        if ((dirtyFlags & 15L) != 0) {
            // Mask 13 is 0x1|0x4|0x8: a currency change, a new view model or a full refresh, but
            // not a price change. Example: a price update sets only 0x2, so 2 & 13 is 0 and the
            // currency is left alone.
            if ((dirtyFlags & 13L) != 0) {
                if (viewModel != null) {
                    ndcPriceViewModelTotalCurrency = viewModel.getTotalCurrency();
                }
                // Called even when the LiveData is null, so the slot always points at the current
                // model's LiveData and any earlier registration in that slot is dropped.
                updateLiveDataRegistration(0, ndcPriceViewModelTotalCurrency);
                // The LiveData may not have a value yet, in which case null is passed to setText.
                if (ndcPriceViewModelTotalCurrency != null) {
                    ndcPriceViewModelTotalCurrencyGetValue = ndcPriceViewModelTotalCurrency.getValue();
                }
            }
            if ((dirtyFlags & 14L) != 0) {
                if (viewModel != null) {
                    ndcPriceViewModelTotalPrice = viewModel.getTotalPrice();
                }
                updateLiveDataRegistration(1, ndcPriceViewModelTotalPrice);
                if (ndcPriceViewModelTotalPrice != null) {
                    ndcPriceViewModelTotalPriceGetValue = ndcPriceViewModelTotalPrice.getValue();
                }
            }
        }
        // The label text comes from LocalizedStrings and is rewritten only on a full refresh.
        if ((dirtyFlags & 8L) != 0) {

            if(getBuildSdkInt() >= 4) {
                    ivPriceArrow.setContentDescription("TODO");
            }
            TextViewBindingAdapter.setText(this.mboundView1, LocalizedStrings.getLocalizedString("ndc.totalPrice"));
        }
        // Writes use the same masks as the reads above, so a view is never set from a value that
        // was not fetched in this pass.
        if ((dirtyFlags & 13L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, ndcPriceViewModelTotalCurrencyGetValue);
        }
        if ((dirtyFlags & 14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, ndcPriceViewModelTotalPriceGetValue);
        }
    }
}
