/*
 * Holds a member's award figures in three fields, asiaMiles, clubPoint and tierBonus. Each is kept
 * as a string exactly as set, with no numeric parsing, so any arithmetic needs a conversion first.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingMemberAward implements Serializable {
    private static final long serialVersionUID = 2375244729269029814L;

    private String asiaMiles;

    private String clubPoint;

    private String tierBonus;

    public String getAsiaMiles() {
        return asiaMiles;
    }

    public String getClubPoint() {
        return clubPoint;
    }

    public String getTierBonus() {
        return tierBonus;
    }

    public void setAsiaMiles(String asiaMiles) {
        this.asiaMiles = asiaMiles;
    }

    public void setClubPoint(String clubPoint) {
        this.clubPoint = clubPoint;
    }

    public void setTierBonus(String tierBonus) {
        this.tierBonus = tierBonus;
    }
}
