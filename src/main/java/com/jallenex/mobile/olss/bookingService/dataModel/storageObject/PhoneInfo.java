/*
 * Serializable holder for a phone number kept as three separate strings, number, country code and
 * country number, plus one boolean flag; each accessor touches one field with no parsing,
 * validation or formatting.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class PhoneInfo implements Serializable {

    private static final long serialVersionUID = -430027465228094878L;

    private String phoneNumber;
    private String countryCode;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryNumber() {
        return countryNumber;
    }

    public void setCountryNumber(String countryNumber) {
        this.countryNumber = countryNumber;
    }

    private String countryNumber;

    /**
     * Defaults to false until set; this class only stores the flag and nothing in it acts on the
     * value.
     */
    private boolean convertToOlssContactPhone;

    public boolean isConvertToOlssContactPhone() {
        return convertToOlssContactPhone;
    }

    public void setConvertToOlssContactPhone(boolean convertToOlssContactPhone) {
        this.convertToOlssContactPhone = convertToOlssContactPhone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
