/*
 * Carries the loyalty figures for a flight summary: a bonus, club points, miles in both raw and
 * displayed form, and two text values whose keys begin with lbl and rtxt. All six are Strings
 * copied straight from the JSON keys named in @SerializedName, with no parsing or formatting here.
 * miles and displayedMiles are therefore stored separately, and nothing ties one to the other.
 */
package com.jallenex.mobile.dataModel.flightBooking.summary;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoyaltyDetails implements Serializable {

    private static final long serialVersionUID = -9142418149078770057L;

    @SerializedName("bonus")
    @Expose
    private String bonus;
    @SerializedName("displayedClubPoints")
    @Expose
    private String displayedClubPoints;
    @SerializedName("displayedMiles")
    @Expose
    private String displayedMiles;
    @SerializedName("lblFlightSummaryAsiaMiles")
    @Expose
    private String lblFlightSummaryAsiaMiles;
    @SerializedName("miles")
    @Expose
    private String miles;
    @SerializedName("rtxtAsiaMilesEarned")
    @Expose
    private String rtxtAsiaMilesEarned;

    public String getBonus() {
        return bonus;
    }

    public String getDisplayedClubPoints() {
        return displayedClubPoints;
    }

    public String getDisplayedMiles() {
        return displayedMiles;
    }

    public String getLblFlightSummaryAsiaMiles() {
        return lblFlightSummaryAsiaMiles;
    }

    public String getMiles() {
        return miles;
    }

    public String getRtxtAsiaMilesEarned() {
        return rtxtAsiaMilesEarned;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setDisplayedClubPoints(String displayedClubPoints) {
        this.displayedClubPoints = displayedClubPoints;
    }

    public void setDisplayedMiles(String displayedMiles) {
        this.displayedMiles = displayedMiles;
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
