/*
 * Binds one city input box that shows either the departure side or the arrival side of a
 * FlightStatusSearchByCityViewModel, chosen by isDeparture. Six observables of the model (two maps
 * read by "hint" and "title", two text fields and two visibility ints) each own one low dirty bit,
 * and setIsDeparture, setViewModel and invalidateAll own bits 6 to 8. executeBindings first turns
 * the changed inputs into branch bits 9 to 18 for the side isDeparture selects, then reads and
 * re-registers only that side's observables. It then sets the input text and hint, the title text
 * and visibility, and the container click listener.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel;

public class FlightStatusCityInputBoxBinding extends CityInputBoxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private DepartureClickListener mViewModelOnArrivalClickedAndroidViewViewOnClickListener;
    /**
     * A cached listener reused across passes. It is created as an ArrivalClickListener, whose
     * onClick calls onDepartureClicked, and it is installed when isDeparture is true.
     */
    private ArrivalClickListener mViewModelOnDepartureClickedAndroidViewViewOnClickListener;

    public FlightStatusCityInputBoxBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {

        // 6 is the number of observable slots, matching local ids 0 to 5 in onFieldChange and in
        // the updateRegistration calls.
        super(bindingComponent, root, 6
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[2]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            );
        this.input.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public FlightStatusCityInputBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings fills its 3 slots only from the tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 alone is enough, because every first-stage mask (0x1e2, 0x1c0,
                // 0x1cc, 0x1d1) contains bit 8, so all branch bits get derived.
                mDirtyFlags = 0x100L;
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
        // 63 and 156 are the ids each setter passes to notifyPropertyChanged. The cast to boolean
        // unboxes the value, so a null value for id 63 throws NullPointerException.
        if (63 == variableId) {
            setIsDeparture((boolean) variable);
        }
        else if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDeparture(boolean IsDeparture) {
        // Bit 0x40 is in all four selection masks, so switching sides re-reads and resets every
        // bound view property.
        this.mIsDeparture = IsDeparture;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel ViewModel) {
        // Bit 0x80 is also in all four masks, so a new model makes every selected observable be
        // read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id matches the slot passed to updateRegistration in executeBindings, and each
        // handler sets the bit with the same index (id 0 sets 0x1, up to id 5 setting 0x20).
        switch (localFieldId) {
            case 0 :
                return onDepartureMapChanged((androidx.databinding.ObservableMap<java.lang.String, java.lang.String>) object, fieldId);
            case 1 :
                return onDepartingFromChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onDepartureTitleVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onArrivalTitleVisibilityChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onArrivalMapChanged((androidx.databinding.ObservableMap<java.lang.String, java.lang.String>) object, fieldId);
            case 5 :
                return onArrivingAtChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onDepartureMapChanged(androidx.databinding.ObservableMap<java.lang.String, java.lang.String> ViewModelDepartureMap, int fieldId) {
        // Field id 0 means a whole-object change. Bit 0x1 appears only in mask 0x1d1, so a change
        // to this map refreshes only the hint and the title text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDepartingFromChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelDepartingFrom, int fieldId) {
        // Bit 0x2 appears only in mask 0x1e2, which drives the input text.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onDepartureTitleVisibilityChanged(androidx.databinding.ObservableInt ViewModelDepartureTitleVisibility, int fieldId) {
        // Bit 0x4 appears only in mask 0x1cc, which drives the title visibility.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onArrivalTitleVisibilityChanged(androidx.databinding.ObservableInt ViewModelArrivalTitleVisibility, int fieldId) {
        // Bit 0x8 also appears only in mask 0x1cc, so either side's visibility change leads to the
        // title visibility being reset.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onArrivalMapChanged(androidx.databinding.ObservableMap<java.lang.String, java.lang.String> ViewModelArrivalMap, int fieldId) {
        // Bit 0x10 appears only in mask 0x1d1, the hint and title pair.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onArrivingAtChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelArrivingAt, int fieldId) {
        // Bit 0x20 appears only in mask 0x1e2, shared with departingFrom.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the pass set new
            // bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag is read once, so the branch bits derived in the first stage and the selections
        // made in the second stage agree on the side.
        boolean isDeparture = mIsDeparture;
        java.lang.String viewModelDepartureMapGetTitle = null;
        java.lang.String viewModelArrivalMapGetHint = null;
        java.lang.String viewModelDepartureMapGetHint = null;
        java.lang.String viewModelArrivalMapGetTitle = null;
        java.lang.String viewModelDepartingFromGet = null;
        int viewModelDepartureTitleVisibilityGet = 0;
        com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel viewModel = mViewModel;
        int viewModelArrivalTitleVisibilityGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelArrivingAt = null;
        androidx.databinding.ObservableInt viewModelDepartureTitleVisibility = null;
        androidx.databinding.ObservableInt viewModelArrivalTitleVisibility = null;
        androidx.databinding.ObservableMap<java.lang.String, java.lang.String> viewModelDepartureMap = null;
        DepartureClickListener viewModelOnArrivalClickedAndroidViewViewOnClickListener = null;
        ArrivalClickListener viewModelOnDepartureClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener containerClickListener = null;
        int titleVisibility = 0;
        java.lang.String viewModelArrivingAtGet = null;
        androidx.databinding.ObservableMap<java.lang.String, java.lang.String> viewModelArrivalMap = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDepartingFrom = null;

        // First stage: for each view property whose inputs changed, add the branch bit of the side
        // that isDeparture selects.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: with isDeparture true and departingFrom changed, flags are 0x2. This mask
            // matches and 0x400 is added, so only departingFrom is read and arrivingAt is never
            // touched.
            if ((dirtyFlags & 0x1e2L) != 0) {
                if(isDeparture) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // This mask holds no observable bits, because the click listener depends only on the
            // model and on the side.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if(isDeparture) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x1ccL) != 0) {
                if(isDeparture) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // One branch sets two bits: 0x50000 is the departure hint and title (0x10000|0x40000),
            // and 0x28000 is the arrival pair (0x8000|0x20000).
            if ((dirtyFlags & 0x1d1L) != 0) {
                if(isDeparture) {
                        dirtyFlags |= 0x50000L;
                }
                else {
                        dirtyFlags |= 0x28000L;
                }
            }
        }
        // 0x7fe00 covers bits 9 to 18, so this stage runs only when the first stage set a branch
        // bit.
        if ((dirtyFlags & 0x7fe00L) != 0) {

                // For the arrival side this builds a DepartureClickListener, whose onClick calls
                // onArrivalClicked.
                if ((dirtyFlags & 0x800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onArrivalClicked
                            viewModelOnArrivalClickedAndroidViewViewOnClickListener = (((mViewModelOnArrivalClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnArrivalClickedAndroidViewViewOnClickListener = new DepartureClickListener()) : mViewModelOnArrivalClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                if ((dirtyFlags & 0x50000L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.departureMap
                            viewModelDepartureMap = viewModel.departureMap;
                        }
                        // Passing the current map, or null, moves the slot 0 observer. An
                        // observable on the side not selected is not re-registered in this pass,
                        // so an observer left from an earlier pass stays attached and its changes
                        // still trigger a pass that reads the selected side.
                        updateRegistration(0, viewModelDepartureMap);


                        // Each key is read only when its bit is set; the first stage always sets
                        // both bits of the pair together.
                        if ((dirtyFlags & 0x10000L) != 0) {
                            if (viewModelDepartureMap != null) {
                                // read viewModel.departureMap.get("hint")
                                viewModelDepartureMapGetHint = viewModelDepartureMap.get("hint");
                            }
                        }
                        if ((dirtyFlags & 0x40000L) != 0) {
                            if (viewModelDepartureMap != null) {
                                // read viewModel.departureMap.get("title")
                                viewModelDepartureMapGetTitle = viewModelDepartureMap.get("title");
                            }
                        }
                }
                if ((dirtyFlags & 0x1000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel::onDepartureClicked
                            viewModelOnDepartureClickedAndroidViewViewOnClickListener = (((mViewModelOnDepartureClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnDepartureClickedAndroidViewViewOnClickListener = new ArrivalClickListener()) : mViewModelOnDepartureClickedAndroidViewViewOnClickListener).setValue(viewModel));
                        }
                }
                if ((dirtyFlags & 0x400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.departingFrom
                            viewModelDepartingFrom = viewModel.departingFrom;
                        }
                        // Slot 1 now follows the current departingFrom field, or is cleared when
                        // the model is null.
                        updateRegistration(1, viewModelDepartingFrom);


                        if (viewModelDepartingFrom != null) {
                            // read viewModel.departingFrom.get()
                            viewModelDepartingFromGet = viewModelDepartingFrom.get();
                        }
                }
                if ((dirtyFlags & 0x4000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.departureTitleVisibility
                            viewModelDepartureTitleVisibility = viewModel.departureTitleVisibility;
                        }
                        // With no model, the value stays 0.
                        updateRegistration(2, viewModelDepartureTitleVisibility);


                        if (viewModelDepartureTitleVisibility != null) {
                            // read viewModel.departureTitleVisibility.get()
                            viewModelDepartureTitleVisibilityGet = viewModelDepartureTitleVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x2000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.arrivalTitleVisibility
                            viewModelArrivalTitleVisibility = viewModel.arrivalTitleVisibility;
                        }
                        // Slot 3 follows arrivalTitleVisibility the same way slot 2 follows the
                        // departure one.
                        updateRegistration(3, viewModelArrivalTitleVisibility);


                        if (viewModelArrivalTitleVisibility != null) {
                            // read viewModel.arrivalTitleVisibility.get()
                            viewModelArrivalTitleVisibilityGet = viewModelArrivalTitleVisibility.get();
                        }
                }
                if ((dirtyFlags & 0x28000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.arrivalMap
                            viewModelArrivalMap = viewModel.arrivalMap;
                        }
                        // Slot 4 follows the arrival map; its keys are read below only when bits
                        // 0x8000 and 0x20000 are set.
                        updateRegistration(4, viewModelArrivalMap);


                        if ((dirtyFlags & 0x8000L) != 0) {
                            if (viewModelArrivalMap != null) {
                                // read viewModel.arrivalMap.get("hint")
                                viewModelArrivalMapGetHint = viewModelArrivalMap.get("hint");
                            }
                        }
                        if ((dirtyFlags & 0x20000L) != 0) {
                            if (viewModelArrivalMap != null) {
                                // read viewModel.arrivalMap.get("title")
                                viewModelArrivalMapGetTitle = viewModelArrivalMap.get("title");
                            }
                        }
                }
                if ((dirtyFlags & 0x200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.arrivingAt
                            viewModelArrivingAt = viewModel.arrivingAt;
                        }
                        // Slot 5 follows arrivingAt, which is read only for the arrival side.
                        updateRegistration(5, viewModelArrivingAt);


                        if (viewModelArrivingAt != null) {
                            // read viewModel.arrivingAt.get()
                            viewModelArrivingAtGet = viewModelArrivingAt.get();
                        }
                }
        }
        // The departingFrom variable is reused to hold the text of the selected side.
        if ((dirtyFlags & 0x1e2L) != 0) {

                // read isDeparture ? viewModel.departingFrom.get() : viewModel.arrivingAt.get()
                viewModelDepartingFromGet = ((isDeparture) ? (viewModelDepartingFromGet) : (viewModelArrivingAtGet));
        }
        // With no model, both listeners stay null, so the container's click listener is cleared.
        if ((dirtyFlags & 0x1c0L) != 0) {

                // read isDeparture ? viewModel::onDepartureClicked : viewModel::onArrivalClicked
                containerClickListener = ((isDeparture) ? (viewModelOnDepartureClickedAndroidViewViewOnClickListener) : (viewModelOnArrivalClickedAndroidViewViewOnClickListener));
        }
        // With no model, this stays 0, which equals View.VISIBLE, so the title shows.
        if ((dirtyFlags & 0x1ccL) != 0) {

                // read isDeparture ? viewModel.departureTitleVisibility.get() : viewModel.arrivalTitleVisibility.get()
                titleVisibility = ((isDeparture) ? (viewModelDepartureTitleVisibilityGet) : (viewModelArrivalTitleVisibilityGet));
        }
        // The arrival variables are reused to hold the selected side's hint and title.
        if ((dirtyFlags & 0x1d1L) != 0) {

                // read isDeparture ? viewModel.departureMap.get("hint") : viewModel.arrivalMap.get("hint")
                viewModelArrivalMapGetHint = ((isDeparture) ? (viewModelDepartureMapGetHint) : (viewModelArrivalMapGetHint));


                // read isDeparture ? viewModel.departureMap.get("title") : viewModel.arrivalMap.get("title")
                viewModelArrivalMapGetTitle = ((isDeparture) ? (viewModelDepartureMapGetTitle) : (viewModelArrivalMapGetTitle));
        }
        if ((dirtyFlags & 0x1d1L) != 0) {

            // The hint and the title text share one mask, so they are always set together.
            this.input.setHint(viewModelArrivalMapGetHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelArrivalMapGetTitle);
        }
        if ((dirtyFlags & 0x1e2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, viewModelDepartingFromGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The listener goes on the root LinearLayout, so a tap anywhere in the box triggers
            // it.
            this.mboundView0.setOnClickListener(containerClickListener);
        }
        if ((dirtyFlags & 0x1ccL) != 0) {

            // The integer is passed as is to setVisibility, so the model's values must be View
            // visibility constants.
            this.title.setVisibility(titleVisibility);
        }
    }
    /**
     * Forwards clicks to onArrivalClicked on the stored model. It is used when isDeparture is
     * false, and setValue returns null for a null model.
     */
    public static class DepartureClickListener implements android.view.View.OnClickListener {
        private FlightStatusSearchByCityViewModel value;
        public DepartureClickListener setValue(FlightStatusSearchByCityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onArrivalClicked(arg0);
        }
    }
    /**
     * Forwards clicks to onDepartureClicked on the stored model. It is used when isDeparture is
     * true, and setValue returns null for a null model.
     */
    public static class ArrivalClickListener implements android.view.View.OnClickListener {
        private FlightStatusSearchByCityViewModel value;
        public ArrivalClickListener setValue(FlightStatusSearchByCityViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDepartureClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.departureMap
        flag 1 (0x2L): viewModel.departingFrom
        flag 2 (0x4L): viewModel.departureTitleVisibility
        flag 3 (0x8L): viewModel.arrivalTitleVisibility
        flag 4 (0x10L): viewModel.arrivalMap
        flag 5 (0x20L): viewModel.arrivingAt
        flag 6 (0x40L): isDeparture
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidateAll
        flag 9 (0x200L): !isDeparture, viewModel.arrivingAt.get()
        flag 10 (0x400L): isDeparture, viewModel.departingFrom.get()
        flag 11 (0x800L): !isDeparture, viewModel::onArrivalClicked
        flag 12 (0x1000L): isDeparture, viewModel::onDepartureClicked
        flag 13 (0x2000L): !isDeparture, viewModel.arrivalTitleVisibility.get()
        flag 14 (0x4000L): isDeparture, viewModel.departureTitleVisibility.get()
        flag 15 (0x8000L): !isDeparture, viewModel.arrivalMap.get("hint")
        flag 16 (0x10000L): isDeparture, viewModel.departureMap.get("hint")
        flag 17 (0x20000L): !isDeparture, viewModel.arrivalMap.get("title")
        flag 18 (0x40000L): isDeparture, viewModel.departureMap.get("title")
    flag mapping end*/
}
