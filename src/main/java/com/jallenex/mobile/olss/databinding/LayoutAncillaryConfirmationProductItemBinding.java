package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.bindingAdapters.TextViewBindings;

import com.jallenex.mobile.olss.mmb.ancillary.viewModel.AncillaryProductItemViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * The binding that DataBinderMapperImpl makes for layout/layout_ancillary_confirmation_product_item: the views of AncillarySeatPassengerBinding, found by id
 * in the layout; its view model's passenger, product and price fill the row.
 */
public class LayoutAncillaryConfirmationProductItemBinding extends AncillarySeatPassengerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctvPaxName, 1);
        sViewsWithIds.put(R.id.ctvSeatNumber, 2);
        sViewsWithIds.put(R.id.ctvSeatTotalPrice, 3);
        sViewsWithIds.put(R.id.infantName, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutAncillaryConfirmationProductItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutAncillaryConfirmationProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) return false;
        this.mViewModel = (AncillaryProductItemViewModel) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
        return true;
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
        // The row's values are set once when its view model is made: the passenger, the product bought and its price.
        AncillaryProductItemViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            ctvPaxName.setText(viewModel.getPaxName().getValue());
            ctvSeatNumber.setText(viewModel.getProductInfo().getValue());
            TextViewBindings.bindHtmlWithBoldText(ctvSeatTotalPrice, viewModel.getProductPrice().getValue());
            infantName.setText(viewModel.getInfantName().getValue());
            infantName.setVisibility(Boolean.TRUE.equals(viewModel.getShowInfant().getValue()) ? View.VISIBLE : View.GONE);
        }
    }
}
