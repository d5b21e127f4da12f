/*
 * Binds a reminder row that shows the content ObservableField of an UpdateCardRemarkViewModel in a
 * CustomTextView inside a LinearLayout root. setViewModel sets bit 0x2, a change of content sets
 * 0x1 through onFieldChange, and invalidateAll sets 0x4. executeBindings rereads and writes the
 * text whenever any of these bits is set.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.payment.viewmodels.UpdateCardRemarkViewModel;

public class ItemPaymentSummaryUpdateCardReminderBinding extends SimpleViewModelBinding2 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.jallenex.mobile.uicomponent.CustomTextView mboundView1;

    public ItemPaymentSummaryUpdateCardReminderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemPaymentSummaryUpdateCardReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for the content field; the view model itself is not
        // observed.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((UpdateCardRemarkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UpdateCardRemarkViewModel ViewModel) {
        // The view model is not registered as an observable, so only a new setViewModel call, not
        // a notification from the view model, sets bit 0x2.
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
                return onChangeViewModelContent((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        // Only field id 0 counts, which ObservableField uses for each set() notification, so every
        // new content value sets bit 0x1.
        if (fieldId == 0) {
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
        java.lang.String viewModelContentGet = null;
        ObservableField<java.lang.String> viewModelContent = null;
        UpdateCardRemarkViewModel viewModel = mViewModel;

        // All three bits fall in 0x7, so any change rereads content. A null view model or null
        // field registers null in slot 0 and passes null to setText.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContent = viewModel.content;
                }
                // Re-pointing slot 0 on every pass means a view model that replaces its content
                // field object is followed once a rebind happens.
                updateRegistration(0, viewModelContent);


                if (viewModelContent != null) {
                    // read viewModel.content.get()
                    viewModelContentGet = viewModelContent.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelContentGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
