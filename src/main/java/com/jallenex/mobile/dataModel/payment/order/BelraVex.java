/*
 * Holds four price strings and a TicketInfoText, each bound by Gson to its JSON key.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BelraVex implements Serializable {
    /**
     * All amounts are strings, so the caller must parse them before any arithmetic or comparison.
     * Any symbols or separators in them stay as received.
     */
    @SerializedName("fareAmount")
    private String fareAmount;
    @SerializedName("taxesPrice")
    private String taxesPrice;
    @SerializedName("surchargesPrice")
    private String surchargesPrice;
    /**
     * Nothing here computes ticketPrice from fareAmount, taxesPrice and surchargesPrice or checks
     * that the values agree.
     */
    @SerializedName("ticketPrice")
    private String ticketPrice;
    /**
     * Null when the JSON lacks "ticketInfoText".
     */
    @SerializedName("ticketInfoText")
    private TicketInfoText ticketInfoText;

    public String getFareAmount() {
        return fareAmount;
    }

    public String getSurchargesPrice() {
        return surchargesPrice;
    }

    public String getTaxesPrice() {
        return taxesPrice;
    }

    public TicketInfoText getTicketInfoText() {
        return ticketInfoText;
    }

    public String getTicketPrice() {
        return ticketPrice;
    }

    public void setFareAmount(String fareAmount) {
        this.fareAmount = fareAmount;
    }

    public void setSurchargesPrice(String surchargesPrice) {
        this.surchargesPrice = surchargesPrice;
    }

    public void setTaxesPrice(String taxesPrice) {
        this.taxesPrice = taxesPrice;
    }

    public void setTicketInfoText(TicketInfoText ticketInfoText) {
        this.ticketInfoText = ticketInfoText;
    }

    public void setTicketPrice(String ticketPrice) {
        this.ticketPrice = ticketPrice;
    }
}
