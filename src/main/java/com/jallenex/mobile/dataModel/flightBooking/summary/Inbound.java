/*
 * Pairs a flight reference with a fare reference for the inbound direction; Outbound has the same
 * shape.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Inbound implements Serializable {

	private static final long serialVersionUID = -6435626527853479227L;

	@SerializedName("fareRef")
	@Expose
	private String fareRef;
	@SerializedName("flightRef")
	@Expose
	private String flightRef;

	/**
	 * Arguments come flight first and fare second, the reverse of the field order; swapping them
	 * still compiles because both are String. Gson does not run this constructor when reading
	 * JSON.
	 */
	public Inbound(String flightRef, String fareRef) {
		this.flightRef = flightRef;
		this.fareRef = fareRef;

	}

	public String getFareRef() {
		return fareRef;
	}

	public String getFlightRef() {
		return flightRef;
	}

	public void setFareRef(String fareRef) {
		this.fareRef = fareRef;
	}

	public void setFlightRef(String flightRef) {
		this.flightRef = flightRef;
	}

}
