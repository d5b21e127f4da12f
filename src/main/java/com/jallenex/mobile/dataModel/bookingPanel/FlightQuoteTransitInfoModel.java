/*
 * Wraps one transit text model so a flight option can hold a list of transit entries; it only
 * stores and returns that model.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;

public class FlightQuoteTransitInfoModel implements Serializable {

    private FlightQuoteTransitTextModel transitText;

    public FlightQuoteTransitTextModel getTransitText() {
        return transitText;
    }

    public void setTransitText(FlightQuoteTransitTextModel transitText) {
        this.transitText = transitText;
    }
}
