/*
 * Describes one product as Gson reads it: a product number string, a type string and a list of
 * passengers. The list uses the Passenger type from the summary package, so each array element is
 * mapped by that type's annotations.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable
{

    /**
     * Stays null when the passenger key is absent. An empty JSON array instead gives an empty
     * list, so callers must handle both.
     */
    @SerializedName("passenger")
    @Expose
    private List<com.jallenex.mobile.dataModel.flightBooking.summary.Passenger> passenger = null;
    @SerializedName("productNumber")
    @Expose
    private String productNumber;
    @SerializedName("type")
    @Expose
    private String type;
    private final static long serialVersionUID = 4935308314571505032L;


    public List<com.jallenex.mobile.dataModel.flightBooking.summary.Passenger> getPassenger() {
        return passenger;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public String getType() {
        return type;
    }

    public void setPassenger(List<com.jallenex.mobile.dataModel.flightBooking.summary.Passenger> passenger) {
        this.passenger = passenger;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

}
