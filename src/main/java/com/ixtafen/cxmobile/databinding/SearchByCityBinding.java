/*
 * Binds the search-by-city screen: a title, departing and arriving radio buttons with icons, and
 * two included city input boxes. The activity view model supplies the departing flag and click
 * handlers, while the city view model supplies texts and is passed to both boxes. Setters and
 * observed changes set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * the bits, recomputes only what those bits cover, then runs both boxes' bindings. The bits are
 * 0x1 departing flag, 0x2 and 0x4 the included bindings, 0x8 activity model, 0x10 city model and
 * 0x20 full refresh.
 */
package com.ixtafen.cxmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;

public class SearchByCityBinding extends FlightStatusSearchByCityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen slots in all. Slot 2, the airport container, includes the city input
        // box layout twice, and the two included bindings fill slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"flight_status_city_input_box", "flight_status_city_input_box"},
            new int[] {7, 8},
            new int[] {R.layout.flight_status_city_input_box,
                R.layout.flight_status_city_input_box});
        // Views reached by ID rather than by tag get slots 9 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.byCityContainer, 9);
        sViewsWithIds.put(R.id.radioDateContainer, 10);
        sViewsWithIds.put(R.id.rgSearchByCity, 11);
        sViewsWithIds.put(R.id.spDatePicker, 12);
        sViewsWithIds.put(R.id.ctDescription, 13);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    // listeners
    private SearchByCityBinding.DepartingClickListener mActivityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener;
    private SearchByCityBinding.ArrivingClickListener mActivityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener;

    public SearchByCityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public SearchByCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields: id 0 is the departing flag, and ids 1 and 2 are
        // the two included bindings, as onFieldChange dispatches them.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[13]
            , (CityInputBoxBinding) bindings[8]
            , (CityInputBoxBinding) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jallenex.mobile.ui.CustomRadioButtonA) bindings[5]
            , (com.jallenex.mobile.ui.CustomRadioButtonA) bindings[3]
            , (android.widget.RadioGroup) bindings[11]
            , (com.jallenex.mobile.uicomponent.CustomTextView) bindings[1]
            , (android.widget.Spinner) bindings[12]
            );
        this.airportContainer.setTag(null);
        // Makes this binding the container of each included binding, so a rebind they request is
        // routed through this binding.
        setContainedBinding(this.fieldArrival);
        setContainedBinding(this.fieldDeparture);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rbSearchByCityArriving.setTag(null);
        this.rbSearchByCityDeparting.setTag(null);
        this.searchTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x20. Every mask in executeBindings contains that
                // bit, so all values are reread; the included boxes are invalidated too because
                // their flags are separate.
                mDirtyFlags = 0x20L;
        }
        fieldDeparture.invalidateAll();
        fieldArrival.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included box also counts, because executeBindings runs their
        // bindings as its last step.
        if (fieldDeparture.hasPendingBindings()) {
            return true;
        }
        if (fieldArrival.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivityViewModel((com.jallenex.mobile.viewModel.FlightStatusSearchViewModel) variable);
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
    public void setActivityViewModel(com.jallenex.mobile.viewModel.FlightStatusSearchViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fieldDeparture.setLifecycleOwner(lifecycleOwner);
        fieldArrival.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local id given to the registration. Returning true tells the base
        // class a rebind is needed, and false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelIsDeparting((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeFieldArrival((CityInputBoxBinding) object, fieldId);
            case 2 :
                return onChangeFieldDeparture((CityInputBoxBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActivityViewModelIsDeparting(ObservableField<Boolean> ActivityViewModelIsDeparting, int fieldId) {
        // Field id 0 stands for a change to the whole observable; a change reported with any other
        // id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldArrival(CityInputBoxBinding FieldArrival, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFieldDeparture(CityInputBoxBinding FieldDeparture, int fieldId) {
        if (fieldId == 0) {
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
        boolean activityViewModelIsDeparting = false;
        ObservableField<Boolean> activityViewModelIsDeparting1 = null;
        boolean activityViewModelIsArriving = false;
        FlightStatusSearchViewModel activityViewModel = mActivityViewModel;
        FlightStatusSearchByCityViewModel viewModel = mViewModel;
        String viewModelRadioArrival = null;
        String viewModelRadioDeparture = null;
        String viewModelTitleMessage = null;
        View.OnClickListener activityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener = null;
        View.OnClickListener activityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener = null;

        // 0x29 covers the departing flag, the activity model and full refresh. For example, when
        // only isDeparting changes, bit 0x1 is set: 0x1 & 0x29 is nonzero, so both checked states
        // are recomputed, but 0x1 & 0x28 is zero, so the listeners are left as they are.
        if ((dirtyFlags & 0x29L) != 0) {
                if (activityViewModel != null) {
                    // read activityViewModel.isDeparting
                    activityViewModelIsDeparting1 = activityViewModel.isDeparting;
                }
                // Moves the observer in local slot 0 to the current isDeparting field, or removes
                // it when the model or field is null, so a later change to that field reaches
                // onChangeActivityViewModelIsDeparting.
                updateRegistration(0, activityViewModelIsDeparting1);

                // read safeUnbox(activityViewModel.isDeparting.get())
                activityViewModelIsDeparting = ViewDataBinding.safeUnbox(activityViewModelIsDeparting1 != null ? activityViewModelIsDeparting1.get() : null);
                // read safeUnbox(!safeUnbox(activityViewModel.isDeparting.get()))
                activityViewModelIsArriving = ViewDataBinding.safeUnbox(Boolean.valueOf(!activityViewModelIsDeparting));
            if ((dirtyFlags & 0x28L) != 0) {
                // With a null model both listeners stay null, and the setOnClickListener calls
                // below then remove any handler left from an earlier model.
                if (activityViewModel != null) {
                    // reuse the cached listener, bound to the current activityViewModel
                    activityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener = ((mActivityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener == null) ? (mActivityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener = new SearchByCityBinding.DepartingClickListener()) : mActivityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener).setValue(activityViewModel);
                    activityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener = ((mActivityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener == null) ? (mActivityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener = new SearchByCityBinding.ArrivingClickListener()) : mActivityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener).setValue(activityViewModel);
                }
            }
        }
        // 0x30 covers the city model and full refresh; with a null city model all three texts are
        // set to null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleMessage
                    viewModelTitleMessage = viewModel.titleMessage;
                    // read viewModel.radioArrival
                    viewModelRadioArrival = viewModel.radioArrival;
                    // read viewModel.radioDeparture
                    viewModelRadioDeparture = viewModel.radioDeparture;
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Fixed flags for the two included boxes, applied only on a full refresh because they
            // never change.
            this.fieldArrival.setIsDeparture(false);
            this.fieldDeparture.setIsDeparture(true);
            if (getBuildSdkInt() >= 4) {
                this.mboundView4.setContentDescription("TODO");
                this.mboundView6.setContentDescription("TODO");
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Both included boxes share the city view model; it takes effect in them when
            // executeBindingsOn runs below.
            this.fieldArrival.setViewModel(viewModel);
            this.fieldDeparture.setViewModel(viewModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbSearchByCityArriving, viewModelRadioArrival);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rbSearchByCityDeparting, viewModelRadioDeparture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTitle, viewModelTitleMessage);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSearchByCityArriving, activityViewModelIsArriving);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbSearchByCityDeparting, activityViewModelIsDeparting);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.rbSearchByCityArriving.setOnClickListener(activityViewModelOnRadioArrivingClickedAndroidViewViewOnClickListener);
            this.rbSearchByCityDeparting.setOnClickListener(activityViewModelOnRadioDepartingClickedAndroidViewViewOnClickListener);
        }
        // Runs each included box's pending bindings after its variables were set above, so a
        // single pass updates the whole screen.
        executeBindingsOn(fieldDeparture);
        executeBindingsOn(fieldArrival);
    }
    // Listener Stub Implementations
    public static class DepartingClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value;
        public DepartingClickListener setValue(com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.selectDeparture(view); 
        }
    }
    /**
     * Follows the same pattern as DepartingClickListener, but calls selectArrival.
     */
    public static class ArrivingClickListener implements android.view.View.OnClickListener{
        private com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value;
        public ArrivingClickListener setValue(com.jallenex.mobile.viewModel.FlightStatusSearchViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.selectArrival(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
