/*
 * Top-level wrapper holding two independent lists, product and productDataEntry, each read by Gson
 * from its own JSON array. Nothing here ties an entry of one list to an entry of the other by
 * position or number.
 */
package com.jallenex.mobile.dataModel.flightBooking.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SrvPassengerDetails implements Serializable
{

    /**
     * Null when the key is absent and empty for an empty JSON array; the same holds for
     * productDataEntry.
     */
    @SerializedName("product")
    @Expose
    private List<Product> product = null;
    @SerializedName("productDataEntry")
    @Expose
    private List<ProductDataEntry> productDataEntry = null;
    private final static long serialVersionUID = -2335713885349363761L;

    public List<Product> getProduct() {
        return product;
    }

    public List<ProductDataEntry> getProductDataEntry() {
        return productDataEntry;
    }

    public void setProduct(List<Product> product) {
        this.product = product;
    }

    public void setProductDataEntry(List<ProductDataEntry> productDataEntry) {
        this.productDataEntry = productDataEntry;
    }

}
