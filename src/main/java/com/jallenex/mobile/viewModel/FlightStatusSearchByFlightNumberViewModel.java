/*
 * Holds the bound form state for a flight-status search by flight number: airline code, flight
 * number, date, a boolean airline toggle and the visibility of the flight-number title. The
 * constructor sets the initial values and resolves every localized label and the invalid-number
 * warning through MessageHandler once. No callback is attached to flightNumber, so
 * flightNoTitleVisibility stays GONE unless something else sets it.
 */
package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.fragment.FlightStatusSearchByFlightNumberFragment;
import com.jallenex.mobile.handlers.MessageHandler;

public class FlightStatusSearchByFlightNumberViewModel {
    public ObservableField<String> airwayCode = new ObservableField<>();
    public ObservableField<String> flightNumber = new ObservableField<>();
    public ObservableField<String> selectedDate = new ObservableField<>();
    public ObservableBoolean isCXFlight = new ObservableBoolean(true);
    public ObservableInt flightNoTitleVisibility = new ObservableInt();

    public String titleMessage;
    public String timetableDescription;
    public String radioDeparture;
    public String radioArrival;
    public String titleFlightNumber;
    public String hintFlightNumber;
    public String flightNumberInvalidWarning;

    private final int RADIO_DEPARTING = 0;
    private final int RADIO_ARRIVING = 1;
    private final int RADIO_CATHAY_PACIFIC = 0;
    private final int RADIO_CATHAY_DRAGON = 1;

    FlightStatusSearchByFlightNumberFragment fragment;

    public FlightStatusSearchByFlightNumberViewModel(FlightStatusSearchByFlightNumberFragment fragment) {
        super();
        this.fragment = fragment;
        // flightNumber starts as an empty string, while selectedDate is left null.
        flightNumber.set("");
        flightNoTitleVisibility.set(View.GONE);
        titleMessage = MessageHandler.getString("flightstatus.frmFlightStatusSearch.formDescription");

        titleFlightNumber = MessageHandler.getString("flightstatus.frmFlightStatusSearch.flightNumber");
        hintFlightNumber = MessageHandler.getString("flightstatus.frmFlightStatusSearch.flightNumberDefaultText");
        timetableDescription = MessageHandler.getString("flightstatus.frmFlightStatusSearch.notesDetails");
        // Index 0 and 1 of the trip-type selector message give the departing and arriving labels.
        radioDeparture = MessageHandler.getStringAt("flightstatus.frmFlightStatusSearch.tripTypeSelector", RADIO_DEPARTING);
        radioArrival = MessageHandler.getStringAt("flightstatus.frmFlightStatusSearch.tripTypeSelector", RADIO_ARRIVING);

        flightNumberInvalidWarning = MessageHandler.getString("flightstatus.common.clientSideErrors.flightNumberInvalid");
        // airwayCode starts as "CX", and the callback below sets it to "CX" again whenever
        // isCXFlight changes.
        airwayCode.set("CX");
        isCXFlight.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (observable == isCXFlight) {
                    airwayCode.set("CX");
                }
            }
        });
    }
}
