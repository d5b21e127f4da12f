package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The booking order handed to payment: its total amount (as text, like the other amounts of this
 * package), currency and the product booked, whose flight carries the journey summary.
 */
public class Order implements Serializable {

    @SerializedName("amount")
    private String amount;
    @SerializedName("currency")
    private String currency;
    @SerializedName("product")
    private Product product;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    /** The product of the order: the flight booked. */
    public static class Product implements Serializable {
        @SerializedName("flight")
        private Flight flight;

        public Flight getFlight() {
            return flight;
        }

        public void setFlight(Flight flight) {
            this.flight = flight;
        }
    }
}
