/*
 * Holds the bound form state for a flight status search: a search method of 0 or 1, a date
 * selection and a departing or arriving toggle. Setting a non-null prefill model overwrites all
 * three, and notifyCheckStatus hands the check action to the callback given at construction.
 */
package com.jallenex.mobile.viewModel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jallenex.mobile.dataModel.flightstatus.FlightStatusSearchPrefillDataModel;

public class FlightStatusSearchViewModel {

	private FlightStatusSearchPrefillDataModel prefillDataModel;

	public ObservableInt methodSelection;
	public ObservableInt dateSelection;
	public ObservableField<Boolean> isDeparting;

	private CheckStatusCallback checkStatusCallback;

	public FlightStatusSearchViewModel(CheckStatusCallback callback) {
		this.methodSelection = new ObservableInt(0);
		// -1 is the date selection until a prefill model supplies a date.
		this.dateSelection = new ObservableInt(-1);
		this.isDeparting = new ObservableField<>(true);

		this.checkStatusCallback = callback;

		this.isDeparting.set(true);
	}

	public void notifyCheckStatus() {
		checkStatusCallback.onStatusCheckRequested();
	}

	public FlightStatusSearchPrefillDataModel getPrefillDataModel() {
		return prefillDataModel;
	}

	/**
	 * Click handlers for layouts; the view argument is not used.
	 */
	public void selectArrival(View view) {
		isDeparting.set(false);
	}

	public void selectDeparture(View view) {
		isDeparting.set(true);
	}

	public void setPrefillDataModel(FlightStatusSearchPrefillDataModel dataModel) {
		prefillDataModel = dataModel;
		if (dataModel != null) {
			// A by-city prefill maps to 0 and anything else to 1, which agrees with the
			// constructor's default of 0.
			methodSelection.set(dataModel.isByCity() ? 0 : 1);
			isDeparting.set(dataModel.isDeparting());
			dateSelection.set(dataModel.getFlightDate());
		}
	}

	public interface CheckStatusCallback {

		void onStatusCheckRequested();
	}
}
