/*
 * Serializable set of strings shown as guidance for entering a passenger name: a subhead, a
 * guideline, a sample, and a title and text each for family name and given name. All seven fields
 * are plain strings with no defaults, so each getter returns null until its setter is called.
 */
package com.jallenex.mobile.dataModel.passengerDetail;

import java.io.Serializable;

public class PassengerNameInputTipModel implements Serializable {
    private String familyName;
    private String familyNameTitle;
    private String givenName;
    private String givenNameTitle;
    /**
     * guideline, sample and subhead are independent; nothing here checks that they are set
     * together.
     */
    private String guideline;
    private String sample;
    private String subhead;

    public String getFamilyName() {
        return familyName;
    }

    public String getFamilyNameTitle() {
        return familyNameTitle;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getGivenNameTitle() {
        return givenNameTitle;
    }

    public String getGuideline() {
        return guideline;
    }

    public String getSample() {
        return sample;
    }

    public String getSubhead() {
        return subhead;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setFamilyNameTitle(String familyNameTitle) {
        this.familyNameTitle = familyNameTitle;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setGivenNameTitle(String givenNameTitle) {
        this.givenNameTitle = givenNameTitle;
    }

    public void setGuideline(String guideline) {
        this.guideline = guideline;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public void setSubhead(String subhead) {
        this.subhead = subhead;
    }
}
