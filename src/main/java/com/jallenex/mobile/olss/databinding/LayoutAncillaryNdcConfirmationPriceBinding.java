/*
 * Binds an NDC price confirmation layout (a LinearLayout root, three text views and the
 * price-arrow image from PriceArrowBinding) to a PriceViewModel. It observes two LiveData values,
 * totalCurrency at id 0 and totalPrice at id 1, each with its own dirty bit. Bit 2 marks a new
 * view model and bit 3 a full refresh. The two values are re-read when their own bit or bit 2 or 3
 * is set. The fixed label text and the arrow's content description are written only on a full
 * refresh.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel;

import localization.LocalizedStrings;

public class LayoutAncillaryNdcConfirmationPriceBinding extends PriceArrowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView2;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView3;

    public LayoutAncillaryNdcConfirmationPriceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are tagged. Index 4 is the ImageView handed to the superclass as
        // ivPriceArrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutAncillaryNdcConfirmationPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            );
        this.ivPriceArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside both the 0xd and 0xe masks and is the only bit that triggers the
                // label and arrow writes.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PriceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in both group masks, so swapping the view model re-reads and re-registers
            // totalCurrency and totalPrice.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is totalCurrency and sets 0x1 through onFirstTextChanged. Case 1 is totalPrice
        // and sets 0x2 through onSecondTextChanged.
        switch (localFieldId) {
            case 0 :
                return onFirstTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstTextChanged(androidx.lifecycle.MutableLiveData<String> LiveDataFirstText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSecondTextChanged(androidx.lifecycle.MutableLiveData<String> LiveDataSecondText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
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
        java.lang.String viewModelTotalCurrencyGet = null;
        java.lang.String viewModelTotalPriceGet = null;
        com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalCurrency = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalPrice = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. For example, a change to totalPrice alone (0x2) skips this
            // read.
            if ((dirtyFlags & 0xdL) != 0) {


                // read viewModel.totalCurrency
                if (viewModel != null) {
                    viewModelTotalCurrency = viewModel.getTotalCurrency();
                }
                updateLiveDataRegistration(0, viewModelTotalCurrency);


                // read viewModel.totalCurrency.get()
                if (viewModelTotalCurrency != null) {
                    viewModelTotalCurrencyGet = viewModelTotalCurrency.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                // read viewModel.totalPrice
                if (viewModel != null) {
                    viewModelTotalPrice = viewModel.getTotalPrice();
                }
                updateLiveDataRegistration(1, viewModelTotalPrice);


                // read viewModel.totalPrice.get()
                if (viewModelTotalPrice != null) {
                    viewModelTotalPriceGet = viewModelTotalPrice.getValue();
                }
            }
        }
        // The arrow's content description is written only on a full refresh, and only when
        // getBuildSdkInt reports at least 4.
        if ((dirtyFlags & 0x8L) != 0) {

            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.ivPriceArrow.setContentDescription("TODO");
            }
        }
        // A null view model or unset LiveData leaves the local value null, so the currency text is
        // set to null.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalCurrencyGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelTotalPriceGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The label is looked up by the key "ndc.totalPrice" only when the full-refresh bit is
            // set. It is looked up again only after another invalidateAll.
            TextViewBindingAdapter.setText(this.mboundView1, LocalizedStrings.getLocalizedString("ndc.totalPrice"));
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCurrency
        flag 1 (0x2L): viewModel.totalPrice
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
