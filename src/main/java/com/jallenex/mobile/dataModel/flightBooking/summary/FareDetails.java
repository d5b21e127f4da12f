/*
 * Gathers the price side of a flight summary: a list of BelraVex fare rows, a total price as text,
 * a numeric total with its own currency string, one Passenger entry each for adults, children and
 * infants, and a combined tax and surcharge amount. Each Passenger holds its own TaxDetails list.
 * Gson therefore fills a tree in one pass, running FareDetails to Passenger to TaxDetails and
 * FareDetails to BelraVex to TicketInfoText.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FareDetails implements Serializable {

    private static final long serialVersionUID = -5248902046925933335L;

    /**
     * Null, not empty, when the JSON lacks the key, because of the null initializer; looping over
     * it in that case throws NullPointerException.
     */
    @SerializedName("belraVex")
    @Expose
    private List<BelraVex> belraVex = null;
    @SerializedName("totalPrice")
    @Expose
    private String totalPrice;
    /**
     * Unlike totalPrice, this total is numeric and boxed, so a missing key gives null rather than
     * 0.0, and unboxing it into a double then throws NullPointerException.
     */
    @SerializedName("totalPriceForShreshold")
    @Expose
    private Double totalPriceForShreshold;
    @SerializedName("totalPriceForShresholdCurrency")
    @Expose
    private String totalPriceForShresholdCurrency;
    /**
     * Adult, Child and Infant are capitalised keys, each mapped to one Passenger object rather
     * than a list; any of the three is null when its key is absent.
     */
    @SerializedName("Adult")
    @Expose
    private Passenger adult = null;
    @SerializedName("Child")
    @Expose
    private Passenger child = null;
    @SerializedName("Infant")
    @Expose
    private Passenger infant = null;
    @SerializedName("totalTaxSurchargesAmount")
    @Expose
    private String totalTaxSurchargesAmount = null;

    public Passenger getAdult() {
        return adult;
    }

    public Passenger getChild() {
        return child;
    }

    public List<BelraVex> getBelraVex() {
        return belraVex;
    }

    public Passenger getInfant() {
        return infant;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public Double getTotalPriceForShreshold() {
        return totalPriceForShreshold;
    }

    public String getTotalPriceForShresholdCurrency() {
        return totalPriceForShresholdCurrency;
    }

    public String getTotalTaxSurchargesAmount() {
        return totalTaxSurchargesAmount;
    }

    public void setAdult(Passenger adult) {
        this.adult = adult;
    }

    public void setChild(Passenger child) {
        this.child = child;
    }

    public void setBelraVex(List<BelraVex> belraVex) {
        this.belraVex = belraVex;
    }

    public void setInfant(Passenger infant) {
        this.infant = infant;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalPriceForShreshold(Double totalPriceForShreshold) {
        this.totalPriceForShreshold = totalPriceForShreshold;
    }

    public void setTotalPriceForShresholdCurrency(String totalPriceForShresholdCurrency) {
        this.totalPriceForShresholdCurrency = totalPriceForShresholdCurrency;
    }

    public void setTotalTaxSurchargesAmount(String totalTaxSurchargesAmount) {
        this.totalTaxSurchargesAmount = totalTaxSurchargesAmount;
    }
}
