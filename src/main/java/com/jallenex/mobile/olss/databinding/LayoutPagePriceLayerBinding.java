package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.PriceViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

/**
 * Binding of layout_page_price_layer: the title shows the view model's price message and the arrow
 * follows its show-up-arrow flag; the amount is written by the view holder. Dirty bits: 0x1 price
 * message, 0x2 arrow flag, 0x4 view model, 0x8 full rebind.
 */
public class LayoutPagePriceLayerBinding extends TotalPriceBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root (llTotalPrice); the other views are found by their ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTotalPriceTitle, 1);
        sViewsWithIds.put(R.id.tvCurrencyAndAmount, 2);
        sViewsWithIds.put(R.id.ivPriceArrow, 3);
    }

    private long mDirtyFlags = -1L;

    public LayoutPagePriceLayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutPagePriceLayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 the price message, slot 1 the arrow flag.
        super(bindingComponent, root, 2
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[0]
                , (CustomTextView) bindings[2]
                , (CustomTextView) bindings[1]
        );
        this.llTotalPrice.setTag(null);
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
            setViewModel((PriceViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable PriceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public PriceViewModel getViewModel() {
        return mViewModel;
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
        final PriceViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<String> priceMessage = viewModel != null ? viewModel.getPriceMessage() : null;
            updateLiveDataRegistration(0, priceMessage);
            TextViewBindingAdapter.setText(this.tvTotalPriceTitle, priceMessage != null ? priceMessage.getValue() : null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            LiveData<Boolean> showUpArrow = viewModel != null ? viewModel.getShowUpArrow() : null;
            updateLiveDataRegistration(1, showUpArrow);
            boolean show = ViewDataBinding.safeUnbox(showUpArrow != null ? showUpArrow.getValue() : null);
            this.ivPriceArrow.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
