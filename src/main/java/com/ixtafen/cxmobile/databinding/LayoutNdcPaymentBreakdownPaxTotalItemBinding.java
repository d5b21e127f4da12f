/*
 * Binds one passenger-total row of a payment breakdown, where the only bound value is the
 * fare-data title shown in tvPaxTotalTitle. setViewModel sets flag 0x2 and requests a rebind.
 * executeBindings then fetches the fare-data LiveData from the PaymentBreakdownItem, registers it
 * in observer slot 0 and writes its title. When that LiveData later changes, onFieldChange sets
 * flag 0x1 so the next pass reads the new value. Each of the three flags leads to the same path,
 * so any change recomputes the title.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.payment.breakdown.PaymentBreakdownItem;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutNdcPaymentBreakdownPaxTotalItemBinding extends PaxTotalBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are the amount views located by id; slots 0 and 1 hold the root and the title,
     * which are located by their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llPaxTotalAmount, 2);
        sViewsWithIds.put(R.id.tvPaxTotalAmount, 3);
        sViewsWithIds.put(R.id.tvPerPaxAmount, 4);
    }

    public LayoutNdcPaymentBreakdownPaxTotalItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public LayoutNdcPaymentBreakdownPaxTotalItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The five-slot array is handed out by index, so the order of these casts must match the
        // parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[4]
            );
        this.rlNdcPaymentBreakdownPaxTotal.setTag(null);
        this.tvPaxTotalTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 156 is the binding id of the viewModel variable
        if (156 == variableId) {
            setViewModel((PaymentBreakdownItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PaymentBreakdownItem ViewModel) {
        // Flag 0x2 is set under the lock before requestRebind so the scheduled pass sees the new
        // model; notifyPropertyChanged(156) tells listeners on this binding that the viewModel
        // variable changed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the fare-data LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onViewModelTitleChanged((MutableLiveData<PaymentBreakdownItem.FareData>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to a whole-value change of the LiveData (fieldId 0) by setting flag 0x1, which
     * makes the next pass re-read the title.
     */
    private boolean onViewModelTitleChanged(MutableLiveData<PaymentBreakdownItem.FareData> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole object
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared together under the lock, so a change arriving during this
        // pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentBreakdownItem viewModel = mViewModel;
        String viewModelTitleGetValueTitle = null;
        LiveData<PaymentBreakdownItem.FareData> viewModelTitle = null;
        PaymentBreakdownItem.FareData viewModelTitleGetValue = null;

        // 0x7 covers all three flags; for example, after setViewModel the flags are 0x2, and 0x2 &
        // 0x7 = 2, which is nonzero, so the title is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    viewModelTitle = viewModel.getFareData();
                }
                // Runs even when viewModelTitle is null, so the observer on a previous fare-data
                // LiveData is swapped or dropped when the model is replaced or cleared.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }


                // A null model, LiveData or value leaves the title null, and the text view is then
                // given null.
                if (viewModelTitleGetValue != null) {
                    viewModelTitleGetValueTitle = viewModelTitleGetValue.getTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.tvPaxTotalTitle, viewModelTitleGetValueTitle);
        }
    }
    /**
     * All bits set at construction so a first binding is pending until invalidateAll narrows it to
     * 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel fare data
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */
}
