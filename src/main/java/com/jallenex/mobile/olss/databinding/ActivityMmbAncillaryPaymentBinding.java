package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.ancillary.adapter.ViewBindingAdapters;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryPaymentViewModel;
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel;
import com.jallenex.mobile.payment.widget.CXPaymentCTA;
import com.jallenex.mobile.payment.widget.CXPaymentMethodLayer;
import com.jallenex.mobile.uicomponent.CXNavigationBar;

/**
 * Binding of activity_mmb_ancillary_payment: the payment button shows the view model's CTA model;
 * the payment breakdown is an included layout. Dirty bit 0x1 is the view model, 0x2 a full rebind.
 */
public class ActivityMmbAncillaryPaymentBinding extends MmbAncillaryPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, 1 the payment button, 2 the included payment breakdown; the others are
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0
                , new String[]{"layout_ancillary_payment_breakdown_layer"}
                , new int[]{2}
                , new int[]{R.layout.layout_ancillary_payment_breakdown_layer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dlMmbAncillaryPayment, 3);
        sViewsWithIds.put(R.id.headerMmbAncillaryPayment, 4);
        sViewsWithIds.put(R.id.nsvMmbAncillaryPayment, 5);
        sViewsWithIds.put(R.id.pmlPaymentMethodLayout, 6);
        sViewsWithIds.put(R.id.vCtaDivider, 7);
        sViewsWithIds.put(R.id.vHeaderDivider, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityMmbAncillaryPaymentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMmbAncillaryPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CXPaymentCTA) bindings[1]
                , (DrawerLayout) bindings[3]
                , (CXNavigationBar) bindings[4]
                , (NestedScrollView) bindings[5]
                , (PaymentBreakdownBinding) bindings[2]
                , (CXPaymentMethodLayer) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
        );
        this.cxPaymentCTA.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.paymentBreakdownLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        paymentBreakdownLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return paymentBreakdownLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((AncillaryPaymentViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AncillaryPaymentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paymentBreakdownLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AncillaryPaymentViewModel viewModel = mViewModel;
        PaymentAmountViewModel viewModelCtaViewModel = null;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelCtaViewModel = viewModel.getCtaViewModel();
        }
        if ((dirtyFlags & 0x3L) != 0 && viewModelCtaViewModel != null) {
            ViewBindingAdapters.bindCtaViewModel(this.cxPaymentCTA, viewModelCtaViewModel);
        }
        executeBindingsOn(paymentBreakdownLayout);
    }
}
