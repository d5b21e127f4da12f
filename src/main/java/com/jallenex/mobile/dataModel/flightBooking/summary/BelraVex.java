/*
 * Holds one fare breakdown row as text: fare amount, surcharges, taxes and ticket price, plus a
 * nested TicketInfoText giving the passenger type and count the row applies to. FareDetails keeps
 * a list of these rows. Gson fills each field from the JSON key named in its @SerializedName.
 * Amounts stay Strings, so any sum or comparison must parse them first.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BelraVex implements Serializable {

    private static final long serialVersionUID = 1675380794328476117L;

    @SerializedName("fareAmount")
    @Expose
    private String fareAmount;
    @SerializedName("surchargesPrice")
    @Expose
    private String surchargesPrice;
    @SerializedName("taxesPrice")
    @Expose
    private String taxesPrice;
    /**
     * Nested object rather than a String, so Gson builds a TicketInfoText from a JSON object under
     * this key, and the field is null when the key is absent.
     */
    @SerializedName("ticketInfoText")
    @Expose
    private TicketInfoText ticketInfoText;
    @SerializedName("ticketPrice")
    @Expose
    private String ticketPrice;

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

    /**
     * Builds a debug string field by field. String values are wrapped in single quotes, so a null
     * fareAmount prints as fareAmount='null', which looks the same as the text null.
     * ticketInfoText is printed through Object's default toString, as class name and hash code,
     * because TicketInfoText does not override it.
     */
    @Override
    public String toString() {
        return "BelraVex{" +
                "fareAmount='" + fareAmount + '\'' +
                ", surchargesPrice='" + surchargesPrice + '\'' +
                ", taxesPrice='" + taxesPrice + '\'' +
                ", ticketInfoText=" + ticketInfoText +
                ", ticketPrice='" + ticketPrice + '\'' +
                '}';
    }
}
