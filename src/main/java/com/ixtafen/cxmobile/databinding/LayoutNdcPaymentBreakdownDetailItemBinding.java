/*
 * Sets the visibility of three views in a row from two Boolean LiveData values read from a
 * PaymentBreakdownItem. setViewModel and the two LiveData handlers only set dirty bits and request
 * a rebind. executeBindings later copies and clears those bits, re-reads only the values whose
 * bits are set, re-points the observers in slots 0 and 1, and applies View.VISIBLE or View.GONE.
 * itemVisible controls the charge layout alone, while isLastItem switches the padding frame and
 * the dot line in opposite directions.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.ixtafen.cxmobile.R;

import app.payment.breakdown.PaymentBreakdownItem;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutNdcPaymentBreakdownDetailItemBinding extends NdcPaymentChargeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 4 to 6 are found by id only. Indices 1 to 3 are tagged views whose tags the
     * constructor clears, and index 0 is the root FrameLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lldetailCharge, 4);
        sViewsWithIds.put(R.id.tvDetails, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
    }
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 keeps every bit dirty until the constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutNdcPaymentBreakdownDetailItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutNdcPaymentBreakdownDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 observes itemVisible and slot 1 observes isLastItem, matching the
        // cases in onFieldChange. The array is not passed in index order: flLastItemPadding is
        // index 3, rlNdcPaymentBreakdownCharge is index 1 and vDotLine is index 2.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (CustomTextView) bindings[6]
            , (CustomTextView) bindings[5]
            , (View) bindings[2]
        );
        this.flLastItemPadding.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNdcPaymentBreakdownCharge.setTag(null);
        this.vDotLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough for a full refresh, because it lies in both the 0xd and the 0xe
            // mask of executeBindings, so all three views are recomputed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 156 is the same id that setViewModel passes to notifyPropertyChanged. A value of another
        // type throws ClassCastException at the cast, and any other id returns false without
        // storing anything.
        if (156 == variableId) {
            setViewModel((PaymentBreakdownItem) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PaymentBreakdownItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new item refreshes all three views and re-registers both
            // LiveData slots against the new object.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The raw MutableLiveData casts rely on executeBindings registering itemVisible in
                // slot 0 and isLastItem in slot 1; swapping either side would set the wrong bit.
                return onFirstBooleanLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onSecondBooleanLiveDataChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onFirstBooleanLiveDataChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelItemVisible, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the row dirty. Returning
        // true lets the base class schedule a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondBooleanLiveDataChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsLastItem, int fieldId) {
        // Same rule as the itemVisible handler, but it sets bit 0x2, which only the 0xe mask
        // checks.
        if (fieldId == 0) {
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
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views are being written sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentBreakdownItem viewModel = mViewModel;
        int viewModelItemVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsLastItemViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData viewModelItemVisible = null;
        java.lang.Boolean viewModelItemVisibleGetValue = null;
        int viewModelIsLastItemViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData viewModelIsLastItem = null;
        java.lang.Boolean viewModelIsLastItemGetValue = null;

        // 0xf is the union of bits 0x1 to 0x8. When none of them is set, nothing is read and all
        // views are left as they are.
        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd is 0x1 | 0x4 | 0x8: itemVisible changed, the item was replaced, or
                // everything was invalidated.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.itemVisible
                            viewModelItemVisible = viewModel.getItemVisible();
                        }
                        // Registration runs even when the LiveData is null. Slot 0 then follows
                        // whatever the current item returns, or observes nothing when there is no
                        // item.
                        updateLiveDataRegistration(0, viewModelItemVisible);


                        if (viewModelItemVisible != null) {
                            // read viewModel.itemVisible.getValue()
                            viewModelItemVisibleGetValue = (java.lang.Boolean) viewModelItemVisible.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.itemVisible.getValue())
                        boolean viewModelItemVisibleSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemVisibleGetValue);
                    if((dirtyFlags & 0xdL) != 0) {
                        // Example: with no item, or with a null value, safeUnbox gives false, so
                        // rlNdcPaymentBreakdownCharge is set to View.GONE.
                        if(viewModelItemVisibleSafeUnbox) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.itemVisible.getValue()) ? View.VISIBLE : View.GONE
                        viewModelItemVisibleViewVISIBLEViewGONE = ((viewModelItemVisibleSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is 0x2 | 0x4 | 0x8, the isLastItem counterpart of the 0xd mask above.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLastItem
                            viewModelIsLastItem = viewModel.getIsLastItem();
                        }
                        // The same reasoning applies to slot 1: it always tracks the current
                        // item's isLastItem LiveData, or nothing.
                        updateLiveDataRegistration(1, viewModelIsLastItem);


                        if (viewModelIsLastItem != null) {
                            // read viewModel.isLastItem.getValue()
                            viewModelIsLastItemGetValue = (java.lang.Boolean) viewModelIsLastItem.getValue();
                        }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastItem.getValue())
                boolean viewModelIsLastItemSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLastItemGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                        // Example: isLastItem true shows flLastItemPadding and hides vDotLine.
                        // False or null hides the padding and shows the dot line.
                        if(viewModelIsLastItemSafeUnbox) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastItem.getValue()) ? View.VISIBLE : View.GONE
                viewModelIsLastItemViewVISIBLEViewGONE = ((viewModelIsLastItemSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLastItem.getValue()) ? View.GONE : View.VISIBLE
                viewModelIsLastItemViewGONEViewVISIBLE = ((viewModelIsLastItemSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Views are written only under the same masks used to compute their values. When only 0x1
        // is dirty, this block is skipped and the two isLastItem views keep their current
        // visibility.
        if ((dirtyFlags & 0xeL) != 0) {

            this.flLastItemPadding.setVisibility(viewModelIsLastItemViewVISIBLEViewGONE);
            this.vDotLine.setVisibility(viewModelIsLastItemViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rlNdcPaymentBreakdownCharge.setVisibility(viewModelItemVisibleViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.itemVisible
        flag 1 (0x2L): viewModel.isLastItem
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.itemVisible ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.itemVisible ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isLastItem ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isLastItem ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isLastItem ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.isLastItem ? View.GONE : View.VISIBLE
    flag mapping end*/
}
