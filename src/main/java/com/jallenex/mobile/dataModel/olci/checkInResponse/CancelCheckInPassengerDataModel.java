/*
 * Serializable passenger record whose getters turn raw fields into display text. The given and
 * family names are title-cased through StateKt.toTitleCase on every read, while the stored values
 * stay as they were set. getPassengerName maps the title code to a localized label and combines it
 * with both names via AppUtils.formatName. getInfantName builds a suffix from the first infant
 * only.
 */
package com.jallenex.mobile.dataModel.olci.checkInResponse;

import app.travel.model.SelectorModel;
import com.jallenex.mobile.dataModel.viewBooking.InfantModel;
import app.booking3.AppUtils;
import state.StateKt;

import java.io.Serializable;
import java.util.List;

public class CancelCheckInPassengerDataModel implements Serializable {
    private String bridgingID;
    private Object errors;
    private List<InfantModel> infantList;
    private String uniqueCustomerId;
    private String title;
    private String familyName;
    private String givenName;
    private String type;

    public String getBridgingID() {
        return bridgingID;
    }

    public void setBridgingID(String bridgingID) {
        this.bridgingID = bridgingID;
    }

    public Object getErrors() {
        return errors;
    }

    public List<InfantModel> getInfantList() {
        return infantList;
    }

    public void setInfantList(List<InfantModel> infantList) {
        this.infantList = infantList;
    }


    public void setErrors(Object errors) {
        this.errors = errors;
    }

    public String getUniqueCustomerId() {
        return uniqueCustomerId;
    }

    public void setUniqueCustomerId(String uniqueCustomerId) {
        this.uniqueCustomerId = uniqueCustomerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getGivenName() {
        // Title-cases on each call, so a caller always gets the formatted value and the setter's
        // raw input is never returned.
        return StateKt.toTitleCase(givenName);
    }

    public String getFamilyName() {
        return StateKt.toTitleCase(familyName);
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Replaces the title code with its localized label when a selector entry matches; otherwise
     * the raw title is kept. A null title matches no entry.
     */
    public String getPassengerName() {
        // Starts from the raw title, so an unmatched code is still passed to formatName unchanged.
        String tmpTitle = title;
        List<SelectorModel> selectorModels = com.jallenex.mobile.handlers.MessageHandler.getSelectorList("common.titleSelector");
        for (SelectorModel selectorModel : selectorModels) {
            if (title != null && title.equals(selectorModel.getValue())) {
                tmpTitle = selectorModel.getLabel();
                // Stops at the first matching selector entry, so a later duplicate value cannot
                // override its label.
                break;
            }
        }
        return AppUtils.formatName(tmpTitle,getGivenName(),getFamilyName());
    }

    public String getInfantName(){
        // A null or empty infant list yields an empty string, and only the first infant is shown
        // when there are several.
        if(infantList!=null && infantList.size()>0){
            // Produces "+ <infant name> (<localized infant label>)", which is meant to follow the
            // adult passenger's name.
            return String.format("+ %s (%s)", infantList.get(0).getInfantName(),
                    com.jallenex.mobile.handlers.MessageHandler.getString("mmb.frmMmbFlightDetails.infantLabel"));
        }else {
            return "";
        }
    }
}
