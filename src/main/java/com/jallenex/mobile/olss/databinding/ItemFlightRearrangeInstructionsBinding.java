/*
 * Binds a disruption-instruction item so that its text view shows the view model's instruction
 * LiveData, rendered by bindHyperlinkHtml. The view model is watched in slot 0 and its
 * mInstructiontext LiveData in slot 1. A change to either one, or a full rebind, sets a dirty bit
 * that makes executeBindings re-read the LiveData, re-register on it and write its value into the
 * text view. Because every bit triggers the same work, the mask 0x7 covers all three.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionInstructionViewModel;

public class ItemFlightRearrangeInstructionsBinding extends MmbRearrangeInstructionBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemFlightRearrangeInstructionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemFlightRearrangeInstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for the view model and 1 for its instruction
        // LiveData.
        super(bindingComponent, root, 2
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMmbRearrangeInstruction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; 0x1 marks a view model change and 0x2 an instruction
                // text change.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((DisruptionInstructionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DisruptionInstructionViewModel ViewModel) {
        // Registering in slot 0 means a BR._all notification from the view model reaches
        // onViewModelChanged and forces the LiveData to be looked up again.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids come from updateRegistration and updateLiveDataRegistration; returning true
        // requests a rebind.
        switch (localFieldId) {
        case 0 :
            return onViewModelChanged((DisruptionInstructionViewModel) object, fieldId);
        case 1 :
            return onInstructionTextChanged((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(DisruptionInstructionViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onInstructionTextChanged(MutableLiveData<java.lang.String> InstructionText, int fieldId) {
        // LiveData changes arrive with BR._all, so every new value marks 0x2.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.olss.mmb.flightRearrangement.viewModel.DisruptionInstructionViewModel viewModel = mViewModel;
        java.lang.String viewModelMInstructiontextGetValue = null;
        LiveData<java.lang.String> viewModelMInstructiontext = null;

        // Example: a new LiveData value sets 0x2, and 0x2 & 0x7 is nonzero, so the value is read
        // again and reapplied.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mInstructiontext
                    viewModelMInstructiontext = viewModel.mInstructiontext;
                }
                // Re-registered on each pass so that a replaced view model's old LiveData stops
                // being observed; passing null clears slot 1.
                updateLiveDataRegistration(1, viewModelMInstructiontext);


            if (viewModelMInstructiontext != null) {
                // read viewModel.mInstructiontext.getValue()
                viewModelMInstructiontextGetValue = viewModelMInstructiontext.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null view model, or a LiveData that has never been set, passes null text to
            // bindHyperlinkHtml.
            com.jallenex.mobile.olss.bindingAdapters.TextViewBindings.bindHyperlinkHtml(this.tvMmbRearrangeInstruction, viewModelMInstructiontextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
