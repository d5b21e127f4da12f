/*
 * Has the same shape as EmailInfo, an address plus a conversion flag, but is a separate class that
 * shares no code with it. The address is null and the flag false until set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class MandatoryContactEmail implements Serializable {

    private static final long serialVersionUID = 3335558336456491220L;
    private String address;
    private boolean convertToOlssContactEmail;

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
