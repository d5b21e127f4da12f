/*
 * Combines five boolean special-seat flags with a nested SpecialSeatEligibility that holds the
 * asrSeat and exlSeat detail models, all in one serializable bean.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import java.io.Serializable;

public class SpecialSeatEligibilityWraper implements Serializable{

	private static final long serialVersionUID = 8638501848729311793L;

	/**
	 * The asrSeat and exlSeat booleans here are separate from the same-named objects inside
	 * specialSeatEligibility, and no accessor keeps them in step.
	 */
	private boolean asrSeat;
	private boolean bcstSeat;
	private boolean exitRowSeat;
	private boolean exlSeat;
	private boolean umSeat;
	/**
	 * This field is null until set. Serializing this wrapper also serializes the nested
	 * eligibility and both of its seat models.
	 */
	private SpecialSeatEligibility specialSeatEligibility;
	public SpecialSeatEligibility getSpecialSeatEligibility() {
		return specialSeatEligibility;
	}
	public boolean isAsrSeat() {
		return asrSeat;
	}
	public boolean isBcstSeat() {
		return bcstSeat;
	}
	public boolean isExitRowSeat() {
		return exitRowSeat;
	}
	public boolean isExlSeat() {
		return exlSeat;
	}
	public boolean isUmSeat() {
		return umSeat;
	}
	public void setAsrSeat(boolean asrSeat) {
		this.asrSeat = asrSeat;
	}
	public void setBcstSeat(boolean bcstSeat) {
		this.bcstSeat = bcstSeat;
	}
	public void setExitRowSeat(boolean exitRowSeat) {
		this.exitRowSeat = exitRowSeat;
	}
	public void setExlSeat(boolean exlSeat) {
		this.exlSeat = exlSeat;
	}
	public void setSpecialSeatEligibility(
			SpecialSeatEligibility specialSeatEligibility) {
		this.specialSeatEligibility = specialSeatEligibility;
	}
	public void setUmSeat(boolean umSeat) {
		this.umSeat = umSeat;
	}
	
	
	
}
