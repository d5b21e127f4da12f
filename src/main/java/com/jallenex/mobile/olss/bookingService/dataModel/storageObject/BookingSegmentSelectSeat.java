/*
 * Records whether a seat can be selected and, alongside it, an error message.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentSelectSeat implements Serializable {
    private static final long serialVersionUID = 2556139350851055420L;
    /**
     * Defaults to false, so an instance whose setter was never called reports that no seat can be
     * selected.
     */
    private boolean           canSelectSeat;
    private String            errorMessage;

    /**
     * Java allows this method to share its name with the field it returns.
     */
    public boolean canSelectSeat() {
        return this.canSelectSeat;
    }

    public void setCanSelectSeat(boolean canSelectSeat) {
        this.canSelectSeat = canSelectSeat;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

}
