/*
 * Binds a ConfirmationFlightInfoViewModel's four LiveData values to a flight-info row: a title
 * text, the flight date, the flight number shown in either a short or a long text view, and a
 * divider beside the date. LiveData slots 0 to 3 (flightOd, date, flightNum, showLongFlightNum)
 * own bits 0x1 to 0x8, a new view model sets 0x10, and invalidateAll sets 0x20. executeBindings
 * takes and clears the flags, re-reads only the sources whose masks are hit, and then writes the
 * affected views. LiveData changes reach the binding only while it has a lifecycle owner.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jallenex.mobile.olss.BR;
import com.jallenex.mobile.olss.mmb.ancillary.viewModel.ConfirmationFlightInfoViewModel;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class LayoutAncillaryConfirmationFlightInfoBinding extends FlightInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CustomTextView mboundView5;

    public LayoutAncillaryConfirmationFlightInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the LiveData slot count. The base class receives the views at indices 1 to 4 in its
        // own parameter order, while the root (index 0) and the title view (index 5) stay in this
        // class.
        super(bindingComponent, root, 4
            , (CustomTextView) bindings[1]
            , (CustomTextView) bindings[3]
            , (CustomTextView) bindings[4]
            , (CustomTextView) bindings[2]);
        this.ctvFlightDate.setTag(null);
        this.ctvFlightNumber.setTag(null);
        this.ctvLongFlightNumber.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (CustomTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.vFlightDateDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask tested in executeBindings, so one full invalidation
            // refreshes every view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ConfirmationFlightInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ConfirmationFlightInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // 0x10 appears in all four masks (0x31, 0x32, 0x34, 0x38), so a new view model re-reads
        // every LiveData and moves all four observers to it.
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is flightOd, 1 date, 2
        // flightNum, and 3 is showLongFlightNum, which is handled by onDividerVisibilityChanged.
        switch (localFieldId) {
            case 0 :
                return onTitleTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onDateChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onFlightNumberChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onDividerVisibilityChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onDateChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDate, int fieldId) {
        // Only a change reported as BR._all marks bit 0x2; any other id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    public final boolean onFlightNumberChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFlightNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    public final boolean onTitleTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    public final boolean onDividerVisibilityChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDividerVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int ViewModelShowLongFlightNumberViewGONE = 0;
        java.lang.String viewModelDateValue = null;
        java.lang.Boolean ViewModelShowLongFlightNumberGetValue = null;
        int viewModelShowLongFlightNumberViewGONE = 0;
        java.lang.String viewModelTitleTextValue = null;
        androidx.lifecycle.LiveData viewModelTitleText = null;
        // The view model is read once, so all four blocks use the same instance.
        ConfirmationFlightInfoViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelFlightNumber1 = null;
        androidx.lifecycle.LiveData viewModelDate = null;
        androidx.lifecycle.LiveData viewModelShowLongFlightNumber = null;
        java.lang.String viewModelFlightNumberValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x3f covers all six bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flightOd
                        viewModelTitleText = viewModel.getFlightOd();
                    }
                    // Re-points observer slot 0 to the current LiveData, or clears it when the
                    // view model is null, so a replaced model's data no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelTitleText);

                    // getValue returns null until the LiveData holds a value, and the title text
                    // is then set to null.
                    if (viewModelTitleText != null) {
                        // read viewModel.flightOd.getValue()
                        viewModelTitleTextValue = (java.lang.String) viewModelTitleText.getValue();
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getDate();
                    }
                    updateLiveDataRegistration(1, viewModelDate);

                    if (viewModelDate != null) {
                        // read viewModel.date.getValue()
                        viewModelDateValue = (java.lang.String) viewModelDate.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.flightNum
                        viewModelFlightNumber1 = viewModel.getFlightNum();
                    }
                    updateLiveDataRegistration(2, viewModelFlightNumber1);

                    if (viewModelFlightNumber1 != null) {
                        // read viewModel.flightNum.getValue()
                        viewModelFlightNumberValue = (java.lang.String) viewModelFlightNumber1.getValue();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showLongFlightNum
                        viewModelShowLongFlightNumber = viewModel.getShowLongFlightNum();
                    }
                    updateLiveDataRegistration(3, viewModelShowLongFlightNumber);

                    if (viewModelShowLongFlightNumber != null) {
                        // read viewModel.showLongFlightNum.getValue()
                        ViewModelShowLongFlightNumberGetValue = (java.lang.Boolean) viewModelShowLongFlightNumber.getValue();
                    }

                    // read safeUnbox(viewModel.showLongFlightNum.getValue())
                    boolean showLongFlightNumber = ViewDataBinding.safeUnbox(ViewModelShowLongFlightNumberGetValue);
                    if ((dirtyFlags & 0x38L) != 0) {
                        dirtyFlags |= showLongFlightNumber ? 0x280L : 0x140L;
                    }
                    // the long flight number replaces the short one and its divider
                    ViewModelShowLongFlightNumberViewGONE = showLongFlightNumber ? View.VISIBLE : View.GONE;
                    // The short-number visibility starts at 0, which equals View.VISIBLE, and
                    // becomes GONE only here. Example: true gives a VISIBLE long number with the
                    // short number and divider GONE; null or false gives a GONE long number with
                    // the short number and divider VISIBLE.
                    if (showLongFlightNumber) {
                        viewModelShowLongFlightNumberViewGONE = View.GONE;
                    }
                }
        }
        // Date text is written under 0x32, so a date change, a new view model or a full bind
        // refreshes it.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.ctvFlightDate, viewModelDateValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both number views get the same text, so toggling showLongFlightNum needs only
            // visibility changes and no text refresh.
            TextViewBindingAdapter.setText(this.ctvFlightNumber, viewModelFlightNumberValue);
            TextViewBindingAdapter.setText(this.ctvLongFlightNumber, viewModelFlightNumberValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The short number and the divider share one visibility value, so they always appear
            // or disappear together, opposite to the long number.
            this.ctvFlightNumber.setVisibility(viewModelShowLongFlightNumberViewGONE);
            this.ctvLongFlightNumber.setVisibility(ViewModelShowLongFlightNumberViewGONE);
            this.vFlightDateDivider.setVisibility(viewModelShowLongFlightNumberViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The title view at index 5 shows the flightOd value read through slot 0.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelTitleTextValue);
        }
    }

    public LayoutAncillaryConfirmationFlightInfoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 tagged views (indices 0 to 5) under root; no included layouts
        // or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
}
