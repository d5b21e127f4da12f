/*
 * Holds the state of one lounge pass claim: a cookie string, a journey ID, a selected method
 * number and a redemption-group flag, each set and read through plain accessors. It implements
 * Serializable, so all four fields take part in Java serialization.
 */
package com.jallenex.mobile.dataModel.benefit;

import java.io.Serializable;

public class LoungePassClaim implements Serializable {
    private String olciCookie;
    private String journeyId;
    /**
     * Starts at 0 until set, and no range is checked.
     */
    private int selectedMethod;
    /**
     * Stays false unless set to true.
     */
    private boolean isFromRedemptionGroup = false;

    public LoungePassClaim() {
    }

    public int getSelectedMethod() {
        return selectedMethod;
    }

    public void setSelectedMethod(int selectedMethod) {
        this.selectedMethod = selectedMethod;
    }

    public String getOlciCookie() {
        return olciCookie;
    }

    public void setOlciCookie(String olciCookie) {
        this.olciCookie = olciCookie;
    }

    public String getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(String journeyId) {
        this.journeyId = journeyId;
    }

    public boolean isFromRedemptionGroup() {
        return isFromRedemptionGroup;
    }

    public void setFromRedemptionGroup(boolean fromRedemptionGroup) {
        isFromRedemptionGroup = fromRedemptionGroup;
    }
}
