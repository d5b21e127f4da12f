package com.jallenex.mobile.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.payment.BR;
import com.jallenex.mobile.payment.R;
import com.jallenex.mobile.payment.viewModel.PaymentAmountViewModel;
import com.jallenex.mobile.uicomponent.CXCtaButton;

/**
 * Dirty bits: 0x1 viewModel.totalFareLabel, 0x2 viewModel.ctaLabel, 0x4 viewModel.isCTALoading,
 * 0x8 viewModel.isGooglePayButton, 0x10 viewModel, 0x20 full invalidate.
 */
public class PaymentLayoutCtaBindingImpl extends PaymentLayoutCtaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the Google Pay include in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"payment_googlepay_button"},
            new int[] {5},
            new int[] {R.layout.payment_googlepay_button});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvLabelAmount, 3);
        sViewsWithIds.put(R.id.ctvLabelMiles, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public PaymentLayoutCtaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PaymentLayoutCtaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.jallenex.mobile.uicomponent.CXCtaButton) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.payment.databinding.PaymentGooglepayButtonBinding) bindings[5]
            );
        this.ctaButton.setTag(null);
        this.ctvLabelTotalFare.setTag(null);
        setContainedBinding(this.googlePayCtaButton);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        googlePayCtaButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (googlePayCtaButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PaymentAmountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentAmountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        googlePayCtaButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each LiveData slot sets its own dirty bit (slot n -> 1 << n).
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= (1L << localFieldId);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentAmountViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> totalFareLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> ctaLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isCTALoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> isGooglePayButton = null;
        if (viewModel != null) {
            totalFareLabel = viewModel.getTotalFareLabel();
            ctaLabel = viewModel.getCtaLabel();
            isCTALoading = viewModel.isCTALoading();
            isGooglePayButton = viewModel.isGooglePayButton();
        }
        updateLiveDataRegistration(0, totalFareLabel);
        updateLiveDataRegistration(1, ctaLabel);
        updateLiveDataRegistration(2, isCTALoading);
        updateLiveDataRegistration(3, isGooglePayButton);
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.ctvLabelTotalFare, totalFareLabel != null ? totalFareLabel.getValue() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            CXCtaButton.setText(this.ctaButton, ctaLabel != null ? ctaLabel.getValue() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            java.lang.Boolean loading = isCTALoading != null ? isCTALoading.getValue() : null;
            CXCtaButton.setShowAnimation(this.ctaButton, androidx.databinding.ViewDataBinding.safeUnbox(loading));
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The Google Pay button replaces the CTA button while isGooglePayButton is true.
            boolean googlePay = androidx.databinding.ViewDataBinding.safeUnbox(isGooglePayButton != null ? isGooglePayButton.getValue() : null);
            this.ctaButton.setVisibility(googlePay ? View.GONE : View.VISIBLE);
            this.googlePayCtaButton.getRoot().setVisibility(googlePay ? View.VISIBLE : View.GONE);
        }
        executeBindingsOn(googlePayCtaButton);
    }
}
