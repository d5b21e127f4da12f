/*
 * PromotionOffersFareRequest wraps a list of fare ID strings for serialization under the JSON key
 * "fareIds".
 */
package com.jallenex.mobile.dataModel.offerDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PromotionOffersFareRequest implements Serializable {

    @Expose
    @SerializedName("fareIds")
    private List<String> fareIds;

    public List<String> getFareIds() {
        return fareIds;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up in this
     * request.
     */
    public void setFareIds(List<String> fareIds) {
        this.fareIds = fareIds;
    }

}
