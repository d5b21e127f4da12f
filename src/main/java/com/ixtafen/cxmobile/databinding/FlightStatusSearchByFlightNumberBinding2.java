/*
 * Binds a search-by-flight-number form inside a scroll view to two models. A screen-level model
 * supplies the departing/arriving choice and radio click handling; a form model supplies the
 * airway code, flight number, title visibility and fixed captions. Setters and field callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, re-reads the affected models, re-subscribes four observable slots (0 airway code, 1
 * departing flag, 2 title visibility, 3 flight number) and pushes values only to the views whose
 * bits are set. Two reusable listener objects forward radio clicks to the screen-level model.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.ui.CustomRadioButtonA;
import com.jallenex.mobile.uicomponent.CustomTextView;

public class FlightStatusSearchByFlightNumberBinding2 extends FlightStatusSearchByFlightNumberBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views that have ids but no expressions get indices 11 to 14, after the tagged views at 0
        // to 10, making up the 15 slots mapBindings fills.
        sViewsWithIds.put(R.id.llSearchByFlightNoErrorMsg, 11);
        sViewsWithIds.put(R.id.rgSearchByFlightNoDepartureOrArrival, 12);
        sViewsWithIds.put(R.id.spSearchByFlightNoDatePicker, 13);
        sViewsWithIds.put(R.id.ctvSearchByFlightNoDescription, 14);
    }

    /**
     * Cached listener instances: created on the first bind that has a screen model, then rebound
     * to later models instead of being reallocated.
     */
    private ArrivingClickListener mActivityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener;
    private DepartingClickListener mActivityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 airway code, 0x2 departing flag, 0x4 title visibility, 0x8 flight number, 0x10
     * screen model replaced, 0x20 form model replaced, 0x40 full refresh. Starting at -1 marks
     * everything dirty before the first pass.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views that only this class reaches, named by their index in the mapped array.
     */
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    private final CustomTextView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final ImageView mboundView5;
    @NonNull
    private final CustomTextView mboundView6;
    @NonNull
    private final ImageView mboundView8;

    public FlightStatusSearchByFlightNumberBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public FlightStatusSearchByFlightNumberBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots this binding registers; the cast array entries fill
        // the parent's view fields.
        super(bindingComponent, root, 4
                , (CustomEditText) bindings[4]
                , (CustomTextView) bindings[14]
                , (CustomTextView) bindings[2]
                , (LinearLayout) bindings[11]
                , (CustomRadioButtonA) bindings[9]
                , (CustomRadioButtonA) bindings[7]
                , (RadioGroup) bindings[12]
                , (Spinner) bindings[13]
                , (CustomTextView) bindings[3]
        );
        // Clears the tags mapBindings used to find the views, before invalidateAll schedules the
        // first full bind.
        this.cetSearchByFlightNo.setTag(null);
        this.ctvSearchByFlightNoFlightNo.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CustomTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (CustomTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.rbSearchByFlightNoArriving.setTag(null);
        this.rbSearchByFlightNoDeparting.setTag(null);
        this.tvSearchByFlightNoAirwayCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is contained in every mask executeBindings tests, so a full refresh updates all
            // views and also writes the icon content descriptions.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 selects the screen model and 156 the form model; other ids return false, and a value
        // of the wrong type fails the cast.
        if (5 == variableId) {
            setActivityViewModel((com.jallenex.mobile.viewModel.FlightStatusSearchViewModel) variable);
        } else if (156 == variableId) {
            setViewModel((com.jallenex.mobile.viewModel.FlightStatusSearchByFlightNumberViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityViewModel(com.jallenex.mobile.viewModel.FlightStatusSearchViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized (this) {
            // Bit 0x10 lies inside masks 0x52 and 0x50 only, so a new screen model redoes the
            // radio checked states and click listeners but no form text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.jallenex.mobile.viewModel.FlightStatusSearchByFlightNumberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 lies inside 0x6d, 0x61, 0x60, 0x64 and 0x68, so a new form model rereads
            // every form value and caption.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the indices given to updateRegistration. Each handler sets its bit only when
        // fieldId is 0 and returns whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onAirwayCodeChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onIsDepartingChanged((ObservableField<Boolean>) object, fieldId);
            case 2:
                return onFlightNoTitleVisibilityChanged((ObservableInt) object, fieldId);
            case 3:
                return onFlightNumberChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onAirwayCodeChanged(ObservableField<String> AirwayCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;

            }
            return true;
        }
        return false;
    }

    private boolean onIsDepartingChanged(ObservableField<Boolean> IsDeparting, int fieldId) {
        // Marks the radio-state bit 0x2; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;

            }
            return true;
        }
        return false;
    }


    public final boolean onFlightNoTitleVisibilityChanged(ObservableInt FlightNoTitleVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;

            }
            return true;
        }
        return false;
    }


    private boolean onFlightNumberChanged(ObservableField<String> FlightNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;

            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock keeps changes made during this pass as
            // new bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jallenex.mobile.viewModel.FlightStatusSearchViewModel activityViewModel = mActivityViewModel;
        com.jallenex.mobile.viewModel.FlightStatusSearchByFlightNumberViewModel viewModel = mViewModel;
        boolean isDeparting = false;
        boolean isArriving = false;
        DepartingClickListener departingClickListener = null;
        ArrivingClickListener arrivingClickListener = null;

        // 0x52 is full refresh, screen model replaced or departing flag changed: everything the
        // radio buttons depend on.
        if ((dirtyFlags & 0x52L) != 0) {
            ObservableField<Boolean> activityViewModelIsDeparting = null;
            if (activityViewModel != null) {
                // read FlightStatusSearchViewModel.isDeparting
                activityViewModelIsDeparting = activityViewModel.isDeparting;
            }
            // Re-subscribes slot 1 to the current screen model's field, or leaves it unobserved
            // when there is none.
            updateRegistration(1, activityViewModelIsDeparting);

            // read androidx.databinding.ViewDataBinding.safeUnbox(FlightStatusSearchViewModel.isDeparting.get())
            isDeparting = ViewDataBinding.safeUnbox(activityViewModelIsDeparting != null ? activityViewModelIsDeparting.get() : null);
            // read !androidx.databinding.ViewDataBinding.safeUnbox(FlightStatusSearchViewModel.isDeparting.get())
            isArriving = ViewDataBinding.safeUnbox(Boolean.valueOf(!isDeparting));

            // Listeners only change on a full refresh or a new screen model (0x50, a subset of
            // 0x52). With a null screen model both locals stay null, so the later
            // setOnClickListener calls remove click handling.
            if ((dirtyFlags & 0x50L) != 0 && activityViewModel != null) {
                // listeners are created once and rebound to the current view model
                DepartingClickListener departingListener = this.mActivityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener;
                if (departingListener == null) {
                    departingListener = new DepartingClickListener();
                    this.mActivityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener = departingListener;
                }
                // bindValue swaps the model the cached listener forwards to and returns that same
                // instance.
                departingClickListener = departingListener.bindValue(activityViewModel);
                ArrivingClickListener arrivingListener = this.mActivityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener;
                if (arrivingListener == null) {
                    arrivingListener = new ArrivingClickListener();
                    this.mActivityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener = arrivingListener;
                }
                arrivingClickListener = arrivingListener.bindValue(activityViewModel);
            }
        }

        java.lang.String airwayCodeGet = null;
        java.lang.String titleMessage = null;
        java.lang.String radioArrival = null;
        java.lang.String titleFlightNumber = null;
        java.lang.String flightNumberInvalidWarning = null;
        java.lang.String flightNumberGet = null;
        int flightNoTitleVisibilityGet = 0;
        java.lang.String radioDeparture = null;
        java.lang.String hintFlightNumber = null;

        // 0x6d is the union of the form masks 0x61, 0x60, 0x64 and 0x68, so this block is skipped
        // when only screen-side bits are set.
        if ((dirtyFlags & 0x6dL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> airwayCode = null;
                if (viewModel != null) {
                    // read FlightStatusSearchByFlightNumberViewModel.airwayCode
                    airwayCode = viewModel.airwayCode;
                }
                updateRegistration(0, airwayCode);

                if (airwayCode != null) {
                    // read FlightStatusSearchByFlightNumberViewModel.airwayCode.get()
                    airwayCodeGet = airwayCode.get();
                }
            }
            // The captions are plain fields, not observed, so they reach the views only when bit
            // 0x20 or 0x40 is set.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                titleMessage = viewModel.titleMessage;
                radioArrival = viewModel.radioArrival;
                titleFlightNumber = viewModel.titleFlightNumber;
                flightNumberInvalidWarning = viewModel.flightNumberInvalidWarning;
                hintFlightNumber = viewModel.hintFlightNumber;
                radioDeparture = viewModel.radioDeparture;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableInt flightNoTitleVisibility = null;
                if (viewModel != null) {
                    // read FlightStatusSearchByFlightNumberViewModel.flightNoTitleVisibility
                    flightNoTitleVisibility = viewModel.flightNoTitleVisibility;
                }
                // Slot 2 watches the title visibility; its int goes straight to setVisibility, and
                // a missing model or field leaves 0, which is View.VISIBLE.
                updateRegistration(2, flightNoTitleVisibility);

                if (flightNoTitleVisibility != null) {
                    // read FlightStatusSearchByFlightNumberViewModel.flightNoTitleVisibility.get()
                    flightNoTitleVisibilityGet = flightNoTitleVisibility.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> flightNumber = null;
                if (viewModel != null) {
                    // read FlightStatusSearchByFlightNumberViewModel.flightNumber
                    flightNumber = viewModel.flightNumber;
                }
                // Slot 3 watches the flight number; its value is written into the edit text only
                // when 0x8, 0x20 or 0x40 is set.
                updateRegistration(3, flightNumber);

                if (flightNumber != null) {
                    // read FlightStatusSearchByFlightNumberViewModel.flightNumber.get()
                    flightNumberGet = flightNumber.get();
                }
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.cetSearchByFlightNo.setHint(hintFlightNumber);
            TextViewBindingAdapter.setText(this.ctvSearchByFlightNoFlightNo, titleFlightNumber);
            TextViewBindingAdapter.setText(this.mboundView1, titleMessage);
            TextViewBindingAdapter.setText(this.mboundView6, flightNumberInvalidWarning);
            TextViewBindingAdapter.setText(this.rbSearchByFlightNoArriving, radioArrival);
            TextViewBindingAdapter.setText(this.rbSearchByFlightNoDeparting, radioDeparture);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.cetSearchByFlightNo, flightNumberGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.ctvSearchByFlightNoFlightNo.setVisibility(flightNoTitleVisibilityGet);
        }
        // The three icon content descriptions are written only on a full refresh, and only when
        // the build SDK level is at least 4.
        if ((dirtyFlags & 0x40L) != 0 && getBuildSdkInt() >= 4) {
            this.mboundView10.setContentDescription("TODO");
            this.mboundView5.setContentDescription("TODO");
            this.mboundView8.setContentDescription("TODO");
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // isArriving is the negation of isDeparting, so exactly one button is checked. A null
            // model or null value unboxes to false, which checks Arriving.
            CompoundButtonBindingAdapter.setChecked(this.rbSearchByFlightNoArriving, isArriving);
            CompoundButtonBindingAdapter.setChecked(this.rbSearchByFlightNoDeparting, isDeparting);
        }
        // A null listener from a missing screen model clears any earlier click handler on the
        // radio button.
        if ((dirtyFlags & 0x50L) != 0) {
            this.rbSearchByFlightNoArriving.setOnClickListener(arrivingClickListener);
            this.rbSearchByFlightNoDeparting.setOnClickListener(departingClickListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The airway code text follows slot 0 and the form model, under mask 0x61.
            TextViewBindingAdapter.setText(this.tvSearchByFlightNoAirwayCode, airwayCodeGet);
        }
    }

    // listener class
    public static class DepartingClickListener implements View.OnClickListener {
        /**
         * The screen model clicks are forwarded to; it is replaced on each bind.
         */
        private com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value;

        public DepartingClickListener bindValue(com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value) {
            this.value = value;
            // Returning null for a null model makes the binding set no listener at all, rather
            // than one with nothing to call.
            return (value) == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {

            // Passes the clicked view to the screen model's departure handler.
            value.selectDeparture(arg0);

        }
    }

    // listener class
    public static class ArrivingClickListener implements View.OnClickListener {
        private com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value;


        public ArrivingClickListener bindValue(com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value) {
            this.value = value;
            // Same contract as the departing listener: null in, null out, so the view gets no
            // handler.
            return (value) == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {

            // Passes the clicked view to the screen model's arrival handler.
            value.selectArrival(arg0);

        }
    }

}
