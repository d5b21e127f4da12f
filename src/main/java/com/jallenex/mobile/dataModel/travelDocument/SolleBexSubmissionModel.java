/*
 * Pairs one passenger with the journey id it belongs to, as a serializable model built on
 * CxBaseDataModel. Both fields stay null until their setters are called.
 */
package com.jallenex.mobile.dataModel.travelDocument;

import com.jallenex.mobile.dataModel.common.CxBaseDataModel;
import com.jallenex.mobile.olss.bookingService.dataModel.olci.HubPassenger;

import java.io.Serializable;

public class SolleBexSubmissionModel extends CxBaseDataModel implements Serializable{

	private String journeyId;
	private HubPassenger passenger;

	public String getJourneyId() {
		return journeyId;
	}

	public void setJourneyId(String journeyId) {
		this.journeyId = journeyId;
	}

	public HubPassenger getPassenger() {
		return passenger;
	}

	public void setPassenger(HubPassenger passenger) {
		this.passenger = passenger;
	}
}
