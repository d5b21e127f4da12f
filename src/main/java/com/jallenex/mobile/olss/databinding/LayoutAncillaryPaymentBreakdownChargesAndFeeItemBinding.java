package com.jallenex.mobile.olss.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.uicomponent.CustomTextView;

import ancillary.ui.PaymentBreakdownItem;

/**
 * Binding of layout_ancillary_payment_breakdown_charges_and_fee_item: the row shows the fare
 * title, is hidden when the amount is not to be shown, and takes the item's background; the
 * amount itself is written by the view holder. Dirty bits: 0x1 fare data, 0x2 background, 0x4
 * item, 0x8 full rebind.
 */
public class LayoutAncillaryPaymentBreakdownChargesAndFeeItemBinding extends ChargesAndFeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (llChargesAndFee), slot 1 the title (binding_1); the amount is
        // found by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvAirTransportationChargesAmount, 2);
    }

    @NonNull
    private final CustomTextView mboundView1;
    private long mDirtyFlags = -1L;

    public LayoutAncillaryPaymentBreakdownChargesAndFeeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutAncillaryPaymentBreakdownChargesAndFeeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 the fare data, slot 1 the background.
        super(bindingComponent, root, 2, (LinearLayout) bindings[0], (CustomTextView) bindings[2]);
        this.llChargesAndFee.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setViewModel((PaymentBreakdownItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PaymentBreakdownItem viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= (localFieldId == 0) ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaymentBreakdownItem viewModel = mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<PaymentBreakdownItem.PaymentBreakdownData> fareData = viewModel != null ? viewModel.getFareData() : null;
            updateLiveDataRegistration(0, fareData);
            PaymentBreakdownItem.PaymentBreakdownData data = fareData != null ? fareData.getValue() : null;
            // With no item or no fare data the row is hidden.
            boolean amountVisible = data != null && data.isAmountVisible();
            this.llChargesAndFee.setVisibility(amountVisible ? View.VISIBLE : View.GONE);
            TextViewBindingAdapter.setText(this.mboundView1, data != null ? data.getTitle() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Drawable> background = viewModel != null ? viewModel.getBackgroundColor() : null;
            updateLiveDataRegistration(1, background);
            ViewBindingAdapter.setBackground(this.llChargesAndFee, background != null ? background.getValue() : null);
        }
    }
}
