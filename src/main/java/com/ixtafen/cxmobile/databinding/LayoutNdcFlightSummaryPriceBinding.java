/*
 * Binds a flight summary price row made of a price arrow icon, a localized total price title and a
 * text view. The text view shows the view model's price message, which is held in LiveData.
 * setViewModel sets bit 0x2. executeBindings fetches the LiveData, registers it as local field 0
 * and writes its current value into the text view; later updates come back through onFieldChange
 * as bit 0x1. The title and the arrow's content description are fixed and are written only when
 * the full-invalidation bit 0x4 is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.NdcPriceViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutNdcFlightSummaryPriceBinding extends TotalPriceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The total-price container and the currency text have ids but no binding expressions, so
        // they are mapped to slots 4 and 5 by id rather than by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llTotalPrice, 4);
        sViewsWithIds.put(R.id.tvCurrencyAndAmount, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView3;

    public LayoutNdcFlightSummaryPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the arrow, 2 the title and 3 the price text; slots 4 and 5 come
        // from sViewsWithIds and are not re-tagged below.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[4]
                , (CustomTextView) bindings[5]
                , (CustomTextView) bindings[2]
        );
        this.ivPriceArrow.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (CustomTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTotalPriceTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // LiveData updates reach this method only while the binding has a lifecycle owner
                // to observe with.
                return onTotalPriceTextChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bits used here: 0x1 is the price LiveData, 0x2 the view model and 0x4 a full
            // refresh.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((NdcPriceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private boolean onTotalPriceTextChanged(androidx.lifecycle.MutableLiveData<String> TotalPriceText, int fieldId) {
        // The LiveData listener reports fieldId 0 for each new value, so every update sets bit
        // 0x1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable NdcPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String totalPriceTextObserveViewLifecycleGet = null;
        NdcPriceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData totalPriceText = null;

        // 0x7 covers all three bits, so the price message is re-read on any change.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                totalPriceText = viewModel.getPriceMessage();
            }
            // A null LiveData, which comes from a null model, clears the listener on slot 0.
            updateLiveDataRegistration(0, totalPriceText);


            if (totalPriceText != null) {
                // read the current value of viewModel.getPriceMessage()
                totalPriceTextObserveViewLifecycleGet = (String) totalPriceText.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivPriceArrow.setContentDescription("TODO");
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPriceTitle, localization.LocalizedStrings.getLocalizedString("ndc.totalPrice"));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, totalPriceTextObserveViewLifecycleGet);
        }
    }

    public LayoutNdcFlightSummaryPriceBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: four tagged views plus the two found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
}
