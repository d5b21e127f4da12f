/*
 * Binds one summary text view in a flight summary: its text comes from MessageHandler.getMessage
 * and its click listener from a LiveData on a FlightSummaryTellaTroItem. setViewModel sets bit 0x2
 * and invalidateAll sets 0x4. A change of the registered LiveData arrives through onFieldChange as
 * bit 0x1. executeBindings registers the LiveData again on every pass where any bit is set, so the
 * listener follows both new view models and new LiveData values.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("all")
public class LayoutNdcFlightSummaryTellaTroBinding extends NdcTellaTroBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutNdcFlightSummaryTellaTroBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root relative layout, 1 the text view handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LayoutNdcFlightSummaryTellaTroBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 provides the single slot that updateLiveDataRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNdcTellaTro.setTag(null);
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
        // Only id 156 is handled, the same id setViewModel announces; other ids return false with
        // nothing stored.
        if (156 == variableId) {
            setViewModel((com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryTellaTroItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryTellaTroItem ViewModel) {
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
                // Slot 0 is the listener LiveData registered in executeBindings; any other slot
                // reports no change.
                return onChangeViewModelClickListener((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelClickListener(androidx.lifecycle.MutableLiveData<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        // Any fieldId other than 0 is ignored and reported as no change.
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
        com.jallenex.mobile.module.ndcBooking.viewModel.pageItem.FlightSummaryTellaTroItem viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickListener = null;
        androidx.lifecycle.LiveData viewModelTellaTroClickListener = null;
        // 0x7 is every bit, so the LiveData is fetched and its current value read whenever
        // anything changed; with a null view model or null LiveData the listener stays null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.getTellaTroClickListener()
                viewModelTellaTroClickListener = viewModel.getTellaTroClickListener();
            }
            // Registering null when there is no view model drops the observer on a previous view
            // model's LiveData.
            updateLiveDataRegistration(0, viewModelTellaTroClickListener);

            // A LiveData with no value set gives null here, which clears the click listener below.
            if (viewModelTellaTroClickListener != null) {
                // read viewModel.getTellaTroClickListener().getValue()
                viewModelClickListener = (android.view.View.OnClickListener) viewModelTellaTroClickListener.getValue();
            }
        }
        // The message text depends on no variable, so it is set only on an invalidate pass (0x4),
        // not after view model or listener changes.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNdcTellaTro, com.jallenex.mobile.handlers.MessageHandler.getMessage("ndc.tellaTroSummary"));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passing null removes any listener; a non-null listener also makes the text view
            // clickable.
            this.tvNdcTellaTro.setOnClickListener(viewModelClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.clickListener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
