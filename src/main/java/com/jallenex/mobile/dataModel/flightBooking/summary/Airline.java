/*
 * Holds a single value, the marketing airline, which Gson maps to the JSON key "MarketingAirline".
 * That key starts with a capital M, unlike most keys in this package, so a lower-case payload key
 * would leave it null.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Airline implements Serializable {

	private static final long serialVersionUID = -8203552872415183423L;

	@SerializedName("MarketingAirline")
	@Expose
	private String marketingAirline;

	public String getMarketingAirline() {
		return marketingAirline;
	}

	public void setMarketingAirline(String marketingAirline) {
		this.marketingAirline = marketingAirline;
	}

}
