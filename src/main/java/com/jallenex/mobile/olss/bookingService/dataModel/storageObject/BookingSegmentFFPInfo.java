/*
 * Holds per-segment membership details as a serializable bean: five strings (company id, display
 * message, membership number, tier level and display tier) and three flags. All are read and
 * written through plain getters and setters, with no validation or derived state.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class BookingSegmentFFPInfo implements Serializable {

    /**
     * Kept fixed so that instances serialized earlier still deserialize after the class changes;
     * altering it makes those stored forms fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 6030238878284051850L;
    private String companyId;
    private String displayMsg;
    /**
     * The three boolean flags default to false until a setter runs, so a fresh instance reads as
     * not editable, not applied to all and not on holiday.
     */
    private boolean editable;
    private boolean hasFFPAppliedAll;
    private String membershipNumber;
    private boolean onHoliday;
    private String oneWorldDisplayTier;
    private String tierLevel;

    public String getCompanyId() {
        return companyId;
    }

    public String getDisplayMsg() {
        return displayMsg;
    }

    public String getMembershipNumber() {
        return membershipNumber;
    }

    public String getOneWorldDisplayTier() {
        return oneWorldDisplayTier;
    }

    public String getTierLevel() {
        return tierLevel;
    }

    public boolean isEditable() {
        return editable;
    }

    public boolean isHasFFPAppliedAll() {
        return hasFFPAppliedAll;
    }

    public boolean isOnHoliday() {
        return onHoliday;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDisplayMsg(String displayMsg) {
        this.displayMsg = displayMsg;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setHasFFPAppliedAll(boolean hasFFPAppliedAll) {
        this.hasFFPAppliedAll = hasFFPAppliedAll;
    }

    public void setMembershipNumber(String membershipNumber) {
        this.membershipNumber = membershipNumber;
    }

    public void setOnHoliday(boolean onHoliday) {
        this.onHoliday = onHoliday;
    }

    public void setOneWorldDisplayTier(String oneWorldDisplayTier) {
        this.oneWorldDisplayTier = oneWorldDisplayTier;
    }

    public void setTierLevel(String tierLevel) {
        this.tierLevel = tierLevel;
    }
}
