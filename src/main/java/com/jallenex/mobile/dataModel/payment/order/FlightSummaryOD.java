/*
 * Holds a flight's origin and destination as codes and city names, plus an origin country code.
 * Gson fills each field from the JSON key named in its @SerializedName, and callers read the
 * values back through getters. Any field stays null when its key is missing, and only Strings are
 * held, so Java serialization needs nothing further.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightSummaryOD implements Serializable {

    @SerializedName("destination")
    private String destination;

    @SerializedName("destinationCityName")
    private String destinationCityName;

    @SerializedName("origin")
    private String origin;

    @SerializedName("originCityName")
    private String originCityName;

    @SerializedName("originCountryCode")
    private String originCountryCode;

    public String getDestination() {
        return this.destination;
    }

    public String getDestinationCityName() {
        return this.destinationCityName;
    }

    public String getOrigin() {
        return this.origin;
    }

    public String getOriginCityName() {
        return this.originCityName;
    }

    public String getOriginCountryCode() {
        return this.originCountryCode;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public void setOriginCountryCode(String originCountryCode) {
        this.originCountryCode = originCountryCode;
    }
}
