/*
 * Models the reply to a lounge pass claim, with JSON keys mapped by Gson annotations. It holds a
 * list of errors, a list of per-passenger results and the departing segment. isErrorsEmpty reports
 * whether any non-null error entry came back. isClaimPaxFailureEmpty reports whether any passenger
 * tied to the caller's selected passes carries a failure remark.
 */
package com.jallenex.mobile.dataModel.benefit.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LoungePassClaimEntitlementResult implements Serializable {
    /**
     * Gson reads the JSON key errors into this field. Without the annotation it would look for the
     * key claimErrors.
     */
    @SerializedName("errors")
    private List<ClaimError> claimErrors;
    @SerializedName("passengers")
    private List<ClaimPassenger> claimPassengers;
    /**
     * Has no annotation, so Gson matches the key departingSegment by the field name.
     */
    private DepartingSegment departingSegment;

    public DepartingSegment getDepartingSegment() {
        return departingSegment;
    }

    public void setDepartingSegment(DepartingSegment departingSegment) {
        this.departingSegment = departingSegment;
    }

    public List<ClaimError> getClaimErrors() {
        return claimErrors;
    }

    public void setClaimErrors(List<ClaimError> claimErrors) {
        this.claimErrors = claimErrors;
    }

    public List<ClaimPassenger> getClaimPassengers() {
        return claimPassengers;
    }

    public void setClaimPassengers(List<ClaimPassenger> claimPassengers) {
        this.claimPassengers = claimPassengers;
    }

    /**
     * Returns true when the list is null, has no entries, or holds only null entries. A single
     * non-null entry makes it false. For example, [null, null] gives true and [null, error] gives
     * false.
     */
    public boolean isErrorsEmpty(){

        if (claimErrors != null) {
            if(claimErrors.size() >= 1){
                if (claimErrors.size() > 0) {
                    // empty only when every entry is null
                    boolean isEmpty = true;
                    // Scans every entry without stopping early. Once any non-null entry is seen,
                    // the result is false and stays false.
                    for (ClaimError claimError : claimErrors) {
                        if (claimError != null) {
                            isEmpty = false;
                        }
                    }
                    return isEmpty;
                }else{
                    return false;
                }
            }else {
                return true;
            }

        }
        return true;
    }

    /**
     * Returns true unless some selected pass has a claim passenger with the same ID whose failure
     * remark is non-empty. Example: one selected pass paired with P1, and claim passengers P1 with
     * a null remark and P2 with a remark, gives true because P2 is not selected. If P1 had the
     * remark, the result would be false. A null claimPassengers list returns true without reading
     * selectIndexes.
     */
    public boolean isClaimPaxFailureEmpty(List<LoungePass> selectIndexes){
        boolean isEmpty = true;
        if(claimPassengers != null){
            for(LoungePass loungePassPassenger : selectIndexes){
                for(ClaimPassenger claimPassenger : claimPassengers){
                    // Compares IDs with equals, so each claim passenger needs a non-null ID and
                    // each selected pass a non-null paired passenger. Otherwise a
                    // NullPointerException is thrown.
                    if(claimPassenger.getPassengerID().equals(loungePassPassenger.getPairedPax().getPassengerID())){
                        if(!claimPassenger.isPaxFailureRemarkMessageEmpty()){
                            isEmpty = false;
                            // Leaves only the inner loop. Later passes are still scanned, but
                            // isEmpty never goes back to true.
                            break;
                        }
                    }
                }
            }
        }
        return isEmpty;
    }
    /**
     * One entry of the errors list. The code, message and title are stored as given.
     */
    public static class ClaimError implements Serializable {
        private String code;
        private String message;
        private String title;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One entry of the passengers list. isClaimPaxFailureEmpty matches it to a selected pass by
     * passengerID.
     */
    public static class ClaimPassenger implements Serializable {

        private String entitlementType;
        private String passengerID;
        private String productIdentifierDID;
        private String loungeClass;
        private String title;
        private String familyName;
        private String givenName;
        private String cabinClass;
        private String tier;
        private boolean inHoliday;
        private String claimedEntitlememtId;
        @SerializedName("failureRemarkMessage")
        private String failureRemarkMessage;

        /**
         * TextUtils.isEmpty treats both null and a zero-length string as empty, so a passenger
         * with no remark counts as having no failure.
         */
        public boolean isPaxFailureRemarkMessageEmpty(){
            return TextUtils.isEmpty(failureRemarkMessage);
        }

        public String getClaimedEntitlememtId() {
            return claimedEntitlememtId;
        }

        public void setClaimedEntitlememtId(String claimedEntitlememtId) {
            this.claimedEntitlememtId = claimedEntitlememtId;
        }

        public String getEntitlementType() {
            return entitlementType;
        }

        public void setEntitlementType(String entitlementType) {
            this.entitlementType = entitlementType;
        }

        public String getPassengerID() {
            return passengerID;
        }

        public void setPassengerID(String passengerID) {
            this.passengerID = passengerID;
        }

        public String getProductIdentifierDID() {
            return productIdentifierDID;
        }

        public void setProductIdentifierDID(String productIdentifierDID) {
            this.productIdentifierDID = productIdentifierDID;
        }

        public String getLoungeClass() {
            return loungeClass;
        }

        public void setLoungeClass(String loungeClass) {
            this.loungeClass = loungeClass;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getGivenName() {
            return givenName;
        }

        public void setGivenName(String givenName) {
            this.givenName = givenName;
        }

        public String getCabinClass() {
            return cabinClass;
        }

        public void setCabinClass(String cabinClass) {
            this.cabinClass = cabinClass;
        }

        public String getTier() {
            return tier;
        }

        public void setTier(String tier) {
            this.tier = tier;
        }

        public boolean isInHoliday() {
            return inHoliday;
        }

        public void setInHoliday(boolean inHoliday) {
            this.inHoliday = inHoliday;
        }

        public String getFailureRemarkMessage() {
            return failureRemarkMessage;
        }

        public void setFailureRemarkMessage(String failureRemarkMessage) {
            this.failureRemarkMessage = failureRemarkMessage;
        }
    }
}
