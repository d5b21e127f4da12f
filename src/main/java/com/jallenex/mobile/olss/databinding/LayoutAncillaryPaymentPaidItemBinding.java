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

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PaidAmountViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of layout_ancillary_payment_paid_item: the row shows the fare title of the paid amount;
 * the amount itself is written by the view holder. Dirty bits: 0x1 fare data, 0x2 item, 0x4 full
 * rebind.
 */
public class LayoutAncillaryPaymentPaidItemBinding extends AncillaryPaidBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (llAncillaryPaid), slot 1 the title (binding_1); the amount is found
        // by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAmount, 2);
    }

    @NonNull
    private final CustomTextView mboundView1;
    private long mDirtyFlags = -1L;

    public LayoutAncillaryPaymentPaidItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutAncillaryPaymentPaidItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 the fare data.
        super(bindingComponent, root, 1, (LinearLayout) bindings[0], (CustomTextView) bindings[2]);
        this.llAncillaryPaid.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PaidAmountViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaidAmountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaidAmountViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<PaidAmountViewModel.FareData> fareData = viewModel != null ? viewModel.getFareData() : null;
            updateLiveDataRegistration(0, fareData);
            PaidAmountViewModel.FareData data = fareData != null ? fareData.getValue() : null;
            TextViewBindingAdapter.setText(this.mboundView1, data != null ? data.getTitle() : null);
        }
    }
}
