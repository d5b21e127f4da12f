package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

/**
 * A passenger's address at the destination (the US address the check-in form asks for), as the booking service sends and takes it.
 */
public class DestinationAddress implements Serializable {
    private static final long serialVersionUID = 1L;
    private String countryCode;
    private String street;
    private String city;
    private String stateCode;
    private String stateName;
    private String zipCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
