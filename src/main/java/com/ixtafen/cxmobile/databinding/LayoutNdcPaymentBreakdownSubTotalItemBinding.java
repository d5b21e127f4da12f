/*
 * Binds the subtotal row of a payment breakdown. The view model's fare data, held in LiveData,
 * supplies a title that is written into the subtotal title view. setViewModel sets bit 0x2.
 * executeBindings fetches the LiveData, registers it as local field 0, and unwraps the current
 * FareData and its title. Later LiveData updates return through onFieldChange as bit 0x1. The
 * amount view is only looked up by id and is never written here.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.breakdown.PaymentBreakdownItem;
import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutNdcPaymentBreakdownSubTotalItemBinding extends PaymentSubTotalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The amount view has an id but no binding expression, so it is mapped to slot 2 by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubTotalAmount, 2);
    }

    public LayoutNdcPaymentBreakdownSubTotalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, 1 the title and 2 the amount; only the two tagged views have
        // their tags cleared.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]);
        this.llNdcPaymentBreakdownSubTotal.setTag(null);
        this.tvSubTotalTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSubTotalChanged((androidx.lifecycle.MutableLiveData<PaymentBreakdownItem.FareData>) object, fieldId);
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the first pass after construction binds the title.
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
            setViewModel((PaymentBreakdownItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private boolean onSubTotalChanged(androidx.lifecycle.MutableLiveData<PaymentBreakdownItem.FareData> SubTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentBreakdownItem ViewModel) {
        // Storing a new model leaves the old LiveData observed until executeBindings re-registers
        // slot 0.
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
        java.lang.String subTotalGetTitle = null;
        PaymentBreakdownItem viewModel = mViewModel;
        PaymentBreakdownItem.FareData subTotalGet = null;
        androidx.lifecycle.LiveData subTotal = null;

        // Bits 0x1 (fare data), 0x2 (model) and 0x4 (full refresh) all lead to the same re-read,
        // because the title depends only on the current fare data.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                subTotal = viewModel.getFareData();
            }
            // Registering null, when the model is null or has no LiveData, drops the listener on
            // the previous LiveData.
            updateLiveDataRegistration(0, subTotal);


            if (subTotal != null) {
                // read subTotal.getValue()
                subTotalGet = (PaymentBreakdownItem.FareData) subTotal.getValue();
            }


            // Any null in the chain of model, LiveData, value and title leaves the title null and
            // the view empty. Example: a LiveData with no value posted yet gives a null FareData
            // and an empty title.
            if (subTotalGet != null) {
                // read subTotal.getValue().getTitle()
                subTotalGetTitle = subTotalGet.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTotalTitle, subTotalGetTitle);
        }
    }

    public LayoutNdcPaymentBreakdownSubTotalItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: two tagged views plus the amount view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
}
