/*
 * Holds meal pre-selection data for one booking segment: eligibility, the selected type, links, an
 * encrypted payload, a facade-down flag and a nested MMBMealMMBContents of messages. String fields
 * start as "" rather than null, while mmbContents stays null until set.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;

public class MMBBookingSegmentMealMealPreSelect implements Serializable {

    private static final long serialVersionUID = -7695492273660477745L;
    private String selectedMealType = "";
    private boolean preSelectMealEligibility;
    private String mmbUrl = "";
    private String deeplink = "";
    private String encryptedDetails = "";
    private boolean isFacadeDown;

    private MMBMealMMBContents mmbContents;

    public String getDeeplink() {
        return deeplink;
    }

    public String getEncryptedDetails() {
        return encryptedDetails;
    }

    /**
     * Autoboxes the primitive field, so it never returns null. The matching setter unboxes its
     * Boolean argument, so passing null there throws NullPointerException.
     */
    public Boolean getFacadeDown() {
        return isFacadeDown;
    }

    public MMBMealMMBContents getMmbContents() {
        return mmbContents;
    }

    public String getMmbUrl() {
        return mmbUrl;
    }

    /**
     * Uses the same boxing as getFacadeDown: the result is never null, and
     * setPreSelectMealEligibility(null) throws NullPointerException.
     */
    public Boolean getPreSelectMealEligibility() {
        return preSelectMealEligibility;
    }

    public String getSelectedMealType() {
        return selectedMealType;
    }

    /*
     * Setter
     */

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setEncryptedDetails(String encryptedDetails) {
        this.encryptedDetails = encryptedDetails;
    }

    public void setFacadeDown(Boolean facadeDown) {
        isFacadeDown = facadeDown;
    }

    public void setMmbContents(MMBMealMMBContents mmbContents) {
        this.mmbContents = mmbContents;
    }

    public void setMmbUrl(String mmbUrl) {
        this.mmbUrl = mmbUrl;
    }

    public void setPreSelectMealEligibility(Boolean preSelectMealEligibility) {
        this.preSelectMealEligibility = preSelectMealEligibility;
    }

    public void setSelectedMealType(String selectedMealType) {
        this.selectedMealType = selectedMealType;
    }
}
