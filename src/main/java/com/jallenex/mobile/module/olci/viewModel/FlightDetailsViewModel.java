/*
 * Keeps a FlightDetailsAdapter in a MutableLiveData so observers are told when it is replaced; the
 * setter uses setValue, so it must be called on the main thread.
 */
package com.jallenex.mobile.module.olci.viewModel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.jallenex.mobile.module.olci.adapter.FlightDetailsAdapter;

public class FlightDetailsViewModel extends ViewModel {
    public MutableLiveData<FlightDetailsAdapter> flightDetailsAdapter = new MutableLiveData<>();

    public MutableLiveData<FlightDetailsAdapter> getFlightDetailsAdapter() {
        return flightDetailsAdapter;
    }

    public void setFlightDetailsAdapter(FlightDetailsAdapter flightDetailsAdapter) {
        this.flightDetailsAdapter.setValue(flightDetailsAdapter);
    }

}
