/*
 * Carries four String values from a JSON payload, mapped by @SerializedName, with plain getters
 * and setters and no logic between them. Miles and bonus stay Strings, so any arithmetic needs the
 * caller to parse them and handle null or non-numeric text.
 */
package com.jallenex.mobile.dataModel.payment.order;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyDetails implements Serializable {

    @Expose
    @SerializedName("bonus")
    private String bonus;

    @Expose
    @SerializedName("lblFlightSummaryAsiaMiles")
    private String lblFlightSummaryAsiaMiles;

    @Expose
    @SerializedName("miles")
    private String miles;

    @Expose
    @SerializedName("rtxtAsiaMilesEarned")
    private String rtxtAsiaMilesEarned;

    public String getBonus() {
        return this.bonus;
    }

    public String getLblFlightSummaryAsiaMiles() {
        return this.lblFlightSummaryAsiaMiles;
    }

    public String getMiles() {
        return this.miles;
    }

    public String getRtxtAsiaMilesEarned() {
        return this.rtxtAsiaMilesEarned;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setLblFlightSummaryAsiaMiles(String lblFlightSummaryAsiaMiles) {
        this.lblFlightSummaryAsiaMiles = lblFlightSummaryAsiaMiles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public void setRtxtAsiaMilesEarned(String rtxtAsiaMilesEarned) {
        this.rtxtAsiaMilesEarned = rtxtAsiaMilesEarned;
    }
}
