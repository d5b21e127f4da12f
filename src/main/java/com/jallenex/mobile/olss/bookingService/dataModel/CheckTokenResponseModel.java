/*
 * Holds one validity flag that defaults to false, read through getIsValid and written through
 * setValid.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

public class CheckTokenResponseModel {
    private boolean isValid;

    public boolean getIsValid() {
        return isValid;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }
}
