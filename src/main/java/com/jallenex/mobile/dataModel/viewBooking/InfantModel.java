/*
 * Holds an infant's ID, name parts, associated segment IDs and baggage allowances. Setters store
 * the raw name values and the getters convert them on every call. The stored fields therefore keep
 * the payload's casing while readers see the title-cased form. getInfantName builds the display
 * name from those converted getters.
 */
package com.jallenex.mobile.dataModel.viewBooking;

import app.booking3.AppUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Infant on a booking; name getters pass raw values through AppUtils.toTitleCase (null stays null).
 */
public class InfantModel implements Serializable {
    private String infantID;
    private String title;
    private String familyName;
    private String givenName;
    /**
     * Segment associations are plain ID strings, returned as the same list object that was set.
     */
    private List<String> segmentAssociations;
    private List<BaggageInformationsModel> baggageInformations;

    public String getInfantID() {
        return infantID;
    }

    public void setInfantID(String infantID) {
        this.infantID = infantID;
    }

    public String getTitle() {
        return title == null ? null : AppUtils.toTitleCase(title);

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFamilyName() {

        return familyName == null ? null : AppUtils.toTitleCase(familyName);

    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {

        return givenName == null ? null : AppUtils.toTitleCase(givenName);

    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public List<String> getSegmentAssociations() {
        return segmentAssociations;
    }

    public void setSegmentAssociations(List<String> segmentAssociations) {
        this.segmentAssociations = segmentAssociations;
    }

    public List<BaggageInformationsModel> getBaggageInformations() {
        return baggageInformations;
    }

    public void setBaggageInformations(List<BaggageInformationsModel> baggageInformations) {
        this.baggageInformations = baggageInformations;
    }

    /**
     * Passes title, given name and then family name to AppUtils.formatName; any of them may be
     * null when its field is unset.
     */
    public String getInfantName() {
        return AppUtils.formatName(getTitle(), getGivenName(), getFamilyName());
    }

}
