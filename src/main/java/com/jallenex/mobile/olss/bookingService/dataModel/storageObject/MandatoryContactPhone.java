/*
 * Stores a phone contact as a country number and a local number, plus a flag for conversion to a
 * contact phone. The two numbers are kept apart and never joined or validated here, so any
 * formatting happens in callers. Unset fields are null and false.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class MandatoryContactPhone implements Serializable {

    private static final long serialVersionUID = -4741028317788868601L;

    private boolean convertToOlssContactPhone;
    private String countryNumber;
    private String phoneNumber;

    public String getCountryNumber() {
        return countryNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isConvertToOlssContactPhone() {
        return convertToOlssContactPhone;
    }

    public void setConvertToOlssContactPhone(boolean convertToOlssContactPhone) {
        this.convertToOlssContactPhone = convertToOlssContactPhone;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
