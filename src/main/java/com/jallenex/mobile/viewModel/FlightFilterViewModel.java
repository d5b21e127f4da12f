/*
 * Supplies state and drawable or color resource IDs for a flight results filter bar covering
 * flight type, time of day and sort order, through getters that layouts bind to. Most answers are
 * worked out afresh on each call from the flight lists of the FlightSearchResultViewModel passed
 * to the constructor. Backgrounds and the disabled flags depend on whether the data-source list
 * holds exactly one flight, and the mixed-filter check counts direct against connecting flights.
 * Icon choices read private selection flags and the stored sort string. Two static binding
 * adapters turn a resource ID into a TextView background or text color.
 */
package com.jallenex.mobile.viewModel;

import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.ixtafen.cxmobile.R;

import com.jallenex.mobile.dataModel.bookingPanel.FlightQuoteFlightsModel;
import com.jallenex.mobile.handlers.MessageHandler;

public class FlightFilterViewModel {

    /**
     * Same string as FILTER_FLIGHT_SELECTOR_STRING_VALUE_ALL_FLIGHTS, so a selection string
     * compared on its own cannot tell these two selectors apart.
     */
    public static final String FILTER_TIME_SELECTOR_STRING_VALUE_ALL_FLIGHTS = "allFlights";
    public static final String FILTER_TIME_SELECTOR_STRING_VALUE_ANYTIME = "anytime";
    public static final String FILTER_TIME_SELECTOR_STRING_VALUE_MORNING = "morning";
    public static final String FILTER_TIME_SELECTOR_STRING_VALUE_AFTERNOON = "afternoon";
    public static final String FILTER_TIME_SELECTOR_STRING_VALUE_EVENING = "evening";

    public static final String FILTER_FLIGHT_SELECTOR_STRING_VALUE_CONNECTION = "connection";
    public static final String FILTER_FLIGHT_SELECTOR_STRING_VALUE_ALL_FLIGHTS = "allFlights";
    public static final String FILTER_FLIGHT_SELECTOR_STRING_VALUE_DIRECT = "direct";

    /**
     * Sort keys that getSortFilterIcon matches to choose one of four selected or unselected icon
     * pairs.
     */
    public static final String SORT_TYPE_DEPART_SOONEST = "depart_soonest";
    public static final String SORT_TYPE_ARRIVE_SOONEST = "arrive_soonest";
    public static final String SORT_TYPE_SHORTEST_DURATION = "shortest_duration";
    public static final String SORT_TYPE_LEAST_EXPENSIVE = "least_expensive";

    private String flightFilterSelectedFilterStr;
    private String timeFilterSelectedFilterStr;
    private String sortFilterSelectedFilterStr;
    public ObservableField<String> anytimeName;
    public ObservableField<String> timeFilterName;
    public ObservableField<String> sortingFilterName;
    public ObservableField<String> flightFilterName;
    public ObservableInt iconRes;
    private boolean isFilterAnytimeSelected;
    private boolean isFilterTimeSelected;
    private boolean isFilterFlightSelected;
    private boolean isFilterSortSelected;
    /**
     * Source of both flight lists; every count-based check below reads through it on each call, so
     * results follow that object's current lists.
     */
    private FlightSearchResultViewModel mBookingFlightSelectionViewModel;
    private int mConnectionCount;
    private int mDirectCount;

    public FlightFilterViewModel(FlightSearchResultViewModel bookingFlightSelectionViewModel) {
        mBookingFlightSelectionViewModel = bookingFlightSelectionViewModel;
    }

    /**
     * Joins the localized label and the count with no space between them; for example, label "X"
     * with 12 data-source flights gives "X(12)".
     */
    public String getTimeOfDayFilterLabel() {
        final String timeLabel =
                MessageHandler.getSelectorString(
                        "ibe.frmIbeFlightSearchResult.timeOfDayFilter",
                        FILTER_TIME_SELECTOR_STRING_VALUE_ALL_FLIGHTS);
        final String countLabel =
                "(" + mBookingFlightSelectionViewModel.getDataSourceFlights().size() + ")";
        return String.format("%s%s", timeLabel, countLabel);
    }

    /**
     * Returns the greyed-out drawable only when the list holds exactly one flight; a null, empty
     * or multi-flight list gets the default drawable.
     */
    public int getFlightFilterBackground() {
        if (!hasSingleFlight()) {
            return R.drawable.btn_default_flight;
        } else {
            return R.drawable.btn_greyout_flight;
        }
    }

    /**
     * Same one-flight rule as getFlightFilterBackground, applied to the anytime drawables.
     */
    public int getAnytimeFilterBackground() {
        if (!hasSingleFlight()) {
            return R.drawable.btn_default_anytime;
        } else {
            return R.drawable.btn_greyout_anytime;
        }
    }

    public int getTimeFilterBackground() {
        if (!hasSingleFlight()) {
            return R.drawable.btn_default_time;
        } else {
             return R.drawable.btn_greyout_time;
        }
    }

    /**
     * Each icon getter returns the selected variant only while its matching private flag is true.
     */
    public int getFlightFilterIcon() {
        if (isFilterFlightSelected) {
            return R.drawable.btn_selected_flight;
        } else {
            return R.drawable.btn_unselected_flight;
        }
    }

    public int getAnytimeFilterIcon() {
        if (isFilterAnytimeSelected) {
            return R.drawable.btn_selected_anytime;
        } else {
            return R.drawable.btn_unselected_anytime;
        }
    }

    public int getTimeFilterIcon() {
        if (isFilterTimeSelected) {
            return R.drawable.btn_selected_time;
        } else {
            return R.drawable.btn_unselected_time;
        }
    }

    public int getSortFilterIcon() {
        // The null check happens before the switch because switching on a null String throws
        // NullPointerException.
        final String sortValue =
                getSortFilterValue() != null ? getSortFilterValue() : SORT_TYPE_DEPART_SOONEST;
        if (isFilterSortSelected) {
            // A null sort value is treated as depart soonest. Any other
            // unknown value falls through to the depart-soonest icon.
            switch (sortValue)
            {
                case SORT_TYPE_ARRIVE_SOONEST:
                    return R.drawable.btn_selected_sort_arrive;
                case SORT_TYPE_SHORTEST_DURATION:
                    return R.drawable.btn_selected_sort_duration;
                case SORT_TYPE_LEAST_EXPENSIVE:
                    return R.drawable.btn_selected_sort_price;
                case SORT_TYPE_DEPART_SOONEST:
                default:
                    return R.drawable.btn_selected_sort_depart;
            }
        } else {
            switch (sortValue)
            {
                case SORT_TYPE_ARRIVE_SOONEST:
                    return R.drawable.btn_unselected_sort_arrive;
                case SORT_TYPE_SHORTEST_DURATION:
                    return R.drawable.btn_unselected_sort_duration;
                case SORT_TYPE_LEAST_EXPENSIVE:
                    return R.drawable.btn_unselected_sort_price;
                case SORT_TYPE_DEPART_SOONEST:
                default:
                    return R.drawable.btn_unselected_sort_depart;
            }
        }
    }

    public String getSortFilterValue()
    {
        return sortFilterSelectedFilterStr;
    }

    /**
     * Returns a color resource ID, not a color value; setTextColorRes (bind:textColor) resolves
     * it.
     */
    public int getSelectionColor(boolean isSelected)
    {
        if (isSelected)
            return R.color.green_unselected;
        else
            return  R.color.flight_selection_fare_conditions_text;
    }

    /**
     * True only for a non-null list of size exactly 1; zero flights or two or more give false.
     */
    public boolean hasSingleFlight() {
        return (mBookingFlightSelectionViewModel.getDataSourceFlights() != null &&
                mBookingFlightSelectionViewModel.getDataSourceFlights().size() == 1);
    }

    /**
     * Same test as hasSingleFlight, but applied to the displayed list instead of the data-source
     * list.
     */
    public boolean hasSingleReturnFlight() {
        return (mBookingFlightSelectionViewModel.getDisplayFlights() != null &&
                mBookingFlightSelectionViewModel.getDisplayFlights().size() == 1);
    }

    /**
     * True for any flight count other than one, the same case in which the backgrounds above use
     * the default drawable.
     */
    public boolean isFlightFilterDisabled() {
        return !hasSingleFlight();
    }

    public boolean isAnytimeFilterDisabled() {
        return !hasSingleFlight();
    }

    public boolean isTimeFilterDisabled() {
        return !hasSingleFlight();
    }

    public boolean isTimeFilterSelected() {
        return isFilterTimeSelected;
    }

    public final boolean hasMixedFlights() {
        // The counters are fields that are reset here, so every call counts the whole list
        // afresh. The result only asks whether each count is nonzero.
        mDirectCount = 0;
        mConnectionCount = 0;
        // Needs a non-null data-source list. For example, 3 direct and 2 connecting flights give
        // true, while 5 direct and 0 connecting give false.
        for (FlightQuoteFlightsModel flight : mBookingFlightSelectionViewModel.getDataSourceFlights()) {
            if (flight.isDirect()) {
                mDirectCount++;
            } else {
                mConnectionCount++;
            }
        }

        return mDirectCount != 0 && mConnectionCount != 0;
    }

    /**
     * For example, 2 direct plus 1 connecting returns false, so the filter is shown; 4 direct
     * flights only returns true.
     */
    public boolean shouldHideMixedFilter() {
        return !hasMixedFlights() || hasSingleFlight();
    }

    /**
     * Lets a layout pass a drawable resource ID, such as getFlightFilterBackground(), straight to
     * the view.
     */
    @BindingAdapter("bind:background")
    public static void setBackgroundRes(TextView view, int resourceId) {
        view.setBackgroundResource(resourceId);
    }

    @BindingAdapter("bind:textColor")
    public static void setTextColorRes(TextView view, int colorResId) {
        // Turns the resource ID, for example from getSelectionColor, into an actual color through
        // the view's context before applying it.
        int color = view.getContext().getResources().getColor(colorResId);
        view.setTextColor(color);
    }
}
