/*
 * Holds one flight leg's display values (flight number, departure date and time, origin,
 * destination and arrival time) as data-binding observables, plus an isLastItem flag. The
 * constructor first creates each observable empty and then sets it from the matching argument, so
 * bound views see the given values as soon as binding starts.
 */
package com.jallenex.mobile.viewModel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import java.io.Serializable;

public class ContactInfoViewModel implements Serializable {
    public ObservableField<String> flightNumber;
    public ObservableField<String> dateOfDepature;
    public ObservableField<String> origin;
    public ObservableField<String> timeOfDepature;
    public ObservableField<String> destination;
    public ObservableField<String> timeOfArrival;
    /**
     * Created as false in the constructor, and no method in this class changes it.
     */
    public ObservableBoolean isLastItem;

    public ContactInfoViewModel(String flightNumber, String dateOfDepature, String origin, String timeOfDepature
                                    , String destination, String timeOfArrival) {

        this.flightNumber = new ObservableField<>();
        this.dateOfDepature = new ObservableField<>();
        this.origin = new ObservableField<>();
        this.timeOfDepature = new ObservableField<>();
        this.destination = new ObservableField<>();
        this.timeOfArrival = new ObservableField<>();
        this.isLastItem = new ObservableBoolean(false);

        // A null argument is stored as a null value, not rejected.
        this.flightNumber.set(flightNumber);
        this.dateOfDepature.set(dateOfDepature);
        this.origin .set(origin);
        this.timeOfDepature.set(timeOfDepature);
        this.destination.set(destination);
        this.timeOfArrival.set(timeOfArrival);
    }
}
