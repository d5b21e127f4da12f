package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * One flight of a boarding pass: flight number, date, origin with departure time and destination
 * with arrival time. The last row of a list hides its separator.
 */
public class FlightInfoItemViewModel {

    public final ObservableField<String> flightNumber = new ObservableField<>();
    public final ObservableField<String> flightDate = new ObservableField<>();
    public final ObservableField<String> origin = new ObservableField<>();
    public final ObservableField<String> departureTime = new ObservableField<>();
    public final ObservableField<String> destination = new ObservableField<>();
    public final ObservableField<String> arrivalTime = new ObservableField<>();
    public final ObservableBoolean isLastItem = new ObservableBoolean(false);

    public FlightInfoItemViewModel(String flightNumber, String flightDate, String origin,
                                   String departureTime, String destination, String arrivalTime) {
        this.flightNumber.set(flightNumber);
        this.flightDate.set(flightDate);
        this.origin.set(origin);
        this.departureTime.set(departureTime);
        this.destination.set(destination);
        this.arrivalTime.set(arrivalTime);
    }
}
