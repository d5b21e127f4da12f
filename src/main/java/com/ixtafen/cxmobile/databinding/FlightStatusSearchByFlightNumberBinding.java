/*
 * Exposes the views of the search-by-flight-number form: an edit text, label and description text
 * views, an error-message container, a radio group with two radio buttons, and a date spinner. It
 * carries two bindable models, the screen-wide FlightStatusSearchViewModel and the form's own
 * FlightStatusSearchByFlightNumberViewModel, and a subclass implements a separate setter for each.
 * Only the form model has a getter, so code holding the binding can read back the model it
 * supplied.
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

import com.jallenex.mobile.ui.CustomEditText;
import com.jallenex.mobile.ui.CustomRadioButtonA;
import com.jallenex.mobile.uicomponent.CustomTextView;
import com.jallenex.mobile.viewModel.FlightStatusSearchByFlightNumberViewModel;
import com.jallenex.mobile.viewModel.FlightStatusSearchViewModel;

public abstract class FlightStatusSearchByFlightNumberBinding extends ViewDataBinding {

    @NonNull
    public final CustomEditText cetSearchByFlightNo;
    @NonNull
    public final CustomTextView ctvSearchByFlightNoDescription;
    @NonNull
    public final CustomTextView ctvSearchByFlightNoFlightNo;
    @NonNull
    public final LinearLayout llSearchByFlightNoErrorMsg;
    @NonNull
    public final CustomRadioButtonA rbSearchByFlightNoArriving;
    @NonNull
    public final CustomRadioButtonA rbSearchByFlightNoDeparting;
    @NonNull
    public final RadioGroup rgSearchByFlightNoDepartureOrArrival;
    @NonNull
    public final Spinner spSearchByFlightNoDatePicker;
    @NonNull
    public final CustomTextView tvSearchByFlightNoAirwayCode;
    /**
     * Screen-level model. It is set independently of mViewModel, so either may be null while the
     * other is set.
     */
    @Bindable
    protected FlightStatusSearchViewModel mActivityViewModel;
    @Bindable
    protected FlightStatusSearchByFlightNumberViewModel mViewModel;

    /**
     * The two radio buttons are passed separately from their RadioGroup. The constructor stores
     * them without checking, so the caller must supply buttons that actually sit in that group.
     */
    public FlightStatusSearchByFlightNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomEditText cetSearchByFlightNo, CustomTextView ctvSearchByFlightNoDescription, CustomTextView ctvSearchByFlightNoFlightNo, LinearLayout llSearchByFlightNoErrorMsg, CustomRadioButtonA rbSearchByFlightNoArriving, CustomRadioButtonA rbSearchByFlightNoDeparting, RadioGroup rgSearchByFlightNoDepartureOrArrival, Spinner spSearchByFlightNoDatePicker, CustomTextView tvSearchByFlightNoAirwayCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cetSearchByFlightNo = cetSearchByFlightNo;
        this.ctvSearchByFlightNoDescription = ctvSearchByFlightNoDescription;
        this.ctvSearchByFlightNoFlightNo = ctvSearchByFlightNoFlightNo;
        this.llSearchByFlightNoErrorMsg = llSearchByFlightNoErrorMsg;
        this.rbSearchByFlightNoArriving = rbSearchByFlightNoArriving;
        this.rbSearchByFlightNoDeparting = rbSearchByFlightNoDeparting;
        this.rgSearchByFlightNoDepartureOrArrival = rgSearchByFlightNoDepartureOrArrival;
        this.spSearchByFlightNoDatePicker = spSearchByFlightNoDatePicker;
        this.tvSearchByFlightNoAirwayCode = tvSearchByFlightNoAirwayCode;
    }

    public abstract void setActivityViewModel(@Nullable FlightStatusSearchViewModel activityViewModel);

    public abstract void setViewModel(@Nullable FlightStatusSearchByFlightNumberViewModel viewModel);

    /**
     * Returns the field exactly as setViewModel last stored it, or null before the first call.
     */
    public FlightStatusSearchByFlightNumberViewModel getViewModel() {
        return mViewModel;
    }
}
