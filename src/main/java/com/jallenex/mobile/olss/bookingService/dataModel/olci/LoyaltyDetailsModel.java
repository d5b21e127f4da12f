/*
 * Carries miles and club points as display-ready strings. With private fields, no setters and no
 * constructor, values arrive only through reflection-based filling such as Gson or Java
 * deserialization.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.olci;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class LoyaltyDetailsModel implements Serializable {

    private static final long serialVersionUID = 1762444525972571292L;
    private String displayedClubPoints;
    private String displayedMiles;

    public String getDisplayedClubPoints() {
        return displayedClubPoints;
    }

    public String getDisplayedMiles() {
        return displayedMiles;
    }

    @NonNull
    @Override
    public String toString() {
        // A null value prints as null inside the quotes.
        return "LoyaltyDetailsModel{"
                + "displayedMiles='"
                + displayedMiles
                + '\''
                + ", displayedClubPoints='"
                + displayedClubPoints
                + '\''
                + '}';
    }
}
