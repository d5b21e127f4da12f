/*
 * Holds a family name, a given name and a list of RebookMapping entries in a plain holder that is
 * not marked Serializable.
 */
package com.jallenex.mobile.olss.bookingService.dataModel;

import com.jallenex.mobile.olss.bookingService.dataModel.storageObject.RebookMapping;

import java.util.ArrayList;

public class DisruptionAcceptReBookRequestBody {
    private String acceptFamilyName;
    private String acceptGivenName;
    /**
     * Typed as ArrayList rather than List, so callers must pass an ArrayList. The getter returns
     * the stored instance, so later changes through either reference are shared.
     */
    private ArrayList<RebookMapping> acceptSegmentMapping;

    public String getAcceptFamilyName() {
        return acceptFamilyName;
    }

    public String getAcceptGivenName() {
        return acceptGivenName;
    }

    public ArrayList<RebookMapping> getAcceptSegmentMapping() {
        return acceptSegmentMapping;
    }

    public void setAcceptFamilyName(String acceptFamilyName) {
        this.acceptFamilyName = acceptFamilyName;
    }

    public void setAcceptGivenName(String acceptGivenName) {
        this.acceptGivenName = acceptGivenName;
    }

    public void setAcceptSegmentMapping(ArrayList<RebookMapping> acceptSegmentMapping) {
        this.acceptSegmentMapping = acceptSegmentMapping;
    }
}
