package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.TextViewModel;

/**
 * Binding of item_booking_summary_no_booking_remark: the row shows the view model's content text
 * and follows changes of it.
 */
public class ItemBookingSummaryNoBookingRemarkBinding extends BookingSummaryBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView0;

    public ItemBookingSummaryNoBookingRemarkBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed field, slot 0, which is viewModel.content.
        super(bindingComponent, root, 1);
        this.mboundView0 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemBookingSummaryNoBookingRemarkBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
        if (BindingVariableIds.viewModel == variableId) {
            setViewModel((TextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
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
        java.lang.String viewModelContentGet = null;
        com.jallenex.mobile.olss.mmb.bookingSummary.viewModels.TextViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelContent = null;

        // With one field, any of the three bits (0x7) requires re-reading it.
        if ((dirtyFlags & 0x7L) != 0) {


            // read viewModel.content
            viewModelContent = (((viewModel) != null) ? viewModel.content : null);

            // Passing null when the view model or its field is absent unregisters the previously
            // observed field.
            updateRegistration(0, viewModelContent);


            // read viewModel.content.get()
            viewModelContentGet = (((viewModelContent) != null) ? viewModelContent.get() : null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or null content sets null text on the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, viewModelContentGet);
        }
    }

}
