/*
 * Extends BookingCheckResponse with one canProceed flag, which reads false until its setter is
 * called.
 */
package com.jallenex.mobile.dataModel.benefit;

import app.booking.model.BookingCheckResponse;

public class OlciLoungeAccess extends BookingCheckResponse {
    private boolean canProceed;

    public boolean isCanProceed() {
        return canProceed;
    }

    public void setCanProceed(boolean canProceed) {
        this.canProceed = canProceed;
    }
}
