/*
 * Base for a flight status search-by-city binding. It holds containers, a description and a title,
 * two radio buttons inside a RadioGroup, and a date Spinner. It also holds two nested
 * CityInputBoxBinding objects, one for the departure field and one for the arrival field, each
 * with its own views. Two separate view models are bound: one for the activity-level search and
 * one for the by-city section. Each has its own abstract setter, and a concrete subclass resolves
 * the views and implements both setters.
 */
package com.ixtafen.cxmobile.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jallenex.mobile.ui.CustomRadioButtonA;
import com.jallenex.mobile.uicomponent.CustomTextView;

public abstract class FlightStatusSearchByCityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout airportContainer;

    @NonNull
    public final LinearLayout byCityContainer;

    @NonNull
    public final CustomTextView ctDescription;

    @NonNull
    public final CityInputBoxBinding fieldArrival;

    @NonNull
    public final CityInputBoxBinding fieldDeparture;

    @NonNull
    public final LinearLayout radioDateContainer;

    @NonNull
    public final CustomRadioButtonA rbSearchByCityArriving;

    @NonNull
    public final CustomRadioButtonA rbSearchByCityDeparting;

    @NonNull
    public final RadioGroup rgSearchByCity;

    @NonNull
    public final CustomTextView searchTitle;

    @NonNull
    public final Spinner spDatePicker;

    /**
     * Arguments are stored in the order given. Because the two city fields share one type,
     * swapping them in a subclass call would compile but bind the wrong field.
     */
    public FlightStatusSearchByCityBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout airportContainer, LinearLayout byCityContainer, CustomTextView ctDescription
        , CityInputBoxBinding fieldArrival, CityInputBoxBinding fieldDeparture, LinearLayout radioDateContainer
        , CustomRadioButtonA rbSearchByCityArriving, CustomRadioButtonA rbSearchByCityDeparting, RadioGroup rgSearchByCity
        , CustomTextView searchTitle, Spinner spDatePicker) {
        super(bindingComponent, root, localFieldCount);
        this.airportContainer = airportContainer;
        this.byCityContainer = byCityContainer;
        this.ctDescription = ctDescription;
        this.fieldArrival = fieldArrival;
        this.fieldDeparture = fieldDeparture;
        this.radioDateContainer = radioDateContainer;
        this.rbSearchByCityArriving = rbSearchByCityArriving;
        this.rbSearchByCityDeparting = rbSearchByCityDeparting;
        this.rgSearchByCity = rgSearchByCity;
        this.searchTitle = searchTitle;
        this.spDatePicker = spDatePicker;
    }

    /**
     * Sets the activity-wide search model. Only the subclass decides how it affects the views, and
     * null is accepted.
     */
    public abstract void setActivityViewModel(@Nullable com.jallenex.mobile.viewModel.FlightStatusSearchViewModel activityViewModel);

    @Bindable
    protected com.jallenex.mobile.viewModel.FlightStatusSearchViewModel mActivityViewModel;
    /**
     * Sets the by-city section model, which is read back through getViewModel.
     */
    public abstract void setViewModel(@Nullable com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel viewModel);

    /**
     * This field is named mViewModel, and its setter is setViewModel.
     */
    @Bindable
    protected com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel mViewModel;

    /**
     * Returns whatever was last stored in the field, or null before any model is set.
     */
    public com.jallenex.mobile.viewModel.FlightStatusSearchByCityViewModel getViewModel() {
        return mViewModel;
    }
}
