/*
 * Shows a check-in remark model's observable remark text in one text view. Three bits feed the
 * dirty state: invalidateAll sets 0x4, setViewModel sets 0x2 and onChangeRemark sets 0x1. Any of
 * them matches mask 0x7, so executeBindings re-reads the model's remark field, repoints observable
 * slot 0 at it and rewrites the text.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BindingVariableIds;

public class ItemOlciConfirmationRemarkBinding extends com.jallenex.mobile.olss.databinding.SimpleViewModelBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView remarkText;

    private long mDirtyFlags = -1L;

    public ItemOlciConfirmationRemarkBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
 // The 1 is the single observable slot, which holds the remark field.
 super(bindingComponent, root, 1
        );
    this.remarkText = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
    this.remarkText.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

    public ItemOlciConfirmationRemarkBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls within mask 0x7, so this forces the read and write in executeBindings.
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
            if (BindingVariableIds.viewModel == variableId) {
                setViewModel((app.bookingui.CheckInRemarkModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.bookingui.CheckInRemarkModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after a model swap the flags are 0x2, and 0x2 & 0x7 is nonzero, so the next
            // pass reads the new model's remark.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeRemark(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Only the whole-object id counts as a change; it sets bit 0x1 so that the next pass
        // re-reads the text.
        if (fieldId == BindingVariableIds._all) {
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
        java.lang.String remarkGetValue = null;
        app.bookingui.CheckInRemarkModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> remark = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.remark
                    remark = viewModel.remark;
                }
                // This repoints slot 0 at the current model's field, or at null when there is no
                // model, so edits to a replaced model's remark no longer mark this binding dirty.
                updateRegistration(0, remark);


                // A null model or a null field leaves the text null.
                if (remark != null) {
                    // read viewModel.remark.get()
                    remarkGetValue = remark.get();
                }
        }
        // This uses the same mask as the read block, so a write never happens without a fresh
        // read.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkText, remarkGetValue);
        }
    }

}
