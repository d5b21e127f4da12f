/*
 * Carries a total amount already formatted for display, split into amount text and currency text,
 * both set and read back as given without parsing.
 */
package com.jallenex.mobile.dataModel.bookingPanel;

import java.io.Serializable;

public class FlightQuoteRtxtTotalAmountModel implements Serializable {

    private String formattedAmount;
    private String formattedCurrency;

    public String getFormattedAmount() {
        return formattedAmount;
    }

    public String getFormattedCurrency() {
        return formattedCurrency;
    }

    public void setFormattedAmount(String formattedAmount) {
        this.formattedAmount = formattedAmount;
    }

    public void setFormattedCurrency(String formattedCurrency) {
        this.formattedCurrency = formattedCurrency;
    }
}
