/*
 * Binds a passenger-total row in a payment breakdown to a FareSummaryItem and shows the title of
 * the item's current fare data. The LiveData from getFareData is registered under local field id
 * 0, so a new value sets bit 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears the bits. When any bit is set, it reads the LiveData's current
 * value and writes its title to tvPaxTotalTitle. The other three views are only found by id and
 * get no values here.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.R;
import ancillary.ui.FareSummaryItem;

public class LayoutAncillaryNdcPaymentBreakdownPaxTotalItemBinding extends PaxTotalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by resource id and placed in slots 2 to 4,
        // which must match the casts in the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPaxTotalAmount, 2);
        sViewsWithIds.put(R.id.tvPaxTotalAmount, 3);
        sViewsWithIds.put(R.id.tvPerPaxAmount, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutAncillaryNdcPaymentBreakdownPaxTotalItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutAncillaryNdcPaymentBreakdownPaxTotalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, used by the LiveData registered as id 0.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
        );
        // Only the root and the title had layout tags for mapBindings, so only those two are
        // cleared.
        this.rlNdcPaymentBreakdownPaxTotal.setTag(null);
        this.tvPaxTotalTitle.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A value of another type under BR.viewModel fails the cast; any other id is rejected
            // with false.
            setViewModel((FareSummaryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FareSummaryItem ViewModel) {
        // A null item leaves the title null on the next pass, and the LiveData registration is
        // dropped.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPaxTotalChange((androidx.lifecycle.MutableLiveData<FareSummaryItem.FareSummaryData>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the bit only for BR._all, and returning true makes the base class schedule a rebind.
     */
    private boolean onPaxTotalChange(androidx.lifecycle.MutableLiveData<FareSummaryItem.FareSummaryData> PaxTotal, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        FareSummaryItem viewModel = mViewModel;
        java.lang.String titleViewModelPaxTotalGetTitle = null;
        androidx.lifecycle.LiveData viewModelPaxTotal = null;
        FareSummaryItem.FareSummaryData viewModelPaxTotalGetValue = null;

        // 0x7 covers all three bits, so a change of any kind rereads the whole chain from view
        // model to title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read ancillary.ui.FareSummaryItem.paxTotal
                viewModelPaxTotal = viewModel.getFareData();
            }
            // Passing null unregisters any previous LiveData. LiveData is observed only once the
            // binding has a lifecycle owner.
            updateLiveDataRegistration(0, viewModelPaxTotal);


                if (viewModelPaxTotal != null) {
                    // read the current value of ancillary.ui.FareSummaryItem.paxTotal
                viewModelPaxTotalGetValue = (FareSummaryItem.FareSummaryData) viewModelPaxTotal.getValue();
            }


                if (viewModelPaxTotalGetValue != null) {
                    // read the title of the current paxTotal value
                titleViewModelPaxTotalGetTitle = viewModelPaxTotalGetValue.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same 0x7 mask as the read above, so the title written here is always the
            // one read in this pass.
            TextViewBindingAdapter.setText(this.tvPaxTotalTitle, titleViewModelPaxTotalGetTitle);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): paxTotal
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
