/*
 * Serializable record of one infant: name parts, an ID, baggage entries and the segments it is
 * linked to. The name getters pass the stored values through AppUtils.toTitleCase on every read,
 * so the fields keep whatever the setters were given and only the returned values are cased.
 * getInfantName then joins the three cased parts with AppUtils.formatName.
 */
package com.jallenex.mobile.olss.mmb.seatMap.dataModel.seatMap;

import com.jallenex.mobile.olss.bookingService.dataModel.olci.BaggageInformationsModel;

import java.io.Serializable;
import java.util.List;

import app.booking3.AppUtils;

public class InfantModel implements Serializable {
    private static final long serialVersionUID = 8090380409497511231L;
    
    private List<BaggageInformationsModel> baggageInformations;
    private String familyName;
    private String givenName;
    private String infantID;
    /**
     * The list given to the setter is the same reference the getter returns, so changes made
     * through either side are shared.
     */
    private List<String> segmentAssociations;
    private String title;
    
    public List<BaggageInformationsModel> getBaggageInformations() {
        return baggageInformations;
    }
    
    public String getFamilyName() {
        return AppUtils.toTitleCase(familyName);
    }
    
    public String getGivenName() {
        return AppUtils.toTitleCase(givenName);
    }
    
    public String getInfantID() {
        return infantID;
    }
    
    /**
     * Built from the cased getters rather than the raw fields, so title, given name and family
     * name reach AppUtils.formatName already title-cased, in that argument order.
     */
    public String getInfantName() {
        return AppUtils.formatName(getTitle(), getGivenName(), getFamilyName());
    }
    
    public List<String> getSegmentAssociations() {
        return segmentAssociations;
    }
    
    public String getTitle() {
        return AppUtils.toTitleCase(title);
    }
    
    public void setBaggageInformations(List<BaggageInformationsModel> baggageInformations) {
        this.baggageInformations = baggageInformations;
    }
    
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }
    
    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }
    
    public void setInfantID(String infantID) {
        this.infantID = infantID;
    }
    
    public void setSegmentAssociations(List<String> segmentAssociations) {
        this.segmentAssociations = segmentAssociations;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
}
