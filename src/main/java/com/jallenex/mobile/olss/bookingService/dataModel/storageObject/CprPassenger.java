/*
 * Holds one passenger of a journey: ids, names, a type string, check-in and boarding-pass flags,
 * an acceptance object and a list of errors. Values are only stored and returned, except
 * isPassengerTypeINF, which derives a flag from the type string. Several flags have both a get and
 * an is accessor that read the same field, so either name sees the same value, and each such field
 * still has exactly one setter.
 */
package com.jallenex.mobile.olss.bookingService.dataModel.storageObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CprPassenger implements Serializable {

    /**
     * Fixed serialization version. Changing it makes previously serialized passengers fail to
     * deserialize.
     */
    private static final long serialVersionUID = -1732731007247334462L;
    private boolean canCheckIn;
    private boolean cancelled;
    private String title;
    private String passengerId;
    private String familyName;
    private String passengerType;
    private String cprUniqueCustomerId;
    private boolean loginPassenger;
    private boolean checkedIn;
    private boolean inhibitBP;
    private boolean allowSPBP;
    private boolean allowMBP;
    private boolean mbpIsAvailable;
    private boolean mbpIsAllowed;
    /**
     * Field named isAdult. Its accessors are isAdult and setAdult, which drop the is prefix on the
     * setter side.
     */
    private boolean isAdult;
    private boolean requestedCancelCheckIn;
    private String givenName;
    private boolean canCancelCheckIn;
    /**
     * Starts as an empty list so getErrors never returns null unless setErrors stores null.
     */
    private List<OlssError> errors = new ArrayList<>();
    private String parentId;
    private CprPassengerAccept accept;
    private boolean singleTokenAvailability;
    private boolean singleTokenEligibility;

    public CprPassengerAccept getAccept() {
        return accept;
    }

    public boolean getAllowMBP() {
        return allowMBP;
    }

    public boolean getAllowSPBP() {
        return allowSPBP;
    }

    public boolean getCanCheckIn() {
        return canCheckIn;
    }

    public String getCprUniqueCustomerId() {
        return cprUniqueCustomerId;
    }

    /**
     * Returns the live error list. Appending to it records the error on this passenger.
     */
    public List<OlssError> getErrors() {
        return errors;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public boolean getInhibitBP() {
        return inhibitBP;
    }

    public String getParentId() {
        return parentId;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getPassengerType() {
        return passengerType;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads a flag that is set on its own, so it is not derived from passengerType and can
     * disagree with it.
     */
    public boolean isAdult() {

        return isAdult;
    }

    /**
     * Same field as getAllowMBP. Both names return one value.
     */
    public boolean isAllowMBP() {
        return allowMBP;
    }

    public void setAllowMBP(boolean allowMBP) {
        this.allowMBP = allowMBP;
    }

    public boolean isAllowSPBP() {
        return allowSPBP;
    }

    public void setAllowSPBP(boolean allowSPBP) {
        this.allowSPBP = allowSPBP;
    }

    public boolean isCanCancelCheckIn() {
        return canCancelCheckIn;
    }

    public void setCanCancelCheckIn(boolean canCancelCheckIn) {
        this.canCancelCheckIn = canCancelCheckIn;
    }

    public boolean isCanCheckIn() {
        return canCheckIn;
    }

    public void setCanCheckIn(boolean canCheckIn) {
        this.canCheckIn = canCheckIn;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public boolean isCheckedIn() {
        return checkedIn;
    }

    public void setCheckedIn(boolean checkedIn) {
        this.checkedIn = checkedIn;
    }

    /**
     * Same field as getInhibitBP.
     */
    public boolean isInhibitBP() {
        return inhibitBP;
    }

    public void setInhibitBP(boolean inhibitBP) {
        this.inhibitBP = inhibitBP;
    }

    public boolean isLoginPassenger() {
        return loginPassenger;
    }

    public void setLoginPassenger(boolean loginPassenger) {
        this.loginPassenger = loginPassenger;
    }

    public boolean isMbpIsAllowed() {
        return mbpIsAllowed;
    }

    public void setMbpIsAllowed(boolean mbpIsAllowed) {
        this.mbpIsAllowed = mbpIsAllowed;
    }

    public boolean isMbpIsAvailable() {
        return mbpIsAvailable;
    }

    public void setMbpIsAvailable(boolean mbpIsAvailable) {
        this.mbpIsAvailable = mbpIsAvailable;
    }

    /**
     * Compares the constant against the field, so a null passengerType yields false instead of
     * throwing. The match is exact and case-sensitive. For example, "INF" gives true, while "inf"
     * and "INFANT" both give false.
     */
    public boolean isPassengerTypeINF(){
        if(("INF").equals(passengerType)){
            return true;
        }
        return false;
    }

    public boolean isRequestedCancelCheckIn() {
        return requestedCancelCheckIn;
    }

    public void setRequestedCancelCheckIn(boolean requestedCancelCheckIn) {
        this.requestedCancelCheckIn = requestedCancelCheckIn;
    }

    public boolean isSingleTokenAvailability() {
        return singleTokenAvailability;
    }

    public void setSingleTokenAvailability(boolean singleTokenAvailability) {
        this.singleTokenAvailability = singleTokenAvailability;
    }

    public boolean isSingleTokenEligibility() {
        return singleTokenEligibility;
    }

    public void setSingleTokenEligibility(boolean singleTokenEligibility) {
        this.singleTokenEligibility = singleTokenEligibility;
    }

    public void setAccept(CprPassengerAccept accept) {
        this.accept = accept;
    }

    /**
     * Writes the isAdult field read by isAdult.
     */
    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public void setCprUniqueCustomerId(String cprUniqueCustomerId) {
        this.cprUniqueCustomerId = cprUniqueCustomerId;
    }

    /**
     * Replaces the list reference with the caller's list. Passing null makes getErrors return
     * null.
     */
    public void setErrors(List<OlssError> errors) {
        this.errors = errors;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setGivenName(String givenName) {
        this.givenName = givenName;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setPassengerType(String passengerType) {
        this.passengerType = passengerType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
