/*
 * Pairs two SpecialSeatEligibilitySeatModel results, one under asrSeat and one under exlSeat, in a
 * serializable bean. Each starts null until its setter runs, and serializing this object also
 * serializes both.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SpecialSeatEligibility implements Serializable{

	private static final long serialVersionUID = 6311578322888955377L;
	private SpecialSeatEligibilitySeatModel asrSeat;
	private SpecialSeatEligibilitySeatModel exlSeat;
	
	public SpecialSeatEligibilitySeatModel getAsrSeat() {
		return asrSeat;
	}
	public SpecialSeatEligibilitySeatModel getExlSeat() {
		return exlSeat;
	}
	public void setAsrSeat(SpecialSeatEligibilitySeatModel asrSeat) {
		this.asrSeat = asrSeat;
	}
	public void setExlSeat(SpecialSeatEligibilitySeatModel exlSeat) {
		this.exlSeat = exlSeat;
	}
	
	
	
}
