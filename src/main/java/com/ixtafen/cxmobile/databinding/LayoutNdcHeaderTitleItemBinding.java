/*
 * Shows a header title taken from HeaderTitleViewModel in a text view. setViewModel marks bit 0x2.
 * executeBindings then reads the model's title LiveData, registers it as observed local field 0
 * and writes its current value into tvNdcHeaderTitle. Later changes to that LiveData come back
 * through onFieldChange, which sets bit 0x1 so that the next pass re-reads the title. Observing
 * LiveData through a binding needs a LifecycleOwner set on the binding.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.ndcitems.HeaderTitleViewModel;

import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutNdcHeaderTitleItemBinding extends NdcPaymentSummaryHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static  {
        // No id map is needed, because both views are reached by their index in bindings.
        sViewsWithIds = null;
    }

    public LayoutNdcHeaderTitleItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are used: 0 for the root RelativeLayout and 1 for the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutNdcHeaderTitleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the title LiveData.
        super(bindingComponent, root, 1
            , (RelativeLayout) bindings[0]
            , (CustomTextView) bindings[1]
            );
        this.llNdcHeaderTitle.setTag(null);
        this.tvNdcHeaderTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside mask 0x7, so the first pass always sets the text.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((HeaderTitleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HeaderTitleViewModel ViewModel) {
        // Assigning the field does not subscribe to anything; the model's LiveData is registered
        // only at the next executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the LiveData that executeBindings registers with
                // updateLiveDataRegistration(0, ...).
                return onHeaderTitleLiveDataChange((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onHeaderTitleLiveDataChange(androidx.lifecycle.MutableLiveData<String> HeaderTitleLiveData, int fieldId) {
        switch (fieldId) {
            // LiveData changes are reported with fieldId 0. Returning true makes the framework
            // request a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
                }
            }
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
        HeaderTitleViewModel viewModel = mViewModel;
        String viewModelTitleGetValue = null;
        androidx.lifecycle.LiveData viewModelTitle = null;

        // All three bits share mask 0x7, so a new model, a changed title or a full refresh each
        // re-read the title.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                // This call runs even when viewModelTitle is null, and in that case it drops the
                // earlier registration. A replaced or cleared model therefore stops driving the
                // text.
                updateLiveDataRegistration(0, viewModelTitle);


                // When the model or its LiveData is null, the text is set to null.
                if (viewModelTitle != null) {
                    // read the current value of viewModel.title
                    viewModelTitleGetValue = (String) viewModelTitle.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvNdcHeaderTitle, viewModelTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
