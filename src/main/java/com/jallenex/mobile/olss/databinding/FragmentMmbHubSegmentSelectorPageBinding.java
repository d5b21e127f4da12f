/*
 * Shows a booking segment's route, status and a combined company and segment-number line in three
 * text views. Two of the sources are LiveData, registered through updateLiveDataRegistration, and
 * one is an ObservableField, registered through updateRegistration. setViewModel and the onChange
 * handlers only set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, reads the
 * model's three source fields when any bit is set, re-registers each observer whose mask matches,
 * and writes only the matching text views. The flag table at the end lists the bits.
 */
package com.jallenex.mobile.olss.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jallenex.mobile.olss.BindingVariableIds;

public class FragmentMmbHubSegmentSelectorPageBinding extends com.jallenex.mobile.olss.databinding.FlightSegmentStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1, so every bit is pending until invalidateAll narrows it to the full-refresh
     * bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentMmbHubSegmentSelectorPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
 // The 3 is the number of observable slots (0 to 2) that onFieldChange dispatches on; the three
 // views follow in the order the base class expects.
 super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvOriginAndDestination.setTag(null);
    this.tvSegmentStatus.setTag(null);
    this.tvTimeAndFlightNumber.setTag(null);
    setRootTag(root);
    invalidateAll();
    }

    public FragmentMmbHubSegmentSelectorPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 4 views here: the root plus the three text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is contained in every write mask, so this alone triggers all three text
                // updates.
                mDirtyFlags = 0x10L;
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
                setViewModel((com.jallenex.mobile.olss.mmb.mmbHub.viewModel.BookingSegmentViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.olss.mmb.mmbHub.viewModel.BookingSegmentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks (0x19, 0x1a, 0x1c), so a new model rewrites every text
            // view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is displayStatus (LiveData), slot 1 is displayMarketCompanyAndSegmentNo
        // (ObservableField) and slot 2 is displayRoute (LiveData). The casts must match what
        // executeBindings registered in each slot.
        switch (localFieldId) {
            case 0 :
                return onChangeDisplayStatus((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeDisplayMarketCompanyAndSegmentNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeDisplayRoute((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeDisplayStatus(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        // Each handler reacts only to the whole-object id and marks its own bit, so only that view
        // is rewritten on the next pass.
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDisplayMarketCompanyAndSegmentNo(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeDisplayRoute(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // The LiveData locals are raw types, which is why getValue results are cast to String
        // below.
        androidx.lifecycle.LiveData viewModelDisplayStatus = null;
        java.lang.String viewModelDisplayMarketCompanyAndSegmentNoGet = null;
        androidx.lifecycle.LiveData viewModelDisplayRoute = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayMarketCompanyAndSegmentNo = null;
        com.jallenex.mobile.olss.mmb.mmbHub.viewModel.BookingSegmentViewModel viewModel = mViewModel;
        java.lang.String viewModelDisplayRouteGetValue = null;
        java.lang.String viewModelDisplayStatusGetValue = null;

        if ((dirtyFlags & 0x1fL) != 0) {



                // The source fields are read whenever any bit is set, because each group below
                // needs the current model's object in order to register and read it.
                if (viewModel != null) {
                    // read viewModel.displayStatus
                    viewModelDisplayStatus = viewModel.displayStatus;
                    // read viewModel.displayRoute
                    viewModelDisplayRoute = viewModel.displayRoute;
                    // read viewModel.displayMarketCompanyAndSegmentNo
                    viewModelDisplayMarketCompanyAndSegmentNo = viewModel.displayMarketCompanyAndSegmentNo;
                }


            if ((dirtyFlags & 0x19L) != 0) {
                    // With a null model this passes null, so slot 0 stops pointing at the previous
                    // model's LiveData.
                    updateLiveDataRegistration(0, viewModelDisplayStatus);


                    // A LiveData with no value yet yields null, which leaves the status text null.
                    if (viewModelDisplayStatus != null) {
                        // read viewModel.displayStatus.getValue()
                        viewModelDisplayStatusGetValue = (java.lang.String) viewModelDisplayStatus.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    updateRegistration(1, viewModelDisplayMarketCompanyAndSegmentNo);
                    if (viewModelDisplayMarketCompanyAndSegmentNo != null) {
                        // read viewModel.displayMarketCompanyAndSegmentNo.get()
                        viewModelDisplayMarketCompanyAndSegmentNoGet = viewModelDisplayMarketCompanyAndSegmentNo.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    updateLiveDataRegistration(2, viewModelDisplayRoute);

                    if (viewModelDisplayRoute != null) {
                        // read viewModel.displayRoute.getValue()
                        viewModelDisplayRouteGetValue = (java.lang.String) viewModelDisplayRoute.getValue();
                    }
            }
        }
        // Example: a status-only change leaves the flags at 0x1. 0x1 & 0x19 is nonzero, so the
        // status is written, while 0x1 & 0x1c and 0x1 & 0x1a are zero, so route and time stay
        // untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginAndDestination, viewModelDisplayRouteGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSegmentStatus, viewModelDisplayStatusGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeAndFlightNumber, viewModelDisplayMarketCompanyAndSegmentNoGet);
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.displayStatus
        flag 1 (0x2L): viewModel.displayMarketCompanyAndSegmentNo
        flag 2 (0x4L): viewModel.displayRoute
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
