/*
 * Binds a flight summary header that shows the departure port code and name as the origin and the
 * arrival port code and name as the destination, taken from four string observables of an OdModel.
 * setViewModel and the observable callbacks set bits in mDirtyFlags; executeBindings snapshots and
 * clears them, rereads and re-registers only the dirty observables, then writes their text into
 * the matching views. Each observable owns one bit (0x1 to 0x8), the model owns 0x10 and a full
 * invalidation owns 0x20, so each text mask is its field bit plus 0x30.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flightsummary.OdModel;

import cn.ixtafen.cxmobile.R;

public class LayoutFlightSummaryHeaderBinding extends FlightSummaryHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions get fixed indices after the bound ones, so
     * mapBindings returns eight entries: 0 to 5 for bound views and 6 and 7 for these two.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTvCode, 6);
        sViewsWithIds.put(R.id.llTvName, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public LayoutFlightSummaryHeaderBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LayoutFlightSummaryHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching registration indices 0 to 3.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[3]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[5]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
                , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[4]
        );
        this.ivIcon.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvDestinationCode.setTag(null);
        this.tvDestinationName.setTag(null);
        this.tvOriginCode.setTag(null);
        this.tvOriginName.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 for the first full pass so every text view is filled from the model.
        invalidateAll();
    }

    @Override
    public void setViewModel(OdModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (156 == variableId) {
            setViewModel((OdModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<String> departurePortCodeViewModel = null;
        androidx.databinding.ObservableField<String> arrivalPortCodeViewModel = null;
        androidx.databinding.ObservableField<String> arrivalPortNameViewModel = null;
        java.lang.String viewModelArrivalPortCodeString = null;
        java.lang.String viewModelDeparturePortNameString = null;
        java.lang.String viewModelArrivalPortNameString = null;
        OdModel viewModel = mViewModel;
        java.lang.String viewModelDeparturePortCodeString = null;
        androidx.databinding.ObservableField<String> departurePortNameViewModel = null;

        // 0x3f spans the four field bits plus the model and invalidation bits; the blocks inside
        // run only for the bits that are set.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: after the arrival name changes, onFieldChange(3) sets 0x8; 0x8 & 0x31, 0x32
            // and 0x34 are all zero, so only the 0x38 block and the tvDestinationName write run.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.departurePortCode
                        departurePortCodeViewModel = viewModel.departurePortCode;
                    }
                    // Slot 0 routes changes of this observable to onFieldChange case 0; passing
                    // null when no model is set drops the listener from the previous model.
                    updateRegistration(0, departurePortCodeViewModel);


                // With no model or no observable the string stays null and is passed to setText as
                // null.
                if (departurePortCodeViewModel != null) {
                    // read viewModel.departurePortCode.get()
                    viewModelDeparturePortCodeString = departurePortCodeViewModel.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.departurePortName
                        departurePortNameViewModel = viewModel.departurePortName;
                    }
                    updateRegistration(1, departurePortNameViewModel);


                if (departurePortNameViewModel != null) {
                    // read viewModel.departurePortName.get()
                    viewModelDeparturePortNameString = departurePortNameViewModel.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrivalPortCode
                        arrivalPortCodeViewModel = viewModel.arrivalPortCode;
                    }
                    updateRegistration(2, arrivalPortCodeViewModel);


                if (arrivalPortCodeViewModel != null) {
                    // read viewModel.arrivalPortCode.get()
                    viewModelArrivalPortCodeString = arrivalPortCodeViewModel.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.arrivalPortName
                        arrivalPortNameViewModel = viewModel.arrivalPortName;
                    }
                    updateRegistration(3, arrivalPortNameViewModel);


                if (arrivalPortNameViewModel != null) {
                    // read viewModel.arrivalPortName.get()
                    viewModelArrivalPortNameString = arrivalPortNameViewModel.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            if(getBuildSdkInt() >= 4) {
                this.ivIcon.setContentDescription("TODO");
            }
        }
        // Arrival values go to the destination views and departure values to the origin views;
        // each write tests the same mask as the read that produced its string.
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationCode, viewModelArrivalPortCodeString);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDestinationName, viewModelArrivalPortNameString);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginCode, viewModelDeparturePortCodeString);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOriginName, viewModelDeparturePortNameString);
        }
    }

    /**
     * This is used from the data binding generated base class to see if there are any pending
     * bindings.
     *
     * @return True if this Binding has pending bindings.
     */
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
            // Assigned rather than ORed, because 0x20 alone selects every block in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Marks the bindings that depend on the observable registered under localFieldId as dirty.
     *
     * @param localFieldId The index under which the observable was registered.
     * @param observable    The observable that changed.
     * @return Whether the change caused a rebind to be needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Case numbers are the slots given to updateRegistration; each handler sets the bit its
        // block tests: 0 departure code 0x1, 1 departure name 0x2, 2 arrival code 0x4, 3 arrival
        // name 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeparturePortCode((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 1 :
                return onChangeViewModelDeparturePortName((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 2 :
                return onChangeViewModelArrivalPortCode((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
            case 3 :
                return onChangeViewModelArrivalPortName((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is sent when the observable's whole value is set; any other id is ignored and
     * reports that no rebind is needed.
     */
    public final boolean onChangeViewModelDeparturePortCode(androidx.databinding.ObservableField<java.lang.String> ViewModelDeparturePortCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelArrivalPortName(androidx.databinding.ObservableField<java.lang.String> ViewModelArrivalPortName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDeparturePortName(androidx.databinding.ObservableField<java.lang.String> ViewModelDeparturePortName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelArrivalPortCode(androidx.databinding.ObservableField<java.lang.String> ViewModelArrivalPortCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
