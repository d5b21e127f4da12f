/*
 * Binds a surcharge row, made of a ConstraintLayout root and a name text, to a BelraVexItem view
 * model with two LiveData values: a Boolean switches the root between VISIBLE and GONE, and a
 * FareData value supplies the title shown in tvName. setViewModel and the LiveData change
 * callbacks mark bits in mDirtyFlags. executeBindings reads and clears those bits, re-registers
 * the LiveData it reads, and updates only the view each bit affects.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PaymentBreakdownSurchargeItemBinding extends SurchargeBinding  {

    /**
     * There are no included layouts; only tvSurchargeAmount is found by id, in slot 2 of the
     * 3-slot array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.ixtafen.cxmobile.R.id.tvSurchargeAmount, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PaymentBreakdownSurchargeItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root layout, slot 1 tvName and slot 2 tvSurchargeAmount. Local field count 2
     * matches the LiveData registration slots 0 and 1 used in executeBindings.
     */
    public PaymentBreakdownSurchargeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-refresh bit 0x8. Both masks 0xd and 0xe include it, so the next pass updates
     * visibility and title.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts only variable id 156, which goes to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (156 == variableId) {
                setViewModel((com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks bit 0x4. Both masks include it, so a new view model refreshes visibility and title.
     */
    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    /**
     * Slot 0 is the visibility LiveData and slot 1 the fare data LiveData, as registered in
     * executeBindings; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleLiveDataChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onItemLiveDataChanged((androidx.lifecycle.MutableLiveData<com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem.FareData>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x1, which only the visibility mask 0xd tests.
     */
    private boolean onVisibleLiveDataChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VisibleLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x2, which only the title mask 0xe tests.
     */
    private boolean onItemLiveDataChanged(androidx.lifecycle.MutableLiveData<com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem.FareData> ItemLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Worked case: a visibility change gives 0x1. 0x1 & 0xd is non-zero and 0x1 & 0xe is zero, so
     * only setVisibility runs and the title is left unchanged.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelItemVisibleVisibilityInt = 0;
        java.lang.String viewModelItemItemTitle = null;
        androidx.lifecycle.LiveData<com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem.FareData> viewModelItem = null;
        com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemVisible = null;
        java.lang.Boolean itemVisibleGetValue = null;
        boolean itemVisibleGetValueJavaLangBooleanFalse = false;
        com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.BelraVexItem.FareData itemFareDataGetValue1 = null;
        java.lang.String itemFareDataGetValue1ItemTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemVisible
                        viewModelItemVisible = viewModel.getItemVisible();
                    }
                // Slot 0 is re-registered each time, so the observer follows the view model's
                // current LiveData. A null LiveData or null value unboxes to false, which hides
                // the row with GONE.
                updateLiveDataRegistration(0, viewModelItemVisible);


                if (viewModelItemVisible != null) {
                    // read viewModel.itemVisible.getValue()
                    itemVisibleGetValue = viewModelItemVisible.getValue();
                }
                // read safeUnbox(viewModel.itemVisible.getValue())
                itemVisibleGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(itemVisibleGetValue);
                // Local bits 0x20 and 0x10 record which branch of the visibility choice was taken;
                // mDirtyFlags is not changed here.
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemVisibleGetValueJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (safeUnbox(viewModel.itemVisible.getValue())) ? View.VISIBLE : View.GONE
                    viewModelItemVisibleVisibilityInt = ((itemVisibleGetValueJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fareData
                        viewModelItem = viewModel.getFareData();
                    }
                // Slot 1 is registered the same way. A null LiveData, null value or null title
                // leaves the text null.
                updateLiveDataRegistration(1, viewModelItem);


                if (viewModelItem != null) {
                    // read viewModel.fareData.getValue()
                    itemFareDataGetValue1 = viewModelItem.getValue();
                }


                if (itemFareDataGetValue1 != null) {
                    // read viewModel.fareData.getValue().title
                    itemFareDataGetValue1ItemTitle = itemFareDataGetValue1.getTitle();
                }
                viewModelItemItemTitle = itemFareDataGetValue1ItemTitle;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.rootLayout.setVisibility(viewModelItemVisibleVisibilityInt);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelItemItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemVisible
        flag 1 (0x2L): viewModel.fareData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.itemVisible.getValue()) false, View.GONE
        flag 5 (0x20L): safeUnbox(viewModel.itemVisible.getValue()) true, View.VISIBLE
    flag mapping end*/
}
