/*
 * Fills a flight summary row with destination, origin, day, flight number and month text from five
 * observable fields of a FlightSummaryModel. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark each field's
 * change, 0x20 a new view model and 0x40 a full invalidation, and each field's mask joins its own
 * bit with 0x60. setViewModel and the field callbacks only set bits and request a rebind.
 * executeBindings later reads, re-registers and writes only the fields whose mask matches. The
 * icon and departure date container come from the base class constructor, and the container
 * receives no bound value here.
 */
package com.jallenex.mobile.olss.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.bookingui.FlightSummaryModel;

import com.jallenex.mobile.olss.BindingVariableIds;
import com.jallenex.mobile.olss.R;

public class ItemOlciConfirmationFlightBinding extends FlightItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here have ids but no binding expressions; mapBindings places each at the array
     * index given.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Puts the departure date container at index 7, the slot cast to LinearLayout for the base
        // constructor.
        sViewsWithIds.put(R.id.llDepartureDateContainer, 7);
    }

    public ItemOlciConfirmationFlightBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 5 observed slots, ids 0 to 4; indices 1 to 6 hold the bound views and 7 the container
        // from sViewsWithIds.
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[6]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                );
        this.ivFlightIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDay.setTag(null);
        this.tvDestination.setTag(null);
        this.tvFlightNumber.setTag(null);
        this.tvMonth.setTag(null);
        this.tvOrigin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ItemOlciConfirmationFlightBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: root at 0, six bound views at 1 to 6 and the container at 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 belongs to every mask below and is the only bit that also reaches the icon
            // block.
            mDirtyFlags = 0x40L;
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
            setViewModel((FlightSummaryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FlightSummaryModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x20 forces every field to be re-read and its observer moved to the new model's
            // field.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingVariableIds.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls in executeBindings: 0 destination, 1
        // origin, 2 day, 3 flight number, 4 month.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDestination((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelOrigin((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelDay((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelFlightNumber((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelMonth((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelDestination(ObservableField<String> ViewModelDestination, int fieldId) {
        // Only whole-field changes set a bit; other field ids return false and leave the row as it
        // is.
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelOrigin(ObservableField<String> ViewModelOrigin, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelDay(ObservableField<String> ViewModelDay, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFlightNumber(ObservableField<String> ViewModelFlightNumber, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMonth(ObservableField<String> ViewModelMonth, int fieldId) {
        if (fieldId == BindingVariableIds._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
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
        java.lang.String viewModelMonthGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDestination = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOrigin = null;
        java.lang.String viewModelDestinationGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFlightNumber = null;
        java.lang.String viewModelDayGet = null;
        java.lang.String viewModelOriginGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDay = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMonth = null;
        java.lang.String viewModelFlightNumberGet = null;
        FlightSummaryModel viewModel = mViewModel;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: a month change sets 0x10; of the field masks only 0x70 contains it, so
            // month alone is read, re-registered and written.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.destination
                viewModelDestination = (((viewModel) != null) ? viewModel.destination : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.origin
                viewModelOrigin = (((viewModel) != null) ? viewModel.origin : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.day
                viewModelDay = (((viewModel) != null) ? viewModel.day : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.flightNumber
                viewModelFlightNumber = (((viewModel) != null) ? viewModel.flightNumber : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.month
                viewModelMonth = (((viewModel) != null) ? viewModel.month : null);
            }

            // Registration follows all reads; a null view model registers null and stops listening
            // to the previous model's field.
            if ((dirtyFlags & 0x61L) != 0) {
                updateRegistration(0, viewModelDestination);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                updateRegistration(1, viewModelOrigin);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                updateRegistration(2, viewModelDay);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                updateRegistration(3, viewModelFlightNumber);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                updateRegistration(4, viewModelMonth);
            }


            // A null field or view model leaves the text null.
            if ((dirtyFlags & 0x61L) != 0) {
                // read viewModel.destination.get()
                viewModelDestinationGet = (((viewModelDestination) != null) ? viewModelDestination.get() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.origin.get()
                viewModelOriginGet = (((viewModelOrigin) != null) ? viewModelOrigin.get() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.day.get()
                viewModelDayGet = (((viewModelDay) != null) ? viewModelDay.get() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.flightNumber.get()
                viewModelFlightNumberGet = (((viewModelFlightNumber) != null) ? viewModelFlightNumber.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.month.get()
                viewModelMonthGet = (((viewModelMonth) != null) ? viewModelMonth.get() : null);
            }
        }
        // Only the full-invalidation bit reaches this block, so the description is set on the
        // first bind or after invalidateAll, not when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.ivFlightIcon.setContentDescription("TODO");
            }
        }
        // Each text write reuses the mask of its read, so unchanged fields keep their current
        // text.
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, viewModelDayGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestination, viewModelDestinationGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlightNumber, viewModelFlightNumberGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonth, viewModelMonthGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrigin, viewModelOriginGet);
        }
    }

}
