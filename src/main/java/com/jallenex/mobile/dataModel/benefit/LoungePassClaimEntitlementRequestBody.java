/*
 * Builds a request body holding a list of lounge claims, where each nested LoungeClaim carries ten
 * string fields about an entitlement, customer, product, journey, booking and segment. The outer
 * class only wraps the list: callers fill each LoungeClaim through its setters and then set the
 * list on the body. No field is checked or derived here.
 */
package com.jallenex.mobile.dataModel.benefit;

import java.util.List;

public class LoungePassClaimEntitlementRequestBody {
    /**
     * Stays null until setLoungeClaimList is called. The list reference is stored and returned as
     * given, so later changes to that list show through the getter.
     */
    private List<LoungeClaim> loungeClaimList;

    public List<LoungeClaim> getLoungeClaimList() {
        return loungeClaimList;
    }

    public void setLoungeClaimList(List<LoungeClaim> loungeClaimList) {
        this.loungeClaimList = loungeClaimList;
    }

    /**
     * One claim entry. It is static, so it can be created without an outer instance.
     */
    public static class LoungeClaim {
        /**
         * Every field starts as an empty string rather than null, so a getter on a fresh claim
         * returns a zero-length string. A setter can still store null.
         */
        private String entitlementType = "";
        private String entitlementID = "";
        private String uniqueCustomerId = "";
        private String productIdentifierDID = "";
        private String journeyId = "";
        private String guid = "";

        /**
         * These four fields use the same empty-string default as the six above.
         */
        private String entitlementTier = "";
        private String rloc = "";
        private String segmentID = "";
        private String bookingType = "";


        public String getEntitlementType() {
            return entitlementType;
        }

        public void setEntitlementType(String entitlementType) {
            this.entitlementType = entitlementType;
        }

        public String getEntitlementID() {
            return entitlementID;
        }

        public void setEntitlementID(String entitlementID) {
            this.entitlementID = entitlementID;
        }

        public String getUniqueCustomerId() {
            return uniqueCustomerId;
        }

        public void setUniqueCustomerId(String uniqueCustomerId) {
            this.uniqueCustomerId = uniqueCustomerId;
        }

        public String getProductIdentifierDID() {
            return productIdentifierDID;
        }

        public void setProductIdentifierDID(String productIdentifierDID) {
            this.productIdentifierDID = productIdentifierDID;
        }

        public String getJourneyId() {
            return journeyId;
        }

        public void setJourneyId(String journeyId) {
            this.journeyId = journeyId;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getEntitlementTier() {
            return entitlementTier;
        }

        public void setEntitlementTier(String entitlementTier) {
            this.entitlementTier = entitlementTier;
        }

        public String getRloc() {
            return rloc;
        }

        public void setRloc(String rloc) {
            this.rloc = rloc;
        }

        public String getSegmentID() {
            return segmentID;
        }

        public void setSegmentID(String segmentID) {
            this.segmentID = segmentID;
        }

        public String getBookingType() {
            return bookingType;
        }

        public void setBookingType(String bookingType) {
            this.bookingType = bookingType;
        }
    }
}
