/*
 * Binds a fare summary item to a breakdown row, switching the visibility of three views from two
 * Boolean LiveData sources on the item. The item-visible value shows or hides the charge row. The
 * last-item value shows the trailing padding and hides the dotted line, or the reverse. Setting
 * the view model or a LiveData change only sets bits in mDirtyFlags under the lock and requests a
 * rebind; executeBindings snapshots those bits, re-registers and reads the flagged sources, then
 * applies the visibilities.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ancillary.ui.FareSummaryItem;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;

public class LayoutAncillaryNdcPaymentBreakdownDetailItemBinding extends PriceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here carry no binding expressions and are found by id into slots 4 to 6 of
        // the bindings array; slots 0 to 3 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lldetailCharge, 4);
        sViewsWithIds.put(R.id.tvDetails, 5);
        sViewsWithIds.put(R.id.tvAmount, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutAncillaryNdcPaymentBreakdownDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: the root frame at 0, the tagged views at 1 to 3 and the id-mapped
        // views at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LayoutAncillaryNdcPaymentBreakdownDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // 2 is the count of observed slots, matching the two LiveData registrations (0 and 1) made
        // in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
            , (android.view.View) bindings[2]
            );
        // Only the views found through binding tags have those tags cleared here.
        this.flLastItemPadding.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlNdcPaymentBreakdownCharge.setTag(null);
        this.vDotLine.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 sits in both masks, 0xd and 0xe, so one full refresh re-reads both
                // LiveData values and sets all three visibilities.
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
            // Any other variable id returns false without touching the bindings.
            setViewModel((FareSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FareSummaryItem ViewModel) {
        // Bit 0x4 is also in both masks, so a new item re-registers both LiveData slots against
        // that item's getters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item-visible LiveData and slot 1 the last-item LiveData, as registered in
        // executeBindings; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeChargeVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeDetailsVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 feeds only mask 0xd, the charge row visibility.
     */
    public final boolean onChangeChargeVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelItemVisible, int fieldId) {
        // Only BR._all marks the bit; other field ids return false and no rebind is queued.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds only mask 0xe, which updates the padding and the dotted line but leaves the
     * charge row alone.
     */
    public final boolean onChangeDetailsVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLastItem, int fieldId) {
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
        // The flags are copied and cleared under the lock so a change arriving during this pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelItemVisibleSafeUnboxViewModelItemVisibleGetValue = false;
        int flLastItemPaddingANDROIDVISIBILITYVISIBLEViewModelLastItemSafeUnboxViewModelLastItemGetValueANDROIDVISIBILITYGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemVisible = null;
        java.lang.Boolean viewModelLastItemGetValue = null;
        int rlNdcPaymentBreakdownChargeANDROIDVISIBILITYVISIBLEViewModelItemVisibleSafeUnboxViewModelItemVisibleGetValueANDROIDVISIBILITYGONE = 0;
        int vDotLineANDROIDVISIBILITYVISIBLEViewModelLastItemSafeUnboxViewModelLastItemGetValueANDROIDVISIBILITYGONE = 0;
        boolean viewModelLastItemSafeUnboxViewModelLastItemGetValue = false;
        FareSummaryItem viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLastItem = null;
        java.lang.Boolean viewModelItemVisibleGetValue = null;

        // 0xf is bits 0 to 3; without any of them nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getItemVisible
                        viewModelItemVisible = viewModel.getItemVisible();
                    }
                    // Registering even a null LiveData keeps slot 0 tied to the current item's
                    // source rather than a previous item's.
                    updateLiveDataRegistration(0, viewModelItemVisible);


                    if (viewModelItemVisible != null) {
                        // read viewModel.getItemVisible.getValue()
                        viewModelItemVisibleGetValue = viewModelItemVisible.getValue();
                    }


                    // read safeUnbox(viewModel.getItemVisible.getValue())
                    viewModelItemVisibleSafeUnboxViewModelItemVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemVisibleGetValue);
                // safeUnbox maps a null Boolean to false, so a null item or an unset value hides
                // the charge row: null gives false, then View.GONE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelItemVisibleSafeUnboxViewModelItemVisibleGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(viewModel.getItemVisible.getValue()) ? View.VISIBLE : View.GONE
                    rlNdcPaymentBreakdownChargeANDROIDVISIBILITYVISIBLEViewModelItemVisibleSafeUnboxViewModelItemVisibleGetValueANDROIDVISIBILITYGONE = ((viewModelItemVisibleSafeUnboxViewModelItemVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLastItem
                        viewModelLastItem = viewModel.getLastItem();
                    }
                    // Slot 1 is registered whether or not the item is null, so a later last-item
                    // change reaches onChangeDetailsVisible.
                    updateLiveDataRegistration(1, viewModelLastItem);


                    if (viewModelLastItem != null) {
                        // read viewModel.getLastItem.getValue()
                        viewModelLastItemGetValue = viewModelLastItem.getValue();
                    }


                    // read safeUnbox(viewModel.getLastItem.getValue())
                    viewModelLastItemSafeUnboxViewModelLastItemGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLastItemGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLastItemSafeUnboxViewModelLastItemGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read safeUnbox(viewModel.getLastItem.getValue()) ? View.VISIBLE : View.GONE
                    flLastItemPaddingANDROIDVISIBILITYVISIBLEViewModelLastItemSafeUnboxViewModelLastItemGetValueANDROIDVISIBILITYGONE = ((viewModelLastItemSafeUnboxViewModelLastItemGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Both views read the same last-item value with opposite results: true gives
                // padding VISIBLE and dotted line GONE, while false or null gives padding GONE and
                // dotted line VISIBLE, so exactly one of the two is shown.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelLastItemSafeUnboxViewModelLastItemGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read safeUnbox(viewModel.getLastItem.getValue()) ? View.GONE : View.VISIBLE
                    vDotLineANDROIDVISIBILITYVISIBLEViewModelLastItemSafeUnboxViewModelLastItemGetValueANDROIDVISIBILITYGONE = ((viewModelLastItemSafeUnboxViewModelLastItemGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Padding and dotted line are set together under mask 0xe so they cannot disagree
            // after a pass.
            this.flLastItemPadding.setVisibility(flLastItemPaddingANDROIDVISIBILITYVISIBLEViewModelLastItemSafeUnboxViewModelLastItemGetValueANDROIDVISIBILITYGONE);
            this.vDotLine.setVisibility(vDotLineANDROIDVISIBILITYVISIBLEViewModelLastItemSafeUnboxViewModelLastItemGetValueANDROIDVISIBILITYGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The charge row changes only under mask 0xd, independent of the last-item value.
            this.rlNdcPaymentBreakdownCharge.setVisibility(rlNdcPaymentBreakdownChargeANDROIDVISIBILITYVISIBLEViewModelItemVisibleSafeUnboxViewModelItemVisibleGetValueANDROIDVISIBILITYGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemVisible
        flag 1 (0x2L): viewModel.lastItem
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.itemVisible.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.itemVisible.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.lastItem.getValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.lastItem.getValue() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewModel.lastItem.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.lastItem.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
