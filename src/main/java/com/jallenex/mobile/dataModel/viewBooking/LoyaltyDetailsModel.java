/*
 * Holds miles and club points as display strings. With no setters or constructor, the private
 * fields can be filled only by reflection-based mapping or Java deserialization, and otherwise
 * stay null.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import java.io.Serializable;

public class LoyaltyDetailsModel implements Serializable{
    private String displayedMiles;
    private String displayedClubPoints;

    public String getDisplayedMiles() {
        return displayedMiles;
    }

    public String getDisplayedClubPoints() {
        return displayedClubPoints;
    }

    @Override
    public String toString() {
        return "LoyaltyDetailsModel{" +
                "displayedMiles='" + displayedMiles + '\'' +
                ", displayedClubPoints='" + displayedClubPoints + '\'' +
                '}';
    }
}
