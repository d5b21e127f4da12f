/*
 * Gathers the passengers for one journey under a single journey id, each one identified by an
 * e-ticket number and a unique customer id. Unlike the other models it does not implement
 * Serializable. The passenger list is null until setPassengers is called, and that setter keeps
 * the caller's list rather than a copy.
 */
package com.jallenex.mobile.dataModel.travelDocument;

import java.util.List;

public class SolleBexUnLockSubmissionModel {

	private String journeyId;
	private List<UnLockPassenger> passengers;

	public String getJourneyId() {
		return journeyId;
	}

	public void setJourneyId(String journeyId) {
		this.journeyId = journeyId;
	}

	public List<UnLockPassenger> getPassengers() {
		return passengers;
	}

	public void setPassengers(List<UnLockPassenger> passengers) {
		this.passengers = passengers;
	}

	/**
	 * This is a static nested class, so its instances need no enclosing
	 * SolleBexUnLockSubmissionModel. Both ids are plain strings, stored as given and never
	 * checked.
	 */
	public static class UnLockPassenger{

		private String eTicketNumber;
		private String uniqueCustomerId;

		public String getETicketNumber() {
			return eTicketNumber;
		}

		public void setETicketNumber(String eTicketNumber) {
			this.eTicketNumber = eTicketNumber;
		}

		public String getUniqueCustomerId() {
			return uniqueCustomerId;
		}

		public void setUniqueCustomerId(String uniqueCustomerId) {
			this.uniqueCustomerId = uniqueCustomerId;
		}
	}

}
