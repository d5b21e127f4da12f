/*
 * Pairs an email address with a flag for conversion to a contact email. The address is null and
 * the flag false until their setters run, and nothing is computed.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class EmailInfo implements Serializable {

    private static final long serialVersionUID = 2561155401252572333L;

    private boolean convertToOlssContactEmail;
    private String address;

    public String getAddress() {
        return address;
    }

    public boolean isConvertToOlssContactEmail() {
        return convertToOlssContactEmail;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setConvertToOlssContactEmail(boolean convertToOlssContactEmail) {
        this.convertToOlssContactEmail = convertToOlssContactEmail;
    }
}
