/*
 * Serializable holder for the list of per-passenger meal entries; toString prints that list inside
 * a labelled brace pair for logging.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.List;

public class MmbHubMealListModel implements Serializable {

	private static final long serialVersionUID = -9076755578851440784L;

	/**
	 * Null until setPassengers is called; the getter returns this same list object, so a caller's
	 * edits to it change this model.
	 */
	private List<MmbHubPassengerMealModel> passengers;

	public List<MmbHubPassengerMealModel> getPassengers() {
		return passengers;
	}

	public void setPassengers(List<MmbHubPassengerMealModel> passengers) {
		this.passengers = passengers;
	}

	@NonNull
	@Override
	public String toString() {
		return "MmbHubMealListModel{" +
				", passengers=" + passengers +
				'}';
	}
}
