/*
 * A serializable record of one infant's family name, given name and ID, with plain getters and
 * setters.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seat;

import java.io.Serializable;

public class InfantSeatModel implements Serializable {

    private static final long serialVersionUID = -9106923157743703611L;
    private String familyName;
    private String givenName;
    /**
     * Stored as given, with no format check.
     */
    private String infantID;

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getInfantID() {
        return infantID;
    }

    public void setFamilyName(String value) {
        familyName = value ;
    }

    public void setGivenName(String value){
        givenName = value ;
    }

    public void setInfantID (String id) {
        infantID = id ;
    }
}
