/*
 * Holds a contact's name and phone details as four independent strings, each null until set.
 * countryCode and phoneCountryNumber are stored separately, and no method checks that they agree
 * or combines them with phoneNumber, so callers assemble a full number themselves.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class EmrContactInfo implements Serializable {

    private static final long serialVersionUID = 6210593216366345384L;
    private String countryCode;
    private String name;
    private String phoneCountryNumber;
    private String phoneNumber;

    public String getCountryCode() {
        return countryCode;
    }

    public String getName() {
        return name;
    }

    public String getPhoneCountryNumber() {
        return phoneCountryNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /*
     * Setter
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneCountryNumber(String phoneCountryNumber) {
        this.phoneCountryNumber = phoneCountryNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
